/*
 * Shows the user's open courses in a pull-to-refresh list and routes each tap by the course's live
 * status. Loading goes through a LessonPresenter that the first onRetry call creates. The
 * presenter fetches the list and calls back onFreeClassLoaded, which fills courseList and
 * refreshes the adapter, and hideLoading then stops the refresh animation. Pull-to-refresh and the
 * status view's retry button both lead to onRetry. The empty request sent for a status 0 course
 * comes back through onEmptyResult, which reloads the whole list.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYFreeAuditionsActivity;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;
import com.zalronix.jinjishi.adapter.LiveCourseAdapter2;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.contract.LessonContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.presenter.LessonPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class MyOpenCourseFragment extends BaseFragment implements LessonContract.LessonView {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvClass)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private LiveCourseAdapter2 adapter;
    private ArrayList<APIKeChengAllListBean> courseList;
    private LessonPresenter presenter;

    @Override
    public void initView() {
        statusView = multipleStatusView;
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        //处理数据列表
        courseList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // onFreeClassLoaded changes courseList in place with clear and addAll and then calls
        // notifyDataChanged, so this field must keep pointing at the same list.
        adapter = new LiveCourseAdapter2(getContext(), courseList, R.layout.item_free_class);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object obj, int position) {
                // The clicked object is cast to the course bean, so an item of another type would
                // throw ClassCastException here.
                APIKeChengAllListBean bean = (APIKeChengAllListBean) obj;

                assert bean != null;
                // getLiveStatus works from the course's start and end time. The values 0, 1 and 2
                // each take a branch below, and any other value does nothing.
                switch (CommonUtils.getLiveStatus(bean.getStartTime(), bean.getEndTime())) {
                    case 0:
                        // A request is sent only when getIsYuYue is zero or negative. When it
                        // succeeds, onEmptyResult calls onRetry and the list is fetched again.
                        if (bean.getIsYuYue() <= 0) {
                            presenter.sendEmptyRequest(bean.getZhiBoTableId(), 0);
                        }
                        break;
                    case 1:
                        startSeedingActivity(bean);
                        break;
                    case 2:
                        Intent intent = new Intent(activity, ZYFreeAuditionsActivity.class);
                        // The free-audition screen always gets the same fixed name extra,
                        // whichever course was tapped.
                        intent.putExtra("key_free_name", "经济基础");
                        startActivity(intent);
                        break;
                }
            }
        });

        //添加下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRetry();
            }
        });

        // The retry button on the status view reloads the list.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // The presenter is created on the first retry and reused afterwards, so repeated refreshes
        // share one presenter.
        if (presenter == null) {
            presenter = new LessonPresenter( MyOpenCourseFragment.this);
        }
        presenter.loadFreeClass("69", "1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_open_course;
    }

    @Override
    public void onResult(Object data) {

    }

    @Override
    public void onResult(Object data1, Object data2) {

    }

    @Override
    void lazyLoad() {

    }

    @Override
    public void onFreeClassLoaded(ZYFreeClassBean result) {
        // Only a result of "true" is handled. Any other value leaves the current rows and the
        // status view as they are.
        if (result.getResult().equals("true")) {

            if (result.getData() != null) {
                // A non-empty list replaces the current rows. An empty list, or missing data,
                // shows the empty state with a message instead and leaves the old rows in
                // courseList.
                if (CommonUtils.isNotEmpty(result.getData().getAPI_KeChengAllList())) {
                     courseList.clear();
                    courseList.addAll(result.getData().getAPI_KeChengAllList());
                    adapter.notifyDataChanged();
                } else {
                    multipleStatusView.showEmpty("您尚未有公开课，请前往选课");
                }
            } else {
                multipleStatusView.showEmpty("您尚未有公开课，请前往选课");
            }

        }
    }

    @Override
    public void onEmptyResult(EmptyBean data) {
        // The empty request from a status 0 click returns here, and onRetry fetches every course
        // again.
        onRetry();
    }

    @Override
    public void onPlayListLoaded(ZYPlayLuBoBean bean) {
    }

    /**
     * Copies the live-room fields from the bean into extras for ZYSeedingActivity. NickName is
     * added only when the user name is non-null, so in that case the receiver finds no such extra.
     */
    private void startSeedingActivity(APIKeChengAllListBean bean) {
        Intent intent = new Intent(activity, ZYSeedingActivity.class);
        intent.putExtra("ServiceType", bean.getServiceType());
        if (bean.getUserName() != null) {
            intent.putExtra("NickName", bean.getUserName());
        }
        intent.putExtra("Num", bean.getNum());
        intent.putExtra("JoinPwd", bean.getCode());
        intent.putExtra("Domain", bean.getDomain());
        intent.putExtra("LiveClassName", bean.getLiveClaaName());

        activity.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation whenever loading finishes, whether the load came from
        // a pull or from the retry button.
        smartRefreshLayout.finishRefresh();
    }



}
