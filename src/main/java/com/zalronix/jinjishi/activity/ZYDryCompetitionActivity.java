/*
 * Shows the mock-contest list for one subject. initData sets up the refresh layout, the list
 * adapter and the item-click handler, and every list load goes through onErrorRetry, which creates
 * the presenter on first use and asks it for the list. Results come back in onSuccess, which
 * refills the adapter's backing list in place. The screen also times how long it stays in front:
 * onResume starts the clock if it is idle, and reportStudyTime sends the elapsed seconds and
 * zeroes the clock, so each visit is reported once.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.DryCompetitionAdapter;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.customview.LoadingDialog2;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.presenter.DryCompetitionPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYDryCompetitionActivity extends BaseActivity {

    @BindView(R.id.activity_dry_title_content)
    TextView activityDryTitleContent;
    @BindView(R.id.activity_dry_recyclerview)
    RecyclerView activityDryRecyclerview;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    DryCompetitionAdapter adapter;
    private DryCompetitionPresenter presenter;
    /**
     * Passed to the adapter in initData. onSuccess clears and refills this same object and then
     * notifies the adapter, instead of assigning a new list.
     */
    private List<ZYDryCompeBeanExanListBean.DataBean> dataList;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int subjectId;
    private LoadingDialog2 loadingDialog2;
    @BindView(R.id.tvOpenNew)
    TextView textOpenNew;
    private boolean loaded;
    @BindView(R.id.tvBeforeMode)
    TextView tvBeforeMode;
    /**
     * Wall-clock start of the current timing window in milliseconds; 0 means no window is open.
     */
    private long startTime;

    @Override
    public void initData() {
        statusView = multipleStatusView;
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        dataList = new ArrayList<>();
        adapter = new DryCompetitionAdapter(dataList, activity);
        activityDryRecyclerview.setAdapter(adapter);
        activityDryTitleContent.setText("模考大赛");
        loadingDialog2 = new LoadingDialog2(activity);
        activityDryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        // Falls back to 79 when the launching intent carries no subject id. The value goes into
        // every list request and every study-time report.
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reissues the list request and closes the refresh indicator at once, without
                // waiting for the response.
                onErrorRetry();
                refreshLayout.finishRefresh();
            }

        });
        onErrorRetry();
        //条目点击
        adapter.setItemClickListener(new DryCompetitionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ZYDryCompeBeanExanListBean.DataBean beanData, int position, int flag) {
                // Only flag 2 sends a request, with the item's paper id as the second argument
                // where onErrorRetry passes 4. Other flags do nothing here.
                if (2 == flag) {
                    presenter.request(subjectId, beanData.getPaperId());
                }
            }
        });

    }


    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Built on first use, so whichever caller gets here first creates it and later calls reuse
        // the same presenter.
        if (presenter == null) {
            presenter = new DryCompetitionPresenter(this);
        }
        presenter.request(subjectId, 4);
    }

    @OnClick({R.id.activity_dry_title_back, R.id.tvKf, R.id.tvOpenNew, R.id.tvBeforeMode, R.id.tvModeRank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_dry_title_back:
                finish();
                break;
            case R.id.tvOpenNew:
                // Any exception while building or starting the settings intent falls back to the
                // permission library's settings screen with request code 0. This includes the
                // ActivityNotFoundException thrown when nothing can handle the intent.
                try {
                    //跳转到app设置界面
                    Intent intent = new Intent();
                    // On API 26 and up, the package goes in the platform extra. On 21–25 it goes
                    // in the app_package and app_uid extras. On 19 the intent opens the app
                    // details page. On 20 and on 15–18 it opens the app details page with a
                    // new-task flag. Below 15 no action is set, and the bare intent still reaches
                    // startActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    }
                    startActivity(intent);
                } catch (Exception exception) {
                    AndPermission.with(activity).runtime().setting().start(0);
                }
                break;
            case R.id.tvBeforeMode:
                // Reports before leaving, so time spent on the next screen is not counted here;
                // onResume opens a new window when the user comes back.
                reportStudyTime();
                Intent intent = new Intent(this, BeforeModeTestActivity.class);
                intent.putExtra("key_subject_id", subjectId);
                startActivity(intent);
                break;

            case R.id.tvKf:
                reportStudyTime();
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(ZYBaseHttpBean httpBean) {
        // A response of any other bean type triggers a fresh list request instead of being shown.
        if (httpBean instanceof ZYDryCompeBeanExanListBean) {
            ZYDryCompeBeanExanListBean dryCompeBeanExanListBean = (ZYDryCompeBeanExanListBean) httpBean;
            if (dryCompeBeanExanListBean != null) {
                List<ZYDryCompeBeanExanListBean.DataBean> data = dryCompeBeanExanListBean.getData();
                // An empty or missing list leaves the current items on screen rather than clearing
                // them.
                if (data != null && data.size() > 0) {
                    dataList.clear();
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            onErrorRetry();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onErrorRetry();
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            textOpenNew.setVisibility(View.GONE);
        }
        // Starts timing only when no window is open, so a resume that was not preceded by a report
        // keeps the original start time.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_competition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportStudyTime();
    }

    private void reportStudyTime() {
        // The elapsed milliseconds are cast to int before the division, so 90,500 ms gives 90
        // seconds. Zeroing the start makes a later call, for example from onDestroy after tvKf,
        // send nothing.
        if (startTime != 0) {
            StatisticsReporter.report(new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "K1003_mock_page", "K1003_mock_page", DeviceInfo.getDeviceId()));
            startTime = 0;
        }
    }
}
