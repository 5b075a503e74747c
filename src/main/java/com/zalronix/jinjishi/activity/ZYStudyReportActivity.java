/*
 * Shows a study report inside a WebView. initData applies the WebView settings, registers the
 * activity with the application and asks a StudyReportPresenter to load the report. showReport
 * then either loads the report URL or shows the empty state. A loading dialog is shown in
 * showReport and hidden by whichever progress, finish or error callback fires first. Page script
 * reaches the activity through the JsBridge registered as "android", which opens a share dialog
 * whose chosen platform shares the shareUrl kept by showReport. onDestroy detaches and destroys
 * the WebView, and initChart holds a line chart setup filled with random sample points.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.contract.StudyReportContract;
import com.zalronix.jinjishi.customview.ChartView;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.customview.share.ShareDialog;
import com.zalronix.jinjishi.customview.share.ShareItem;
import com.zalronix.jinjishi.customview.share.ShareListener;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.httpbean.ZYStudyTime;
import com.zalronix.jinjishi.presenter.StudyReportPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.MenuHelper;
import com.zalronix.jinjishi.utils.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZYStudyReportActivity extends BaseActivity implements StudyReportContract.ReportView {

    private static final String WEB_CACHE_PATH = "/webcache";
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_study_time)
    TextView activityStudyTime;
    @BindView(R.id.activity_study_number)
    TextView activityStudyNumber;
    @BindView(R.id.activity_study)
    TextView activity_study;
    @BindView(R.id.activity_study_total_time)
    TextView activityStudyTotalTime;
    @BindView(R.id.activity_learning_chart_view)
    ChartView activityLearningChartView;
    @BindView(R.id.activity_learning_chart_tv)
    TextView activityLearningChartTv;
    @BindView(R.id.report_defen_progress)
    ProgressBar progressBar;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private List<String> dateLabels = new ArrayList<>();
    private List<Integer> scores = new ArrayList<>();
    private Map<String, Integer> countByLabel = new HashMap<>();
    private int selectedIndex = 0;
    private List<String> xLabels;
    private List<ZYStudyTime.DataBean.QiTianXueXiListBean> studyDays;

    /**
     * Holds the most recent dialog opened from page script, so shareListener can dismiss it after
     * a platform is picked.
     */
    ShareDialog shareDialog;

    /**
     * Set in showReport from the report's sharing URL, not from the URL being displayed. It stays
     * null until a report with a non-empty URL arrives, and that null is what gets shared.
     */
    private String shareUrl;

    @Override
    public void initData() {
        // Settings are applied before the report is requested, so JavaScript and the viewport
        // options are already set whenever showReport loads the URL.
        initWebSettings();
        topTitleContentTv.setText("学习报告");
        ZYApplicationLike.getInstance().addActivity(this);

        StudyReportPresenter studyReportPresenter = new StudyReportPresenter
                (this);
        // The presenter is only a local here, and loadReport is issued once per initData.
        studyReportPresenter.loadReport();
        // Page script reaches JsBridge as window.android, so this name must match the object the
        // page calls.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_study_report;
    }


    @Override
    public void showStudyTime(ZYStudyTime zyStudyTime) {
    }

    /**
     * Shows the loading dialog first, so every branch below must hide it: the else branch does so
     * directly, and the load branch relies on the client callbacks.
     */
    @Override
    public void showReport(StudyReportUrlBean bean) {
        loadingDialog.show();
        // Only a non-empty report URL is loaded; otherwise the status view switches to its empty
        // state and no share URL is stored.
        if (CommonUtils.isNotEmpty(bean.getBaoGaoUrl())) {
            shareUrl = bean.getBaoGaoFenXiangUrl();
            webView.loadUrl(bean.getBaoGaoUrl());
            // The progress client can hide the dialog at 60% progress, before onPageFinished
            // fires.
            webView.setWebChromeClient(new ProgressChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hiding again here covers a page that finishes without a progress report at
                    // or above 60.
                    loadingDialog.hide();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // This overload is also called for failing subresources such as images, so any
                    // failed request hides the dialog.
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书无效时取消加载
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // HTTP error statuses, from the main page or a subresource, also end the
                    // loading state.
                    loadingDialog.hide();
                }
            });
        } else {
            loadingDialog.hide();
            multipleStatusView.showEmpty();
        }

    }

    /**
     * Only the back button and tvKf are bound to this method, so any other id here means tvKf and
     * opens ZYFuntalkActivity.
     */
    @OnClick({R.id.top_title_back, R.id.tvKf})
    public void onClick(View view) {
        if (view.getId() == R.id.top_title_back) {
            finish();
        } else {
            startActivity(new Intent(activity, ZYFuntalkActivity.class));
        }
    }

    /**
     * Wide viewport together with overview mode lays the page out to the screen width, and zoom is
     * turned off.
     */
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);// 缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置默认的编码字符集
        webSettings.setDefaultTextEncodingName("utf-8");
        // 控制是否阻塞加载图像资源
        webSettings.setLoadsImagesAutomatically(true);
        // 设置WebView的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading an empty HTML document replaces the report page and stops its scripts before
            // the view is torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The WebView is taken out of its parent before destroy, and the field is nulled so
            // the null check skips the teardown if it runs again.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a smooth line chart with touch off, no X axis, a dashed-grid left axis fixed to 0–100
     * and one data set of generated values.
     */
    private void initChart() {

        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(50);
        //禁用X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        // 设置横向分割/网格线颜色
        leftAxis.setGridColor(Color.parseColor("#333333"));
        // 设置刻度值绘制在外部
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(6f, 6f, 0f);

        // The leading 00 is a zero alpha, so the axis line is drawn but fully transparent.
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));

        leftAxis.setDrawAxisLine(true);
        //设置Y轴最大坐标为100
        leftAxis.setAxisMaximum(100f);
        // With both limits set, the Y range stays 0 to 100 whatever values the set holds.
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

        //添加数据
        ArrayList<Entry> values = new ArrayList<>();

        // Adds 20 points at x = 0..19 with y in [20, 51); for example, a random 0.5 gives 0.5 * 31
        // + 20 = 35.5.
        for (int i = 0; i < 20; i++) {

            float val = (float) (Math.random() * 31) + 20;
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        set1 = new LineDataSet(values, "DataSet 1");

        //设置平滑曲线
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);

        //隐藏入射线
        set1.setDrawHighlightIndicators(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setLineWidth(1.8f);
        //设置曲线上圆点宽度
        set1.setCircleRadius(4f);
        set1.setCircleColor(Color.parseColor("#FFC400"));
        //设置填充颜色
        set1.setFillColor(Color.parseColor("#E5E5E5"));

        set1.setHighLightColor(Color.parseColor("#FFC400"));
        set1.setColor(Color.parseColor("#FFC400"));
        set1.setFillAlpha(100);

        //设置填充区域是否为绘制颜色填充
        set1.setDrawFilled(false);

        // The fill baseline is the left axis minimum, 0, so a fill would reach the chart bottom;
        // it only applies when filling is turned on.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setValueTextSize(9f);
        data.setDrawValues(false);
        // set data
        chart.setData(data);

        chart.invalidate();
        chart.getLegend().setEnabled(false);
        // The X-direction reveal runs over 2000 ms, and the following invalidate redraws with the
        // legend already off.
        chart.animateX(2000);
        chart.invalidate();
    }

    /**
     * Hides the loading dialog once progress reaches 60, so the report shows before loading has
     * fully finished.
     */
    class ProgressChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        // 获取网页加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 60) {
                loadingDialog.hide();
            }
        }
    }


    /**
     * Exposed to page script. Each callFunction call builds a new ShareDialog and overwrites
     * shareDialog, on the UI thread: page script calls in on a WebView thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public void callFunction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareDialog = new ShareDialog(activity);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                }
            });
        }
    }


    /**
     * On selection it first requests permission through MenuHelper, then shares the app name as
     * title, empty text and shareUrl to the item's platform. The four titles listed take the same
     * call; any other title shares nothing.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShareSelected(final ShareItem item) {
            MenuHelper.requestPermission(activity, 8, new MenuHelper.ShareCallback() {
                @Override
                public void onPermissionGranted(int position) {
                    String title = item.getTitle();
                    // Switching on a String throws NullPointerException if the title is null.
                    switch (title) {
                        case "QQ":
                            new ShareHelper(activity).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "QQ空间":
                            new ShareHelper(activity).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "微信":
                            new ShareHelper(activity).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "朋友圈":
                            new ShareHelper(activity).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The dialog is dismissed right after the permission request is issued, not after the
            // grant callback. The null check covers a selection before any dialog was created.
            if (shareDialog != null)
                shareDialog.dismiss();
        }
    };
}
