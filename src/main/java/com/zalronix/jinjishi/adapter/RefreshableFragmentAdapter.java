/*
 * Pages over the fragment list handed to BaseFragmentPagerAdapter.
 */
package com.zalronix.jinjishi.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;

/**
 * 数据变化后刷新时重建所有页面
 */
public class RefreshableFragmentAdapter extends BaseFragmentPagerAdapter {

	public RefreshableFragmentAdapter(@NotNull FragmentManager fm, @NotNull ArrayList<Fragment> fragments) {
		super(fm, fragments);
	}

	/**
	 * Returning POSITION_NONE for every page makes notifyDataSetChanged treat each page as gone,
	 * so the pager removes and re-creates all of them.
	 */
	@Override
	public int getItemPosition(@NonNull Object object) {
		return POSITION_NONE;
	}
}
