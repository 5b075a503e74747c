/*
 * Runs a question-answering session. It reads launch extras to choose practice, exam or
 * explanation mode, takes a question paper from PaperCache or requests it through
 * PaperQuestionPresenter, and shows each question as a ViewPager page built by DatiPagerAdapter.
 * Page changes book the time spent into the cached paper and refresh the progress text, progress
 * bar and favourite marker. The TimeView counts up or down depending on paperType and redoFlag,
 * and every pause, resume, stop and release call tests that same condition. Network results arrive
 * in onSuccess and onResult, and the answer sheet is opened with request code 2001.
 */
package com.zalronix.jinjishi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter.Mode;
import com.zalronix.jinjishi.customview.ConfirmDialog2;
import com.zalronix.jinjishi.customview.TimeView;
import com.zalronix.jinjishi.customview.share.ShareDialog;
import com.zalronix.jinjishi.customview.share.ShareItem;
import com.zalronix.jinjishi.customview.share.ShareListener;
import com.zalronix.jinjishi.customview.subject.BaseSubjectView;
import com.zalronix.jinjishi.customview.subject.SubjectAnliView;
import com.zalronix.jinjishi.network.GuideHelper;
import com.zalronix.jinjishi.network.PaperTimeHelper;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.flycotablayout.SegmentTabLayout;
import com.zalronix.jinjishi.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.jinjishi.listener.answer.AnswerListener;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.httpbean.ZYShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.httpbean.event.UploadEvnet;
import com.zalronix.jinjishi.presenter.CollectManager;
import com.zalronix.jinjishi.presenter.ExamAnswerPresenter;
import com.zalronix.jinjishi.presenter.PaperQuestionPresenter;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.ShareHelper;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.MenuHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZYDatiActivity extends BaseActivity implements AnswerListener {
    @BindView(R.id.dati_datika_view)
    LinearLayout mDatiKaView;
    @BindView(R.id.dati_viewpage)
    ViewPager mDatiViewPager;
    @BindView(R.id.dati_seekbar)
    ProgressBar mDatiProgressBar;
    @BindView(R.id.dati_progress_textview)
    TextView mProgressTextView;
    /**
     * One TimeView serves both timer styles. Code that pauses, resumes, stops or releases it has
     * to use the same paperType and redoFlag test that chose the style when it was started.
     */
    @BindView(R.id.dati_time_textview)
    TimeView mTimeView;
    @BindView(R.id.guide_layout)
    RelativeLayout mGuideLayout;
    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.ivMenu)
    ImageView ivPop;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.dati_layout)
    RelativeLayout rlAll;
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvShare)
    TextView tvShare;

    /**
     * Read from "key_kaoshi_moshi", default 2. It is passed to the pager, the presenters and the
     * answer sheet. The value 4 turns every exit into the give-up dialog, blocks the rest dialog
     * and suppresses the newbie guide.
     */
    private int examMode;
    /**
     * Read from "key_mode", default 1. The value 1 means practice, 2 exam and 3 explanation, and
     * any other value is treated like 1. The value 3 also stops onPageSelected from booking time
     * per page.
     */
    private int intentMode;
    private int courseId;
    /**
     * Picks the request made in loadPaper. Values 2 and 1 use requestPaperWithType with opposite
     * string flag pairs, and any other value uses requestPaper. Values 1 and 2 also force a reload
     * in explanation mode.
     */
    private int subjectType;
    private int paperId;
    private String paperName;
    /**
     * Read from "key_paper_type", default 3. The value 2, like redoFlag 1, selects the count-up
     * timer instead of the countdown.
     */
    private int paperType;
    /**
     * Time already spent, passed to the timer as its starting offset. It is reset to 0 whenever
     * previous answers are cleared for a fresh attempt.
     */
    private int spendTime;
    private int columnId;
    /**
     * The list the pager shows. It is replaced, not merged, by each setup path, and it can become
     * null if assignFavoriteIndexes fails.
     */
    private List<QuestionsBean> questions = new ArrayList<>();
    private int selectedQuestionIndex;
    /**
     * Numeric string holding the sub-item last chosen on a question. shareCurrentQuestion parses
     * it to pick which sub-question id to share.
     */
    private String selectedSubIndex = "0";
    /**
     * "0" makes the progress counter use the favourite numbering from assignFavoriteIndexes. Any
     * other value uses the global numbering from onSuccess or filterErrorQuestions.
     */
    private String indexMode = "1";
    /**
     * "0" hides the timer, clears earlier answers and spent time, opens the answer sheet in mode
     * 3, and lets back leave without a dialog.
     */
    private String wrongQuestionFlag = "1";
    private int redoStatus;//	重做标识0点击继续做进入 1重新开始进入
    private Mode practiceMode;
    private int deleteFlag;
    /**
     * Read from "key_tixing" and parsed with Float.valueOf as the countdown length. It must be
     * numeric whenever unfinishedType is 2.
     */
    private String timeLimitText;
    /**
     * The value 2 makes the countdown use timeLimitText directly, without falling back to the
     * paper's own time limit.
     */
    private int unfinishedType;
    /**
     * Set in setupQuestions from timeLimitText when that is non-empty, otherwise from
     * testPager.getTimeLimit().
     */
    private float timeLimit;//答题时间
    /**
     * The question number to resume at. A positive count from the server's getYiZuoTiMuShu
     * replaces the launch value before it is matched against each question's getTiHao.
     */
    private int answeredCount;
    /**
     * The value 1 makes onDestroy call ExitHelper.clear().
     */
    private int clearFlag;
    /**
     * One-shot guard for the overscroll gesture that opens the answer sheet from the last page. It
     * is cleared when that gesture fires and set again in onResume.
     */
    private boolean isPageEnabled = true;
    private int redoFlag;
    private String fullScore;
    private boolean isAnliReport;
    private SelectionListener selectionListener;
    /**
     * Denominator of the progress text and maximum of the progress bar. It starts from the
     * "key_index" extra and is recounted in onSuccess and in the explanation setups.
     */
    private int questionTotal;

    private boolean pageTurned;
    /**
     * Index of the page last selected. onPageSelected books the elapsed time to this page before
     * it is overwritten, and updateProgress and showPopMenu read its favourite state.
     */
    private int currentPage = 0;
    /**
     * Persisted under the preference key "subjectId". The popup's day/night tab flips and stores
     * it.
     */
    private boolean nightMode;
    /**
     * 1 is small, 2 normal and 3 big. The default 2 is used when nothing is stored.
     */
    private int fontSize = 2;
    /**
     * Assigned only in the cached explanation branch of initData.
     */
    QuestionsBean currentQuestion;
    /**
     * The favourite entry of the most recent popup menu, and null until the menu is first shown.
     * updateProgress and onResult keep its selected state in step with the question's
     * getShouCangId.
     */
    View collectView;
    private ExamAnswerPresenter examAnswerPresenter;
    private ConfirmDialog2 exitDialog;
    private String progressFormat;
    private PaperQuestionPresenter paperController;
    private ShareDialog shareDialog;
    private DatiPagerAdapter pagerAdapter;
    /**
     * When present in explanation mode, only questions whose ids appear in its getSbjIdList are
     * shown, and countCollected sets the total.
     */
    private ZYCollectionDetails.DataBean collectionDetails;
    private CollectManager collectManager;
    /**
     * Chooses where favourite results are written. When true they go to the local list plus
     * PaperCache.updateShouCangId, otherwise to the questions of the cached paper.
     */
    private boolean viewErrorFlag;

    /**
     * Ids used by filterErrorQuestions. When the extra is missing this is null and the filter
     * returns an empty list.
     */
    private List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects;
    /**
     * Tab labels for the popup. Index 1 is the day tab, which showPopMenu selects when nightMode
     * is false.
     */
    private String[] timeOfDayLabels = new String[]{"夜间", "日间"};
    /**
     * Answer record id from "key_rid". When non-empty it is parsed with Integer.parseInt for
     * loadPaper, so it must be numeric. A successful save replaces it with the returned rid.
     */
    private String recordId;
    /**
     * Stores the chosen platform, then asks for permission with request code 8. The grant comes
     * back either through the MenuHelper callback or through onRequestPermissionsResult, and both
     * call shareCurrentQuestion. The dialog is dismissed whatever the permission outcome.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShareSelected(ShareItem value) {
            shareInfo = value;
            MenuHelper.requestPermission(ZYDatiActivity.this, 8, new MenuHelper.ShareCallback() {
                @Override
                public void onPermissionGranted(int id) {
                    shareCurrentQuestion();
                }
            });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };
    /**
     * Null until a share item is picked. shareCurrentQuestion refuses to share while it is null.
     */
    private ShareItem shareInfo;

    /**
     * Reads preferences and launch extras, picks the mode and timer visibility, then chooses where
     * the paper comes from: the pager is built from the cache at once, or after a request that
     * lands in onSuccess and then setupQuestions.
     */
    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy. It is what lets upLoadErrorTitle receive
        // UploadEvnet.
        EventBus.getDefault().register(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        if (examAnswerPresenter == null) {
            examAnswerPresenter = new ExamAnswerPresenter(this);
        }
        ZYApplicationLike.getInstance().addActivity(this);
        // The listener reads PaperCache.getInstance().getPaper() on every page change outside
        // explanation mode, so a paper must be cached before pages are swiped.
        mDatiViewPager.addOnPageChangeListener(pageChangeListener);

        progressFormat = getResources().getString(R.string.strSubjectProgress);
        // Uses the same preference key that the popup's day/night tab writes.
        nightMode = (boolean) SpUtils.get(this, "subjectId", false);
        fontSize = (int) SpUtils.get(this, "fontSize", 2);
        Intent intent = getIntent();
        // The default "1" stays when the extra is absent.
        if (intent.getStringExtra("key_wrong_question") != null) {
            wrongQuestionFlag = intent.getStringExtra("key_wrong_question");
        }
        courseId = intent.getIntExtra("key_subject_id", 0);
        subjectType = intent.getIntExtra("key_subject_type", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        intentMode = intent.getIntExtra("key_mode", 1);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        deleteFlag = intent.getIntExtra("key_detele", 0);
        paperType = intent.getIntExtra("key_paper_type", 3);
        answeredCount = intent.getIntExtra("key_yizuoshiti", 0);
        spendTime = intent.getIntExtra("key_spendtime", 0);
        columnId = intent.getIntExtra("key_lanmuid", 0);
        redoStatus = intent.getIntExtra("key_redo", 0);
        timeLimitText = intent.getStringExtra("key_tixing");
        unfinishedType = intent.getIntExtra("key_weiwancehng", 0);
        redoFlag = intent.getIntExtra("key_chongzuo", 0);
        clearFlag = intent.getIntExtra("key_clear", 0);
        fullScore = intent.getStringExtra("key_manfen");
        questionTotal = intent.getIntExtra("key_index", 0);
        isAnliReport = intent.getBooleanExtra("anliBaoGao", false);
        // The default "1", global numbering, stays when the extra is absent.
        if (intent.getStringExtra("key_isIndex") != null) {
            indexMode = intent.getStringExtra("key_isIndex");
        }
        // Unchecked cast of the serializable extra. It is null when the extra is absent.
        errorSubjects = (List<ZYErrorSubject.DataBean.SbjListBean>) getIntent().getSerializableExtra("key_error_id");
        // Each mode except explanation shows the timer, unless the wrong-question flag "0" hides
        // it again.
        switch (intentMode) {
            case 1://练习
                practiceMode = Mode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
            case 2://考试
                practiceMode = Mode.MODE_KAOSHI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
            case 3://解析
                practiceMode = Mode.MODE_JIEXI;
                mTimeView.setVisibility(View.GONE);
                break;
            default://默认也是 练习
                practiceMode = Mode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
        }

        // Called by pager pages when an answer item is chosen. It records the selection so that
        // sharing and later page selection know which sub-question is active, then refreshes the
        // counter.
        selectionListener = new SelectionListener() {
            @Override
            public void onSelectionMade(int questionIndex, int itemIndex, int isMulti, String subIndex) {
                selectedQuestionIndex = questionIndex;
                selectedSubIndex = subIndex;
                // questionIndex must lie within questions, or get throws.
                QuestionsBean bean = questions.get(questionIndex);
                // subIndex carries the sub-item position as a string. It is stored both on the
                // bean and in selectedSubIndex for sharing, and a non-numeric value throws.
                bean.setSbjSubContentPostion(Integer.parseInt(subIndex));
                // itemIndex is shown one-based. For example itemIndex 4 displays position 5 out of
                // questionTotal.
                updateProgress(selectedQuestionIndex, itemIndex);

            }
        };

        recordId = intent.getStringExtra("key_rid");

        // In explanation mode without a record id, collection views and subject types 1 and 2
        // reload from the server. Other cases reuse the list PaperCache holds for viewErrorFlag
        // and start at the launch position.
        if (intentMode == 3) {
            if (TextUtils.isEmpty(recordId)) {
                collectionDetails = (ZYCollectionDetails.DataBean) intent.getSerializableExtra("key_collection_subjects");
                if (subjectType == 2 || subjectType == 1 || collectionDetails != null) {
                    loadPaper(examMode, 0, 0);
                } else {
                    viewErrorFlag = intent.getBooleanExtra("key_view_error", false);
                    int fromPosition = intent.getIntExtra("position", 0);
                    int smallPosition = intent.getIntExtra("key_smallpostion", 0);
                    int anliPosition = intent.getIntExtra("anlipostion", 0);
                    questions = PaperCache.getInstance().getQuestionList(viewErrorFlag);
                    // The result is null if numbering throws, and the size check below then skips
                    // building the pager.
                    questions = assignFavoriteIndexes(questions);
                    if (questions != null && questions.size() > 0) {
                        // This branch never calls setCallback(this) on the adapter, unlike the
                        // three adapters built in setupQuestions.
                        pagerAdapter = new DatiPagerAdapter(indexMode, selectionListener, activity, questions, practiceMode, wrongQuestionFlag, recordId, examMode, anliPosition, isAnliReport, nightMode, fontSize);
                        pagerAdapter.setPaperType(paperType);
                        mDatiViewPager.setAdapter(pagerAdapter);
                        // The maximum comes from the "key_index" extra. With smallPosition 2 the
                        // bar and the text show 3 of that total.
                        mDatiProgressBar.setMax(questionTotal);
                        String progressStr = String.format(progressFormat, smallPosition + 1, questionTotal);
                        mDatiProgressBar.setProgress(smallPosition + 1);
                        mProgressTextView.setText(progressStr);
                        // Set after the adapter is attached so that the position refers to
                        // existing pages.
                        mDatiViewPager.setCurrentItem(fromPosition);
                        currentQuestion = questions.get(fromPosition);
                    }
                }

            } else {
                // A record id makes the server return that record's paper, so recordId must parse
                // as an int.
                loadPaper(examMode, Integer.parseInt(recordId), 0);
            }

        } else if (TextUtils.isEmpty(recordId)) {
            ZYPaperQuestionListBean testPager = PaperCache.getInstance().getPaper();
            if (testPager == null) {
                loadPaper(examMode, 0, 0);
            } else {
                setupQuestions(testPager);
            }
        } else {
            loadPaper(examMode, Integer.parseInt(recordId), 0);
        }
        // Run last so that nightMode, read above, is applied to the already bound views.
        applyTheme();
    }


    /**
     * 向指定的问题集合列表中的问题分配收藏的序号
     */
    private List<QuestionsBean> assignFavoriteIndexes(List<QuestionsBean> questionsBeanList) {
        try {
            List<QuestionsBean> newList = new ArrayList<>();
            int bigIndex = 0;
            int shouCangBigIndex = 0;
            for (int i = 0; i < questionsBeanList.size(); i++) {
                QuestionsBean questionsBean = questionsBeanList.get(i);
                // Every question first gets its top-level position. The else branch below replaces
                // it with the item counter for questions without sub-items.
                questionsBean.setShouCangBigIndex(shouCangBigIndex);
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questionsBean.getSbjSubContentList();
                if (sbjSubContentListBeans != null && sbjSubContentListBeans.size() > 0) {
                    for (int j = 0; j < sbjSubContentListBeans.size(); j++) {
                        sbjSubContentListBeans.get(j).setShouCangBigIndex(shouCangBigIndex);
                        sbjSubContentListBeans.get(j).setshouCangIndex(bigIndex);
                        // Rewritten on each pass, so a group parent ends with the index of its
                        // last sub-item.
                        questionsBean.setshouCangIndex(bigIndex);
                        bigIndex++;
                    }
                } else {
                    questionsBean.setshouCangIndex(bigIndex);
                    questionsBean.setShouCangBigIndex(bigIndex);
                    bigIndex++;

                }
                shouCangBigIndex++;
                newList.add(questionsBean);
            }
            return newList;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }

    /**
     * Only the visible page is told about the change. It is found by the tag DatiPagerAdapter plus
     * its position, for example DatiPagerAdapter3 for page 3.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pagerAdapter != null) {
            String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * The visible page gets the first chance to consume back. Otherwise the same exit rules as the
     * title-bar back button apply.
     */
    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (pagerAdapter != null) {
            String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                handled = ((BaseSubjectView) (view)).handleBackPressed();
            }
        }

        if (!handled) {
            // Explanation mode and wrong-question mode "0" leave immediately. Every other session
            // asks first, with the give-up dialog for examMode 4 and the save-or-end dialog
            // otherwise.
            if (practiceMode != Mode.MODE_JIEXI && !wrongQuestionFlag.equals("0")) {
                if (examMode == 4) {
                    showGiveUpDialog();
                } else {
                    showExitDialog();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * A single handler for the toolbar views. The share and answer-sheet actions create new
     * dialogs or intents on every tap.
     */
    @OnClick({R.id.top_title_back, R.id.dati_share_view, R.id.ivMenu, R.id.dati_datika_view, R.id.dati_time_textview,R.id.ivShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMenu:
                showPopMenu();
                break;
            case R.id.top_title_back:
                if (practiceMode != Mode.MODE_JIEXI && !wrongQuestionFlag.equals("0")) {

                    if (examMode == 4) {
                        showGiveUpDialog();
                    } else {
                        showExitDialog();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.dati_share_view:
                // A new dialog on every tap. The field keeps the latest one so that shareListener
                // can dismiss it after a choice.
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
            // Opens the answer sheet with request code 2001, and onActivityResult handles the
            // reply. Mode 3 is forced for wrong-question sessions. This path sends paperType as
            // "key_kaoshi_moshi", while onAnswered and the overscroll path send examMode.
            case R.id.dati_datika_view://答题卡
                if (paperType == 2) {
                    Intent intent = new Intent(this, ZYDatikaActivity.class);
                    if (wrongQuestionFlag.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", intentMode);
                    }
                    intent.putExtra("key_kaoshi_moshi", paperType);
                    intent.putExtra("key_wrong_question", wrongQuestionFlag);
                    intent.putExtra("key_redo", redoStatus);
                    intent.putExtra("key_view_error", viewErrorFlag);
                    startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(this, ZYDatikaActivity.class);
                    if (wrongQuestionFlag.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", intentMode);
                    }
                    intent.putExtra("key_kaoshi_moshi", paperType);
                    intent.putExtra("key_wrong_question", wrongQuestionFlag);
                    intent.putExtra("key_redo", redoStatus);
                    intent.putExtra("key_view_error", viewErrorFlag);
                    startActivityForResult(intent, 2001);
                }
                break;
            case R.id.dati_time_textview:
                // Pausing through the rest dialog is unavailable in examMode 4.
                if (examMode != 4) {
                    showRestDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup on each call, holding favourite, font size and day/night controls.
     * collectView is repointed to this popup's entry so that later favourite results update it.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dati, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();

        // The offsets 200 and 20 shift the popup right and down from the menu icon.
        customPopWindow.showAsDropDown(ivPop, 200, 20);
        collectView = contentView.findViewById(R.id.rlCollect);
        TextView tvSmall = contentView.findViewById(R.id.tvSmall);
        TextView tvNormal = contentView.findViewById(R.id.tvNormal);
        TextView tvBig = contentView.findViewById(R.id.tvBig);
        SegmentTabLayout segmentTabLayout = contentView.findViewById(R.id.tabLayout);
        segmentTabLayout.setTabData(timeOfDayLabels);

        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });

        // Guards currentPage against a list shorter than the last selected page. getShouCangId
        // must parse as an int, and a value above 0 marks the question as collected.
        if (currentPage < questions.size()) {
            QuestionsBean questionsBean = questions.get(currentPage);
            if (collectView != null) {
                collectView.setSelected(Integer.parseInt(questionsBean.getShouCangId()) > 0);
            }
        }

        setFontSizeButtons(tvSmall, tvNormal, tvBig);
        // Only the day tab is set explicitly. For night mode the tab layout's initial selection is
        // kept.
        if (!nightMode) {
            segmentTabLayout.setCurrentTab(1);
        }
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Flips the stored mode instead of reading the tab position, so it stays correct
                // only because the tab shown at open matches nightMode.
                nightMode = !nightMode;
                pagerAdapter.setNightMode(nightMode);
                applyTheme();
                // Persisted under the key that initData reads at the next start.
                SpUtils.put(activity, "subjectId", nightMode);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Highlights the stored size, 1, 2 or 3, with #333333 and greys the others with #999999. Any
     * other stored value is treated as 2. Each click updates the adapter, the preference and the
     * colours, but not the fontSize field.
     */
    private void setFontSizeButtons(TextView small, TextView normal, TextView big) {
        int fontSize = (int) SpUtils.get(activity, "fontSize", 2);

        if (fontSize == 2) {
            small.setTextColor(Color.parseColor("#999999"));
            normal.setTextColor(Color.parseColor("#333333"));
            big.setTextColor(Color.parseColor("#999999"));
        } else if (fontSize == 3) {
            small.setTextColor(Color.parseColor("#999999"));
            normal.setTextColor(Color.parseColor("#999999"));
            big.setTextColor(Color.parseColor("#333333"));
        } else if (fontSize == 1) {
            small.setTextColor(Color.parseColor("#333333"));
            normal.setTextColor(Color.parseColor("#999999"));
            big.setTextColor(Color.parseColor("#999999"));
        } else {
            small.setTextColor(Color.parseColor("#999999"));
            normal.setTextColor(Color.parseColor("#333333"));
            big.setTextColor(Color.parseColor("#999999"));
        }

        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerAdapter.setFontSize(1);
                SpUtils.put(activity, "fontSize", 1);
                small.setTextColor(Color.parseColor("#333333"));
                normal.setTextColor(Color.parseColor("#999999"));
                big.setTextColor(Color.parseColor("#999999"));
            }
        });

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerAdapter.setFontSize(2);
                SpUtils.put(activity, "fontSize", 2);
                small.setTextColor(Color.parseColor("#999999"));
                normal.setTextColor(Color.parseColor("#333333"));
                big.setTextColor(Color.parseColor("#999999"));
            }
        });

        big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerAdapter.setFontSize(3);
                SpUtils.put(activity, "fontSize", 3);
                small.setTextColor(Color.parseColor("#999999"));
                normal.setTextColor(Color.parseColor("#999999"));
                big.setTextColor(Color.parseColor("#333333"));
            }
        });
    }

    /**
     * Restyles the toolbar icons, text colours, page background and status bar for the current
     * nightMode. titleBar(rlBar) makes ImmersionBar fit the bar below the status bar.
     */
    private void applyTheme() {
        if (nightMode) {
            ivCard.setImageResource(R.mipmap.lx_dtk_night);
            ivShare.setImageResource(R.mipmap.lx_fx_night);
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .titleBar(rlBar)
                    .init();
            ivBack.setImageResource(R.drawable.back);
            tvCard.setTextColor(Color.parseColor("#ffffff"));
            tvShare.setTextColor(Color.parseColor("#ffffff"));
            mTimeView.setTextColor(Color.parseColor("#ffffff"));
            mProgressTextView.setTextColor(Color.parseColor("#ffffff"));
            rlAll.setBackgroundColor(Color.parseColor("#333333"));

        } else {
            // On devices that cannot draw dark status-bar icons, the light theme uses a black
            // status bar with light icons so that they stay visible.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .titleBar(rlBar)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black)
                        .titleBar(rlBar)
                        .init();
            }
            ivBack.setImageResource(R.drawable.ic_back);
            ivCard.setImageResource(R.mipmap.lx_dtk);
            ivShare.setImageResource(R.mipmap.lx_fx);
            tvCard.setTextColor(Color.parseColor("#333333"));
            tvShare.setTextColor(Color.parseColor("#333333"));
            mTimeView.setTextColor(Color.parseColor("#333333"));
            mProgressTextView.setTextColor(Color.parseColor("#333333"));
            rlAll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Adds or removes a favourite for the current page's question. A getShouCangId above 0 means
     * it is collected, so the request is a cancel. Results come back through onResult, keyed by
     * the question's sbjId.
     */
    private void toggleCollect() {
        if (collectManager == null) {
            collectManager = new CollectManager(this);
        }
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean questionsBean = questions.get(position);
            // getShouCangId and getSbjId must both parse as ints.
            int shouCangId = Integer.parseInt(questionsBean.getShouCangId());
            if (shouCangId > 0) {
                collectManager.cancelCollect(shouCangId, Integer.parseInt(questionsBean.getSbjId()));
            } else {
                collectManager.addCollect(paperId, Integer.parseInt(questionsBean.getSbjId()), paperType, courseId);
            }
        } else {
            showToastResId(R.string.strSubjectNotExist);
        }
    }

    private void showRestDialog() {
        // The paused timer must match the running one: count-up for paper type 2 and redo flag 1,
        // countdown otherwise. The dismiss listener resumes it however the dialog closes.
        if (paperType == 2 || redoFlag == 1) {
            mTimeView.pauseCountUp();
        } else {
            mTimeView.pauseCountdown();
        }
        // The message shows the total question count and the unanswered count from PaperCache. The
        // only button just dismisses, which triggers the resume in the listener above.
        final ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this);
        confirmDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (paperType == 2 || redoFlag == 1) {
                    mTimeView.resumeCountUp();
                } else {
                    mTimeView.resumeCountdown();
                }
            }
        });
        confirmDialog2.setTitle("休息一下")
                .setMessage("共" + questions.size() + "道题，还有" + PaperCache.getInstance().getUnansweredCount() + "道题未做")
                .setNegativeButton("继续做题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog2.dismiss();
                    }
                })
                .show();
    }

    /**
     * 显示放弃比赛对话框
     */
    private void showGiveUpDialog() {
        final ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this);

        confirmDialog2.setTitle("提示")
                .setMessage("确定要放弃比赛么？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before finish so that its window is gone when
                        // the activity ends.
                        confirmDialog2.dismiss();
                        finish();
                        ExitHelper.clear();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog2.dismiss();
            }
        }).setPositiveColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                .show();
    }

    /**
     * The dialog is kept in a field so that onDestroy can dismiss it if it is still showing.
     */
    private void showExitDialog() {
        exitDialog = new ConfirmDialog2(this);

        exitDialog.setTitle("确定要退出练习？").setMessage("退出后未完成练习，保存在做题记录中")
                .setPositiveButton("结束答题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ends without saving.
                        exitDialog.dismiss();
                        finish();
                        ExitHelper.clear();
                    }
                })
                .setNegativeButton("保存退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        // Saves the answers. The activity finishes only once the upload succeeds
                        // and onSuccess receives the upload bean.
                        saveProgressAndExit();
                    }
                })
                .setPositiveColor(getResources().getColor(R.color.colorPrimaryDark_readed)).show();
    }

    /**
     * rid 0 requests a fresh paper, a positive rid a saved record. Without a positive paperId
     * nothing is requested and only a toast is shown. The presenter is created once and reused,
     * and its paper result is handled by onSuccess.
     */
    private void loadPaper(int examMode, int rid, int flag) {
        if (paperId > 0) {
            if (paperController == null) {
                paperController = new PaperQuestionPresenter(this, this);
            }
            if (subjectType == 2) {
                // Subject types 2 and 1 pass the two string flags in opposite order: "1","0" for
                // type 2 and "0","1" for type 1.
                paperController.requestPaperWithType(courseId, paperId, examMode, redoStatus, rid, flag, "1", "0");
            } else {
                if (subjectType == 1) {
                    paperController.requestPaperWithType(courseId, paperId, examMode, redoStatus, rid, flag, "0", "1");
                } else {
                    paperController.requestPaper(paperId, examMode, redoStatus, rid, flag);
                }
            }
        } else {
            showToast("暂无内容，敬请期待");
        }
    }

    /**
     * Handles three result types. A paper is numbered and handed to setupQuestions, a saved-record
     * upload ends the activity, and an EmptyBean only shows a toast.
     */
    @Override
    public void onSuccess(ZYBaseHttpBean arg) {
        if (arg instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean testPager = (ZYPaperQuestionListBean) arg;
            // Numbers answerable items across the paper. Types up to 5 count once, and a type-24
            // group counts each sub-item, whose type is rewritten to "2". For [type 1, type 24
            // with 2 subs, type 1] the indexes are 0, then 1 and 2 (the parent ends at 2), then 3,
            // and questionTotal becomes 4. Other types get no index but still advance bigIndex.
            questionTotal = 0;
            int bigIndex = 0;
            for (int i = 0; i < testPager.getQuestions().size(); i++) {
                QuestionsBean questionsBean = testPager.getQuestions().get(i);
                // getSbjType must parse as an int for every question.
                int questionType = Integer.parseInt(questionsBean.getSbjType());
                if (questionType <= 5) {
                    questionsBean.setBigIndex(bigIndex);
                    questionsBean.setIndex(questionTotal);
                    questionTotal++;
                } else if (questionType == 24) {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questionsBean.getSbjSubContentList();
                    if (sbjSubContentListBeans != null && sbjSubContentListBeans.size() > 0) {
                        for (int j = 0; j < sbjSubContentListBeans.size(); j++) {
                            sbjSubContentListBeans.get(j).setBigIndex(bigIndex);
                            sbjSubContentListBeans.get(j).setIndex(questionTotal);
                            sbjSubContentListBeans.get(j).setAnliIndex(j);
                            sbjSubContentListBeans.get(j).setSbjType("2");
                            questionsBean.setBigIndex(bigIndex);
                            questionsBean.setIndex(questionTotal);
                            questionTotal++;
                        }
                    } else {
                        questionsBean.setBigIndex(bigIndex);
                        questionsBean.setIndex(questionTotal);
                        questionTotal++;
                    }
                }
                bigIndex++;
            }
            setupQuestions(testPager);
        } else if (arg instanceof ZYUploadExamAnswersBean) {
            ZYUploadExamAnswersBean upload = (ZYUploadExamAnswersBean) arg;
            // Keeps the rid returned by the server as the new record id before the activity ends.
            recordId = upload.getRid();
            hideLoading();
            showToastResId(R.string.strSaveSuccess);
            finish();
            ExitHelper.clear();
        } else if (arg instanceof EmptyBean) {
            showToast("提交成功");
        }
    }

    /**
     * Builds the pager for the loaded paper. The explanation branches filter and number the
     * questions, while the answering branch picks the resume page, clears answers for redo and
     * starts the timer. Only the guide block checks testPager for null, so both callers pass a
     * non-null paper.
     */
    private void setupQuestions(ZYPaperQuestionListBean testPager) {

        if (testPager != null) {
            List<QuestionsBean> questions = testPager.getQuestions();
            // The guide highlights the timer, answer sheet, share and menu views. It appears only
            // in exam mode with questions and an examMode other than 4.
            if (questions != null && questions.size() > 0 && practiceMode == Mode.MODE_KAOSHI && examMode != 4) {
                NewbieGuide.with(activity)
                        .setLabel("2.2.5")
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_time_textview))
                                .setLayoutRes(R.layout.guide_tk_1))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_datika_view))
                                .setLayoutRes(R.layout.guide_tk_2))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_share_view))
                                .setLayoutRes(R.layout.guide_tk_3))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.ivMenu))
                                .setLayoutRes(R.layout.guide_tk_4))
                        .show();
                GuideHelper.setGuideShown(this, false);
            }
        }

        if (practiceMode == Mode.MODE_JIEXI) {//解析
            if (!TextUtils.isEmpty(recordId)) {
                // With a record id, only questions listed in errorSubjects are kept, and their
                // sub-items are renumbered.
                questions = filterErrorQuestions(testPager.getQuestions(), errorSubjects);
                questions = assignFavoriteIndexes(questions);
                // Wrong-question mode "0" clears earlier answers so the questions can be answered
                // again. Parents are marked not correct and sub-items correct, and the spent time
                // restarts at 0.
                if (wrongQuestionFlag.equals("0")) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean questionsBean = questions.get(i);
                        questionsBean.setLastAnswer("");
                        questionsBean.setIsTrueAnswer(false);
                        List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questionsBean.getSbjSubContentList();
                        if (sbjSubContentListBeans != null && sbjSubContentListBeans.size() > 0) {
                            for (int j = 0; j < sbjSubContentListBeans.size(); j++) {
                                QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentListBeans.get(j);
                                sbjSubContentListBean.setIsTrueAnswer(true);
                                sbjSubContentListBean.setLastAnswer("");
                            }
                        }
                    }
                    spendTime = 0;
                }
                pagerAdapter = new DatiPagerAdapter(indexMode, selectionListener, activity, questions, practiceMode, wrongQuestionFlag, recordId, examMode, 0, isAnliReport, nightMode, fontSize);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setCallback(this);
                mDatiViewPager.setAdapter(pagerAdapter);
                // The cache gets the filtered list, so later PaperCache counts and lookups see
                // only the questions shown.
                testPager.setQuestions(questions);
                PaperCache.getInstance().setPaper(testPager);
                if (redoStatus == 1) {
                    questionTotal = PaperCache.getInstance().getSubjectCount();
                } else {
                    questionTotal = PaperCache.getInstance().getSubjectCount();
                }
                mDatiProgressBar.setMax(questionTotal);
                updateProgress(0, 0);
            } else {
                // Without a record id, a collection view reduces the paper to its collected
                // questions.
                if (collectionDetails != null) {
                    testPager.setQuestions(filterCollectedQuestions(testPager.getQuestions(), collectionDetails));
                }
                questions = testPager.getQuestions();
                questions = assignFavoriteIndexes(questions);
                pagerAdapter = new DatiPagerAdapter(indexMode, selectionListener, activity, testPager.getQuestions(), practiceMode, wrongQuestionFlag, recordId, examMode, 0, isAnliReport, nightMode, fontSize);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setCallback(this);
                mDatiViewPager.setAdapter(pagerAdapter);
                testPager.setQuestions(questions);
                PaperCache.getInstance().setPaper(testPager);
                // For [collected type 1, type 24 with 3 subs] countCollected gives 1 + 3 = 4.
                // Without a collection the total is the number of top-level questions.
                questionTotal = collectionDetails != null ? countCollected(questions, collectionDetails) : testPager.getQuestions().size();
                mDatiProgressBar.setMax(questionTotal);
                updateProgress(0, 0);
            }
        } else {
            // The answering branch re-reads the error-view flag so that favourite results update
            // the right list.
            viewErrorFlag = getIntent().getBooleanExtra("key_view_error", false);
            questions = testPager.getQuestions();
            questions = assignFavoriteIndexes(questions);
            if (wrongQuestionFlag.equals("0")) {
                for (QuestionsBean question : questions) {
                    question.setLastAnswer("");
                }
                spendTime = 0;
            }
            pagerAdapter = new DatiPagerAdapter(indexMode, selectionListener, activity, questions, practiceMode, wrongQuestionFlag, recordId, examMode, 0, isAnliReport, nightMode, fontSize);
            pagerAdapter.setPaperType(paperType);
            pagerAdapter.setCallback(this);
            mDatiViewPager.setAdapter(pagerAdapter);
            // questionTotal is the count from onSuccess for a fresh load, or the launch extra when
            // the paper came from the cache.
            mDatiProgressBar.setMax(questionTotal);//进度
            int indexOfQuestion = 0;
            // Continuing (redoStatus 0) lands on the question whose getTiHao equals answeredCount.
            // For example, 7 finds the question numbered 7. When several match the last one wins,
            // and with no match the first page is used.
            if (redoStatus == 0) {
                String lastTest = testPager.getYiZuoTiMuShu();
                int lastCount = Integer.parseInt(TextUtils.isEmpty(lastTest) ? "0" : lastTest);
                // 接口未返回已做题数时沿用传入的值
                answeredCount = lastCount <= 0 ? answeredCount : lastCount;
                if (questions != null) {
                    for (int j = 0; j < questions.size(); j++) {
                        QuestionsBean questionsBean = questions.get(j);
                        if (questionsBean != null && answeredCount == Integer.parseInt(questionsBean.getTiHao())) {
                            indexOfQuestion = j;
                        }
                    }
                }
            } else {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean questionsBean = questions.get(i);
                    questionsBean.setLastAnswer("");
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questionsBean.getSbjSubContentList();
                    if (sbjSubContentListBeans != null && sbjSubContentListBeans.size() > 0) {
                        for (int j = 0; j < sbjSubContentListBeans.size(); j++) {
                            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = sbjSubContentListBeans.get(j);
                            sbjSubContentListBean.setLastAnswer("");
                        }
                    }
                }
                spendTime = 0;
                indexOfQuestion = 0;
            }

            // Position 0 is passed, so the counter starts at 1 whatever page is opened.
            updateProgress(indexOfQuestion, 0);

            if (practiceMode != Mode.MODE_JIEXI) {//非解析
                // The count-up resumes from spendTime. The countdown submits through
                // finishWithReport(0) when it ends and warns before that.
                if (paperType == 2 || redoFlag == 1) {//正计时
                    mTimeView.startCountUp(spendTime);
                } else {//倒计时
                    mTimeView.setOnFinishListener(new TimeView.TimeListener() {
                        @Override
                        public void onFinish() {
                            finishWithReport(0);
                        }

                        @Override
                        public void onWarning(int secondsRemaining) {
                            showTimeWarning();
                        }
                    });
                    // unfinishedType 2 parses timeLimitText directly and has no fallback, so that
                    // extra must be numeric in this case.
                    if (unfinishedType == 2) {
                        mTimeView.startCountdown(Float.valueOf(timeLimitText), spendTime, 0);
                    } else {
                        // Otherwise a missing text falls back to the paper's own limit.
                        if (!TextUtils.isEmpty(timeLimitText) && !timeLimitText.equals("")) {
                            timeLimit = Float.valueOf(timeLimitText);
                        } else {
                            timeLimit = testPager.getTimeLimit();
                        }
                        mTimeView.startCountdown(timeLimit, spendTime, 0);
                    }
                }
                // Records the start moment for this paper. saveProgressAndExit reads it back as
                // the record's start time.
                PaperTimeHelper.saveTime(this, paperId, System.currentTimeMillis());
            }
            // The paper is cached before the jump because onPageSelected books time into the
            // cached paper's questions.
            PaperCache.getInstance().setPaper(testPager);
            mDatiViewPager.setCurrentItem(indexOfQuestion);
        }
    }

    /**
     * Called from the countdown's warning callback. The remaining seconds are not used and the
     * text is fixed.
     */
    private void showTimeWarning() {
        ToastUtils.show("提示\n\n还有10分钟就要交卷啦~");
    }

    /**
     * The key is the sbjId sent by CollectManager, unboxed as an int. In the error view the first
     * matching question is updated both locally and in PaperCache and the loop stops. Otherwise
     * every matching question in the cached paper is updated. The popup entry is updated only if a
     * menu has been shown.
     */
    @Override
    public void onResult(Object key, ZYBaseHttpBean result) {
        if (result instanceof ZYShiTiShouCangBean) {
            showToast("收藏成功");
            int targetId = ((ZYShiTiShouCangBean) result).getShouCangId();
            int keyId = (int) key;
            if (viewErrorFlag) {//错题
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean question = questions.get(i);
                        if (keyId == Integer.parseInt(question.getSbjId())) {
                            if (collectView != null) {
                                collectView.setSelected(true);
                            }
                            question.setShouCangId(Integer.toString(targetId));
                            PaperCache.getInstance().updateShouCangId(keyId, targetId);
                            return;
                        }
                    }
                }
            } else {
                List<QuestionsBean> cachedQuestions = PaperCache.getInstance().getPaper().getQuestions();
                if (cachedQuestions != null && cachedQuestions.size() > 0) {
                    for (int i = 0; i < cachedQuestions.size(); i++) {
                        QuestionsBean question = cachedQuestions.get(i);
                        if (keyId == Integer.parseInt(question.getSbjId())) {
                            if (collectView != null) {
                                collectView.setSelected(true);
                            }
                            question.setShouCangId(Integer.toString(targetId));
                        }
                    }
                }
            }
        } else if (result instanceof ZYDeleteShiTiShouCangBean) {
            showToast("取消收藏成功");
            int keyId = (int) key;
            if (viewErrorFlag) {
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean question = questions.get(i);
                        if (keyId == Integer.parseInt(question.getSbjId())) {
                            if (collectView != null) {
                                collectView.setSelected(false);
                            }
                            question.setShouCangId("0");
                            PaperCache.getInstance().updateShouCangId(keyId, 0);
                            return;
                        }
                    }
                }
            } else {
                List<QuestionsBean> cachedQuestions = PaperCache.getInstance().getPaper().getQuestions();
                if (cachedQuestions != null && cachedQuestions.size() > 0) {
                    for (int i = 0; i < cachedQuestions.size(); i++) {
                        QuestionsBean question = cachedQuestions.get(i);
                        if (keyId == Integer.parseInt(question.getSbjId())) {
                            if (collectView != null) {
                                collectView.setSelected(false);
                            }
                            question.setShouCangId("0");
                        }
                    }
                }
            }
        }
    }

    /**
     * 最后一题时打开答题卡，否则翻到下一题
     */
    @Override
    public void onAnswered(int index) {
        final ViewPager viewPager = mDatiViewPager;
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == pagerAdapter.getCount() - 1) {
                if (paperType == 2) {
                    Intent intent = new Intent(this, ZYDatikaActivity.class);
                    intent.putExtra("key_wrong_question", wrongQuestionFlag);
                    intent.putExtra("key_mode", intentMode);
                    intent.putExtra("key_kaoshi_moshi", examMode);
                    intent.putExtra("key_view_error", viewErrorFlag);
                    intent.putExtra("key_redo", redoStatus);
                    startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(this, ZYDatikaActivity.class);
                    intent.putExtra("key_mode", intentMode);
                    intent.putExtra("key_wrong_question", wrongQuestionFlag);
                    intent.putExtra("key_kaoshi_moshi", examMode);
                    intent.putExtra("key_view_error", viewErrorFlag);
                    intent.putExtra("key_redo", redoStatus);
                    startActivityForResult(intent, 2001);
                }
            } else {
                viewPager.setCurrentItem(currentItem + 1);
            }
        }
    }

    /**
     * Left empty. Selections reach the activity through the selectionListener field passed to the
     * adapter.
     */
    @Override
    public void onSelectionMade(int questionIndex, int itemIndex, int isMulti, String subIndex) {
    }

    /**
     * Shows position + 1 over questionTotal, so position 0 shows 1 of the total, and sets the bar
     * to the same number. The favourite marker follows the question at currentPage, so currentPage
     * must lie within questions.
     */
    private void updateProgress(int index, int position) {
        int count = questions.size();
        if (index < count) {
            String progressStr = String.format(progressFormat, position + 1, questionTotal);
            mProgressTextView.setText(progressStr);
            mDatiProgressBar.setProgress(position + 1);
            QuestionsBean questionsBean = questions.get(currentPage);
            if (collectView != null) {
                collectView.setSelected(Integer.parseInt(questionsBean.getShouCangId()) > 0);
            }
        } else {
            String progressStr = String.format(progressFormat, position + 1, questionTotal);
            mProgressTextView.setText(progressStr);
            mDatiProgressBar.setProgress(position + 1);
            QuestionsBean questionsBean = questions.get(currentPage);
            if (collectView != null) {
                collectView.setSelected(Integer.parseInt(questionsBean.getShouCangId()) > 0);
            }
        }
    }

    /**
     * Books time per page, refreshes the counter and detects a drag past the last page, which
     * opens the answer sheet.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private boolean isDragging;
        private boolean lastPage;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position == 0) {
                pageTurned = true;
                if (!pageTurned) {
                    pageTurned = false;
                    PaperCache.getInstance().getPaper().getQuestions().get(position).setYongShiTime(Integer.toString(mTimeView.getTimeSpent(0)));
                    mTimeView.elapsed = 0;
                }
                // For a one-page paper, position 0 is also the last page, so the overscroll check
                // below can fire without any page change.
                lastPage = position == pagerAdapter.getCount() - 1;
            }

            // A drag on the last page that leaves the offset at 0 means the user is pulling past
            // the end. The guard is cleared so that this fires once until onResume.
            if (practiceMode != Mode.MODE_JIEXI && isPageEnabled && lastPage && isDragging && positionOffsetPixels == 0) {
                isPageEnabled = false;
                // Sessions with redoFlag 1 never open the answer sheet this way.
                if (!(redoFlag == 1)) {
                    // Books the last question's time and resets the counter before leaving for the
                    // answer sheet.
                    PaperCache.getInstance().getPaper().getQuestions().get(position).setYongShiTime(Integer.toString(mTimeView.getTimeSpent(0)));
                    mTimeView.elapsed = 0;
                    if (paperType == 2) {
                        Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                        intent.putExtra("key_wrong_question", wrongQuestionFlag);
                        intent.putExtra("key_mode", intentMode);
                        intent.putExtra("key_kaoshi_moshi", examMode);
                        intent.putExtra("key_view_error", viewErrorFlag);
                        intent.putExtra("key_redo", redoStatus);
                        startActivityForResult(intent, 2001);
                    } else {
                        Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                        intent.putExtra("key_mode", intentMode);
                        intent.putExtra("key_wrong_question", wrongQuestionFlag);
                        intent.putExtra("key_kaoshi_moshi", examMode);
                        intent.putExtra("key_view_error", viewErrorFlag);
                        intent.putExtra("key_redo", redoStatus);
                        startActivityForResult(intent, 2001);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The time shown so far is booked to the page left and the counter is reset. This is
            // skipped in explanation mode (intentMode 3).
            if (intentMode != 3) {
                PaperCache.getInstance().getPaper().getQuestions().get(currentPage).setYongShiTime(Integer.toString(mTimeView.getTimeSpent(0)));
                mTimeView.elapsed = 0;
            }
            // Updated only after booking, so the time goes to the page that was left.
            currentPage = position;

            if (questions != null && questions.size() > 0) {
                QuestionsBean questionsBean = questions.get(position);
                // Types up to 5 show their own index. Type 24 shows the index of the sub-item
                // saved by selectionListener, so the counter follows the sub-question last
                // touched. Other types leave the counter unchanged.
                int questionType = Integer.parseInt(questionsBean.getSbjType());
                // For a type-24 group this position must be within its sub-item list.
                int subPosition = questionsBean.getSbjSubContentPostion();
                if (questionType <= 5) {//小题
                    if (indexMode.equals("0")) {
                        updateProgress(position, questionsBean.getshouCangIndex());
                    } else {
                        updateProgress(position, questionsBean.getIndex());
                    }
                } else if (questionType == 24) {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questionsBean.getSbjSubContentList();

                    if (sbjSubContentListBeans != null && sbjSubContentListBeans.size() > 0) {
                        if (indexMode.equals("0")) {
                            updateProgress(position, sbjSubContentListBeans.get(subPosition).getshouCangIndex());
                        } else {
                            updateProgress(position, sbjSubContentListBeans.get(subPosition).getIndex());
                        }
                    } else {
                        updateProgress(position, questionsBean.getIndex());
                    }
                }
            }

            if (pagerAdapter != null) {
                String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
                View view = mDatiViewPager.findViewWithTag(tag);
                if (view != null && view instanceof BaseSubjectView) {
                    Log.e("index", "" + ((BaseSubjectView) view).getIndex());
                }
            }

            // Gives the adapter's current page view a chance to react to being shown.
            BaseSubjectView view = pagerAdapter.getCurrentView();
            if (view != null) {
                view.onPageSelected();
            }
            // Kept for the overscroll check in onPageScrolled.
            lastPage = position == pagerAdapter.getCount() - 1;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // True only while a finger is dragging. Settling and idle both reset it.
            isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
        }
    };

    /**
     * Handles the answer sheet's reply. 2002 jumps to the chosen page and, for a case page found
     * by tag, to its sub-question. 2003 submits through finishWithReport(0). If the page view is
     * not found, the sub index is not applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            if (resultCode == 2002 && data != null) {
                int position = data.getIntExtra("position", 0);
                int anliPosition = data.getIntExtra("anlipostion", 0);
                mDatiViewPager.setCurrentItem(position);
                if (pagerAdapter != null) {
                    String tag = DatiPagerAdapter.class.getSimpleName() + position;
                    View view = mDatiViewPager.findViewWithTag(tag);
                    if (view != null && view instanceof SubjectAnliView) {
                        ((SubjectAnliView) view).setSubIndex(anliPosition);

                    }
                }
            } else if (resultCode == 2003) {
                finishWithReport(0);
            }
        }
    }

    /**
     * Stops and saves the timer, opens the report with the paper's details and finishes. The
     * current question's getTiHao is sent as "key_yizuoshiti". With no valid current page it only
     * finishes.
     */
    private void finishWithReport(int saveFlag) {
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean questionsBean = questions.get(position);
            saveTimeSpent();
            Intent intent = new Intent(this, ZYSubjectReportActivity.class);
            intent.putExtra("key_baocun", saveFlag);
            intent.putExtra("key_paper_id", paperId);
            intent.putExtra("key_paper_name", paperName);
            intent.putExtra("key_paper_type", paperType);
            intent.putExtra("key_mode", intentMode);
            intent.putExtra("key_rid", recordId);//答卷记录ID
            intent.putExtra("key_kaoshi_moshi", examMode);
            intent.putExtra("key_yizuoshiti", Integer.parseInt(questionsBean.getTiHao()));
            intent.putExtra("key_lanmuid", columnId);//栏目ID
            intent.putExtra("key_manfen", fullScore);//满分
            intent.putExtra("key_index", questionTotal);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    private void saveTimeSpent() {
        // 保存用时
        if (mTimeView != null) {
            // The stop call and the getter must match the timer that was started. Paper type 2
            // and redo flag 1 count up, and all other papers count down.
            if (paperType == 2 || redoFlag == 1) {
                mTimeView.stopCountUp();
                int spendTime = mTimeView.getSpendTimes();
                PaperCache.getInstance().setSpendTime(spendTime);
            } else {
                mTimeView.stopCountdown();
                int spendTime = mTimeView.getSpendTime();
                PaperCache.getInstance().setSpendTime(spendTime);
            }
        }
    }

    private int indexOfSubject(List<QuestionsBean> questions, int sbjId) {
        if (questions != null && sbjId > 0) {
            for (int i = 0; i < questions.size(); i++) {
                if (sbjId == Integer.parseInt(questions.get(i).getSbjId())) {
                    Log.e("-----------", i + "");
                    Log.e("-----------", i + "");
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 根据问题的序号在问题集合中找到其对应的下标
     */
    private int indexOfTiHao(int tiHao) {
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean bean = questions.get(i);
                if (bean != null && tiHao == Integer.parseInt(bean.getTiHao())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Request 8 is the share permission. A denial with no rationale shows the explanation from
     * entry 8 of R.array.permissions, the same number as the request code. A grant shares at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                if (!shouldShowRequestPermissionRationale) {
                    MenuHelper.showPermissionRationale(this, getResources().getStringArray(R.array.permissions)[requestCode]);
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareCurrentQuestion();
            }
        }
    }

    /**
     * Shares the current question's link with Sid and Type query parameters. Sid is the selected
     * sub-item's id when the question has sub-items and a selection, the question's own id when it
     * has none, and the first sub-item's id when the selection is empty.
     */
    private void shareCurrentQuestion() {
        int position = mDatiViewPager.getCurrentItem();
        if (shareInfo == null || questions == null || position >= questions.size()) {
            showToastResId(R.string.strShareSubjectNotExist);
            return;
        }
        QuestionsBean bean = questions.get(position);
        String shareUrl = bean.getFenXiangLianJie();
        String sbjId;
        String subIndex = selectedSubIndex;
        if (subIndex != null && !subIndex.equals("") && bean.getSbjSubContentList() != null && bean.getSbjSubContentList().size() > 0) {
            // An index past the end resets to the first sub-item. For example "5" on a question
            // with 3 sub-items shares sub-item 0.
            if (Integer.parseInt(selectedSubIndex) >= bean.getSbjSubContentList().size()) {
                selectedSubIndex = "0";
            }
            sbjId = bean.getSbjSubContentList().get(Integer.parseInt(selectedSubIndex)).getSbjId();
        } else if (subIndex != null && (!subIndex.equals("") || bean.getSbjSubContentList() == null || bean.getSbjSubContentList().size() <= 0)) {
            sbjId = bean.getSbjId();
        } else {
            sbjId = bean.getSbjSubContentList().get(0).getSbjId();
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            String type = bean.getSbjType();
            ShareHelper shareHelper = new ShareHelper(this);
            // For a link L, id 12 and type 24 the shared address is L?Sid=12&Type=24.
            shareHelper.share(shareInfo.getPlatform(), getString(R.string.app_name), getString(R.string.strShare), shareUrl + "?Sid=" + sbjId + "&Type=" + type);
            umengShareEvent(shareInfo.getPlatform().mKeyword);
        } else {
            showToastResId(R.string.strShareUrlNotExist);
        }
    }

    /**
     * Maps the platform keyword to an analytics event name, ignoring case. Keywords other than the
     * four listed record nothing.
     */
    public void umengShareEvent(String mkeyword) {
        if (mkeyword.equalsIgnoreCase("qq")) {
            MobclickAgent.onEvent(activity, "events_qq_share_question");
        } else if (mkeyword.equalsIgnoreCase("qzone")) {
            MobclickAgent.onEvent(activity, "events_qq_platform_share_question");
        } else if (mkeyword.equalsIgnoreCase("wechat")) {
            MobclickAgent.onEvent(activity, "events_wx_share_question");
        } else if (mkeyword.equalsIgnoreCase("wxcircle")) {
            MobclickAgent.onEvent(activity, "events_wx_platform_share_question");
        }
    }

    /**
     * Stops the timer and saves the answers with the start time stored in setupQuestions and the
     * current question's number. A missing spent time defaults to "0" so that parsing succeeds.
     * The activity finishes only when the upload result reaches onSuccess.
     */
    private void saveProgressAndExit() {
        int position = mDatiViewPager.getCurrentItem();
        if (questions != null && position < questions.size()) {
            QuestionsBean questionsBean = questions.get(position);
            saveTimeSpent();
            long startTime = PaperTimeHelper.getTime(this, paperId);
            long endTime = System.currentTimeMillis();
            if (PaperCache.getInstance().getPaper().getSpendTime() == null) {
                PaperCache.getInstance().getPaper().setSpendTime("0");
            }
            examAnswerPresenter.saveExamRecord(paperId, startTime, endTime, PaperCache.getInstance().getAnswerData(), Integer.parseInt(PaperCache.getInstance().getPaper().getSpendTime()), 1, examMode, Integer.parseInt(questionsBean.getTiHao()));
        } else {
            finish();
        }
    }

    /**
     * Keeps the questions whose sbjId appears in errorIds, in paper order and each at most once,
     * and renumbers their answerable items from 0. For kept [single, group of 2] the single gets 0
     * and the subs 1 and 2. A null errorIds gives an empty list.
     */
    private List<QuestionsBean> filterErrorQuestions(List<QuestionsBean> questions, List<ZYErrorSubject.DataBean.SbjListBean> errorIds) {
        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        if (errorIds != null) {
            if (questions != null && errorIds != null) {
                int indexSb = 0;//全局小题序号
                for (int i = 0; i < questions.size(); i++) {//遍历所有大题
                    QuestionsBean questionsBean = questions.get(i);
                    int questionId = Integer.parseInt(questionsBean.getSbjId());//大题sbjId
                    for (int j = 0; j < errorIds.size(); j++) {//遍历所有错id
                        if (errorIds.get(j).getSbjId().equals(String.valueOf(questionId))) {//如果有等于的大题sbjId
                            List<QuestionsBean.SbjSubContentListBean> smallList = questionsBean.getSbjSubContentList();//拿大题下面的小题 集合
                            if (smallList != null && smallList.size() > 0) {
                                for (int f = 0; f < smallList.size(); f++) {
                                    smallList.get(f).setIndex(indexSb);//大题中有小题，把小题下标变成全局的
                                    indexSb++;
                                }
                                questionsBean.setSbjSubContentList(smallList);
                                filteredQuestions.add(questionsBean);
                            } else {
                                questionsBean.setIndex(indexSb);//保留全局的大题下标
                                filteredQuestions.add(questionsBean);
                                indexSb++;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return filteredQuestions;
    }

    private List<QuestionsBean> filterWrongAnswered(List<QuestionsBean> questions) {
        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean questionsBean = questions.get(i);
                if (Integer.parseInt(questionsBean.getSbjType()) < 5) {
                    String lastAnswer = questionsBean.getLastAnswer();
                    String answer = questionsBean.getAnswer();
                    if (!TextUtils.isEmpty(lastAnswer)) {
                        if (!lastAnswer.equals(answer)) {
                            filteredQuestions.add(questionsBean);
                        }
                    }
                }

            }
        }
        return filteredQuestions;
    }

    /**
     * Keeps the questions whose sbjId appears in the collection's id list, once each and in paper
     * order. Indexes are not renumbered.
     */
    private List<QuestionsBean> filterCollectedQuestions(List<QuestionsBean> questions, ZYCollectionDetails.DataBean collection) {
        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        if (collection != null && questions != null) {
            List<ZYCollectionDetails.DataBean.SbjIdListBean> collectionIds = collection.getSbjIdList();
            if (collectionIds != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean questionsBean = questions.get(i);
                    int questionId = Integer.parseInt(questionsBean.getSbjId());
                    for (int j = 0; j < collectionIds.size(); j++) {
                        if (collectionIds.get(j).getSbjId().equals(String.valueOf(questionId))) {
                            filteredQuestions.add(questionsBean);
                            break;
                        }
                    }
                }
            }
        }

        return filteredQuestions;
    }

    /**
     * Counts collected questions of type up to 5, and every sub-item of any other type whether
     * collected or not. A question of another type is expected to have a non-null sub-item list.
     */
    private int countCollected(List<QuestionsBean> questions, ZYCollectionDetails.DataBean collection) {
        int count = 0;
        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        if (collection != null && questions != null) {
            List<ZYCollectionDetails.DataBean.SbjIdListBean> collectionIds = collection.getSbjIdList();
            if (collectionIds != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean questionsBean = questions.get(i);
                    int questionId = Integer.parseInt(questionsBean.getSbjId());
                    if (Integer.parseInt(questions.get(i).getSbjType()) <= 5) {
                        for (int j = 0; j < collectionIds.size(); j++) {
                            if (collectionIds.get(j).getSbjId().equals(String.valueOf(questionId))) {
                                filteredQuestions.add(questionsBean);
                                count++;
                                break;
                            }
                        }
                    } else {
                        List<QuestionsBean.SbjSubContentListBean> sbjSubContentListBeans = questions.get(i).getSbjSubContentList();
                        for (int j = 0; j < sbjSubContentListBeans.size(); j++) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Runs on the main thread and sends the current page's question id for this paper. questions
     * must hold currentPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadEvnet event) {
        examAnswerPresenter.uploadErrorTitle(this.paperId, Integer.parseInt(questions.get(currentPage).getSbjId()));
    }

    /**
     * Re-arms the overscroll trigger that opens the answer sheet, so it works again after
     * returning from it.
     */
    @Override
    protected void onResume() {
        if (pagerAdapter != null) {
            String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onHostResume();
            }
        }
        isPageEnabled = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (pagerAdapter != null) {
            String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onHostPause();
            }
        }
        super.onPause();
    }

    /**
     * Releases the timer that was started, dismisses a still-open exit dialog so its window does
     * not outlive the activity, and unregisters from EventBus to pair with initData.
     */
    @Override
    protected void onDestroy() {
        if (pagerAdapter != null) {
            String tag = DatiPagerAdapter.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onHostDestroy();
            }
        }
        if (mTimeView != null) {
            if (paperType == 2 || redoFlag == 1) {
                mTimeView.releaseCountUp();
            } else {
                mTimeView.releaseCountdown();
            }
        }
        if (clearFlag == 1) {
            ExitHelper.clear();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
