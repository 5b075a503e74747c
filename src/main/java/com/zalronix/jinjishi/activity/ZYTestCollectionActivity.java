/*
 * Screen listing the user's collected questions for one subject. loadCollection(subjectId) is
 * requested at start, on pull-to-refresh and on every resume. Counts arriving in
 * onErrorCountLoaded fill errorCounts in the order chapter, past papers, mock contest, smart;
 * errorAdapter shows them. Tapping a category with a nonzero count sets paperType and kaoshiMode
 * from its position and opens ZYDatiActivity to practise or review. The category popup changes
 * paperType and reloads the subject tabs; selecting a tab loads that subject's collected papers
 * into CollectionDetailAdapter, and tapping a paper opens it in ZYDatiActivity.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.CollectionDetailAdapter;
import com.zalronix.jinjishi.adapter.QuestionCategoryAdapter;
import com.zalronix.jinjishi.contract.CollectionContract;
import com.zalronix.jinjishi.customview.LanMuPopupWindow;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.presenter.CollectionPresenter;
import com.zalronix.jinjishi.presenter.SubjectPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题收藏
 */
public class ZYTestCollectionActivity extends BaseActivity implements View.OnClickListener, CollectionDetailAdapter.OnCollectionItemListener, CollectionContract.ContractView {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新加载控件
    @BindView(R.id.activity_collection_test_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.activity_collection_test_tv)
    TextView activityCollectionTestTv;
    @BindView(R.id.gray_layout)//界面蒙层
            View gray_layout;
    @BindView(R.id.collection_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Set from subjectIds when a tab is selected, and forwarded to ZYDatiActivity when a paper is
     * opened. It stays 0 until a tab is chosen.
     */
    private int lanMuId;//当前选中的栏目Id
    /**
     * Values used here: 2 chapter, 3 past papers, 4 mock contest, 1 otherwise. Every assignment in
     * this class sets kaoshiMode to the same number, except the popup, which takes both from its
     * callback.
     */
    private int paperType;//当前科目的考试类型
    private int subjectId;//科目ID
    private String title;//栏目名称
    private int kaoshiMode;//当前考试模式
    /**
     * Parallel to the tabs: index i holds the subject ID of tab i. onSuccess rebuilds it together
     * with the tabs.
     */
    private ArrayList<Integer> subjectIds;
    private CourseListModel stateHelper;//列表状态
    private CollectionDetailAdapter collectionAdapter;//收藏列表
    private SubjectPresenter lanMuPresenter;
    private CollectionPresenter collectionPresenter;//收藏试卷列表Presenter
    private QuestionCategoryAdapter errorAdapter;//收藏栏目列表
    /**
     * Passed to errorAdapter and refilled in place. Once counts load it holds four entries,
     * indexed by the category positions that onAction handles.
     */
    private ArrayList<Integer> errorCounts;//收藏条目计数

    /**
     * Created on first use and reused afterwards, so its select listener is attached once.
     */
    private LanMuPopupWindow lanMuPopup;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_collection_test;
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // Hands the status view to the statusView field from BaseActivity.
        this.statusView = multipleStatusView;
        errorCounts = new ArrayList<Integer>();
        lanMuPresenter = new SubjectPresenter(this);
        subjectIds = new ArrayList<Integer>();
        CommonUtils.setupRefreshLayout(smartRefreshLayout);//刷新相关
        errorAdapter = new QuestionCategoryAdapter(this, errorCounts, R.layout.item_my_error);
        ZYApplicationLike.getInstance().addActivity(this);
        // Falls back to 79 when the launching intent has no key_subject_id.
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        // stateHelper wraps the RecyclerView. It goes to collectionPresenter and is also used in
        // onCollectionDetailsLoaded to switch between content and empty states.
        stateHelper = new CourseListModel(activityCollectionTestRv);
        collectionPresenter = new CollectionPresenter(this, stateHelper);
        // Initial type comes from the title text in the layout. For example, "历年真题" gives
        // paperType 3 and kaoshiMode 3, and any unmatched text gives 1.
        if (activityCollectionTestTv.getText().toString().trim().equals("章节练习")) {
            paperType = 2;
            kaoshiMode = 2;
        } else if (activityCollectionTestTv.getText().toString().trim().equals("历年真题")) {
            paperType = 3;
            kaoshiMode = 3;
        } else if (activityCollectionTestTv.getText().toString().trim().equals("模考大赛")) {
            paperType = 4;
            kaoshiMode = 4;

        } else {
            paperType = 1;
            kaoshiMode = 1;
        }
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(activity));
        activityCollectionTestRv.setAdapter(errorAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectionPresenter.loadCollection(subjectId);
                // finishRefresh runs right after the request is issued, so the spinner stops
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        // A subject tab loads its collected papers of the current type.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes subjectIds, which onSuccess fills in the same order as
                // the tabs.
                lanMuId = subjectIds.get(tab.getPosition());
                // 69 is passed as is, the same constant that addTab and requestCollectionData use.
                collectionPresenter.loadCollection(69, lanMuId, paperType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //初始化收藏栏目统计列表
        collectionPresenter.loadCollection(subjectId);
        errorAdapter.setListener(new QuestionCategoryAdapter.ChapterClickListener() {

            @Override
            public void onAction(int pos, int mode) {
                // pos indexes errorCounts. A zero count only shows a toast and starts nothing.
                if (errorCounts.get(pos) == 0) {
                    ToastUtils.show("你还没有收藏记录");
                } else {

                    // Positions follow the count order from onErrorCountLoaded: 0 chapter gives 2,
                    // 1 past papers gives 3, 2 mock gives 4, anything else gives 1.
                    switch (pos) {
                        case 0:
                            paperType = 2;
                            kaoshiMode = 2;
                            break;
                        case 1:
                            paperType = 3;
                            kaoshiMode = 3;
                            break;
                        case 2:
                            paperType = 4;
                            kaoshiMode = 4;
                            break;
                        default:
                            paperType = 1;
                            kaoshiMode = 1;
                            break;
                    }
                    // mode 0 starts practice; any other value opens the review flow.
                    switch (mode) {
                        case 0:
                            startCollectionPractice();
                            break;
                        default:
                            startErrorReview();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 动态添加Tab
     *
     * @param name
     * @param id
     */
    private void addTab(String name, String id) {
        List<ZYSubjectLanMuBean.DataBean> list = new ArrayList<ZYSubjectLanMuBean.DataBean>();
        ZYSubjectLanMuBean.DataBean bean = new ZYSubjectLanMuBean.DataBean();
        bean.setName(name);
        // Integer.parseInt throws NumberFormatException if id is not a decimal integer.
        bean.setSubjectID(Integer.parseInt(id));
        list.add(bean);
        TabLayout.Tab tab = tabLayout.newTab();
        tabLayout.addTab(tab.setText(bean.getName()));
        // Loads with the current lanMuId and paperType; this method changes neither.
        collectionPresenter.loadCollection(69, lanMuId, paperType);
    }

    /**
     * 加载栏目
     */
    private void requestCollectionData() {
        // Creates the presenter on demand if it does not exist yet.
        if (lanMuPresenter == null) {
            lanMuPresenter = new SubjectPresenter(this);
        }
        // Asks for subject columns of the current paperType. onSuccess rebuilds the tabs when a
        // ZYSubjectLanMuBean arrives.
        lanMuPresenter.loadLanMu(69, paperType);
    }

    private void showLanMuPopup() {
        if (lanMuPopup == null) {
            // The popup gets the current title text and gray_layout, which the field comment calls
            // the screen overlay.
            lanMuPopup = new LanMuPopupWindow(this, activityCollectionTestTv.getText().toString().trim(), gray_layout);
            lanMuPopup.setOnLanMuSelectListener(new LanMuPopupWindow.OnLanMuSelectListener() {
                @Override
                public void onLanMuSelected(int pos, int paperType, String title, int kaoshiMode) {
                    // Picking the type that is already active does nothing. Only a change updates
                    // both modes and the title, then reloads the tabs.
                    if (ZYTestCollectionActivity.this.paperType != paperType) {
                        ZYTestCollectionActivity.this.paperType = paperType;
                        ZYTestCollectionActivity.this.kaoshiMode = kaoshiMode;
                        activityCollectionTestTv.setText(title);
                        requestCollectionData();
                    }
                }
            });
        }
        lanMuPopup.showAsDropDown(activityCollectionTestTv);
    }

    @OnClick({R.id.activity_collection_test_back, R.id.activity_collection_test_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_collection_test_layout:
                showLanMuPopup();
                break;
            case R.id.activity_collection_test_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ZYBaseHttpBean httpBean) {
        // Responses of any other type are ignored here.
        if (httpBean instanceof ZYSubjectLanMuBean) {
            ZYSubjectLanMuBean lanmuBean = (ZYSubjectLanMuBean) httpBean;
            List<ZYSubjectLanMuBean.DataBean> list = lanmuBean.getData();
            // A null or empty list returns early and leaves the existing tabs and subjectIds in
            // place.
            if (list == null || list.size() <= 0) {
                return;
            }
            // Both lists are cleared and refilled in one loop, so tab index i always matches
            // subjectIds index i.
            subjectIds.clear();
            tabLayout.removeAllTabs();
            for (int i = 0; i < list.size(); i++) {
                //添加Tab
                if (!TextUtils.isEmpty(list.get(i).getName()) && !list.get(i).getName().equals("")) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(list.get(i).getName());
                    // The ID is added before addTab because adding the first tab selects it.
                    // Selection fires onTabSelected, which reads subjectIds at that position.
                    subjectIds.add(list.get(i).getSubjectID());
                    tabLayout.addTab(tab);
                }
            }
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已收藏试卷栏目加载回调
     *
     * @param details
     */
    @Override
    public void onCollectionDetailsLoaded(ZYCollectionDetails details) {
        // Expects getData() to be non-null. A non-empty list replaces the RecyclerView's current
        // adapter, including errorAdapter, with a new CollectionDetailAdapter.
        if (details.getData().size() > 0) {
            collectionAdapter = new CollectionDetailAdapter(activity, details);
            collectionAdapter.setOnCollectionItemListener(this);
            if (activityCollectionTestRv != null) {
                activityCollectionTestRv.setAdapter(collectionAdapter);
                stateHelper.showContent();
            }
        } else {
            // An empty list shows the empty state with its message instead of changing the
            // adapter.
            stateHelper.showEmpty("暂无数据");
        }
    }

    @Override
    public void onHistoricalTestLoaded(ZYHistoricalTest test) {

    }

    @Override
    public void onErrorCountLoaded(ErrorBean bean) {
        //章节、历年、模考、智能
        if (CommonUtils.isNotEmpty(bean.getData())) {
            // Only the first data element is read. Its four counts are added in the position order
            // that onAction maps to paper types.
            errorCounts.clear();

            errorCounts.add(bean.getData().get(0).getZhangJie());
            errorCounts.add(bean.getData().get(0).getLiNian());
            errorCounts.add(bean.getData().get(0).getMoKao());
            errorCounts.add(bean.getData().get(0).getZhiNeng());

            errorAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests the counts again each time the screen returns to the foreground, for example
        // after ZYDatiActivity closes.
        collectionPresenter.loadCollection(subjectId);
    }

    /**
     * 收藏试卷列表点击
     *
     * @param position
     * @param object
     */
    @Override
    public void onCollectionItemClick(int position, ZYCollectionDetails.DataBean object) {
        Intent intent = new Intent(this, ZYDatiActivity.class);
            // getPaperId returns a string; a non-numeric value throws NumberFormatException before
            // the activity starts.
            intent.putExtra("key_paper_id",  Integer.parseInt(object.getPaperId()));
        intent.putExtra("key_paper_name", object.getPaperName());
        intent.putExtra("key_paper_type", paperType);//收藏中的试卷类型
        // All three launches in this class pass key_mode 3.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", lanMuId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        // The whole item is passed as an extra, so it goes through Intent serialization.
        intent.putExtra("key_collection_subjects", object);
        startActivity(intent);
    }

    /**
     * 根据收藏信息启动做题页面
     */
    private void startCollectionPractice() {
        // Launches by subject and type rather than by a chosen paper. paperType and kaoshiMode
        // were set by onAction just before this call.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_subject_type", 2);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);//收藏中的试卷类型
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }

    /**
     * 根据收藏信息启动做题页面
     */
    private void startErrorReview() {
        // Adds the review and redo flags that startCollectionPractice lacks. The paper type still
        // comes from the category tapped in onAction.
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);//收藏中的试卷类型
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", "");
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", "");
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("key_subject_type", 2);
        startActivity(intent);
    }
}
