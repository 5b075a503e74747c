/*
 * Shows a refreshable list of courses that a presenter fills through the RecordingView callbacks,
 * of which onCourseListLoaded is the one that fills the list. initView must run first: it creates
 * both lists, the adapter over the course list and the presenter, and it wires pull-to-refresh and
 * the status view's retry button to onRetry. onRetry asks the presenter for data only when a user
 * is logged in. onCourseListLoaded either replaces the list contents and redraws, or shows an
 * empty-state message. finishLoading ends the pull-to-refresh animation after the base class's own
 * handling.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.adapter.CourseAdapter;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.contract.CourseListContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYRecordingBean;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.RecordingPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Lists the user's purchased courses; tapping a row opens ZYPlayActivity with that course's
 * package id and name.
 */
public class ZYRecordingFragment extends BaseFragment implements CourseListContract.RecordingView {

    //课程列表
    private ArrayList<APIKeChengAllListBean> courses;
    //录播列表
    private List<ZYRecordingBean.DataBean> recordings;
    private CourseAdapter courseAdapter;
    private CourseAdapter pagerAdapter;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.login_text)
    TextView login_text;
    @BindView(R.id.my_recording_xuanke)
    LinearLayout myRecordingXuanke;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private RecordingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recording;
    }

    /**
     * Each logged-in retry overwrites this from the fragment arguments under "key_directory_id".
     */
    private String directoryId = "1";
    private int pageNo = 1;
    private String pageSize = "10";

    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        courses = new ArrayList<>();
        recordings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
        }
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status view switches back to content before the reload starts, so the error
                // screen does not stay over a list that may load.
                multipleStatusView.showContent();
                onRetry();
            }
        });
        // Without a network connection at the time the view is created, the no-network state is
        // shown; the list is set up either way, so a later load can fill it.
        if (!NetworkUtils.isConnected(activity)) {
            multipleStatusView.showNoNetwork();
        }
        // The adapter is handed the same courses list object, so onCourseListLoaded changes that
        // list in place and then only needs to notify the adapter.
        courseAdapter = new CourseAdapter(getContext(), courses, R.layout.item_already_buy_course);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(courseAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        presenter = new RecordingPresenter(this);
        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this text closes the hosting activity instead of opening a screen.
                activity.finish();
            }
        });

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                // The adapter passes the row's own object, so the cast holds only while the
                // adapter is built over APIKeChengAllListBean items.
                APIKeChengAllListBean data = (APIKeChengAllListBean) item;
                Intent intent = new Intent(getContext(), ZYPlayActivity.class);
                assert data != null;
                // The package id goes out as a String extra, so an id of 42 arrives as "42".
                intent.putExtra("classTypeId", "" + data.getPackageId());
                intent.putExtra("subj", data.getPackageName());
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRetry();
            }
        });

        // The retry button on the status view reloads the list.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry();
            }
        });
    }

    @Override
    public void onCourseListLoaded(ZYFreeClassBean freeClassBean) {
        // getData() must be non-null here. A course list that CommonUtils.isNotEmpty rejects shows
        // the empty message and leaves the old rows in place.
        if (CommonUtils.isNotEmpty(freeClassBean.getData().getAPI_KeChengAllList())) {
            multipleStatusView.showContent();
            // The list is cleared before the new rows are added, so a refresh replaces the rows
            // rather than appending to them.
            courses.clear();
            courses.addAll(freeClassBean.getData().getAPI_KeChengAllList());
            courseAdapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty("您尚未有报名课程，请前往选课");
        }
    }

    @Override
    public void onRecordingLoaded(ZYRecordingBean recordingBean) {
    }

    @Override
    void lazyLoad() {
    }

    @Override
    public void onDataLoaded(Object data) {
    }

    @Override
    public void onExtraDataLoaded(Object extra1, Object extra2) {
    }

    @Override
    public void onRetry() {
        // Nothing is requested while logged out, so a pull ends at once. The fragment must be
        // created with arguments, or getArguments() returns null and the next line throws.
        if (UserSession.isLogin()) {
            directoryId = getArguments().getString("key_directory_id");
            presenter.loadRecordings("69", "1", "10");
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishLoading() {
        // The base class's handling runs first, and then the refresh header is closed, so a pull
        // does not spin forever.
        super.finishLoading();
        smartRefreshLayout.finishRefresh();
    }
}
