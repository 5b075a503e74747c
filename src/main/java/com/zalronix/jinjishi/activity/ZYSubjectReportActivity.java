package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.ArcProgress;

/**
 * The score report after a hand-in. So far only what its binder needs: the views and the click
 * entry (the report itself is written in a later issue).
 */
public class ZYSubjectReportActivity extends BaseActivity {
    TextView mTitleView;
    RecyclerView mRecyclerView;
    ArcProgress mArcProgress;
    TextView mDefenTwoTextview;
    TextView mZhengQueLvTextView;
    TextView mSpendTimeView;
    TextView mZongFenView;
    ImageView topTitleBack;
    RelativeLayout datiTopArcProgress;
    RelativeLayout activitySubjectReportRl;
    ArcProgress reportDefenProgressText;
    TextView activitySubjectNumber;
    TextView activitySubjectNumberTotal;
    TextView reportDefenZhengquelvText;
    TextView reportUseTimeText;
    LinearLayout activitySubjectAll;
    TextView reportZongfenText;
    RelativeLayout activitySubjectReportRlTwo;
    TextView reportErrorSubjectJiexi;
    TextView reportAllSubjectJiexi;
    TextView reportRedo;
    TextView activitySubjectTitle;
    TextView activitySubjectTitleTv;
    LinearLayout topShareView;
    TextView datiReportTv;
    TextView datiTopTotal;
    TextView tvSubjectType;
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
    }
}
