/*
 * Connects ZYStudyReportActivity's view fields and click handler to a layout. The constructor
 * looks up each id in the source view, casts it to the field's type and assigns it, and fails if a
 * required view is missing. The back button and tvKf both call target.onClick through
 * DebouncingOnClickListener, which drops a second click arriving in quick succession. unbind
 * undoes all of this once: it nulls every field, clears both listeners and throws if called a
 * second time.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.ChartView;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ZYStudyReportActivity_ViewBinding implements Unbinder {
    private ZYStudyReportActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View topTitleBackView;

    private View kfView;

    /**
     * Uses the window's decor view as the source, so ids are searched across the whole window.
     */
    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYStudyReportActivity_ViewBinding(final ZYStudyReportActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.activityStudyTime = Utils.findRequiredViewAsType(source, R.id.activity_study_time, "field 'activityStudyTime'", TextView.class);
        target.activityStudyNumber = Utils.findRequiredViewAsType(source, R.id.activity_study_number, "field 'activityStudyNumber'", TextView.class);
        target.activity_study = Utils.findRequiredViewAsType(source, R.id.activity_study, "field 'activity_study'", TextView.class);
        target.activityStudyTotalTime = Utils.findRequiredViewAsType(source, R.id.activity_study_total_time, "field 'activityStudyTotalTime'", TextView.class);
        target.activityLearningChartView = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_view, "field 'activityLearningChartView'", ChartView.class);
        target.activityLearningChartTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_tv, "field 'activityLearningChartTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'progressBar'", ProgressBar.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // Both clickable views route to the same onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        topTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKf, "method 'onClick'");
        kfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYStudyReportActivity target = this.target;
        // A nulled target marks bindings already cleared, so a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleContentTv = null;
        target.activityStudyTime = null;
        target.activityStudyNumber = null;
        target.activity_study = null;
        target.activityStudyTotalTime = null;
        target.activityLearningChartView = null;
        target.activityLearningChartTv = null;
        target.progressBar = null;
        target.chart = null;
        target.tvScore = null;
        target.webView = null;
        target.multipleStatusView = null;

        // Clearing the listeners drops their references to the activity held through target.
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
        kfView.setOnClickListener(null);
        kfView = null;
    }
}
