/*
 * Shows one of three coupon lists passed in through the arguments. When opened with type 1, it can
 * return a chosen coupon to the hosting activity. key picks which of the bean's lists is shown,
 * and the same key selects the empty-state text and is handed to the adapter. Nothing is loaded
 * here: all data comes from the bundle that newInstance fills.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.YouHuiQuanAdapter;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.YouHuiQBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;

public class YouHuiQuanFragment extends BaseFragment {


    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvYouHui)
    RecyclerView recyclerView;
    private YouHuiQuanAdapter adapter;
    TextView emptyView;

    private ArrayList<YouHuiQBean.DataBean.YouHuiQData> couponList;


    /**
     * @param bean 优惠券列表
     */
    public static YouHuiQuanFragment newInstance(String key, YouHuiQBean.DataBean bean, int type, String fullMoney) {
        Bundle bundle = new Bundle();
        YouHuiQuanFragment fragment = new YouHuiQuanFragment();
        bundle.putInt("key", Integer.valueOf(key));
        bundle.putSerializable("bean", bean);
        bundle.putInt("type", type);
        bundle.putString("fullMoney", fullMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These getters expect the arguments that newInstance sets. A missing int entry reads as 0
     * from Bundle.getInt.
     */
    private int getKey() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    private YouHuiQBean.DataBean getDataBean() {
        assert getArguments() != null;
        return (YouHuiQBean.DataBean) getArguments().getSerializable("bean");
    }

    private String getFullMoney() {
        assert getArguments() != null;
        return getArguments().getString("fullMoney");
    }

    private int getType() {
        assert getArguments() != null;
        return getArguments().getInt("type");
    }


    @Override
    public void initView() {
        couponList = new ArrayList<>();
        couponList.clear();
        // Key 0 uses getWeiShiYong, 1 uses getYiShiYong, and any other value uses getYiGuoQi. An
        // empty list shows the empty state and leaves couponList empty.
        if (getKey() == 0) {
            if (!CommonUtils.isNotEmpty(getDataBean().getWeiShiYong())) {
                showEmptyView();
            } else {
                couponList.addAll(getDataBean().getWeiShiYong());
            }

        } else if (getKey() == 1) {
            if (!CommonUtils.isNotEmpty(getDataBean().getYiShiYong())) {
                showEmptyView();
            } else {
                couponList.addAll(getDataBean().getYiShiYong());
            }
        } else {
            if (!CommonUtils.isNotEmpty(getDataBean().getYiGuoQi())) {
                showEmptyView();
            } else {
                couponList.addAll(getDataBean().getYiGuoQi());
            }
        }

        // The adapter is set even when the list is empty, and it is given the key as well.
        adapter = new YouHuiQuanAdapter(activity, couponList, R.layout.item_you_hui_quan, getKey());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                // Picking works only when type is 1 and key is 0. Taps in every other case do
                // nothing.
                if (getType() == 1 && getKey() == 0) {
                    // The coupon applies when fullMoney is at least getManKeYong. For example,
                    // "300" against "200" returns the coupon, while "150" against "200" shows the
                    // not-usable message. Both values must parse as doubles or the tap throws
                    // NumberFormatException.
                    if (Double.parseDouble(getFullMoney())>=Double.parseDouble(couponList.get(position).getManKeYong())){
                        Intent intent=new Intent();
                        intent.putExtra("yhqID",couponList.get(position).getYouHuiJuanId());
                        intent.putExtra("yhqMoney",couponList.get(position).getJian());
                        // Result code 222, with the coupon id and its getJian value as extras,
                        // becomes the hosting activity's result before that activity finishes.
                        activity.setResult(222, intent);
                        activity.finish();
                    }else {
                        showMessage("该优惠券不可用");
                    }

                }
            }
        });
    }

    private void showEmptyView() {
        multipleStatusView.showEmpty();
        // The text view is looked up inside the status view after showEmpty. The message depends
        // on key, and a key outside 0 to 2 leaves the text as it was.
        emptyView = multipleStatusView.findViewById(R.id.empty_view_tv);

        switch (getKey()) {
            case 0:

                emptyView.setText("暂无优惠券哦～");
                break;
            case 1:
                emptyView.setText("暂无已使用优惠券哦～");
                break;
            case 2:
                emptyView.setText("啊呦，优惠券都没有过期哟");
                break;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    public void onResult(Object data) {

    }

    @Override
    public void onResult(Object data1, Object data2) {

    }

    @Override
    void lazyLoad() {

    }
}
