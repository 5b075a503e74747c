/*
 * Shows a fixed list of six rows, each drawn by PlaceholderStringAdapter from an empty string with
 * the rank item layout; no data is loaded and the result callbacks do nothing.
 */
package com.zalronix.jinjishi.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.PlaceholderStringAdapter;

import java.util.ArrayList;

public class MyModeRankFragment extends BaseFragment {

    @BindView(R.id.rvMyRank)
    RecyclerView rvMyRank;
    private ArrayList<String> rankItems;

    @Override
    public void initView() {
        rankItems = new ArrayList<>();
        // Six empty strings decide the row count; each row shows the item layout without real
        // data.
        for (int i = 0; i < 6; i++) {
            rankItems.add("");
        }
        PlaceholderStringAdapter myRankAdapter = new PlaceholderStringAdapter(activity, rankItems, R.layout.item_mode_my_rank);
        rvMyRank.setLayoutManager(new LinearLayoutManager(activity));
        rvMyRank.setAdapter(myRankAdapter);
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling itself.
        rvMyRank.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mode_rank;
    }

    @Override
    public void onObjectResult(Object Data) {

    }

    @Override
    public void onPairResult(Object result, Object Data) {

    }

    @Override
    void lazyLoad() {

    }
}
