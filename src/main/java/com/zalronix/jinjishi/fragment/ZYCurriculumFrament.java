/*
 * Shows a paged course list for the category id held in AppPrefs, with pull-to-refresh and
 * load-more from one PtrClassicRefreshLayout. initView must run before loadData, because loadData
 * creates the presenter lazily with the load-state helper that initView makes. Results arrive in
 * onCurriculumLoaded, which appends to courseList, the same list instance the adapter draws from,
 * so every reset clears it first. pageIndex and hasNextPage are shared with
 * CurriculumCategoryListener, which resets them before refreshCatalogTitle compares the stored id
 * with directoryId and reloads on a change.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYFuntalkActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.adapter.CourseListAdapter;
import com.zalronix.jinjishi.config.AppPrefs;
import com.zalronix.jinjishi.customview.PtrClassicListFooter;
import com.zalronix.jinjishi.customview.PtrClassicListHeader;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.presenter.CurriculumPresenter;
import com.zalronix.jinjishi.contract.CurriculumContract;
import com.zalronix.jinjishi.utils.PtrClassicRefreshLayout;
import com.zalronix.jinjishi.utils.WrapContentLinearLayoutManager;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.StatusBarUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */

public class ZYCurriculumFrament extends BaseFragment implements CurriculumContract.CurriculumView {
    @BindView(R.id.top_bar_layout)
    View topLayout;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.consultation_listview)
    RecyclerView consultationListview;

    @BindView(R.id.my_kecheng)
    TextView myKecheng;
    /**
     * Page last requested. Load-more increments it, while refresh and category changes set it back
     * to 1.
     */
    int pageIndex = 1;
    /**
     * Cleared only when a response reports no next page. It stays false until a refresh or
     * category change sets it true again.
     */
    boolean hasNextPage = true;
    @BindView(R.id.fragment_questions_service)
    ImageView fragmentQuestionsService;
    @BindView(R.id.no_class_linear)
    LinearLayout noClassLinear;
    /**
     * Category currently shown. It is compared with AppPrefs in refreshCatalogTitle, so a stored
     * id equal to this starting value causes no reload.
     */
    private String directoryId = "1045";

    private List<ZYCurriculumBean.DataBean.APIKeChengAllListBean> courseList;
    private CourseListAdapter courseAdapter;
    private CurriculumPresenter presenter;
    private CourseListModel loadStateHelper;

    @BindView(R.id.home_kecheng_Catalog)
    TextView home_kecheng_Catalog;
    @BindView(R.id.question_gray_layout)
    View question_gray_layout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation;
    }

    @Override
    public void initView() {
        loadStateHelper = new CourseListModel(consultationListview);
        //顶部padding
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = topLayout.getLayoutParams();
        // Grows the bar by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar; e.g. a 48px bar with a 24px status bar becomes 72px
        // with 24px top padding.
        layoutParams.height += statusBarHeight;
        topLayout.setLayoutParams(layoutParams);
        topLayout.setPadding(0, statusBarHeight, 0, 0);
        initList();
    }

    /**
     * Reloads from page one only when the stored id differs from directoryId; e.g. field "1045"
     * and stored "1044" clears the list, loads, and sets the second title. Ids outside the four
     * branches leave the title text unchanged.
     */
    void refreshCatalogTitle() {
        if (!directoryId.equals(AppPrefs.getDirectoryId())) {
            // Cleared before loading because onCurriculumLoaded appends rather than replaces.
            courseList.clear();
            pageIndex = 1;
            hasNextPage = true;
            directoryId = AppPrefs.getDirectoryId();
            loadData();
        } else {
            directoryId = AppPrefs.getDirectoryId();
        }
        if (directoryId.equals("1045")) {
            home_kecheng_Catalog.setText(R.string.shouye_englishone);
        } else if (directoryId.equals("1044")) {
            home_kecheng_Catalog.setText(R.string.shouye_englishtwo);
        } else if (directoryId.equals("1046")) {
            home_kecheng_Catalog.setText(R.string.shouye_zhengzhi);
        } else if (directoryId.equals("1048")) {
            home_kecheng_Catalog.setText(R.string.shouye_guanli);
        }
    }

    /**
     * 初始化列表
     */
    private void initList() {
        courseList = new ArrayList<>();
        courseAdapter = new CourseListAdapter(getContext(), courseList);
        consultationListview.setLayoutManager(new WrapContentLinearLayoutManager(activity, WrapContentLinearLayoutManager.VERTICAL, false));
        consultationListview.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//点击
                // Reads the tapped course from courseList by adapter position, so the list must
                // match what the adapter shows.
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                String typeName = courseList.get(position).getPackageTypeName();
                int packageId = courseList.get(position).getPackageId();
                intent.putExtra("packageTypeName", typeName);
                intent.putExtra("mIsGouMai", courseList.get(position).getIsGouMai());//是否购买
                intent.putExtra("packageId", packageId);
                intent.putExtra("imageUrl", courseList.get(position).getPackageLaoShiimg());
                intent.putExtra("Price", courseList.get(position).getPackagePrice());
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
            }

        });
        // 设置加载控件模式
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        // Footer
        PtrClassicListFooter ptrClassicListFooter = new PtrClassicListFooter(activity);
        ptrClassicListFooter.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(ptrClassicListFooter);
        fragmentConsultationPtr.addPtrUIHandler(ptrClassicListFooter);
        // Header
        PtrClassicListHeader ptrClassicListHeader = new PtrClassicListHeader(activity);
        ptrClassicListHeader.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(ptrClassicListHeader);
        fragmentConsultationPtr.addPtrUIHandler(ptrClassicListHeader);
        // 设置加载监听
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // 加载更多
                fragmentConsultationPtr.refreshComplete();
                // Uses the presenter made in loadData, so loadData must have run first. Example:
                // with pageIndex 1 and more pages, this requests page "2".
                if (hasNextPage) {
                    pageIndex++;
                    presenter.loadCurriculum("69", pageIndex + "", "10");
                } else {
                    ToastUtils.show("到底了~~");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                fragmentConsultationPtr.refreshComplete();

                // Resets paging and empties the list before the reload, because results are
                // appended; loadData asks for page "1".
                pageIndex = 1;
                hasNextPage = true;
                courseList.clear();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Created once and reused, so later calls keep the same presenter and load-state helper.
        if (presenter == null) {
            presenter = new CurriculumPresenter(this, loadStateHelper);
        }
        // Always requests page "1"; later pages go through the load-more handler using pageIndex.
        presenter.loadCurriculum("69", "1", "10");
    }

    @Override
    public void onCurriculumLoaded(ZYCurriculumBean bean) {
        // Three outcomes. A non-empty course list in the first data entry is appended and the list
        // is shown. An empty course list or empty data shows the empty layout. A result other than
        // "true" shows the empty state and the server message.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (bean.getData().get(0).getAPI_KeChengAllList() != null && bean.getData().get(0).getAPI_KeChengAllList().size() > 0) {
                    // Only a value of 0 clears hasNextPage; any other value leaves it as it was.
                    if (bean.getData().get(0).getHaveNextPage() == 0) {
                        hasNextPage = false;
                    }
                    // Appends to the shared list and redraws the whole adapter.
                    courseList.addAll(bean.getData().get(0).getAPI_KeChengAllList());
                    courseAdapter.notifyDataSetChanged();
                    loadStateHelper.showContent();
                    noClassLinear.setVisibility(View.GONE);
                    // Restores the refresh layout, which the other branches hide; while it is
                    // hidden, neither pull gesture is available.
                    fragmentConsultationPtr.setVisibility(View.VISIBLE);
                } else {
                    loadStateHelper.showEmpty("暂无数据");
                    noClassLinear.setVisibility(View.VISIBLE);
                    fragmentConsultationPtr.setVisibility(View.GONE);
                }
            } else {
                // The empty-data case shows the server message but does not call showEmpty on the
                // helper.
                ToastUtils.show(bean.getErrMsg());
                noClassLinear.setVisibility(View.VISIBLE);
                fragmentConsultationPtr.setVisibility(View.GONE);
            }

        } else {
            loadStateHelper.showEmpty("暂无数据");
            ToastUtils.show(bean.getErrMsg());
            noClassLinear.setVisibility(View.VISIBLE);
            fragmentConsultationPtr.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.home_kecheng_linearlayout, R.id.my_kecheng, R.id.fragment_questions_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_kecheng:
                Intent intent = new Intent(activity, ZYMyCurriculumActivity.class);
                // Passes the category shown here to the my-courses screen.
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                break;
            case R.id.fragment_questions_service://联系客服
                Intent intent1 = new Intent(activity, ZYFuntalkActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
