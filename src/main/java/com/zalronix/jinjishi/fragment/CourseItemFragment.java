/*
 * Shows a pageable list of course packages for one course key and opens a package's detail screen
 * when a row is tapped. Pull-to-refresh and retry go through onRetry, which asks the presenter for
 * page 1. Load-more bumps pageIndex and asks for the next page, ten items per page. The presenter
 * answers through onCurriculumLoaded, which replaces or appends to taoCanList depending on
 * isLoadingMore and drives the status view. Separately, visibleStartTime times each visible
 * stretch, and reportPageStay sends its length in seconds when the fragment pauses or is
 * destroyed.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.adapter.CourseComboAdapter;
import com.zalronix.jinjishi.adapter.LiveCourseAdapter;
import com.zalronix.jinjishi.contract.CourseContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.presenter.CourseListPresenter;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseItemFragment extends BaseFragment implements CourseContract.CourseView {
    @BindView(R.id.no_class_linear)
    LinearLayout noClassLinear;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    private CourseListModel courseModel;
    private CourseListPresenter presenter;
    private LiveCourseAdapter keChengAdapter;
    private List<APIKeChengAllListBean> courseList;

    /**
     * Handed to taoCanAdapter when the adapter is built. onCurriculumLoaded edits this list and
     * then notifies the adapter, and the click handler reads items from it by position.
     */
    private ArrayList<ZYCurriculumBean.DataBean.TaoCanBean> taoCanList;
    private CourseComboAdapter taoCanAdapter;

    /**
     * Page number for load-more requests. onRetry (first load, pull-to-refresh, retry) resets it
     * to 1, and it is incremented before each load-more call.
     */
    private int pageIndex = 1;
    /**
     * True while the latest request came from load-more. onCurriculumLoaded uses it to append
     * rather than replace, and to end paging rather than show the empty view. Only onRetry sets it
     * back to false.
     */
    private boolean isLoadingMore = false;
    /**
     * Epoch millis when the current visible stretch began. A value of 0 means no stretch is open,
     * which is how reportPageStay avoids reporting the same stretch twice.
     */
    private long visibleStartTime;

    /**
     * Numeric form of the "key" argument, used as the id on every statistics event sent here. It
     * stays 79 when the key does not parse.
     */
    private int courseId;
    private String directoryId = "1045";

    public static CourseItemFragment newInstance(String key) {
        Bundle args = new Bundle();
        CourseItemFragment fragment = new CourseItemFragment();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    private String getKeyArgument() {
        assert getArguments() != null;
        return getArguments().getString("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void initView() {
        // statusView is a BaseFragment field; it is pointed at this layout's status view.
        statusView = multipleStatusView;
        CommonUtils.setupRefreshLayout(mRefreshLayout);
        taoCanList = new ArrayList<>();
        courseId = 79;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-digit
            // text, so a missing key also lands in the catch.
            courseId = Integer.parseInt(getKeyArgument());
        } catch (Exception ignore) {
            // keep the default id when the key is not a number
        }
        // 初始化RecyclerView
        initRecyclerView();
    }

    private void initRecyclerView() {
        courseList = new ArrayList<>();
        keChengAdapter = new LiveCourseAdapter(getContext(), courseList);

        taoCanAdapter = new CourseComboAdapter(getActivity(), taoCanList, R.layout.item_course);
        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourse.setAdapter(taoCanAdapter);
        rvCourse.setNestedScrollingEnabled(false);

        taoCanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object data, int position) {
                // Every tap sends a statistics event tagged with courseId before the detail screen
                // opens.
                StatisticsReporter.report(new StatisticsEvent<>(courseId,
                        "K3001_course_set_meal",
                        "K3001_course_set_meal", DeviceInfo.getDeviceId()));
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                // position is used directly as an index into taoCanList, so the list must still
                // match what the adapter shows at the moment of the tap.
                String fangXiang = taoCanList.get(position).getFangXiang();

                int packageId = taoCanList.get(position).getPackageId();
                // The title extra is fangXiang and packageName joined with no separator.
                intent.putExtra("packageTypeName", fangXiang + taoCanList.get(position).getPackageName());
                intent.putExtra("mIsGouMai", taoCanList.get(position).getState());
                intent.putExtra("packageId", packageId);
                intent.putExtra("Price", taoCanList.get(position).getPrice());
                intent.putExtra("gouMaiCount", taoCanList.get(position).getBuyCount());
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
            }
        });

        // 初始化刷新控件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more
                // works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                onRetry();
            }
        });
        // 上拉加载更多的监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2. Nothing here rolls it back if that request fails; only onRetry resets
                // it.
                pageIndex++;
                // Uses the same key and page size as onRetry; the first argument is 0 here, versus
                // 1 on the page-1 request.
                presenter.loadCourseList(0, getKeyArgument(),
                        pageIndex + "", "10");
            }
        });
    }

    @Override
    public void onRetry() {
        // The presenter is created on the first onRetry, with courseModel as its model.
        if (presenter == null)
            presenter = new CourseListPresenter(this, courseModel);
        // Page 1 replaces the list, whether a refresh or a retry after a failed load-more asks.
        pageIndex = 1;
        // Cleared so that the page-1 response replaces taoCanList instead of appending to it.
        isLoadingMore = false;
        presenter.loadCourseList(1, getKeyArgument(),
                "1", "10");
    }

    @Override
    public void onCurriculumLoaded(ZYCurriculumBean bean) {
        // result is a string flag compared with "true"; any other value takes the error branch.
        if (bean.getResult().equals("true")) {
            // 判断是否有数据显示
            if (bean.getData() != null) {
                if (bean.getData().getTaoCan() != null && bean.getData().getTaoCan().size() > 0) {
                    // 加载的数据清空原有数据，但加载更多时不清空
                    if (!isLoadingMore) taoCanList.clear();
                    taoCanList.addAll(bean.getData().getTaoCan());
                    taoCanAdapter.notifyDataSetChanged();
                    multipleStatusView.showContent();
                } else {
                    // During load-more, an empty page ends paging: the list already shown stays,
                    // and the footer switches to no-more-data instead of the page showing empty.
                    if (!isLoadingMore) {
                        multipleStatusView.showEmpty("暂无数据");
                    } else {
                        // 上拉加载更多无数据的情况下
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (!isLoadingMore) {
                    multipleStatusView.showEmpty("暂无数据");
                } else {
                    // 上拉加载更多无数据的情况下
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Any result other than "true" shows the error view and toasts the server's message,
            // whether the request was for page 1 or a load-more.
            multipleStatusView.showError();
            ToastUtils.show(bean.getErrMsg());
        }
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // 下拉结束操作
        if (mRefreshLayout != null) {
            // Calls finishLoadMore as well as finishRefresh, so one call stops whichever indicator
            // is running.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        multipleStatusView.showContent();
    }

    /**
     * Left empty; requests are issued from onRetry and the load-more listener.
     */
    @Override
    void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the timer restarts, overwriting any start time
        // that is still open.
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer only when none is open, so a start set by setUserVisibleHint is kept.
        // After onPause has reported and zeroed it, resuming starts a new stretch.
        if (visibleStartTime == 0)
            visibleStartTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageStay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reporting on pause closes the stretch. The onDestroy call that follows then finds
        // visibleStartTime at 0 and sends nothing, unless the fragment resumed in between.
        reportPageStay();
    }

    public void reportPageStay() {
        if (visibleStartTime != 0) {
            // The (int) cast applies to the millisecond difference before the division, and
            // integer division drops the remainder: 65,400 ms gives 65 seconds, and 999 ms gives
            // 0.
            StatisticsReporter.report(new StatisticsEvent<>(courseId,
                    (int) (System.currentTimeMillis() - visibleStartTime) / 1000,
                    "K3001_course_page",
                    "K3001_course_page", DeviceInfo.getDeviceId()));
            visibleStartTime = 0;
        }
    }
}
