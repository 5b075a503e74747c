/*
 * Shows the marked result of one paper attempt and routes to its reviews and to a redo. initData
 * reads the paper extras. Without key_rid it uploads the cached finished paper through
 * ExamAnswerPresenter, and onSuccess turns the upload reply's Rid into a record request; with
 * key_rid that request is made at once. onSuccess passes the returned record to showReport, which
 * numbers it, runs it through PaperCache for the item count, answer card and wrong-question ids,
 * and fills the score views. Until then paper is null, and the review, share and error buttons do
 * nothing.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.answer.DatiAdapter;
import com.zalronix.jinjishi.customview.ArcProgress;
import com.zalronix.jinjishi.customview.share.ShareDialog;
import com.zalronix.jinjishi.customview.share.ShareItem;
import com.zalronix.jinjishi.customview.share.ShareListener;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.listener.answer.AnswerCardListener;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.network.PaperTimeHelper;
import com.zalronix.jinjishi.presenter.PaperQuestionPresenter;
import com.zalronix.jinjishi.presenter.ExamAnswerPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.MenuHelper;
import com.zalronix.jinjishi.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The score report (答题报告). After a hand-in (no key_rid) it uploads the finished paper held in
 * PaperCache (IsBaoCun 0) and ends the attempt; then, as for a report opened by record id, it loads
 * the marked record (GetExamPaperQuestionList with Rid) and shows the server's marking and the
 * answer card. The reviews open the answer screen in mode 3: the wrong questions from the record
 * (key_rid + key_error_id), or the whole record from PaperCache, which the review clears on exit.
 */
public class ZYSubjectReportActivity extends BaseActivity {
    /**
     * Indexed by paperType - 1: type 1 picks the first name and type 4 the last; any other type
     * leaves tvSubjectType's text as the layout has it.
     */
    private static final int[] PAPER_TYPE_NAMES = {R.string.Intelligent_test, R.string.chapter_Practice, R.string.year_topic, R.string.Dry_Competition};

    /**
     * These views must already be set when initData runs, since it writes to several of them
     * before any load.
     */
    TextView mTitleView;
    RecyclerView mRecyclerView;
    ArcProgress mArcProgress;
    TextView mDefenTwoTextview;
    TextView mZhengQueLvTextView;
    TextView mSpendTimeView;
    TextView mZongFenView;
    ImageView topTitleBack;
    RelativeLayout datiTopArcProgress;
    RelativeLayout activitySubjectReportRl;
    ArcProgress reportDefenProgressText;
    TextView activitySubjectNumber;
    TextView activitySubjectNumberTotal;
    TextView reportDefenZhengquelvText;
    TextView reportUseTimeText;
    LinearLayout activitySubjectAll;
    TextView reportZongfenText;
    RelativeLayout activitySubjectReportRlTwo;
    TextView reportErrorSubjectJiexi;
    TextView reportAllSubjectJiexi;
    TextView reportRedo;
    TextView activitySubjectTitle;
    TextView activitySubjectTitleTv;
    LinearLayout topShareView;
    TextView datiReportTv;
    TextView datiTopTotal;
    TextView tvSubjectType;
    TextView tvTime;

    private int paperId;
    private String paperName;
    private int paperType;
    private int intentMode;
    private int examMode;
    private int columnId;
    private int subjectId;
    private String fullScore;
    /**
     * Empty or null marks a fresh hand-in; the upload reply fills it, and it must hold an int,
     * since loadRecord parses it.
     */
    private String recordId;
    /** The marked record, once loaded. */
    private ZYPaperQuestionListBean paper;
    /**
     * Item count from PaperCache, set in showReport; shown as the total and sent to the review as
     * key_index.
     */
    private int itemTotal;
    /**
     * One entry per question in the cache's getQuestionList(true), carrying only its sbjId; null
     * until showReport runs.
     */
    private ArrayList<ZYErrorSubject.DataBean.SbjListBean> wrongSubjects;
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        // Defaults when absent: paper type 3, mode 2 and exam mode 2; fullScore and recordId stay
        // null.
        paperType = intent.getIntExtra("key_paper_type", 3);
        intentMode = intent.getIntExtra("key_mode", 2);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        columnId = intent.getIntExtra("key_lanmuid", 0);
        subjectId = intent.getIntExtra("key_subject_id", 0);
        fullScore = intent.getStringExtra("key_manfen");
        recordId = intent.getStringExtra("key_rid");
        activitySubjectTitleTv.setText(paperName);
        if (paperType >= 1 && paperType <= PAPER_TYPE_NAMES.length) {
            tvSubjectType.setText(PAPER_TYPE_NAMES[paperType - 1]);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingDialog.show();
        if (TextUtils.isEmpty(recordId)) {
            // A hand-in: the finished paper is uploaded, and the attempt ends here.
            ZYPaperQuestionListBean finished = PaperCache.getInstance().getPaper();
            // No cached paper means there is nothing to upload or show, so the screen closes at
            // once.
            if (finished == null) {
                finish();
                return;
            }
            // An empty spend time is sent as 0, and a non-numeric one makes Integer.parseInt
            // throw. The call also passes the attempt's start time from PaperTimeHelper, the
            // current time as its end, the cached answers, 0 and key_yizuoshiti.
            String spendTime = finished.getSpendTime();
            new ExamAnswerPresenter(this).saveExamRecord(paperId, PaperTimeHelper.getTime(this, paperId), System.currentTimeMillis(),
                    PaperCache.getInstance().getAnswerData(), TextUtils.isEmpty(spendTime) ? 0 : Integer.parseInt(spendTime), 0,
                    examMode, intent.getIntExtra("key_yizuoshiti", 0));
            // ExitHelper.clear() is called right after the upload is started, without waiting for
            // its reply.
            ExitHelper.clear();
        } else {
            loadRecord();
        }
    }

