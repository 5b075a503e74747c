/*
 * Feeds a question's options into ChoiceRowAdapter. The base class calls letterAt, contentAt and
 * lastAnswer while it binds rows and calls onPicked after each tap, and this class stores the
 * answer in the question bean itself. The config from setChoiceConfig sets night colours and font
 * size and holds the callback that moves the screen on; without it, a single-answer pick outside
 * flag "0" is only stored.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.customview.subject.BaseSubjectView;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.listener.QuestionListener;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The options of a question; a pick is written to the question's LastAnswer. The page's listener
 * hears multiple-answer picks (to enable "提交答案") and, in the instant-check set (answer flag
 * "0"), every pick; otherwise a single or judgement pick is final and the screen goes on.
 */
public class ChoiceAdapter extends ChoiceRowAdapter {
    private final List<QuestionsBean.SbjChoiceBean> list;
    private final int position;
    private final QuestionListener listener;
    private final QuestionsBean question;

    /**
     * The night-mode and text-size arguments are not passed on; those settings come from the
     * config given to setChoiceConfig.
     */
    public ChoiceAdapter(Activity activity, int sbjType, ImageUrlUtils imageHelper, List<QuestionsBean.SbjChoiceBean> list, String answer, int position, String lastAnswer, String answerFlag, QuestionListener listener, QuestionsBean question, boolean nightMode, int textSize) {
        this(activity, sbjType, imageHelper, list, answer, position, lastAnswer, answerFlag, listener, question);
    }

    public ChoiceAdapter(Activity activity, int sbjType, ImageUrlUtils imageHelper, List<QuestionsBean.SbjChoiceBean> list, String answer, int position, String lastAnswer, String answerFlag, QuestionListener listener, QuestionsBean question) {
        super(activity, sbjType, answer, answerFlag);
        this.list = list;
        // The question's index on the page, passed back to the listener with each answer it hears
        // of.
        this.position = position;
        this.listener = listener;
        this.question = question;
    }

    public void setChoiceConfig(BaseSubjectView.ChoiceConfig config) {
        this.config = config;
    }

    public void setEditable(boolean editable) {
        setEditableRows(editable);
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
        return question.getLastAnswer();
    }

    @Override
    void onPicked(String newAnswer) {
        question.setLastAnswer(newAnswer);
        // For example, a multiple-answer question, or any question with flag "0", reports every
        // tap to the listener; a single-choice question with flag "1" goes to the config callback
        // instead.
        if (isMultiple() || "0".equals(answerFlag)) {
            listener.onQuestionChanged(question, position, newAnswer);
        } else if (config != null && config.callback != null) {
            config.callback.onAnswered(config.position);
        }
    }

    @Override
    public int getItemCount() {
        // A null option list gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }
}
