/*
 * One page-change listener is kept and moved to whichever ViewPager setViewPager receives, so
 * swipes and title taps both end in updateTabSelection. setViewPager also rebuilds the titles, one
 * TextView per title, each of whose taps switches the pager to its page. updateTabSelection
 * recolours every title and smooth-scrolls the strip so the chosen title sits centred where the
 * scroll range allows.
 */
package com.zalronix.jinjishi.flycotablayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tab titles over a ViewPager: a tap on a title shows its page, and the
 * title of the shown page is highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Opaque ARGB colours for the selected title and the others.
     */
    private static final int SELECTED_COLOR = 0xFFFF8A00;
    private static final int UNSELECTED_COLOR = 0xFF333333;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * A single listener kept in a field, so that it can be removed from the pager it was added to.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The container wraps its content width, so a long row of titles can be wider than this
        // view and be scrolled.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per title for the pager's pages and selects currentTab. */
    public void setViewPager(ViewPager vp, String[] titles, int currentTab) {
        if (viewPager != null) {
            // Detaching from the previous pager stops its page changes from recolouring the new
            // titles.
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        // 12 dp in pixels, e.g. 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Selection is applied straight from getCurrentItem(), without waiting for the listener,
        // so the titles are coloured even when the page does not change; ViewPager also keeps the
        // item within its adapter's range.
        viewPager.setCurrentItem(currentTab, false);
        updateTabSelection(viewPager.getCurrentItem());
    }

    public TextView getTitleView(int tab) {
        // Returns null for a tab with no title.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i);
            title.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Centres the title: with left 400, title width 100 and strip width 300, it scrolls to
            // 400 - 100 = 300; early titles clamp at 0. Before layout, left and widths are all 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
    }
}