    private void loadRecord() {
        // Requests the record by recordId; a recordId that is not an int makes parseInt throw
        // before any request is made. The reply arrives in onSuccess.
        new PaperQuestionPresenter(this, this).requestPaper(paperId, examMode, 0, Integer.parseInt(recordId), 0);
    }

    /**
     * A reply whose result is not "true" only shows its error text. An upload reply leads to a
     * second request, for the marked record; a record reply is shown; other bean types are
     * ignored.
     */
    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        if (!"true".equals(bean.getResult())) {
            showToast(bean.getErrMsg());
        } else if (bean instanceof ZYUploadExamAnswersBean) {
            recordId = ((ZYUploadExamAnswersBean) bean).getRid();
            loadRecord();
        } else if (bean instanceof ZYPaperQuestionListBean) {
            showReport((ZYPaperQuestionListBean) bean);
        }
    }

    private void showReport(ZYPaperQuestionListBean record) {
        paper = record;
        numberItems(record.getQuestions());
        // The cache counts the items and builds the card; it is emptied again at once, so no
        // later paper is mistaken for this one.
        PaperCache cache = PaperCache.getInstance();
        // setPaper must come before the reads below, which all take their data from the cached
        // record.
        cache.setPaper(record);
        itemTotal = cache.getSubjectCount();
        // For example, 20 items with 3 unanswered shows 17 and /20.
        int answered = itemTotal - cache.getUnansweredCount();
        DatiAdapter adapter = new DatiAdapter(this, cache.getDatikaList(false), examMode, 0);
        wrongSubjects = new ArrayList<>();
        for (QuestionsBean question : cache.getQuestionList(true)) {
            ZYErrorSubject.DataBean.SbjListBean wrong = new ZYErrorSubject.DataBean.SbjListBean();
            wrong.setSbjId(question.getSbjId());
            wrongSubjects.add(wrong);
        }
        ExitHelper.clear();

        // key_manfen takes precedence over the record's full score. Both scores are parsed as
        // floats and rounded for the arc, so 87.5 out of 100 sets progress 88 of max 100; an empty
        // or non-numeric value throws NumberFormatException.
        String manFen = TextUtils.isEmpty(fullScore) ? record.getManFen() : fullScore;
        mArcProgress.setMax(Math.round(Float.parseFloat(manFen)));
        mArcProgress.setProgress(Math.round(Float.parseFloat(record.getDeFen())));
        // The second arc shows the accuracy percentage, not the score.
        reportDefenProgressText.setProgress(record.getZhengQueLv());
        mDefenTwoTextview.setText(record.getDeFen() + "分");
        mZongFenView.setText(manFen + "分");
        mZhengQueLvTextView.setText(record.getZhengQueLv() + "%");
        mSpendTimeView.setText(CommonUtils.formatDuration(record.getSpendTime()));
        activitySubjectNumber.setText(String.valueOf(answered));
        activitySubjectNumberTotal.setText("/" + itemTotal);
        datiTopTotal.setText("共" + itemTotal + "题");
        // A tap on a card item opens the whole-record review at that item's page, sub-question and
        // case position.
        adapter.setListener(new AnswerCardListener() {
            @Override
            public void onQuestionClicked(QuestionsBean question, int position, int smallPosition, int anliPosition) {
                openReview(position, smallPosition, anliPosition);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Numbers the record's items as the answer screen does: a running index over the questions
     * and the sub-questions of case questions (retyped "2").
     */
    private static void numberItems(List<QuestionsBean> questions) {
        // Trace for [A plain, B with three subs, C plain]: A gets index 0; B's subs get indices 1,
        // 2 and 3 with anli indices 0 to 2, and B itself ends at 3, its last sub's index; C gets
        // 4. bigIndex is each question's list position, 0, 1 and 2, copied to its subs.
        int index = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean question = questions.get(i);
            question.setBigIndex(i);
            List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
            if (subs != null && subs.size() > 0) {
                for (int j = 0; j < subs.size(); j++) {
                    subs.get(j).setBigIndex(i);
                    subs.get(j).setIndex(index);
                    subs.get(j).setAnliIndex(j);
                    subs.get(j).setSbjType("2");
                    question.setIndex(index++);
                }
            } else {
                question.setIndex(index++);
            }
        }
    }

    /**
     * Handles the report's buttons by view id; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
            case R.id.activity_subject_bt:
                finish();
                break;
            case R.id.report_error_subject_jiexi:
                // Before the record arrives wrongSubjects is still null, so this check must come
                // first.
                if (paper == null) {
                    break;
                }
                if (wrongSubjects.isEmpty()) {
                    showToast("本次没有错题");
                } else {
                    // The error review is given the record id and the wrong ids instead of a
                    // position, and PaperCache is not refilled for it.
                    Intent intent = reviewIntent();
                    intent.putExtra("key_rid", recordId);
                    intent.putExtra("key_error_id", wrongSubjects);
                    startActivity(intent);
                }
                break;
            case R.id.report_all_subject_jiexi:
                openReview(0, 0, 0);
                break;
            // The redo carries the same paper extras plus key_redo 1 and no record id, and this
            // report then closes.
            case R.id.report_redo:
                Intent redo = new Intent(this, ZYDatiActivity.class);
                redo.putExtra("key_paper_id", paperId);
                redo.putExtra("key_paper_name", paperName);
                redo.putExtra("key_paper_type", paperType);
                redo.putExtra("key_mode", intentMode);
                redo.putExtra("key_kaoshi_moshi", examMode);
                redo.putExtra("key_lanmuid", columnId);
                redo.putExtra("key_subject_id", subjectId);
                redo.putExtra("key_manfen", fullScore);
                redo.putExtra("key_redo", 1);
                startActivity(redo);
                finish();
                break;
            // Sharing needs paper, because the listener reads its share URL.
            case R.id.top_share_view:
                if (paper != null) {
                    shareDialog = new ShareDialog(this);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /** The whole record from PaperCache at this page (and item / case sub-question). */
    private void openReview(int position, int smallPosition, int anliPosition) {
        if (paper == null) {
            return;
        }
        // Refilled on every open, because showReport emptied the cache and each review clears it
        // again on exit.
        PaperCache.getInstance().setPaper(paper);
        Intent intent = reviewIntent();
        intent.putExtra("position", position);
        intent.putExtra("key_smallpostion", smallPosition);
        intent.putExtra("anlipostion", anliPosition);
        // key_index carries the item total counted in showReport.
        intent.putExtra("key_index", itemTotal);
        intent.putExtra("anliBaoGao", true);
        startActivity(intent);
    }

    /** The answer screen in review (mode 3); it clears PaperCache when it closes. */
    private Intent reviewIntent() {
        // Shared by both reviews; callers add either a page position or the record and wrong ids.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_clear", 1);
        return intent;
    }

    /**
     * Closes the dialog, asks MenuHelper for permission with request code 8, and once it is
     * granted shares the record's report URL with the app name and share text on the chosen
     * platform; an empty URL gives a toast instead.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShareSelected(final ShareItem item) {
            shareDialog.dismiss();
            MenuHelper.requestPermission(ZYSubjectReportActivity.this, 8, new MenuHelper.ShareCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    // paper is non-null here, since the dialog is only shown after the record has
                    // loaded.
                    String url = paper.getBaoGaoFenXiangUrl();
                    if (TextUtils.isEmpty(url)) {
                        showToastResId(R.string.strShareUrlNotExist);
                    } else {
                        new ShareHelper(ZYSubjectReportActivity.this).share(item.getPlatform(), getString(R.string.app_name), getString(R.string.strShare), url);
                    }
                }
            });
        }
    };
}
