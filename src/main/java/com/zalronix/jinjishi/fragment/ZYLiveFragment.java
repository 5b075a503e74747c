/*
 * Lists the user's live classes with pull-to-refresh and reacts to a tap according to the class's
 * live status. onRetry asks MyLiveClassPresenter for the list only when the user is logged in, and
 * onLiveClassLoaded copies the result into courseList, which the adapter displays. A tap can book
 * a class through LessonPresenter, whose reply arrives in onEmptyResult and reloads the list, open
 * the live room, or open free auditions. The status view's retry button and the Course label both
 * close the host activity.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYFreeAuditionsActivity;
import com.zalronix.jinjishi.activity.ZYPlayBackActivity;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;
import com.zalronix.jinjishi.adapter.LiveCourseAdapter;
import com.zalronix.jinjishi.adapter.LiveCourseAdapter2;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.contract.LessonContract;
import com.zalronix.jinjishi.contract.MyLiveClassContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYMyLiveClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.LessonPresenter;
import com.zalronix.jinjishi.presenter.MyLiveClassPresenter;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ZYLiveFragment extends BaseFragment implements MyLiveClassContract.MyLiveClassView, LessonContract.LessonView {
    @BindView(R.id.live_tioimage)
    ImageView liveTioimage;//播放
    @BindView(R.id.live_listview)
    RecyclerView liveListview;
    @BindView(R.id.Course)
    TextView Course;
    @BindView(R.id.live_Course)
    LinearLayout liveCourse;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Sent as "key_directory_id" when the play icon opens ZYPlayBackActivity.
     */
    private String directoryId = "1";
    private ArrayList<APIKeChengAllListBean> courseList;
    private LiveCourseAdapter2 liveListAdapter;
    private MyLiveClassPresenter livePresenter;
    private LiveCourseAdapter liveAdapter;
    private List<APIKeChengAllListBean> liveDataList;
    private LessonPresenter classPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        statusView = multipleStatusView;
        courseList = new ArrayList<>();
        liveDataList = new ArrayList<>();
        // Two presenters run side by side: classPresenter handles booking and livePresenter loads
        // the list.
        classPresenter = new LessonPresenter(this);
        liveListAdapter = new LiveCourseAdapter2(getContext(), courseList, R.layout.item_free_class);
        liveAdapter = new LiveCourseAdapter(getContext(), liveDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        liveListview.setLayoutManager(layoutManager);
        // The list shows liveListAdapter over courseList, which onLiveClassLoaded refills in
        // place.
        liveListview.setAdapter(liveListAdapter);
        livePresenter = new MyLiveClassPresenter(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRetry();
            }
        });
        liveListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                APIKeChengAllListBean bean = (APIKeChengAllListBean) item;
                assert bean != null;
                // The status is computed from the class's start and end times; only values 0, 1
                // and 2 act, and any other value ignores the tap.
                switch (CommonUtils.getLiveStatus(bean.getStartTime(), bean.getEndTime())) {
                    case 0:
                        // 已预约则不再发送请求
                        if (bean.getIsYuYue() > 0) {
                        } else {
                            // Books the class by its table id; the reply comes back through
                            // onEmptyResult, which reloads the list so the booked state appears.
                            classPresenter.sendEmptyRequest(bean.getZhiBoTableId(), 1);
                        }
                        break;
                    case 1:
                        openSeeding(bean);
                        break;
                    case 2:
                        Intent intent = new Intent(activity, ZYFreeAuditionsActivity.class);
                        // The name passed to the auditions screen is fixed and does not come from
                        // the tapped class.
                        intent.putExtra("key_free_name", "经济基础");
                        startActivity(intent);
                        break;
                }
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry closes the host activity instead of reloading.
                activity.finish();
            }
        });

    }

    @OnClick({R.id.Course, R.id.live_tioimage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_tioimage:
                Intent intent = new Intent(getContext(), ZYPlayBackActivity.class);
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                break;
            case R.id.Course:
                activity.finish();
                break;

        }
    }

    @Override
    public void onFreeClassLoaded(ZYFreeClassBean bean) {
    }

    @Override
    public void onLiveClassLoaded(ZYMyLiveClassBean bean) {
        // On a "true" result an empty list shows the empty view; otherwise the server's error
        // message is shown as a toast.
        if (bean.getResult().equals("true")) {
            if (bean.getData().size() == 0) {
                multipleStatusView.showEmpty();
            } else {
                courseList.clear();
                courseList.addAll(bean.getData());
                multipleStatusView.showContent();
                liveListAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    @Override
    public void onRetry() {
        // Logged-out users get no request, so a pull ends at once. The fixed argument "69" is
        // sent regardless of the user's subject.
        if (UserSession.isLogin()) {
            livePresenter.loadLiveClass("69");
        } else {
            onFinishRefresh();
        }
    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onEventData(Object data) {

    }

    @Override
    public void onEventData(Object data, Object flag) {

    }


    @Override
    public void onEmptyResult(EmptyBean bean) {
        onRetry();
    }


    /**
     * 进入直播
     */
    private void openSeeding(APIKeChengAllListBean killClass) {
        Intent intent = new Intent(activity, ZYSeedingActivity.class);
        intent.putExtra("ServiceType", killClass.getServiceType());
        // NickName is added only when present, so the live room sees no such extra for a class
        // without a user name.
        if (killClass.getUserName() != null) {
            intent.putExtra("NickName", killClass.getUserName());
        }
        intent.putExtra("Num", killClass.getNum());
        intent.putExtra("JoinPwd", killClass.getCode());
        intent.putExtra("Domain", killClass.getDomain());
        intent.putExtra("LiveClassName", killClass.getLiveClaaName());
        // Unlike the free-class page, no subject extra is passed here.
        activity.startActivity(intent);
    }

    @Override
    public void onPlayListLoaded(ZYPlayLuBoBean bean) {

    }

    @Override
    void lazyLoad() {
    }
}
