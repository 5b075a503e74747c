/*
 * Question-bank home page with an ad carousel, an unfinished-test card, an expandable chapter list
 * and a row of shortcut tiles that open other activities. initView starts the loads through
 * presenters, and the presenters answer through the contract callbacks: showBanners fills the
 * carousel, onWeiWanChengLoaded sets the card, and onHomeListLoaded fills chapterData, a list that
 * the adapter also holds. A chapter click stores the directory id and chapter name in fields, asks
 * for that chapter's paper, and onKaoDianPaperLoaded then uses those fields to open the exam.
 * Actions that leave the page set refresh flags, and onResume reads those flags to reload only
 * what may have changed.
 */
package com.zalronix.jinjishi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYChapterActivity;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYDryCompetitionActivity;
import com.zalronix.jinjishi.activity.ZYErrorSubjectActivity;
import com.zalronix.jinjishi.activity.ZYFeedBackActivity;
import com.zalronix.jinjishi.activity.ZYFuntalkActivity;
import com.zalronix.jinjishi.activity.ZYHistoricalTestActivity;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYStudyReportActivity;
import com.zalronix.jinjishi.activity.ZYTestCollectionActivity;
import com.zalronix.jinjishi.activity.ZYWebViewActivity;
import com.zalronix.jinjishi.activity.ZYYearTopicActivity;
import com.zalronix.jinjishi.adapter.home.ChapterListAdapter;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.contract.CarouselContract;
import com.zalronix.jinjishi.contract.ChapterListContract;
import com.zalronix.jinjishi.contract.ChapterPaperContract;
import com.zalronix.jinjishi.customview.NestedExpandaleListView;
import com.zalronix.jinjishi.customview.LoginDialog;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import com.zalronix.jinjishi.customview.MenuPopup;
import com.zalronix.jinjishi.listener.OnChapterClickListener;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.httpbean.ZYWeiWanChengBean;
import com.zalronix.jinjishi.presenter.ChapterListPresenter;
import com.zalronix.jinjishi.presenter.AdPresenter2;
import com.zalronix.jinjishi.presenter.PaperPresenter;
import com.zalronix.jinjishi.presenter.DataPresenter;
import com.zalronix.jinjishi.presenter.PaperQuestionPresenter;
import com.zalronix.jinjishi.utils.PtrClassicRefreshLayout;
import com.zalronix.jinjishi.utils.StatusBarUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenter contracts and as the banner click listener, so each
 * presenter reply arrives as one of the override methods below.
 */
