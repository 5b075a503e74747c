package com.zalronix.jinjishi.customview.EmotionKeyBoard;

/**
 * The chat input's text as the message to send: the emoticons are plain characters already, so
 * only the surrounding blanks go.
 */
public class EmotionUtil {

    public static String parse(String input) {
        return input == null ? "" : input.trim();
    }
}
