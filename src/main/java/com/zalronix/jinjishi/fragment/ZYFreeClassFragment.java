/*
 * Shows a refreshable list of recorded playback lessons and reports how long the page stayed
 * visible as a statistics event. initView builds the list over dataList and wires pull-to-refresh
 * to onRetry. onRetry creates LessonPresenter on first use and asks it for playback, and the
 * presenter answers through onPlayListLoaded, which refills dataList in place or shows an empty
 * message. visibleStartTime is shared by the visibility callbacks, onResume and onDestroy: a value
 * of 0 means no stay is being timed, and reportPageStay sends the elapsed seconds and resets it to
 * 0.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYFreeAuditionsActivity;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;
import com.zalronix.jinjishi.adapter.PlaybackAdapter;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.contract.LessonContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.presenter.LessonPresenter;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Lists recorded playback lessons and reports how long the page stayed visible. It implements
 * LessonContract.LessonView so LessonPresenter delivers its results here.
 */
public class ZYFreeClassFragment extends BaseFragment implements LessonContract.LessonView {

    @BindView(R.id.rvClass)
    RecyclerView rvClass;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<APIKeChengAllListBean> classList;
    private PlaybackAdapter unusedAdapter;
    private LessonPresenter presenter;
    private PlaybackAdapter classAdapter;
    /**
     * The adapter keeps this exact list instance, so results must be copied into it rather than
     * assigned as a new list.
     */
    private ArrayList<ZYPlayLuBoBean.DataBean> dataList;
    private String defaultSubjectId = "1045";
    /**
     * Parsed from the "key" argument in initView and sent with both statistics events; it falls
     * back to 79 when parsing fails.
     */
    private int subjectId;

    /**
     * The key is stored under "key", and initView later parses it with Integer.parseInt, so it
     * should hold a decimal subject id.
     */
    public static ZYFreeClassFragment newInstance(String key) {
        Bundle args = new Bundle();
        ZYFreeClassFragment fragment = new ZYFreeClassFragment();
        args.putString("key", key);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With assertions disabled, a fragment created without arguments fails here with a
     * NullPointerException at getString rather than at the assert.
     */
    private String getKeyArgument() {
        assert getArguments() != null;
        return getArguments().getString("key");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_liveclassroom;
    }


    @Override
    public void initView() {
        statusView = multipleStatusView;

        CommonUtils.setupRefreshLayout(smartRefreshLayout);

        AppConfig.setShowLoading(false);
        classList = new ArrayList<>();
        dataList = new ArrayList<>();
        // Default kept when parsing fails: a key of "1045" gives 1045, while "abc" or a null key
        // throws NumberFormatException, which is caught below, leaving 79.
        subjectId = 79;


        try {
            subjectId = Integer.parseInt(getKeyArgument());
        } catch (Exception e) {

        }
        rvClass.setLayoutManager(new LinearLayoutManager(activity));
        classAdapter = new PlaybackAdapter(getContext(), dataList, R.layout.item_free_class_new);
        rvClass.setAdapter(classAdapter);
        rvClass.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                // The clicked item supplies only the lesson name; the subject id sent to
                // ZYPlayActivity comes from UserSession, and this local shadows the subjectId
                // field.
                ZYPlayLuBoBean.DataBean bean = (ZYPlayLuBoBean.DataBean) item;
                String subjectId = Integer.toString(UserSession.getSubjectId());
                Intent intent = new Intent(activity, ZYPlayActivity.class);
                intent.putExtra("subjectID", subjectId);//科目
                intent.putExtra("classTypeId", "-1");//课程类型
                intent.putExtra("subj", bean.getLessonName());
                startActivity(intent);
            }
        });

        Intent intent = new Intent(activity, ZYFreeAuditionsActivity.class);

        // Each onRefresh callback runs onRetry, so a pull starts the same load as the page becoming
        // visible.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRetry();
            }
        });
    }

    @Override
    public void onRetry() {
        // Created lazily, so a load started by setUserVisibleHint before initView has run still
        // has a presenter to call.
        if (null == presenter) {
            presenter = new LessonPresenter(this);
        }
        // The arguments are fixed and do not depend on subjectId.
        presenter.loadPlayback("69", "0");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads and restarts the stay timer, overwriting any start time set in
        // onResume; being hidden reports the stay and stops the timer.
        if (isVisibleToUser) {
            onRetry();
            visibleStartTime = System.currentTimeMillis();
        } else {
            reportPageStay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only starts timing if setUserVisibleHint has not already done so, which keeps that
        // earlier start time.
        if (visibleStartTime == 0) {
            visibleStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Start of the current visible period, in epoch milliseconds; 0 means not timing.
     */
    private long visibleStartTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a hide has already reported the stay, the start time is 0, so destruction does not
        // report a second time.
        reportPageStay();
    }

    /**
     * 上报页面停留时间
     */
    private void reportPageStay() {
        if (visibleStartTime != 0) {
            long duration = System.currentTimeMillis() - visibleStartTime;
            // The cast applies to duration before the division, so the stay is truncated to whole
            // seconds: 65400 ms gives 65.
            int stayTime = (int) duration / 1000;
            StatisticsReporter.report(new StatisticsEvent(
                    subjectId, stayTime,
                    "K2001_open_course_page", "K2001_open_course_page",
                    DeviceInfo.getDeviceId()));
            // Resetting stops a later hide or onDestroy from reporting the same stay again.
            visibleStartTime = 0;
        }
    }

    /**
     * 上报公开课详情事件并进入直播
     */
    private void openCourseDetails(APIKeChengAllListBean killClass) {
        // Logs the details event with subjectId, then opens ZYSeedingActivity with the class's
        // connection fields and the same subject id.
        StatisticsReporter.report(new StatisticsEvent(
                subjectId, "K2001_open_course_details",
                "K2001_open_course_details",
                DeviceInfo.getDeviceId()));
        Intent intent = new Intent(activity, ZYSeedingActivity.class);
        intent.putExtra("ServiceType", killClass.getServiceType());
        if (killClass.getUserName() != null) {
            intent.putExtra("NickName", killClass.getUserName());
        }
        intent.putExtra("Num", killClass.getNum());
        intent.putExtra("JoinPwd", killClass.getCode());
        intent.putExtra("Domain", killClass.getDomain());
        intent.putExtra("LiveClassName", killClass.getLiveClaaName());
        intent.putExtra("subject", subjectId);
        activity.startActivity(intent);
    }

    @Override
    public void onEmptyResult(EmptyBean bean) {
        // Reloads the list after an empty-result response.
        onRetry();
    }

    @Override
    public void onFreeClassLoaded(ZYFreeClassBean bean) {
    }

    @Override
    public void onPlayListLoaded(ZYPlayLuBoBean bean) {
        // Any result other than "true" leaves the list and status view unchanged.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                // A null data list and an empty one both end in the same empty message.
                if (CommonUtils.isNotEmpty(bean.getData())) {
                    dataList.clear();
                    dataList.addAll(bean.getData());
                    classAdapter.notifyDataSetChanged();
                } else {
                    multipleStatusView.showEmpty("暂无公开课，先去刷题学习吧");
                }
            } else {
                multipleStatusView.showEmpty("暂无公开课，先去刷题学习吧");
            }
        }
    }

    @Override
    public void onEventData(Object data) {

    }

    @Override
    public void onEventData(Object data, Object flag) {

    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        // Ends the pull-to-refresh animation after the base-class handling.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    void lazyLoad() {

    }
}