public class ZYQuestionsFragment extends BaseFragment implements OnBannerListener, CarouselContract.BannerView, ChapterPaperContract.ChapterPaperView, ChapterListContract.IView {
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fragment_consultation_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.Intelligent_test)
    LinearLayout IntelligentTest;
    @BindView(R.id.Test_practice)
    LinearLayout TestPractice;
    @BindView(R.id.Study_Report)
    LinearLayout StudyReport;
    @BindView(R.id.questions_bander)
    Banner questionsBander;
    @BindView(R.id.questions_cradView)
    CardView questionsCradView;
    @BindView(R.id.year_topic)
    LinearLayout yearTopic;
    @BindView(R.id.weiwancheng)
    TextView weiwancheng;
    @BindView(R.id.weiwancheng_message)
    TextView weiwanchengMessage;
    @BindView(R.id.weiwancheng_Go)
    TextView weiwanchengGO;

    @BindView(R.id.my_collection)
    LinearLayout myCollection;
    @BindView(R.id.my_Error)
    LinearLayout myError;
    @BindView(R.id.my_history)
    LinearLayout myHistory;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.home_catalog)
    TextView homeCatalog;
    @BindView(R.id.fragment_questions_expandaleListview)
    NestedExpandaleListView fragmentQuestionsExpandaleListview;
    @BindView(R.id.question_gray_layout)
    View question_gray_layout;
    /**
     * Reused for the plain navigations in onClick; each use only changes the target class before
     * starting it.
     */
    private Intent navIntent = new Intent();
    private AdPresenter2 carouselPresenter;
    /**
     * Kept index-aligned with bannerImages, so a clicked banner position picks its own item.
     */
    private List<ZYInformationCarousel.DataBean> carouselBeans;
    private List<String> bannerImages;
    private DataPresenter unfinishedPresenter;
    private PaperPresenter kaoDianPresenter;
    /**
     * Latest unfinished-test reply; openUnfinishedTest reads its first item.
     */
    private ZYWeiWanChengBean unfinishedBean;
    /**
     * Set when the user leaves for a screen that may change the unfinished test; onResume reloads
     * the card and clears the flag.
     */
    private boolean needUnfinishedRefresh;
    /**
     * Set after an exam is opened; onResume reloads the chapter list and clears the flag.
     */
    private boolean needListRefresh;
    private String defaultCategoryId = "1045";
    /**
     * Directory of the last clicked chapter group; openExam parses it with Integer.parseInt, so it
     * must hold digits.
     */
    private String currentDirectoryId = "0";
    /**
     * Name of the last clicked chapter, used later as the exam title.
     */
    private String selectedChapterName;
    /**
     * Sent as key_paper_type by openExam and openPaperDetail.
     */
    private int paperType = 2;
    private PaperQuestionPresenter paperListPresenter;
    private ChapterListPresenter chapterListPresenter;
    private ChapterListAdapter chapterAdapter;
    /**
     * The same list instance is given to the adapter, so updateChapterList changes its contents in
     * place instead of replacing it.
     */
    private List<ZYShouYeListBean.DataBean> chapterData = new ArrayList<>();
    /**
     * Records that the rating popup was used; choice 2 opens feedback and any other choice opens
     * the app market.
     */
    private MenuPopup.MenuListener ratingListener = new MenuPopup.MenuListener() {
        @Override
        public void onMenuSelected(int rating) {
            UserSession.setPopupClicked(true);
            if (rating == 2) {
                Intent intent = new Intent(activity, ZYFeedBackActivity.class);
                activity.startActivity(intent);
            } else {
                openAppMarket(activity.getPackageName());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }

    @Override
    public void initView() {

        // The stored count is read first and then saved as count + 1. The prompt appears only when
        // the page has not been rated and the count read is a nonzero multiple of 10: a count of
        // 10 or 20 shows it, while 0 or 15 does not.
        boolean isRated = UserSession.isPopupShown();
        int times = UserSession.getVisitCount();
        UserSession.setVisitCount(times + 1);
        // 未评价时每打开10次提示评价一次
        if (!isRated) {
            if (times != 0) {
                if (times % 10 == 0) {
                    MenuPopup dialog = new MenuPopup(activity);
                    dialog.setMenuListener(ratingListener);
                    dialog.show();
                    UserSession.setVisitCount(times + 1);
                } else {
                    UserSession.setVisitCount(times + 1);
                }

            } else {
                UserSession.setVisitCount(times + 1);
            }

        }

        carouselPresenter = new AdPresenter2(this, "128");
        carouselPresenter.loadAds();
        bannerImages = new ArrayList<>();

        // The top bar grows by the status bar height and gets the same top padding, so its
        // background reaches under the status bar while its content sits below it. For example, a
        // 48 px bar with a 24 px status bar becomes 72 px with 24 px top padding.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = topBarLayout.getLayoutParams();
        layoutParams.height = layoutParams.height + statusBarHeight;
        topBarLayout.setLayoutParams(layoutParams);
        topBarLayout.setPadding(0, statusBarHeight, 0, 0);
        // The header is added both as the header view and as a UI handler so it follows the pull
        // state, and it is tied to this fragment for its last-update time.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        fragmentConsultationPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content can no longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is retracted right away instead of waiting for replies, then the
                // carousel, the unfinished card (when logged in) and the chapter list are
                // reloaded.
                fragmentConsultationPtr.refreshComplete();
                carouselPresenter.loadAds();
                if (UserSession.isLogin()) {
                    loadUnfinishedTest();
                }
                loadChapterList();
            }
        });
        // The adapter must exist before refreshData, because the chapter list reply calls
        // chapterAdapter.notifyDataSetChanged.
        setupChapterList();
        refreshData();
    }

    /**
     * Shared by initView and setUserVisibleHint; the unfinished test is only requested for a
     * logged-in user, while the chapter list is always requested.
     */
    private void refreshData() {
        if (UserSession.isLogin()) {
            loadUnfinishedTest();
        }
        loadChapterList();
    }

    @SuppressLint("NewApi")
    private void setupChapterList() {
        //创建ExpandableList的适配器
        chapterAdapter = new ChapterListAdapter(chapterData, activity);
        fragmentQuestionsExpandaleListview.setAdapter(chapterAdapter);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling inside it.
        fragmentQuestionsExpandaleListview.setNestedScrollingEnabled(false);
        chapterAdapter.setOnChapterClickListener(new OnChapterClickListener() {
            @Override
            public void onGroupClick(int groupPosition) {
                // 先折叠其他组
                collapseOtherGroups(groupPosition);
            }
        });
        // ExpandableListView的Child点击事件
        fragmentQuestionsExpandaleListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // For a logged-in user, the group's directory id and the child's name go into
                // fields because the paper reply handled in onKaoDianPaperLoaded needs them after
                // this method returns. A guest is sent to the login screen instead. Returning
                // false leaves the click unconsumed.
                if (UserSession.isLogin()) {
                    String chapterName = chapterData.get(groupPosition).getBigZhangJieList().get(childPosition).getBigZhangJieName();
                    currentDirectoryId = chapterData.get(groupPosition).getDirectoryId();
                    String chapterId = chapterData.get(groupPosition).getBigZhangJieList().get(childPosition).getBigZhangJieId();
                    selectedChapterName = chapterName;
                    loadPaperByChapter(currentDirectoryId, chapterId);
                } else {
                    Intent intent = new Intent(activity, LoginRegisterQuickActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    // 折叠其他组
    private boolean collapseOtherGroups(int expandedGroupPosition) {
        boolean collapsed = true;
        int groupCount = fragmentQuestionsExpandaleListview.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i == expandedGroupPosition) continue;
            if (fragmentQuestionsExpandaleListview.isGroupExpanded(i)) {
                collapsed &= fragmentQuestionsExpandaleListview.collapseGroup(i);
            }
        }
        return collapsed;
    }

    /**
     * Called by the category picker callback after a category change: it redraws the rows from
     * chapterData and closes the first group.
     */
    void refreshList() {
        chapterAdapter.notifyDataSetChanged();
        fragmentQuestionsExpandaleListview.collapseGroup(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are cleared after the checks, so one return from another screen causes at
        // most one reload of each.
        if (needUnfinishedRefresh && UserSession.isLogin()) {
            loadUnfinishedTest();
        }
        if (needListRefresh) {
            loadChapterList();
        }
        needUnfinishedRefresh = false;
        needListRefresh = false;
    }

    /**
     * 获取未完成测验
     */
    private void loadUnfinishedTest() {

        // Presenters are created on first use and reused for later loads.
        if (unfinishedPresenter == null) {
            unfinishedPresenter = new DataPresenter(this);
        }
        unfinishedPresenter.loadData(69);
    }

    private void loadChapterList() {
        if (chapterListPresenter == null) {
            chapterListPresenter = new ChapterListPresenter(this);
        }
        chapterListPresenter.getChapterList();
    }

    @OnClick({2131690055, 2131690011, 2131690059, 2131690060, 2131690061, 2131690062, 2131690063, 2131690064,
            2131690065, 2131690066, 2131690068, 2131690067})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_questions_dry_competition:
                Intent intent1 = new Intent(getActivity(), ZYDryCompetitionActivity.class);
                intent1.putExtra("key_paper_type", 4);
                startActivity(intent1);
                MobclickAgent.onEvent(activity, "model_test_contest");
                break;
            case R.id.fragment_questions_service:
                navIntent.setClass(activity, ZYFuntalkActivity.class);
                startActivity(navIntent);
                break;
            case R.id.Test_practice:
                Intent intent = new Intent(getActivity(), ZYChapterActivity.class);
                intent.putExtra("key_paper_type", 2);
                startActivity(intent);
                //测验练习友盟
                MobclickAgent.onEvent(activity, "test_practice");
                // The practice screen can change the unfinished test, so the card is reloaded on
                // return.
                needUnfinishedRefresh = true;
                break;
            case R.id.year_topic:
                navIntent.setClass(activity, ZYYearTopicActivity.class);
                startActivity(navIntent);
                MobclickAgent.onEvent(activity, "real_problems");
                needUnfinishedRefresh = true;
                break;
            // Needs login; otherwise the login screen opens. The analytics event is logged in both
            // cases.
            case R.id.Intelligent_test:
                if (UserSession.isLogin()) {
                    navIntent.setClass(activity, ZYPaperDetailActivity.class);
                    startActivity(navIntent);
                    needUnfinishedRefresh = true;
                } else {
                    startActivity(new Intent(activity, LoginRegisterQuickActivity.class));
                }
                MobclickAgent.onEvent(activity, "intelligent_test_paper");
                break;
            // Study report, wrong questions, collection and history all need login and send a
            // guest to the login screen through the same navIntent.
            case R.id.Study_Report:
                if (UserSession.isLogin()) {
                    navIntent.setClass(activity, ZYStudyReportActivity.class);
                    startActivity(navIntent);
                } else {
                    navIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(navIntent);
                }
                break;
            case R.id.my_Error:
                if (UserSession.isLogin()) {
                    needUnfinishedRefresh = true;
                    navIntent.setClass(activity, ZYErrorSubjectActivity.class);
                    startActivity(navIntent);
                } else {
                    navIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(navIntent);
                }
                //错题友盟
                MobclickAgent.onEvent(activity, "wrong_problem");
                break;
            case R.id.my_collection:
                if (UserSession.isLogin()) {
                    navIntent.setClass(activity, ZYTestCollectionActivity.class);
                    startActivity(navIntent);
                } else {
                    navIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(navIntent);
                }

                break;
            case R.id.my_history:
                if (UserSession.isLogin()) {
                    navIntent.setClass(activity, ZYHistoricalTestActivity.class);
                    startActivity(navIntent);
                } else {
                    navIntent.setClass(activity, LoginRegisterQuickActivity.class);
                    startActivity(navIntent);
                }

                break;
            case R.id.questions_cradView:
                openUnfinishedTest();
                break;
            default:
                break;
        }
    }

    /**
     * 打开未完成测验
     */
    private void openUnfinishedTest() {
        // A guest gets a login dialog. A logged-in user needs a stored reply with a non-null first
        // item; otherwise a toast is shown. Both branches open ZYDatiActivity with key_mode 2 and
        // key_redo 0 and set the refresh flag. Mode 2 sends key_weiwancehng 1 and no time limit,
        // while any other mode adds key_tixing from getTimeLimit and sends key_weiwancehng 2.
        if (UserSession.isLogin()) {
            if (unfinishedBean != null) {
                List<ZYWeiWanChengBean.DataBean> data = unfinishedBean.getData();
                if (data != null) {
                    ZYWeiWanChengBean.DataBean unfinishedData = data.get(0);
                    if (unfinishedData != null) {
                        int paperId = unfinishedData.getPaperId();
                        if (unfinishedData.getZuoTiMoShi() == 2) {
                            Intent unfinishedIntent = new Intent(activity, ZYDatiActivity.class);
                            unfinishedIntent.putExtra("key_paper_id", paperId);
                            unfinishedIntent.putExtra("key_paper_name", unfinishedData.getExamName());
                            unfinishedIntent.putExtra("key_paper_type", unfinishedData.getZuoTiMoShi());
                            unfinishedIntent.putExtra("key_mode", 2);
                            unfinishedIntent.putExtra("key_kaoshi_moshi", unfinishedData.getZuoTiMoShi());
                            unfinishedIntent.putExtra("key_lanmuid", unfinishedData.getLanMuId());
                            unfinishedIntent.putExtra("key_yizuoshiti", unfinishedData.getYiZuoTiMuShu());
                            unfinishedIntent.putExtra("key_spendtime", unfinishedData.getShengYuShiJian());
                            unfinishedIntent.putExtra("key_weiwancehng", 1);
                            unfinishedIntent.putExtra("key_redo", 0);
                            needUnfinishedRefresh = true;
                            startActivity(unfinishedIntent);
                        } else {
                            Intent unfinishedIntent = new Intent(activity, ZYDatiActivity.class);
                            unfinishedIntent.putExtra("key_paper_id", paperId);
                            unfinishedIntent.putExtra("key_paper_name", unfinishedData.getExamName());
                            unfinishedIntent.putExtra("key_paper_type", unfinishedData.getZuoTiMoShi());
                            unfinishedIntent.putExtra("key_mode", 2);
                            unfinishedIntent.putExtra("key_kaoshi_moshi", unfinishedData.getZuoTiMoShi());
                            unfinishedIntent.putExtra("key_lanmuid", unfinishedData.getLanMuId());
                            unfinishedIntent.putExtra("key_yizuoshiti", unfinishedData.getYiZuoTiMuShu());
                            unfinishedIntent.putExtra("key_spendtime", unfinishedData.getShengYuShiJian());
                            unfinishedIntent.putExtra("key_tixing", unfinishedData.getTimeLimit());
                            unfinishedIntent.putExtra("key_weiwancehng", 2);
                            unfinishedIntent.putExtra("key_redo", 0);
                            needUnfinishedRefresh = true;
                            startActivity(unfinishedIntent);
                        }
                    } else {
                        showToast(R.string.questions_title);
                    }
                } else {
                    showToast(R.string.questions_title);
                }
            } else {
                showToast(R.string.questions_title);
            }

        } else {
            LoginDialog notLoginDialog = new LoginDialog(activity);
            notLoginDialog.show();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A position outside carouselBeans is ignored. An item with a link opens the web view with
        // that title and link; an item without one opens chapter practice with paper type 2.
        if (carouselBeans != null && position < carouselBeans.size()) {
            ZYInformationCarousel.DataBean bean = carouselBeans.get(position);
            String title = bean.getNewTitle();
            String url = bean.getNewSrc();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, ZYWebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                //跳转测验练习
                Intent intent = new Intent(activity, ZYChapterActivity.class);
                intent.putExtra("key_paper_type", 2);
                startActivity(intent);
            }
        }
    }

    /**
     * The reply comes back through onKaoDianPaperLoaded.
     */
    private void loadPaperByChapter(String directoryId, String chapterId) {
        if (kaoDianPresenter == null) {
            kaoDianPresenter = new PaperPresenter(this);
        }

        kaoDianPresenter.loadPapers(69, directoryId, chapterId, "", 0);
    }

    @Override
    public void onWeiWanChengLoaded(ZYBaseHttpBean response) {
        // The reply is stored whatever its content, so openUnfinishedTest always sees the latest
        // one. The card is shown with the exam name only when the first item exists and that name
        // is not empty, and it is hidden in every other case. A reply of another type leaves the
        // card as it is.
        if (response instanceof ZYWeiWanChengBean) {
            unfinishedBean = (ZYWeiWanChengBean) response;
            List<ZYWeiWanChengBean.DataBean> data = unfinishedBean.getData();
            if (data != null && data.size() > 0) {
                if (data.get(0) != null) {
                    ZYWeiWanChengBean.DataBean unfinishedData = data.get(0);
                    if (unfinishedData != null) {
                        if (!unfinishedData.getExamName().equals("")) {
                            questionsCradView.setVisibility(View.VISIBLE);
                            String unfinishedTestName = unfinishedData.getExamName();
                            weiwanchengMessage.setText(unfinishedTestName);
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
     * A reply with null data keeps the current rows; otherwise the shared list is refilled and the
     * adapter redrawn.
     */
    private void updateChapterList(ZYShouYeListBean bean) {
        if (bean.getData() != null) {
            chapterData.clear();
            chapterData.addAll(bean.getData());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the exam intent from the arguments plus the paperType and currentDirectoryId fields,
     * and then flags both the unfinished card and the chapter list for reload in onResume.
     */
    private void openExam(int paperId, int mode, String title, int zuotimodel) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", title);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", Integer.parseInt(currentDirectoryId));
        intent.putExtra("key_kaoshi_moshi", zuotimodel);
        intent.putExtra("key_redo", 0);
        startActivity(intent);
        this.needUnfinishedRefresh = true;
        needListRefresh = true;
    }

    @Override
    public void showBanners(List<ZYInformationCarousel.DataBean> response) {
        // A null or empty reply, or an unbound banner, leaves the current slides as they are.
        if (response != null && response.size() > 0 && questionsBander != null) {
            if (carouselBeans != null && carouselBeans.size() != 0) {
                carouselBeans.clear();
            }
            // Rebuilt from the items that get a slide, so a banner position indexes its own item.
            carouselBeans = new ArrayList<>();

            if (bannerImages != null && bannerImages.size() != 0) {
                bannerImages.clear();
            }
            // Null items are skipped as well, which keeps the two lists the same length.
            for (int i = 0; i < response.size(); i++) {
                ZYInformationCarousel.DataBean bean = response.get(i);
                if (bean != null) {
                    String url = bean.getNewImage();
                    // Items with no image URL are skipped, in bannerImages and carouselBeans alike.
                    if (!TextUtils.isEmpty(url)) {
                        bannerImages.add(url);
                        carouselBeans.add(bean);
                    }
                }
            }
            //设置图片加载器
            questionsBander.setBannerStyle(1)
                    .setImageLoader(new BannerImageLoader())
                    //设置图片网址或地址的集合
                    .setImages(bannerImages)
                    //设置轮播的动画效果
                    .setBannerAnimation(Transformer.Default)
                    //设置轮播间隔时间
                    .setDelayTime(3000)
                    //设置是否为自动轮播
                    .isAutoPlay(true)
                    //设置指示器的位置
                    .setIndicatorGravity(6)
                    //设置点击监听事件
                    .setOnBannerListener(this)
                    .start();
        }
    }

    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean) {
        // For a "true" result with a non-empty paper id, the id is parsed to int and the exam is
        // opened in mode 2 with the stored chapter name as title. A missing data object or id
        // shows the no-content toast, and any other result shows the server's error message.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    openExam(Integer.parseInt(bean.getData().getPaperId()), 2, selectedChapterName, 2);
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * Requests a paper through PaperQuestionPresenter, which is created on first use.
     */
    private void loadPaperList(int paperId, int categoryId) {
        if (paperListPresenter == null) {
            paperListPresenter = new PaperQuestionPresenter(this, activity);
        }
        paperListPresenter.requestPaper(paperId, categoryId, 0, 0, 0);
    }

    /**
     * Passes the paper bean itself as an extra, with a fixed key_lanmuid of 18.
     */
    private void openPaperDetail(PaperBean bean, int mode) {
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_lanmuid", 18);
        intent.putExtra("key_mode", mode);
        startActivity(intent);
    }

    @Override
    public void onHomeListLoaded(ZYShouYeListBean bean) {
        updateChapterList(bean);
    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRequestMessage(String message) {
    }

    /** The study page's chapter and statistics replies; this page shows neither. */
    @Override
    public void showChapters(StudyItemBean bean) {
    }

    @Override
    public void showStudyInfo(HomeStudyInfoBean bean) {
    }

    /**
     * Loading is done in initView and setUserVisibleHint instead.
     */
    @Override
    void lazyLoad() {
    }

    /**
     * 判断碎片是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is reloaded only when the fragment is resumed, visible and prepared. The analytics
        // page start and end follow the visibility, so every hide or non-ready call ends the page.
        if (isResumed() && isVisibleToUser && isPrepared) {
            // 可见时执行的操作
            refreshData();
            MobclickAgent.onPageStart(ZYQuestionsFragment.class.getSimpleName());
        } else {
            // 不可见时执行的操作
            MobclickAgent.onPageEnd(ZYQuestionsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onStart() {
        // Autoplay follows onStart and onStop, so the carousel only moves while the page is
        // started.
        super.onStart();
        //banner开始轮播
        questionsBander.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //banner停止轮播
        questionsBander.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 加载图片
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            Picasso.with(context).load((String) path)
                    .placeholder(R.color.lightgray)
                    .error(R.color.lightgray)
                    .into(imageView);
        }
    }

    /**
     * Tries the market scheme for the package first. If nothing can open it, it falls back to a
     * store web page for a browser, and if that cannot be opened either it shows a toast.
     */
    public void openAppMarket(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setData(Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=" + activity.getPackageName()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils.show("天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？");
            }
        }
    }


}
