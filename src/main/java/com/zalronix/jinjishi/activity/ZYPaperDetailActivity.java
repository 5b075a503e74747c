/*
 * Shows the details of one exam paper and gets its question list ready before the answering screen
 * opens. initData reads the Intent extras. If a PaperBean is supplied, it fills the labels and
 * calls loadPaper, which asks PaperQuestionPresenter for the questions; without one, a
 * MessageDialog is shown instead. The presenter's onSuccess numbers the questions and stores them
 * in PaperCache. onKaoDianPaperLoaded fills the labels from its response and then also calls
 * loadPaper. The start button opens ZYDatiActivity with the collected fields and closes this
 * screen. For paperType 1, time on the screen is measured and reported when the activity is
 * destroyed.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.contract.PaperContract;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.listener.ClickThrottle;
import com.zalronix.jinjishi.presenter.PaperQuestionPresenter;
import com.zalronix.jinjishi.presenter.MessageDialog;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.List;

public class ZYPaperDetailActivity extends BaseActivity implements PaperContract.PaperView {

    /**
     * Passed on as key_lanmuid to the answering screen for every paperType except 1.
     */
    private int lanmuId;
    //试卷类型
    private int paperType;
    //题目计数
    private int index;
    //科目id
    private int subjectId;
    /**
     * Raw description, in which "<HH>" marks a line break.
     */
    private String paperDesc;
    //试卷名称
    private String paperName;
    //试卷id
    private int paperId;

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleView;
    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;
    @BindView(R.id.paper_details_name_textview)
    TextView mPaperNameView;
    @BindView(R.id.paper_details_count_textview)
    TextView mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView mManFenView;

    @BindView(R.id.paper_start_button)
    View mStartButton;

    private PaperQuestionPresenter presenter;
    //答题时限
    private String timeLimit;
    //模式
    private int mode;
    //类型
    private int type;

    private MessageDialog messageDialog;
    /**
     * Start of the timed session in epoch milliseconds; 0 means nothing is being timed, so
     * reportStudyTime skips the report.
     */
    private long startTime;
    /**
     * Full-score value forwarded to the answering screen; it comes from whichever of PaperBean or
     * the KaoDian response arrived last.
     */
    private String manFen;
    @BindView(R.id.paper_mPaperDec)
    TextView paperMPaperDec;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zypaper_detail;
    }

    @Override
    public void initData() {
        // Registers this activity with the application object's activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        // subjectId is first read from key_lanmuid; key_subject_id is used only when that yields 0
        // or is absent.
        subjectId = intent.getIntExtra("key_lanmuid", 0);
        //如果科目ID没值
        if (subjectId == 0) {
            subjectId = intent.getIntExtra("key_subject_id", 0);
        }
        paperId = intent.getIntExtra("key_paper_id", 0);
        type = intent.getIntExtra("key_type", 0);
        paperName = intent.getStringExtra("key_subject_name");
        // mode is read here but startExam always sends mode 2.
        mode = intent.getIntExtra("key_mode", 1);
        paperType = intent.getIntExtra("key_paper_type", 1);
        switch (paperType) {
            case 1://智能练习
                mPaperNameView.setText(R.string.Intelligent_test);
                // Only paperType 1 starts the timer here; onResume covers the case where startTime
                // is still 0.
                startTime = System.currentTimeMillis();
                break;
            case 2://章节测试
                mPaperNameView.setText(R.string.chapter_Practice);
                break;
            case 3://真题
                mPaperNameView.setText(R.string.year_topic);
                break;
            case 4://考点练习
                mPaperNameView.setText(R.string.Dry_Competition);
                break;
            default:
                break;
        }

        // With a PaperBean the screen is filled right away; without one it relies on the dialog
        // and a later onKaoDianPaperLoaded call for its data.
        PaperBean paperBean = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (paperBean != null) {
            paperId = paperBean.getPaperId();
            paperName = paperBean.getPaperName();
            mPaperTypeView.setText(paperName);
            paperDesc = paperBean.getPaperDec();
            // Turns each "<HH>" marker into a newline, e.g. "Part A<HH>Part B" shows on two lines.
            String replace = paperDesc.replace("<HH>", "\n");
            paperMPaperDec.setText(replace);
            mPaperCountView.setText(paperBean.getAllCount() + "道");
            manFen = paperBean.getManFen();
            timeLimit = paperBean.getTime();
            mTimeView.setText(paperBean.getTime() + "分钟");
            mManFenView.setText("满分" + paperBean.getManFen() + "，合格" + paperBean.getHegeFen() + "分");
            timeLimit = paperBean.getTime();
            mTimeView.setText(paperBean.getTime() + "分钟");
            mManFenView.setText("满分" + paperBean.getManFen() + "，合格" + paperBean.getHegeFen() + "分");
            loadPaper();
        } else {
            // The dialog receives subjectId as a string, e.g. "0" if neither extra was supplied.
            showMessage2(subjectId + "");
        }
    }


    /**
     * Requests questions only for a positive paperId; the presenter is created once and reused on
     * later calls.
     */
    private void loadPaper() {
        if (paperId > 0) {
            if (presenter == null) {
                presenter = new PaperQuestionPresenter(this, this);
            }
            // The three trailing zeros are fixed arguments to requestPaper; the result arrives
            // through onSuccess.
            presenter.requestPaper(paperId, paperType, 0, 0, 0);
        } else {
            showToast("暂无内容，敬请期待");
        }
    }

    private void showMessage2(String subjectId) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
        }
        messageDialog.show(subjectId);
    }

    @OnClick({R.id.top_title_back, R.id.paper_start_button})
    public void onClick(View view) {
        // ClickThrottle drops rapid repeat taps on top of the debouncing listener in the binding
        // class.
        if (ClickThrottle.isThrottled()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.top_title_back) {
            // ExitHelper.onExit runs before finish on both the title back button and the system
            // back path.
            ExitHelper.onExit();
            finish();
        } else if (id == R.id.paper_start_button) {
            startExam();
        }
    }

    @Override
    public void onResult(Object data, ZYBaseHttpBean entity) {

    }

    @Override
    public void onSuccess(ZYBaseHttpBean entity) {
        // Responses of other types are ignored.
        if (entity instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean bean = (ZYPaperQuestionListBean) entity;
            // index counts answerable items across the whole paper; bindex counts top-level
            // questions with a numeric sbjType.
            index = 0;
            int bindex = 0;
            for (int i = 0; i < bean.getQuestions().size(); i++) {
                QuestionsBean questionsBean = bean.getQuestions().get(i);
                String sbjType = questionsBean.getSbjType();
                // A non-numeric sbjType gets no indices and does not advance bindex.
                if (CommonUtils.isNumeric(sbjType)) {
                    int st = Integer.parseInt(sbjType);
                    // Types up to 5 take one index each. For types 1, 24 (three sub-items), 3: the
                    // first gets bigIndex 0 and index 0. The sub-items get bigIndex 1, indices 1
                    // to 3 and anliIndex 0 to 2. The last gets bigIndex 2 and index 4, so index
                    // ends at 5.
                    if (st <= 5) {
                        questionsBean.setBigIndex(bindex);
                        questionsBean.setIndex(index);
                        index++;
                    } else if (st == 24) {//案例题
                        // Each case sub-item becomes its own numbered item of sbjType "2". The
                        // parent keeps the index of its last sub-item.
                        List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                        if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                            for (int j = 0; j < sbjSubContentList.size(); j++) {
                                sbjSubContentList.get(j).setBigIndex(bindex);
                                sbjSubContentList.get(j).setIndex(index);
                                sbjSubContentList.get(j).setAnliIndex(j);
                                questionsBean.setBigIndex(bindex);
                                sbjSubContentList.get(j).setSbjType("2");
                                questionsBean.setIndex(index);
                                index++;
                            }
                        } else {
                            questionsBean.setBigIndex(bindex);
                            questionsBean.setIndex(index);
                            index++;
                        }
                    }
                    // Every numeric type advances bindex, including types 6 to 23 and above 24
                    // that receive no index.
                    bindex++;
                }
            }
            if (!TextUtils.isEmpty(timeLimit)) {
                // timeLimit must parse as a float; a non-numeric value throws
                // NumberFormatException here.
                bean.setTimeLimit(Float.valueOf(timeLimit));
            }
            // Stores the numbered list in PaperCache so the answering screen opened by startExam
            // can read it.
            PaperCache.getInstance().setPaper(bean);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean kaoDianPaperBean) {
        // Success is signalled by the string "true". An empty paperId is treated as "no content
        // yet".
        if (kaoDianPaperBean.getResult().equals("true")) {
            if (kaoDianPaperBean.getData() != null) {
                if (!TextUtils.isEmpty(kaoDianPaperBean.getData().getPaperId())) {
                    timeLimit = kaoDianPaperBean.getData().getKaoShiTime();
                    mPaperTypeView.setText(kaoDianPaperBean.getData().getLanMuName());
                    // paperId must be a decimal integer string, because loadPaper needs it as an
                    // int.
                    paperId = Integer.parseInt(kaoDianPaperBean.getData().getPaperId());
                    mPaperCountView.setText(kaoDianPaperBean.getData().getZongTiShu() + "道");
                    mTimeView.setText(timeLimit + "分钟");
                    mManFenView.setText("满分" + kaoDianPaperBean.getData().getManFen() + "，合格" + kaoDianPaperBean.getData().getHeGeFen() + "分");
                    manFen = kaoDianPaperBean.getData().getManFen();
                    String paperDec = kaoDianPaperBean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)) {
                        String replace = paperDec.replace("<HH>", "\n");
                        paperMPaperDec.setText(replace);
                    }
                    // Loads the questions only after paperId and timeLimit are set from this
                    // response.
                    loadPaper();
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show(kaoDianPaperBean.getErrMsg());
            }
        } else {
            ToastUtils.show(kaoDianPaperBean.getErrMsg());
        }
    }

    private void startExam() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            //智能练习
            intent.putExtra("key_detele", 1);
            // Practice papers forward type instead of lanmuId under the same key.
            intent.putExtra("key_lanmuid", type);
        } else {
            intent.putExtra("key_lanmuid", lanmuId);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_tixing", timeLimit);
        intent.putExtra("key_manfen", manFen);
        // index is the item count from onSuccess; it is still 0 if the question list has not
        // arrived yet.
        intent.putExtra("key_index", index);
        intent.putExtra("key_redo", 1);
        startActivity(intent);
        // Closes the details screen so back navigation from the exam skips it.
        finish();
    }

    /**
     * Same as startExam but with key_redo 0 and no subject id or key_index.
     */
    private void startExamReview() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            //智能练习
            intent.putExtra("key_detele", 1);
        }

        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_tixing", timeLimit);
        intent.putExtra("key_manfen", manFen);

        startActivity(intent);
        finish();
    }

    /**
     * Like startExam with key_redo 1, but sends neither the time limit nor the item count.
     */
    private void startExamRetry() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {//智能练习
            intent.putExtra("key_detele", 1);
        }

        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_manfen", manFen);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        ExitHelper.onExit();
        super.onBackPressed();
    }

    /**
     * 是否计时模式
     */
    private boolean isTimedMode() {
        // paperType 3 and 4 give untimed (false); 1, 2 and any other value give timed (true).
        int mode;
        if (paperType == 2) {//章节必须限时
            mode = 2;
        } else if (paperType == 4) {//考点不限时
            mode = 1;
        } else if (paperType == 3) { //真题练习不限时
            mode = 1;
        } else if (paperType == 1) { //智能练习限时
            mode = 2;
        } else {
            mode = 2;
        }
        return mode == 2;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts timing on return for practice papers after a report has reset startTime to 0.
        if (startTime == 0 && paperType == 1) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports elapsed time once the activity is being destroyed.
        reportStudyTime();
    }

    private void reportStudyTime() {
        if (startTime != 0) {
            // The elapsed milliseconds are cast to int and then divided by 1000. For example,
            // 95,400 ms reports 95 seconds.
            StatisticsEvent event = new StatisticsEvent(
                    type,
                    (int) (System.currentTimeMillis() - startTime) / 1000,
                    "K1004_mind_test_paper_page",
                    "K1004_mind_test_paper_page",
                    DeviceInfo.getDeviceId());
            StatisticsReporter.report(event);
            // Resetting to 0 keeps a second call from reporting the same session again.
            startTime = 0;
        }
    }
}
