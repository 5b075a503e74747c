/*
 * Shows the user's orders in a pager with one page and closes when the title-bar back button is
 * tapped. initData registers the screen with ZYApplicationLike, puts a single MyOrderFragment
 * created with "0" into the list given to a BaseFragmentPagerAdapter, and sets that adapter on
 * flPager.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;
import com.zalronix.jinjishi.fragment.MyOrderFragment;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.event.WxOrderEvent;
import com.zalronix.jinjishi.utils.ViewPagerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZYMyOrderActivity extends BaseActivity {

    @BindView(R.id.flPager)
    ViewPagerUtils flPager;
    private ArrayList<Fragment> fragments;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);

        fragments = new ArrayList<>();

        BaseFragmentPagerAdapter pagerStateAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The fragment is added to the list before setAdapter runs, so the list already holds its
        // one page when the adapter is attached.
        MyOrderFragment oneFragment = MyOrderFragment.newInstance("0");
        fragments.add(oneFragment);

        flPager.setAdapter(pagerStateAdapter);
    }


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestOrder(WxOrderEvent event) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The binding class routes only the back view here, so every click that reaches this method
     * closes the screen.
     */
    @OnClick({R.id.top_title_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
