package com.zalronix.jinjishi.customview.subject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalronix.jinjishi.ZPlayer;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.listener.answer.AnswerListener;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

/**
 * One page of the answer screen's pager: a question (SubjectChoiceView), a case question
 * (SubjectAnliView) or one case sub-question (SubjectTypeView). The pager gives each page its
 * ChoiceConfig before binding; the video explanation player, when opened, follows the host's
 * life cycle.
 */
public abstract class BaseSubjectView extends FrameLayout implements ZPlayer.PlayerActionListener {

    /**
     * What a page's option lists need besides the question: night mode, text size (1-3), the
     * page's pager position and the screen's callback for "answered, go on".
     */
    public static class ChoiceConfig {
        public final boolean nightMode;
        public final int fontSize;
        public final int position;
        public final AnswerListener callback;

        public ChoiceConfig(boolean nightMode, int fontSize, int position, AnswerListener callback) {
            this.nightMode = nightMode;
            this.fontSize = fontSize;
            this.position = position;
            this.callback = callback;
        }
    }

    protected Activity activity;
    protected ViewGroup videoLayout;
    protected ImageView videoImage;
    protected ZPlayer player;
    /** 3 = the explanation has a video. */
    protected int displayType;
    protected ChoiceConfig choiceConfig;

    public BaseSubjectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void bindQuestion(QuestionsBean question, QuestionsBean.SbjSubContentListBean subGroup, int position, int index, String rightAnswerFormat, String userAnswerFormat, ImageUrlUtils imageHelper, DatiPagerAdapter.Mode mode, String answerFlag, String recordId, int examMode,
                                      SelectionListener listener, String fileName, int flag, boolean hasAnswered, boolean nightMode, int textSize);

    public abstract void scrollToTop();

    public void setChoiceConfig(ChoiceConfig choiceConfig) {
        this.choiceConfig = choiceConfig;
    }

    /** Reveals the answer of the question ("查看解析" in practice mode). */
    public void showViewAnswer(QuestionsBean question, int position, String userAnswerFormat) {
    }

    /** The page's pager position. */
    public int getIndex() {
        return choiceConfig == null ? 0 : choiceConfig.position;
    }

    public void onPageSelected() {
        scrollToTop();
    }

    /** True when the page used the back press (a full-screen video leaves full screen). */
    public boolean handleBackPressed() {
        return player != null && player.handleBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    public void onHostResume() {
        if (player != null) {
            player.resume();
        }
    }

    public void onHostPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onHostDestroy() {
        if (player != null) {
            player.release();
        }
    }
}
