/*
 * Loading starts in initData through onErrorRetry, so the first load and a retry from the error
 * page take the same path: the status view shows loading and BeforeModeApi is asked again for the
 * subject. When the reply has data, both pages are built from the same bean, keyed by the subject
 * id as a string; otherwise the status view shows its empty page.
 */
package com.zalronix.jinjishi.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.BeforeModeApi;
import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;
import com.zalronix.jinjishi.fragment.ModeAlreadyJoinFragment;
import com.zalronix.jinjishi.fragment.ModeNoJoinFragment;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Past mock contests of a subject ("key_subject_id", default 79), from
 * JingJiShiApi.TiKuV2.WangQiMoKaoList: two pages, the contests the user missed (未参与, retake) and
 * those taken (已参与, see the report or take again).
 */
public class BeforeModeTestActivity extends BaseActivity {

    private static final String[] TITLES = {"未参与", "已参与"};

    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_before_mode_test;
    }

    @Override
    protected void initViews() {
        // Set in initViews so that BaseActivity wires the retry button to onErrorRetry.
        statusView = findViewById(R.id.multipleStatusView);
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        // Shows the loading page and starts the request.
        onErrorRetry();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        new BeforeModeApi().loadBeforeMode(subjectId, new BeanCallback<BeforeModeBean>(this));
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        BeforeModeBean beforeModeBean = (BeforeModeBean) bean;
        // With no data, no pages or tabs are built.
        if (!CommonUtils.isNotEmpty(beforeModeBean.getData())) {
            statusView.showEmpty();
            return;
        }
        String key = String.valueOf(subjectId);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(ModeNoJoinFragment.newInstance(key, beforeModeBean));
        pages.add(ModeAlreadyJoinFragment.newInstance(key, beforeModeBean));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), pages) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The titles follow the order of pages: index 0 is ModeNoJoinFragment and index 1
                // is ModeAlreadyJoinFragment.
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
