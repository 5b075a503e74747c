package com.zalronix.jinjishi.listener;

import com.zalronix.jinjishi.httpbean.QuestionsBean;

/**
 * The answer of a case question's sub-question changed by a tap on its options.
 */
public interface SubQuestionListener {
    void onSubQuestionChanged(QuestionsBean question, QuestionsBean.SbjSubContentListBean subject, int position, String option);
}
