/*
 * Builds question pages on demand for a ViewPager. instantiateItem picks the page view by question
 * type and binds it through bindQuestion with the adapter's mode, flags and listeners. For choice
 * views outside review, bindAnswerEntry then wires the answer controls. The pager reports the
 * shown page through setPrimaryItem, which is what getCurrentView returns, null before the first
 * call. nightMode and fontSize are read only while a page is built, so their setters call
 * notifyDataSetChanged, and POSITION_NONE makes the pager destroy and rebuild every page.
 */
package com.zalronix.jinjishi.adapter.subject;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.subject.BaseSubjectView;
import com.zalronix.jinjishi.customview.subject.SubjectAnliView;
import com.zalronix.jinjishi.customview.subject.SubjectAnswerDialog;
import com.zalronix.jinjishi.customview.subject.SubjectChoiceView;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.listener.answer.AnswerListener;

import java.util.List;

/**
 * One page per question of the answer screen: SubjectChoiceView for types 1-5, SubjectAnliView for
 * case questions (24). Pages are tagged DatiPagerAdapter + position. Outside review and outside
 * the instant-check set (flag "0"), multiple and indefinite answers are confirmed with
 * "提交答案" and a subjective answer (type 5) is written in SubjectAnswerDialog; a confirmed answer
 * calls the callback, which goes on to the next page. In practice mode "查看解析" reveals the
 * answer. Night mode and text size changes rebuild the pages.
 */
public class DatiPagerAdapter extends PagerAdapter {

    public enum Mode {
        /** 练习 practice */
        MODE_LIANXI,
        /** 考试 exam */
        MODE_KAOSHI,
        /** 解析 review */
        MODE_JIEXI
    }

    private static final String ANSWER_FORMAT = "%s";

    private final SelectionListener selectionListener;
    private final Activity activity;
    private final List<QuestionsBean> questions;
    private final Mode mode;
    private final String wrongQuestionFlag;
    private final String recordId;
    private final int examMode;
    private boolean nightMode;
    private int fontSize;
    private AnswerListener callback;
    private BaseSubjectView currentView;

    /**
     * indexMode, anliPosition and isAnliReport are taken but not stored; the other values stay
     * fixed except night mode and text size.
     */
    public DatiPagerAdapter(String indexMode, SelectionListener selectionListener, Activity activity, List<QuestionsBean> questions, Mode mode, String wrongQuestionFlag, String recordId, int examMode, int anliPosition, boolean isAnliReport, boolean nightMode, int fontSize) {
        this.selectionListener = selectionListener;
        this.activity = activity;
        this.questions = questions;
        this.mode = mode;
        this.wrongQuestionFlag = wrongQuestionFlag;
        this.recordId = recordId;
        this.examMode = examMode;
        this.nightMode = nightMode;
        this.fontSize = fontSize;
    }

    /** The paper type; the pages show the same for every type. */
    public void setPaperType(int paperType) {
    }

    /**
     * Call this before the pager builds pages: each page keeps the callback in its ChoiceConfig as
     * it was at build time, while goOn reads this field at click time.
     */
    public void setCallback(AnswerListener callback) {
        this.callback = callback;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    public BaseSubjectView getCurrentView() {
        return currentView;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final QuestionsBean question = questions.get(position);
        final BaseSubjectView page = "24".equals(question.getSbjType())
                ? new SubjectAnliView(activity) : new SubjectChoiceView(activity, nightMode, fontSize);
        // Position 3 gives the tag "DatiPagerAdapter3", so a built page can be found with
        // findViewWithTag.
        page.setTag(DatiPagerAdapter.class.getSimpleName() + position);
        page.setChoiceConfig(new BaseSubjectView.ChoiceConfig(nightMode, fontSize, position, callback));
        page.bindQuestion(question, null, position, position, ANSWER_FORMAT, ANSWER_FORMAT, null, mode, wrongQuestionFlag, recordId, examMode,
                selectionListener, "", 0, false, nightMode, fontSize);
        // Case pages (SubjectAnliView) and review mode get no answer entry from this adapter.
        if (page instanceof SubjectChoiceView && mode != Mode.MODE_JIEXI) {
            bindAnswerEntry(page, question, position);
        }
        container.addView(page);
        return page;
    }

    /** "查看解析" (practice), "提交答案" (types 2 and 4) and the written answer (type 5). */
    private void bindAnswerEntry(final BaseSubjectView page, final QuestionsBean question, final int position) {
        // Only practice mode wires 查看解析; exam mode gets no reveal here.
        if (mode == Mode.MODE_LIANXI) {
            page.findViewById(R.id.dati_item_view_answer_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.showViewAnswer(question, position, ANSWER_FORMAT);
                }
            });
        }
        TextView submit = page.findViewById(R.id.dati_item_choice_submit_single);
        String type = question.getSbjType();
        // Type 5 always gets the written-answer button, whatever wrongQuestionFlag holds.
        if ("5".equals(type)) {
            submit.setText("填写答案");
            submit.setVisibility(View.VISIBLE);
            submit.setEnabled(true);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectAnswerDialog dialog = new SubjectAnswerDialog(activity);
                    // The dialog opens with the answer saved on the bean; a confirmed text
                    // replaces that answer, and then goOn moves on.
                    dialog.setAnswerText(question.getLastAnswer());
                    dialog.setListener(new SubjectAnswerDialog.OnAnswerConfirmListener() {
                        @Override
                        public void onAnswerConfirmed(String text) {
                            question.setLastAnswer(text);
                            goOn(position);
                        }
                    });
                    dialog.show();
                }
            });
        } else if (!"0".equals(wrongQuestionFlag) && ("2".equals(type) || "4".equals(type))) {
            submit.setVisibility(View.VISIBLE);
            // The enabled state comes from the answer saved when the page is built, so an empty
            // answer leaves the button disabled.
            submit.setEnabled(!TextUtils.isEmpty(question.getLastAnswer()));
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goOn(position);
                }
            });
        }
    }

    private void goOn(int position) {
        // With no callback, goOn does nothing: a type 5 answer is still saved on the bean, but the
        // pager does not move.
        if (callback != null) {
            callback.onAnswered(position);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object that instantiateItem returned, which is always a
        // BaseSubjectView, so the cast holds.
        currentView = (BaseSubjectView) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    /** Pages are rebuilt on every change (night mode, text size). */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
