package com.zalronix.jinjishi.listener.answer;

/**
 * The answer screen's page callback: a question of page index was answered, so go on.
 */
public interface AnswerListener {
    void onAnswered(int index);

    void onSelectionMade(int questionIndex, int itemIndex, int isMulti, String subIndex);
}
