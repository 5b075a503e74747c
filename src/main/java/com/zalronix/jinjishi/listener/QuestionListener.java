package com.zalronix.jinjishi.listener;

import com.zalronix.jinjishi.httpbean.QuestionsBean;

/**
 * The answer of a question changed by a tap on its options.
 */
public interface QuestionListener {
    void onQuestionChanged(QuestionsBean question, int position, String answer);
}
