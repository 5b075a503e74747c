/*
 * Shows past-exam practice for one subject as tabbed pages: a ViewPager of ZYSubjectFragment pages
 * built by SubjectPagerAdapter, with a TabLayout linked to it. initData first installs one
 * placeholder page for the subject id from the intent, then asks SubjectPresenter for the subject
 * list. The presenter answers through onSuccess or showError, which either rebuild the pager with
 * one page per named subject or show the no-data view through the CourseListModel wrapper. Time on
 * screen is measured from onResume and reported once per visible stretch by reportStudyTime.
 */
package com.zalronix.jinjishi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.pager.SubjectPagerAdapter;
import com.zalronix.jinjishi.fragment.ZYSubjectFragment;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.presenter.SubjectPresenter;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：真题演练
 */

public class ZYYearTopicActivity extends BaseActivity {
    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.year_topic_tablayout)
    TabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;
    @BindView(R.id.questions_title)
    TextView questionstextview;
    @BindView(R.id.paper_list_layout)
    View mPaperListLayout;

    private SubjectPresenter presenter;
    private String subjectIdText;
    /**
     * Switches the paper list area between its content and the no-data message.
     */
    private CourseListModel paperListHelper;
    /**
     * Start of the current timed stretch in epoch milliseconds; 0 means no stretch is running,
     * which is how onResume and reportStudyTime decide whether to start or to report.
     */
    private long startTime;
    /**
     * Subject id from the intent, sent with the study-time event.
     */
    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initData() {
        questionstextview.setText(R.string.year_topic);
        paperListHelper = new CourseListModel(mPaperListLayout);
        ZYApplicationLike.getInstance().addActivity(this);
        // One-page placeholder list with an empty name and the intent's subject id, so the pager
        // has a page before the network answer arrives; showSubjects later replaces this adapter.
        List<ZYSubjectLanMuBean.DataBean> list = new ArrayList<>();
        ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
        // Falls back to 79 when the caller passes no key_subject_id extra.
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        dataBean.setName("");
        dataBean.setSubjectID(getIntent().getIntExtra("key_subject_id", 79));
        list.add(dataBean);
        SubjectPagerAdapter adapter = new SubjectPagerAdapter(getSupportFragmentManager(), 69, 3, 3, list, ZYSubjectFragment.class);
        yearTopicViewpager.setAdapter(adapter);
        requestSubjects();
    }

    @OnClick({R.id.lnzt_jt_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            default:
                break;
        }
    }

    private void addSubjectTab(String name, String xueKeId) {
        List<ZYSubjectLanMuBean.DataBean> list = new ArrayList<>();
        ZYSubjectLanMuBean.DataBean dataSubBean = new ZYSubjectLanMuBean.DataBean();
        dataSubBean.setName(name);
        dataSubBean.setSubjectID(Integer.parseInt(xueKeId));
        list.add(dataSubBean);
        yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(dataSubBean.getName()));
        SubjectPagerAdapter adapter = new SubjectPagerAdapter(getSupportFragmentManager(), Integer.parseInt(subjectIdText), 3, 3, list, ZYSubjectFragment.class);
        yearTopicViewpager.setAdapter(adapter);
        yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
    }

    private void requestSubjects() {
        // Created on first request and reused afterwards, so repeated requests share one
        // presenter.
        if (presenter == null) {
            presenter = new SubjectPresenter(this);
        }
        // The two fixed arguments match the leading arguments passed to SubjectPagerAdapter in
        // initData and showSubjects.
        presenter.loadSubjects(69, 3);
    }

    @Override
    public void onSuccess(ZYBaseHttpBean baseHttpBean) {
        // Only subject-list responses are handled; any other response type is ignored.
        if (baseHttpBean instanceof ZYSubjectLanMuBean) {
            showSubjects((ZYSubjectLanMuBean) baseHttpBean);
        }
    }

    private void showSubjects(ZYSubjectLanMuBean subjectBean) {
        List<ZYSubjectLanMuBean.DataBean> data = subjectBean.getData();
        // A null or empty list shows the no-data message instead of tabs.
        if(data!=null&&data.size()>0){
            List<ZYSubjectLanMuBean.DataBean> list = new ArrayList<>();
            paperListHelper.showContent();
            for (int i = 0; i < data.size(); i++) {
                ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
                ZYSubjectLanMuBean.DataBean bean = data.get(i);
                // Entries whose name is null or empty are dropped and get neither a tab nor a
                // page; for example three entries with one unnamed give two tabs.
                if (!TextUtils.isEmpty(bean.getName()) && !bean.getName().equals("")) {
                    dataBean.setName(bean.getName());
                    dataBean.setSubjectID(bean.getSubjectID());
                    list.add(dataBean);
                    yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(bean.getName()));
                }
            }
            // Keeps as many off-screen pages as the response had entries, unnamed ones included,
            // so switching tabs does not recreate their fragments.
            yearTopicViewpager.setOffscreenPageLimit(data.size());
            SubjectPagerAdapter adapter = new SubjectPagerAdapter(getSupportFragmentManager(), 69, 3, 3, list, ZYSubjectFragment.class);
            yearTopicViewpager.setAdapter(adapter);
            // setupWithViewPager ties tab selection to page swipes and repopulates the tab row
            // from the new adapter's pages.
            yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
        }else {
            paperListHelper.showEmpty(getString(R.string.strNoData));
        }
    }

    @Override
    public void showError(String msg) {
        // Any load failure shows the same no-data message as an empty response; msg itself is not
        // displayed.
        paperListHelper.showEmpty(getString(R.string.strNoData));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The zero check keeps a stretch that is already running from being restarted.
        if (startTime == 0) startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reporting on pause counts only visible time; the next onResume starts a fresh stretch.
        reportStudyTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause has reported, startTime is 0 here, so this call sends nothing and one
        // stretch is never counted twice.
        reportStudyTime();
    }

    private void reportStudyTime() {
        // Sends whole seconds: a stretch of 125,400 ms is reported as 125. The same label fills
        // both event-name arguments, and resetting startTime to 0 marks the stretch as reported.
        if (startTime != 0) {
            StatisticsReporter.report(
                    new StatisticsEvent(subjectId, (int)(System.currentTimeMillis()-startTime)/1000, "K1002_past_years_paper_page", "K1002_past_years_paper_page", DeviceInfo.getDeviceId()));
            startTime = 0;
        }
    }
}
