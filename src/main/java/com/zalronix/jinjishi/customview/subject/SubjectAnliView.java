/*
 * Keeps the bound question's settings in fields, so that every move to another sub-question can
 * build a fresh SubjectTypeView with the same arguments. bindQuestion fills the material list
 * through ContentAdapter and opens the saved sub-question. setSubIndex, called by the previous,
 * next and submit buttons, checks the range, shows the sub-question and reports the move to the
 * listener, while showSub only redraws. Each showSub replaces the single child of subContainer and
 * rewrites the progress text.
 */
package com.zalronix.jinjishi.customview.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter;
import com.zalronix.jinjishi.customview.SubjectTypeView;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.ui.adapter.ContentAdapter;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * A case question (type 24): the case material on top, then one sub-question at a time
 * (SubjectTypeView) with 上一小题 / 下一小题. It opens at the sub-question shown last. Moving to a
 * sub-question tells the screen (SelectionListener) so the progress follows. Outside review and
 * the instant-check set, "提交答案" of the last sub-question goes on to the next page, of the others
 * to the next sub-question.
 */
@SuppressLint("ViewConstructor")
public class SubjectAnliView extends BaseSubjectView {
    private final RecyclerView materialList;
    private final TextView progressText;
    private final ViewGroup subContainer;

    private QuestionsBean question;
    private String rightAnswerFormat;
    private String userAnswerFormat;
    private DatiPagerAdapter.Mode mode;
    private String answerFlag;
    private String recordId;
    private int examMode;
    private SelectionListener listener;
    private boolean nightMode;
    private int textSize;
    /**
     * Position in getSbjSubContentList() of the sub-question now shown.
     */
    private int subIndex;

    public SubjectAnliView(Activity context) {
        super(context, null, 0);
        activity = context;
        LayoutInflater.from(activity).inflate(R.layout.item_anli_layout, this);
        materialList = findViewById(R.id.anli_material_recyclerview);
        materialList.setLayoutManager(new LinearLayoutManager(activity));
        materialList.setNestedScrollingEnabled(false);
        progressText = findViewById(R.id.tvAnliProgress);
        subContainer = findViewById(R.id.anli_sub_container);
        findViewById(R.id.tvAnliPrev).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first sub-question this asks for -1, and setSubIndex ignores it; Next
                // past the last sub-question is ignored in the same way.
                setSubIndex(subIndex - 1);
            }
        });
        findViewById(R.id.tvAnliNext).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubIndex(subIndex + 1);
            }
        });
    }

    @Override
    public void bindQuestion(QuestionsBean question, QuestionsBean.SbjSubContentListBean subGroup, int position, int index, String rightAnswerFormat, String userAnswerFormat, ImageUrlUtils imageHelper, DatiPagerAdapter.Mode mode, String answerFlag, String recordId, int examMode,
                             SelectionListener listener, String fileName, int flag, boolean hasAnswered, boolean nightMode, int textSize) {
        this.question = question;
        this.rightAnswerFormat = rightAnswerFormat;
        this.userAnswerFormat = userAnswerFormat;
        this.mode = mode;
        this.answerFlag = answerFlag;
        this.recordId = recordId;
        this.examMode = examMode;
        this.listener = listener;
        this.nightMode = nightMode;
        this.textSize = textSize;
        // getTiHao() must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException otherwise.
        materialList.setAdapter(new ContentAdapter(activity, Integer.parseInt(question.getTiHao()), question.getSbjTypeName(), imageHelper, question.getSbjContentList(), position, nightMode, textSize));
        // showSub rather than setSubIndex, so binding a page does not report a selection to the
        // listener.
        showSub(question.getSbjSubContentPostion());
    }

    /** Shows sub-question subIndex (ignored when out of range) and tells the screen. */
    public void setSubIndex(int subIndex) {
        List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
        if (subs != null && subIndex >= 0 && subIndex < subs.size()) {
            showSub(subIndex);
            if (listener != null) {
                // Reports the page's pager position, the sub-question's own index, 0 and the list
                // position as a string.
                listener.onSelectionMade(getIndex(), subs.get(subIndex).getIndex(), 0, String.valueOf(subIndex));
            }
        }
    }

    private void showSub(int index) {
        List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
        if (subs == null || subs.isEmpty()) {
            return;
        }
        // A saved position past the end falls back to the first sub-question: position 5 with 3
        // sub-questions shows number 1.
        subIndex = index < subs.size() ? index : 0;
        // Worked out once per showSub and captured by the submit listener below.
        final boolean last = subIndex == subs.size() - 1;
        QuestionsBean.SbjSubContentListBean sub = subs.get(subIndex);
        SubjectTypeView view = new SubjectTypeView(activity, nightMode, textSize);
        view.setChoiceConfig(choiceConfig);
        // The sub-question view gets no image helper, an empty file name, flag 0 and hasAnswered
        // false, whatever the page itself was bound with.
        view.bindQuestion(question, sub, sub.getIndex(), subIndex, rightAnswerFormat, userAnswerFormat, null, mode, answerFlag, recordId, examMode,
                listener, "", 0, false, nightMode, textSize);
        // The submit button is shown only outside MODE_JIEXI and when answerFlag is not "0". It is
        // enabled only if the sub-question already had a saved answer when this view was built.
        if (mode != DatiPagerAdapter.Mode.MODE_JIEXI && !"0".equals(answerFlag)) {
            View submit = view.findViewById(R.id.dati_item_choice_submit_single);
            submit.setVisibility(VISIBLE);
            submit.setEnabled(!TextUtils.isEmpty(sub.getLastAnswer()));
            submit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the last sub-question, submit moves on (and reports) through
                    // setSubIndex; on the last, it calls the screen's callback with this page's
                    // position, which needs a ChoiceConfig with a callback.
                    if (!last) {
                        setSubIndex(subIndex + 1);
                    } else if (choiceConfig != null && choiceConfig.callback != null) {
                        choiceConfig.callback.onAnswered(getIndex());
                    }
                }
            });
        }
        // Clearing first keeps exactly one sub-question view in the container.
        subContainer.removeAllViews();
        subContainer.addView(view);
        // For example, list position 1 of 4 reads "第2/4小题".
        progressText.setText("第" + (subIndex + 1) + "/" + subs.size() + "小题");
    }

    @Override
    public void scrollToTop() {
        // Only the case material list is scrolled; the sub-question view below it is left as it
        // is.
        materialList.scrollToPosition(0);
    }
}
