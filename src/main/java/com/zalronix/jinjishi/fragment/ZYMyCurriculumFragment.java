/*
 * Hosts a two-tab pager of recorded and live course pages. All setup happens in loadData, which
 * draws dividers between tabs and builds both child fragments under the child fragment manager. It
 * then links the TabLayout to the pager. setUserVisibleHint reports page start or end to Umeng
 * analytics.
 */
package com.zalronix.jinjishi.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;
import com.zalronix.jinjishi.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */

public class ZYMyCurriculumFragment extends BaseFragment {
    @BindView(R.id.curriculum_tablayout)
    TabLayout curriculumTablayout;
    @BindView(R.id.curriculum_viewpage)
    ViewPagerUtils curriculumViewpage;

    private List<Fragment> fragmentList;
    private BaseFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycurriculum;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // A TabLayout's first child is its tab strip, a LinearLayout, so the dividers are set on
        // that.
        LinearLayout mTabStrip = (LinearLayout) curriculumTablayout.getChildAt(0);
//        设置 TabLayout 的分割线样式
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabStrip.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));
        curriculumViewpage.setScanScroll(false);
        fragmentList = new ArrayList<>();
        fragmentList.add(new ZYRecordingFragment());
        // The recorded page reads key_directory_id from its arguments: the host's own arguments.
        fragmentList.get(0).setArguments(new Bundle(getArguments()));
        fragmentList.add(new ZYLiveFragment());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        curriculumViewpage.setAdapter(pagerAdapter);
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_recor));
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_live));
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's
        // page titles, so the labels are set again afterwards.
        curriculumTablayout.setupWithViewPager(curriculumViewpage);
        curriculumTablayout.getTabAt(0).setText(R.string.curri_recor);
        curriculumTablayout.getTabAt(1).setText(R.string.curri_live);
    }

    @Override
    void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the page only when resumed, visible and isPrepared are all true; every other case
        // ends it.
        if (isResumed() && isVisibleToUser && isPrepared) {
            MobclickAgent.onPageStart(ZYMyCurriculumFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYMyCurriculumFragment.class.getSimpleName());
        }
    }
}
