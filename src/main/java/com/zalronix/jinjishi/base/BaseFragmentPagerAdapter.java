package com.zalronix.jinjishi.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each. State-based, so pages dropped by a subclass's
 * getItemPosition are made again from the list.
 */
public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
