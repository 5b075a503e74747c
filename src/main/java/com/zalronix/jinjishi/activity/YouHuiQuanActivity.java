/*
 * Loads the coupon data once and, when the reply arrives in onSuccess, builds one
 * YouHuiQuanFragment per tab title. Each fragment gets its tab index as a string, the first data
 * item, the mode and the amount from the intent. The pager and tab strip are wired only after a
 * successful reply, so a failed reply shows a toast and no tabs.
 */
package com.zalronix.jinjishi.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.YouHuiQApi;
import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;
import com.zalronix.jinjishi.fragment.YouHuiQuanFragment;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.YouHuiQBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons in three tabs: unused, used, expired. Extra "youHuiQType" 0 only shows them
 * (My tab); 1 is pick mode (order screen): tapping an unused coupon whose threshold the extra
 * "fullMoney" reaches returns it with result 222 (yhqID, yhqMoney).
 */
public class YouHuiQuanActivity extends BaseActivity {
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};

    /**
     * Both are read from the intent in initData before the request, so onSuccess can pass them on;
     * fullMoney is null when that extra is absent.
     */
    private int youHuiQType;
    private String fullMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        youHuiQType = getIntent().getIntExtra("youHuiQType", 0);
        fullMoney = getIntent().getStringExtra("fullMoney");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        new YouHuiQApi().loadYouHuiQList(new BeanCallback<>(this));
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        YouHuiQBean coupons = (YouHuiQBean) bean;
        if (!"true".equals(coupons.getResult())) {
            showToast(coupons.getErrMsg());
            return;
        }
        // Only the first element of the data list is used; a missing or empty list gives a blank
        // DataBean, so the three tabs are still built.
        YouHuiQBean.DataBean data = coupons.getData() != null && !coupons.getData().isEmpty()
                ? coupons.getData().get(0) : new YouHuiQBean.DataBean();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // Tab index i goes as "0", "1" or "2", in the same order as TITLES.
            fragments.add(YouHuiQuanFragment.newInstance(String.valueOf(i), data, youHuiQType, fullMoney));
        }
        ViewPager pager = findViewById(R.id.vpYouHui);
        TabLayout tabs = findViewById(R.id.tlYouHui);
        pager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        tabs.setupWithViewPager(pager);
        // setupWithViewPager makes one tab per page, so three fragments give tabs 0 to 2 and these
        // titles are set after it.
        for (int i = 0; i < TITLES.length; i++) {
            tabs.getTabAt(i).setText(TITLES[i]);
        }
    }
}
