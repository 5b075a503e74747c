package com.zalronix.jinjishi.listener.answer;

import com.zalronix.jinjishi.httpbean.QuestionsBean;

/**
 * A cell of the answer card was tapped: its question, pager page, item number and sub-question place.
 */
public interface AnswerCardListener {
    void onQuestionClicked(QuestionsBean question, int position, int smallPosition, int anliPosition);
}
