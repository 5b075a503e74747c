package com.zalronix.jinjishi.listener.answer;

/**
 * The answer screen's page callback: a question of page index was answered, so go on.
 */
public interface AnswerListener {
    void onAnswered(int index);

    void onSelectionMade(int questionIndex, int index, int isMulti, String clickIndex);
}
