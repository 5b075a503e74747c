/*
 * Feeds a case sub-question's options into ChoiceRowAdapter and stores each pick in the
 * sub-question bean, not in the parent question. The listener hears the parent question, the
 * sub-question, the sub-question's index and the new answer, but only for multiple-answer types or
 * flag "0"; in every other case a pick is stored and reported nowhere. The config from
 * setChoiceSetting is used only by the base class, for night colours and font size.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.customview.subject.BaseSubjectView;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.listener.SubQuestionListener;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The options of a case question's sub-question; a pick is written to the sub-question's
 * LastAnswer. The page's listener hears multiple-answer picks and, with answer flag "0", every pick.
 */
public class ChoiceAdapter2 extends ChoiceRowAdapter {
    private final List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> list;
    private final int subPosition;
    private final SubQuestionListener listener;
    private final QuestionsBean.SbjSubContentListBean subject;
    private final QuestionsBean question;

    public ChoiceAdapter2(Activity activity, int sbjType, ImageUrlUtils imageHelper, List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> list, String answer, int subPosition, String userAnswer, String sbjFlag, SubQuestionListener listener, QuestionsBean.SbjSubContentListBean subject, QuestionsBean question) {
        super(activity, sbjType, answer, sbjFlag);
        this.list = list;
        // The sub-question's index within the case question, passed to the listener.
        this.subPosition = subPosition;
        this.listener = listener;
        this.subject = subject;
        this.question = question;
    }

    public void setChoiceSetting(BaseSubjectView.ChoiceConfig config) {
        this.config = config;
    }

    public void setSelectable(boolean selectable) {
        setEditableRows(selectable);
    }

    @Override
    String letterAt(int position) {
        return list.get(position).getChoice();
    }

    @Override
    String contentAt(int position) {
        return list.get(position).getContent();
    }

    @Override
    String lastAnswer() {
        // The picked letters are read from the sub-question itself, so each sub-question keeps its
        // own answer.
        return subject.getLastAnswer();
    }

    @Override
    void onPicked(String newAnswer) {
        subject.setLastAnswer(newAnswer);
        // There is no config callback here, so a single-answer pick with a flag other than "0" is
        // stored and nothing else happens.
        if (isMultiple() || "0".equals(answerFlag)) {
            listener.onSubQuestionChanged(question, subject, subPosition, newAnswer);
        }
    }

    @Override
    public int getItemCount() {
        // A null option list gives zero rows.
        return list == null ? 0 : list.size();
    }
}
