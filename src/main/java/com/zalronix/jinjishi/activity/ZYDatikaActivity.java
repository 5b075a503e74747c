/*
 * Shows the answer card for the current paper as a list built from PaperCache. In mode 3 it uses
 * DatiAdapter with the redo flag and hides the submit button; any other mode uses DatikaAdapter.
 * Tapping a question closes the screen with result code 2002 and the question's position extras.
 * Submitting closes it with result code 2003: at once when no question is unanswered, otherwise
 * after the user confirms in a dialog.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.answer.DatiAdapter;
import com.zalronix.jinjishi.adapter.answer.DatikaAdapter;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.customview.CommitDialog;
import com.zalronix.jinjishi.listener.answer.AnswerCardListener;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.DatikaBean;
import com.zalronix.jinjishi.httpbean.QuestionsBean;

import java.util.List;

public class ZYDatikaActivity extends BaseActivity {

    /**
     * Read from "key_kaoshi_moshi" (default 2) and passed to whichever adapter is built.
     */
    private int kaoshiMode;
    /**
     * Read from "key_mode" (default 1); the value 3 selects DatiAdapter and the error-only list
     * option.
     */
    private int mode;

    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // The null check comes first, so a missing extra leaves the submit button visible; only
        // the exact text "0" hides it.
        if (intent.getStringExtra("key_wrong_question")!=null&&intent.getStringExtra("key_wrong_question").equals("0")){
            mCommitView.setVisibility(View.GONE);
        }
        mode = intent.getIntExtra("key_mode", 1);
        kaoshiMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        int redo = intent.getIntExtra("key_redo", 0);
        boolean isViewError = intent.getBooleanExtra("key_view_error", false);//查看错题
        // The error-only list is requested only when the mode is 3 and "key_view_error" is true.
        // In every other case the flag passed to getDatikaList is false.
        List<DatikaBean> mDatikaList = PaperCache.getInstance().getDatikaList(mode == 3 && isViewError);

        if (mode == 3) {
            DatiAdapter adapter = new DatiAdapter(this, mDatikaList, kaoshiMode, redo);
            adapter.setListener(adapterListener);
            mRecyclerView.setAdapter(adapter);
            // In mode 3 the submit button is hidden whatever "key_wrong_question" holds.
            mCommitView.setVisibility(View.GONE);
        } else {
            DatikaAdapter adapter = new DatikaAdapter(this, mDatikaList, kaoshiMode);
            // Both adapters report taps through the same listener, so result handling stays the
            // same in every mode.
            adapter.setListener(adapterListener);
            mRecyclerView.setAdapter(adapter);
        }

    }



    @OnClick({R.id.top_title_back, R.id.datika_commit_answer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                // A count below 1 means nothing is left unanswered, so the card submits directly
                // with result 2003.
                if (PaperCache.getInstance().getUnansweredCount() < 1) {//已全部做完，交卷
                    setResult(2003);
                    finish();
                } else {//未做完，弹框提示
                    showUnansweredConfirmDialog();
                }
                break;
        }
    }

    private void showUnansweredConfirmDialog() {

        // Checks the count again, so the method finishes directly even when called without the
        // check in onClick.
        if (PaperCache.getInstance().getUnansweredCount() < 1) {//已全部做完，交卷
            setResult(2003);
            finish();
            return;
        }

        //未做完，弹框提示
        CommitDialog dialog = new CommitDialog(this);
        dialog.setTitleText(getString(R.string.strConfirmCommitAnswer))
                .setMessageText("本次练习还有题目未答")
                .setPositiveButton(getString(R.string.strCommitAnswer), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(2003);
                        finish();
                    }
                })
                .setNegativeTextColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                .setNegativeButton(getString(R.string.strContinueAnswer), null);
        dialog.show();

    }

    /*datika列表的点击Item的事件监听*/
    private AnswerCardListener adapterListener = new AnswerCardListener() {
        @Override
        public void onQuestionClicked(QuestionsBean question, int position, int smallPostion, int anliPostion) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("key_smallpostion", smallPostion);
            intent.putExtra("anlipostion", anliPostion);
            setResult(2002, intent);
            finish();
        }
    };

}
