/*
 * Drives one subject's study tab: an ad carousel, study statistics, a chapter list with progress,
 * a card for an unfinished test, and buttons that open the practice, history and report screens.
 * Pull-to-refresh and retry call requestData, which asks the ad and study presenters for data, and
 * onResume reloads the statistics and chapters when the user is logged in. Results come back
 * through the view callbacks (showBanners, showStudyInfo, showChapters, onWeiWanChengLoaded,
 * onKaoDianPaperLoaded), which fill the shared lists and views. Tapping a chapter requests a
 * paper, and onKaoDianPaperLoaded opens the answer screen with it. Time on the page is measured
 * with pageStartTime, which starts when the tab becomes visible and is reported and reset when it
 * is hidden, paused or destroyed.
 */
package com.zalronix.jinjishi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYDryCompetitionActivity;
import com.zalronix.jinjishi.activity.ZYErrorSubjectActivity;
import com.zalronix.jinjishi.activity.ZYHistoricalTestActivity;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYStudyReportActivity;
import com.zalronix.jinjishi.activity.ZYTestCollectionActivity;
import com.zalronix.jinjishi.activity.ZYYearTopicActivity;
import com.zalronix.jinjishi.adapter.ChapterProgressAdapter;
import com.zalronix.jinjishi.contract.CarouselContract;
import com.zalronix.jinjishi.contract.ChapterPaperContract;
import com.zalronix.jinjishi.contract.HomeContract;
import com.zalronix.jinjishi.customview.BannerImageLoader;
import com.zalronix.jinjishi.customview.LoginDialog;
import com.zalronix.jinjishi.customview.NestedExpandaleListView;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.httpbean.ZYWeiWanChengBean;
import com.zalronix.jinjishi.listener.DebouncedListener;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.AdPresenter2;
import com.zalronix.jinjishi.presenter.DataPresenter;
import com.zalronix.jinjishi.presenter.PaperQuestionPresenter;
import com.zalronix.jinjishi.presenter.PaperPresenter;
import com.zalronix.jinjishi.presenter.StudyPresenter;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.utils.AdJumpUtils;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ZYStudyItemFragment extends BaseFragment implements OnBannerListener, HomeContract.StudyView, CarouselContract.BannerView, ChapterPaperContract.ChapterPaperView {

    @BindView(R.id.fragment_consultation_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.questions_bander)
    Banner questionsBanner;
    private DataPresenter dataPresenter;
    /**
     * The banner entry last tapped; OnBannerClick reads its ad type, target and link from here.
     */
    private ZYInformationCarousel.DataBean currentBanner;
    // data and state

    private List<ZYShouYeListBean.DataBean> homeList = new ArrayList<>();
    /**
     * Only entries that have a non-empty image, in slide order, so a click position from the
     * banner indexes the matching entry.
     */
    private List<ZYInformationCarousel.DataBean> bannerData;
    /**
     * Image URLs handed to the banner, kept index-aligned with bannerData.
     */
    private List<String> bannerImages;
    private String subjectId = "1045";
    /**
     * Sent as key_paper_type by startDatiActivity and startPaperDetail.
     */
    private int paperType = 2;
    /**
     * Zero means no visit is being timed; reportPageStay only reports when this is non-zero.
     */
    private long pageStartTime;
    /**
     * Chapter id of the last tapped chapter, passed to the answer screen through Integer.parseInt,
     * so it must hold digits; the initial "0" becomes 0.
     */
    private String lanMuId = "0";
    /**
     * Name of the last tapped chapter, used as the paper name when the answer screen opens.
     */
    private String selectedChapterName;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvChapter)
    RecyclerView mRvChapter;
    /**
     * One Intent is shared by several click cases, so extras put by an earlier click stay on it:
     * after the intelligent-test branch sets key_type, a later year-topic launch still carries
     * key_type.
     */
    private Intent launchIntent = new Intent();
    /**
     * The adapter holds this same list instance, so showChapters changes it in place and a click
     * position indexes straight into it.
     */
    private ArrayList<StudyItemBean.HomeChapter> chapters;
    private ChapterProgressAdapter chapterAdapter;
    private AdPresenter2 carouselPresenter;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.weiwancheng_message)
    TextView weiwanchengMessage;
    @BindView(R.id.weiwancheng_Go)
    TextView weiwanchengGO;
    @BindView(R.id.questions_cradView)
    CardView questionsCradView;
    @BindView(R.id.rlBanner)
    RelativeLayout rlBanner;
    private String bannerSrc;
    @BindView(R.id.tvTrue)
    TextView tvTrue;
    @BindView(R.id.tvTitleCount)
    TextView tvTitleCount;
    @BindView(R.id.tvStudyDay)
    TextView tvStudyDay;
    private StudyPresenter infoPresenter;

    @BindView(R.id.fragment_questions_expandaleListview)
    NestedExpandaleListView fragmentQuestionsExpandaleListview;

    /**
     * Set when this fragment opens another screen and cleared in onResume.
     */
    private boolean startedActivity;
    /**
     * Set only by startDatiActivity and cleared in onResume.
     */
    private boolean hasLaunchedPaper;

    /**
     * The subject id string is parsed to an int and stored under "key"; "1045" is stored as 1045,
     * and a non-numeric id throws NumberFormatException here.
     */
    public static ZYStudyItemFragment newInstance(String subjectid) {
        Bundle args = new Bundle();
        ZYStudyItemFragment fragment = new ZYStudyItemFragment();
        args.putInt("key", Integer.valueOf(subjectid));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The assert only runs when assertions are enabled, so a fragment without arguments otherwise
     * fails with a NullPointerException on the next line. Every use of the subject id in this
     * class reads it through here.
     */
    private int getArgKey() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zystudy_item;
    }

    /**
     * Builds the chapter list around the shared chapters list and creates the ad and study
     * presenters. It then registers refresh, which reloads all data, and chapter taps. lazyLoad is
     * empty, so data arrives through onResume, refresh and retry.
     */
    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        chapters = new ArrayList<>();
        chapterAdapter = new ChapterProgressAdapter(activity, chapters, R.layout.item_chapter);
        mRvChapter.setLayoutManager(new LinearLayoutManager(activity));
        mRvChapter.setAdapter(chapterAdapter);
        carouselPresenter = new AdPresenter2(this, "21");
        infoPresenter = new StudyPresenter(this);
        bannerImages = new ArrayList<>();
        initRecycler();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        chapterAdapter.setOnItemClickListener(new DebouncedListener() {
            @Override
            protected void onDebounced(@Nullable Object item, int position) {
                // A logged-out user is sent to the login screen instead of loading the chapter.
                if (UserSession.isLogin()) {
                    String bigZhangJieName = chapters.get(position).getBigZhangJieName();
                    // The chapter id is read twice: once into the field used later by
                    // startDatiActivity, and once as the chapter argument of the paper request.
                    lanMuId = chapters.get(position).getBigZhangJieId();
                    String zhangId = chapters.get(position).getBigZhangJieId();
                    selectedChapterName = bigZhangJieName;
                    requestPaperList(String.valueOf(getArgKey()), zhangId);
                } else {
                    Intent intent = new Intent(activity, LoginRegisterQuickActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onRetry() {
        super.onRetry();
        requestData();
    }

    @Override
    void lazyLoad() {
    }

    /**
     * Three independent requests. None of them ends the refresh animation here; that happens in
     * hideLoading.
     */
    private void requestData() {
        carouselPresenter.loadAds();
        infoPresenter.loadHomeStudyInfo(getArgKey());
        infoPresenter.loadStudyItem(getArgKey());
    }

    /**
     * A null or empty reply leaves the previous chapters on screen, because the list is only
     * cleared when new data exists.
     */
    @Override
    public void showChapters(StudyItemBean studyItemBean) {
        if (CommonUtils.isNotEmpty(studyItemBean.getData())) {
            chapters.clear();
            chapters.addAll(studyItemBean.getData());
            chapterAdapter.notifyDataChanged();
        }
    }

    /**
     * Only the first entry is used. Each of the three values (accuracy, answered count, study
     * days) replaces its text only when non-empty, so a blank field keeps the earlier value.
     */
    @Override
    public void showStudyInfo(HomeStudyInfoBean bean) {
        if (CommonUtils.isNotEmpty(bean.getData())) {
            HomeStudyInfoBean.StudyInfoBean infoBean = bean.getData().get(0);
            if (CommonUtils.isNotEmpty(infoBean.getZhengQueLv())) {
                tvTrue.setText(infoBean.getZhengQueLv());
            }
            if (CommonUtils.isNotEmpty(infoBean.getYiZuo())) {
                tvTitleCount.setText(infoBean.getYiZuo());
            }
            if (CommonUtils.isNotEmpty(infoBean.getLeiJiTianShu())) {
                tvStudyDay.setText(infoBean.getLeiJiTianShu());
            }
        }
    }

    @SuppressLint("NewApi")
    private void initRecycler() {
    }

    /**
     * Test data is only requested for a logged-in user, while loadExtras runs either way.
     */
    private void loadUserData() {
        if (UserSession.isLogin()) {
            loadTestData();
        }
        loadExtras();
    }

    private void loadExtras() {

    }

    /**
     * Collapses every expanded group except the given one. It returns true only when each collapse
     * it made returned true, and true when nothing needed collapsing. Example: groups 0–3 with 1
     * and 3 expanded and position 1 passed; only group 3 is collapsed, and its result is returned.
     */
    private boolean collapseOtherGroups(int expandedGroupPosition) {
        int groupCount = fragmentQuestionsExpandaleListview.getExpandableListAdapter().getGroupCount();
        boolean lastCollapsed = true;
        for (int j = 0; j < groupCount; j++) {
            if (j != expandedGroupPosition) {
                if (fragmentQuestionsExpandaleListview.isGroupExpanded(j)) {
                    // The non-short-circuit &= lets every other group be collapsed even after one
                    // call returns false.
                    lastCollapsed &= fragmentQuestionsExpandaleListview.collapseGroup(j);
                }

            }
        }
        return lastCollapsed;
    }

    /**
     * Reloads statistics and chapters for a logged-in user on each return to the page, then clears
     * both launch flags so they only describe launches made after this resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLogin()) {
            infoPresenter.loadHomeStudyInfo(getArgKey());
            infoPresenter.loadStudyItem(getArgKey());
        }
        loadUserData();
        startedActivity = false;
        hasLaunchedPaper = false;
        // A start time set by setUserVisibleHint is kept. A new one is taken only after
        // reportPageStay has reset it to 0, and only for the tab the user sees.
        if (pageStartTime == 0 && getUserVisibleHint()) {
            pageStartTime = System.currentTimeMillis();
        }
    }


    /**
     * The presenter is created on first use and reused on later calls.
     */
    private void loadTestData() {

        if (dataPresenter == null) {
            dataPresenter = new DataPresenter(this);
        }
        dataPresenter.loadData(69);
    }


    /**
     * Bound to ten views by raw resource ids. The switch compares against R.id names, and a view
     * that matches no case falls to default and does nothing.
     */
    @OnClick({2131297668, 2131296730, 2131296274, 2131296289, 2131297051, 2131297053, 2131297054, 2131297641,
            2131297157, 2131296901})
    public void onClick(View v) {
        switch (v.getId()) {
            // 智能卷
            case R.id.Intelligent_test:
                // Needs login. The stored key_is_show flag picks between a fresh intent with paper
                // type 1 and mode 1, and the shared launchIntent with only subject and type.
                if (UserSession.isLogin()) {
                    StatisticsEvent event1 = new StatisticsEvent(getArgKey(), "K1001_learn_mind_test_paper", "K1001_learn_mind_test_paper", DeviceInfo.getDeviceId());
                    StatisticsReporter.report(event1);
                    Boolean key_is_show = (Boolean) SpUtils.get(activity, "key_is_show", false);
                    if (key_is_show) {
                        Intent intent4 = new Intent(activity, ZYPaperDetailActivity.class);
                        intent4.putExtra("key_paper_type", 1);
                        intent4.putExtra("key_type", getArgKey());
                        intent4.putExtra("key_subject_id", getArgKey());
                        // The subject key is passed as the paper id and the type as well.
                        intent4.putExtra("key_paper_id", getArgKey());
                        intent4.putExtra("key_mode", 1);
                        intent4.setClass(activity, ZYPaperDetailActivity.class);
                        startActivity(intent4);
                    } else {
                        launchIntent.putExtra("key_subject_id", getArgKey());
                        launchIntent.putExtra("key_type", getArgKey());
                        launchIntent.setClass(activity, ZYPaperDetailActivity.class);
                        startActivity(launchIntent);
                    }
                    startedActivity = true;
                } else {
                    Intent intent = new Intent(activity, LoginRegisterQuickActivity.class);
                    startActivity(intent);
                }
                // This analytics event is sent whether or not the user is logged in.
                MobclickAgent.onEvent(activity, "intelligent_test_paper");
                break;
            //历年真题
            case R.id.year_topic:
                // Past papers open without a login check, unlike the collection, error, history
                // and report entries.
                StatisticsEvent event = new StatisticsEvent(getArgKey(), "K1001_learn_past_years_paper", "K1001_learn_past_years_paper", DeviceInfo.getDeviceId());
                StatisticsReporter.report(event);
                launchIntent.setClass(activity, ZYYearTopicActivity.class);
                launchIntent.putExtra("key_subject_id", getArgKey());
                startActivity(launchIntent);
                MobclickAgent.onEvent(activity, "real_problems");
                startedActivity = true;
                break;
            // 我的收藏
            case R.id.my_collection:
                if (UserSession.isLogin()) {
                    launchIntent.setClass(activity, ZYTestCollectionActivity.class);
                    launchIntent.putExtra("key_subject_id", getArgKey());
                    startActivity(launchIntent);
                } else {
                    launchIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(launchIntent);
                }
                break;
            // 我的错题库
            case R.id.my_Error:
                if (UserSession.isLogin()) {
                    startedActivity = true;
                    launchIntent.setClass(activity, ZYErrorSubjectActivity.class);
                    launchIntent.putExtra("key_subject_id", getArgKey());
                    startActivity(launchIntent);
                } else {
                    launchIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(launchIntent);
                }
                MobclickAgent.onEvent(activity, "wrong_problem");
                break;
            // 我的历史作答
            case R.id.my_history:
                if (UserSession.isLogin()) {
                    launchIntent.setClass(activity, ZYHistoricalTestActivity.class);
                    launchIntent.putExtra("key_subject_id", getArgKey());
                    startActivity(launchIntent);
                } else {
                    launchIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(launchIntent);
                }
                break;
            // 干战模考
            case R.id.fragment_questions_dry_competition:
                // With no network the tap does nothing and shows no message.
                if (CommonUtils.isNetworkAvailable(activity)) {
                    StatisticsEvent event2 = new StatisticsEvent(getArgKey(), "K1001_learn_mock", "K1001_learn_mock", DeviceInfo.getDeviceId());
                    StatisticsReporter.report(event2);

                    Intent intent = new Intent(getActivity(), ZYDryCompetitionActivity.class);
                    intent.putExtra("key_paper_type", 4);
                    intent.putExtra("key_subject_id", getArgKey());
                    startActivity(intent);
                    MobclickAgent.onEvent(activity, "model_test_contest");

                }
                break;
            //学习报告
            case R.id.Study_Report:
                if (UserSession.isLogin()) {
                    launchIntent.setClass(activity, ZYStudyReportActivity.class);
                    launchIntent.putExtra("key_subject_id", getArgKey());
                    startActivity(launchIntent);
                } else {
                    launchIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(launchIntent);
                }
                break;
            case R.id.questions_cradView:
                // Opens the unfinished test shown on the card.
                startUnfinishedTest();
                break;
            case R.id.ivBannerClear:
                // Hides the banner area until the next showBanners call makes it visible again.
                rlBanner.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs login and a stored unfinished-test reply, and uses only its first entry. Mode 2
     * resumes with key_weiwancehng 1. Any other mode also passes the time limit as key_tixing and
     * key_weiwancehng 2. A missing reply, list or entry shows a notice instead, and a logged-out
     * user gets the login dialog.
     */
    private void startUnfinishedTest() {
        if (UserSession.isLogin()) {
            if (weiWanChengBean != null) {
                List<ZYWeiWanChengBean.DataBean> weiWanChengBeanData = weiWanChengBean.getData();
                if (weiWanChengBeanData != null) {
                    ZYWeiWanChengBean.DataBean dataBean = weiWanChengBeanData.get(0);
                    if (dataBean != null) {
                        int weiWanChengId = dataBean.getPaperId();

                        if (dataBean.getZuoTiMoShi() == 2) {
                            Intent intent = new Intent(activity, ZYDatiActivity.class);
                            intent.putExtra("key_paper_id", weiWanChengId);
                            intent.putExtra("key_paper_name", dataBean.getExamName());
                            intent.putExtra("key_paper_type", dataBean.getZuoTiMoShi());
                            intent.putExtra("key_mode", 2);
                            intent.putExtra("key_kaoshi_moshi", dataBean.getZuoTiMoShi());
                            intent.putExtra("key_lanmuid", dataBean.getLanMuId());
                            intent.putExtra("key_yizuoshiti", dataBean.getYiZuoTiMuShu());
                            intent.putExtra("key_spendtime", dataBean.getShengYuShiJian());
                            intent.putExtra("key_weiwancehng", 1);
                            intent.putExtra("key_redo", 0);
                            startedActivity = true;
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, ZYDatiActivity.class);
                            intent.putExtra("key_paper_id", weiWanChengId);
                            intent.putExtra("key_paper_name", dataBean.getExamName());
                            intent.putExtra("key_paper_type", dataBean.getZuoTiMoShi());
                            intent.putExtra("key_mode", 2);
                            intent.putExtra("key_kaoshi_moshi", dataBean.getZuoTiMoShi());
                            intent.putExtra("key_lanmuid", dataBean.getLanMuId());
                            intent.putExtra("key_yizuoshiti", dataBean.getYiZuoTiMuShu());
                            intent.putExtra("key_spendtime", dataBean.getShengYuShiJian());
                            intent.putExtra("key_tixing", dataBean.getTimeLimit());
                            intent.putExtra("key_weiwancehng", 2);
                            intent.putExtra("key_redo", 0);
                            startedActivity = true;
                            startActivity(intent);
                        }
                    } else {
                        showToastResId(R.string.questions_title);
                    }
                } else {
                    showToastResId(R.string.questions_title);
                }
            } else {
                showToastResId(R.string.questions_title);
            }
        } else {
            new LoginDialog(activity).show();
        }
    }


    /**
     * bander点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerData != null && position < bannerData.size()) {
            currentBanner = bannerData.get(position);
            bannerSrc = currentBanner.getNewSrc();

            if (TextUtils.equals(currentBanner.getAdType(), "2")) {
                carouselPresenter.recordAdClick(bannerData.get(position).getTableId());
            } else {
                if (!TextUtils.isEmpty(bannerSrc)) {
                    carouselPresenter.recordAdClick(bannerData.get(position).getTableId());
                }
            }

            if (TextUtils.equals(currentBanner.getAdType(), "0")) {
                String newTitle = currentBanner.getNewTitle();
                bannerSrc = currentBanner.getNewSrc();
                String huoDongTypeId = currentBanner.getHuoDongTypeId();
                if (!TextUtils.isEmpty(bannerSrc)) {
                    AdJumpUtils.jump(activity, newTitle, bannerSrc, huoDongTypeId);
                }
            } else if (TextUtils.equals(currentBanner.getAdType(), "2")) {
                Intent intent = new Intent(
                        activity, ZYCourseDetailsActivity.class);
                // The target id is parsed to an int, so a non-numeric id throws
                // NumberFormatException.
                intent.putExtra("packageId", Integer.valueOf(currentBanner.getTargetId()));
                intent.putExtra("TableId", currentBanner.getTableId());
                startActivity(intent);
            } else {
                String newTitle = currentBanner.getNewTitle();
                String huoDongSrc = currentBanner.getNewSrc();
                String huoDongTypeId = currentBanner.getHuoDongTypeId();
                if (!TextUtils.isEmpty(huoDongSrc)) {
                    AdJumpUtils.jump(activity, newTitle, huoDongSrc, huoDongTypeId);
                }
            }

        }
    }


    /**
     * 加载试卷列表
     *
     * @param zhangId --
     */
    private void requestPaperList(String subjectId, String zhangId) {
        if (paperPresenter == null) {
            paperPresenter = new PaperPresenter(this);
        }
        paperPresenter.loadPapers(69, subjectId, zhangId, "", 0);
    }

    private PaperPresenter paperPresenter;

    /**
     * 获取未完成内容
     */

    @Override
    public void onWeiWanChengLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYWeiWanChengBean) {
            weiWanChengBean = (ZYWeiWanChengBean) bean;
            List<ZYWeiWanChengBean.DataBean> data = weiWanChengBean.getData();
            if (data != null && data.size() > 0) {
                if (data.get(0) != null) {
                    ZYWeiWanChengBean.DataBean datas = data.get(0);
                    if (datas != null) {
                        if (!datas.getExamName().equals("")) {
                            questionsCradView.setVisibility(View.VISIBLE);
                            String message = datas.getExamName();
                            weiwanchengMessage.setText(message);
                        } else {
                            questionsCradView.setVisibility(View.GONE);
                        }
                    } else {
                        questionsCradView.setVisibility(View.GONE);
                    }
                } else {
                    questionsCradView.setVisibility(View.GONE);
                }
            } else {
                questionsCradView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 首页各个小方块数据请求成功
     *
     * @param bean
     */
    @Override
    public void onHomeListLoaded(ZYShouYeListBean bean) {

        updateHomeList(bean);
    }

    /**
     * 刷新首页数据
     */
    private void updateHomeList(ZYShouYeListBean bean) {
        if (bean.getData() != null) {
            homeList.clear();
            homeList.addAll(bean.getData());
        }
    }

    private PaperQuestionPresenter testPresenter;
    private ZYWeiWanChengBean weiWanChengBean;


    /**
     * Opens the answer screen. The paper type comes from paperType, the chapter comes from lanMuId
     * and the subject from the arguments, and both launch flags are set.
     */
    private void startDatiActivity(int id, int mode, String name, int kaoshiMoshi) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", id);
        intent.putExtra("key_paper_name", name);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", Integer.parseInt(lanMuId));
        intent.putExtra("key_kaoshi_moshi", kaoshiMoshi);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_subject_id", getArgKey());
        startActivity(intent);
        startedActivity = true;
        hasLaunchedPaper = true;
    }

    @Override
    public void onEmptyLoaded(EmptyBean bean) {

    }

    /**
     * banner页加载成功
     *
     * @param data
     */
    @Override
    public void showBanners(List<ZYInformationCarousel.DataBean> data) {

        if (data != null && data.size() > 0 && questionsBanner != null) {
            if (bannerData == null || bannerData.size() == 0) {
            } else {
                bannerData.clear();
            }

            // The list is rebuilt from the entries that get a slide, so click positions index the
            // entry of that slide in the latest load.
            bannerData = new ArrayList<>();
            if (bannerImages == null || bannerImages.size() == 0) {
            } else {
                bannerImages.clear();
            }
            // Example: three entries whose middle one has an empty image give two slides, with
            // bannerData holding entries 0 and 2, so clicking slide 1 opens entry 2.
            for (int i = 0; i < data.size(); i++) {
                ZYInformationCarousel.DataBean bean = data.get(i);
                if (bean != null) {
                    String src = bean.getNewImage();
                    if (!TextUtils.isEmpty(src)) {
                        bannerImages.add(src);
                        bannerData.add(bean);
                    }
                }
            }
            // Slides change every 3000 ms and play automatically. The listener is this fragment,
            // so clicks reach OnBannerClick.
            questionsBanner.setBannerStyle(1)
                    .setImageLoader(new BannerImageLoader())
                    .setImages(bannerImages)
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(this)
                    .start();
            rlBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 考点练习
     */
    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean kaoDianPagerBean) {
        if (kaoDianPagerBean.getResult().equals("true")) {
            if (kaoDianPagerBean.getData() != null) {
                if (!TextUtils.isEmpty(kaoDianPagerBean.getData().getPaperId())) {
                    startDatiActivity(Integer.parseInt(kaoDianPagerBean.getData().getPaperId()), 2, selectedChapterName, 2);
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.show(kaoDianPagerBean.getErrMsg());
        }
    }

    /**
     * 请求启动试卷
     */
    private void requestTests(int paperId, int addTestTime) {
        if (testPresenter == null) {
            testPresenter = new PaperQuestionPresenter(this, activity);
        }
        testPresenter.requestPaper(paperId, addTestTime, 0, 0, 0);
    }

    /**
     * Opens the paper detail screen for a given paper bean, with the paper type taken from
     * paperType and a fixed chapter id.
     */
    private void startPaperDetail(PaperBean data, int mode) {
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_paperbean", data);
        intent.putExtra("key_lanmuid", 18);
        intent.putExtra("key_mode", mode);
        startActivity(intent);
    }


    @Override
    public void onObjectLoaded(Object data) {

    }

    @Override
    public void onPairLoaded(Object item, Object more) {

    }

    /**
     * Ends the pull-to-refresh animation when any load finishes. The null check covers the case
     * where the layout is not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            boolean isInitRefresh = isActivityCreated;
        }
        if (isVisibleToUser) {
            // Each time the page becomes visible the timer restarts; leaving it reports the time
            // it was visible.
            pageStartTime = System.currentTimeMillis();
        } else {
            // Reporting resets the start time to 0, so the reportPageStay call from a following
            // onPause finds nothing left to report.
            reportPageStay();
        }
    }

    /**
     * Auto-play runs only between onStart and onStop, so the carousel does not advance while the
     * page is not started.
     */
    @Override
    public void onStart() {
        super.onStart();
        questionsBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        questionsBanner.stopAutoPlay();

    }

    /**
     * Reports a visit that is still being timed; if the page was already paused or hidden, the
     * start time is 0 and nothing is sent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageStay();
    }


    /**
     * After this report, onResume restarts timing only when this tab is visible to the user.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportPageStay();
    }

    @Override
    public void onStringEvent(String event) {
    }

    // Reports the time spent on this page (in seconds) and resets the start time
    public void reportPageStay() {
        // Example: a start of 10,000 ms and a current time of 75,500 ms give 65,500 ms, which
        // integer division turns into 65 seconds, so part seconds are dropped.
        if (pageStartTime != 0) {
            StatisticsEvent event = new StatisticsEvent(getArgKey(), (int) (System.currentTimeMillis() - pageStartTime) / 1000, "K1001_learn_page", "K1001_learn_page", DeviceInfo.getDeviceId());
            StatisticsReporter.report(event);
            pageStartTime = 0;
        }
    }

    @Override
    public void onTextCompleted(String newText) {

    }


}
