/*
 * Shows one order passed in as a serializable extra. The header text comes straight from the bean.
 * Its sub-orders fill a first list, built once from the bean, and the packages fill a second list
 * when the detail request answers. That request is keyed by the order's id and state, and
 * onSuccess either refills details and notifies detailAdapter or shows the server message.
 */
package com.zalronix.jinjishi.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.OrderDetailAdapter;
import com.zalronix.jinjishi.adapter.OrderListAdapter;
import com.zalronix.jinjishi.api.OrderDetailRequest;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYOrderDetails;
import com.zalronix.jinjishi.network.BeanCallback;

import java.util.ArrayList;

/**
 * One order of the order list (extra "order_bean"): number, time and state, its sub-orders
 * (OrderListAdapter) and the packages with their amounts from GetOrderXiangQIng
 * (OrderDetailAdapter).
 */
public class ZYOrderCompleteDetailsActivity extends BaseActivity {
    /**
     * Backing list of detailAdapter, refilled in place in onSuccess.
     */
    private final ArrayList<ZYOrderDetails.DataBean> details = new ArrayList<>();
    private OrderDetailAdapter detailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_complete_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // The extra must be present: the header lines below use order without a null check.
        MyOrderNewBean.ResultDataBean order = (MyOrderNewBean.ResultDataBean) getIntent().getSerializableExtra("order_bean");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvOrderId)).setText("订单号：" + order.getOrderId());
        ((TextView) findViewById(R.id.tvOrderTime)).setText("下单时间：" + order.getCreateDate());
        ((TextView) findViewById(R.id.tvOrderState)).setText(order.getOrderStateName());

        // A copy that is empty when the bean has no sub-orders, so the adapter is never given
        // null.
        ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> subOrders = new ArrayList<>();
        if (order.getSubOrderList() != null) {
            subOrders.addAll(order.getSubOrderList());
        }
        RecyclerView rvSubOrder = findViewById(R.id.rvSubOrder);
        rvSubOrder.setLayoutManager(new LinearLayoutManager(this));
        rvSubOrder.setAdapter(new OrderListAdapter(this, subOrders, R.layout.item_order_list));

        RecyclerView rvOrderDetail = findViewById(R.id.rvOrderDetail);
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new OrderDetailAdapter(this, details, R.layout.item_order_detail);
        rvOrderDetail.setAdapter(detailAdapter);
        // The reply comes back to onSuccess below, which casts it to ZYOrderDetails.
        new OrderDetailRequest().getOrderDetails(order.getOrderId(), order.getOrderState(), new BeanCallback<>(this));
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        ZYOrderDetails orderDetails = (ZYOrderDetails) bean;
        // A "true" result with null data is treated as a failure: errMsg is shown and the previous
        // rows are kept.
        if ("true".equals(orderDetails.getResult()) && orderDetails.getData() != null) {
            details.clear();
            details.addAll(orderDetails.getData());
            detailAdapter.notifyDataSetChanged();
        } else {
            showToast(orderDetails.getErrMsg());
        }
    }
}
