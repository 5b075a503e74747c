package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.AliPayRequest;
import com.zalronix.jinjishi.api.WeiXinPayApi;
import com.zalronix.jinjishi.contract.order.OrderStateView;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.presenter.OrderStatePresenter;

import java.math.BigDecimal;

/**
 * Confirm and pay an order made on the course detail screen. Extras: packageTypeName, Price (the
 * order's cash), OrderId (trade number, shown), OrderId2 (the order id the calls use), date.
 * A coupon is picked on YouHuiQuanActivity (result 222: yhqID, yhqMoney). The pay buttons ask the
 * server for the Alipay / WeChat pay parameters; the app holds no payment SDK, so it then asks
 * the order's state (GetOrderState), which is also asked on every resume: a paid order shows
 * "已支付", any other reply shows the server's message.
 */
public class ZYOrderDetailsActivity extends BaseActivity implements OrderStateView {
    private static final int REQUEST_COUPON = 1;
    private static final int RESULT_COUPON = 222;

    private TextView tvCoupon;
    private TextView tvPayMoney;
    private TextView tvOrderState;
    private View llPay;
    private String price;
    private String orderId;
    private int yhqId;
    private String yhqMoney = "0";
    private OrderStatePresenter orderStatePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        price = intent.getStringExtra("Price");
        orderId = intent.getStringExtra("OrderId2");
        ((TextView) findViewById(R.id.tvOrderName)).setText(intent.getStringExtra("packageTypeName"));
        ((TextView) findViewById(R.id.tvOrderPrice)).setText("¥" + price);
        ((TextView) findViewById(R.id.tvOrderNumber)).setText("订单号：" + intent.getStringExtra("OrderId"));
        ((TextView) findViewById(R.id.tvOrderDate)).setText("下单时间：" + intent.getStringExtra("date"));
        tvCoupon = findViewById(R.id.tvCoupon);
        tvPayMoney = findViewById(R.id.tvPayMoney);
        tvOrderState = findViewById(R.id.tvOrderState);
        llPay = findViewById(R.id.llPay);
        showPayMoney();
        orderStatePresenter = new OrderStatePresenter(this, orderId);

        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        tvCoupon.setOnClickListener(v -> {
            Intent coupon = new Intent(this, YouHuiQuanActivity.class);
            coupon.putExtra("youHuiQType", 1);
            coupon.putExtra("fullMoney", price);
            startActivityForResult(coupon, REQUEST_COUPON);
        });
        findViewById(R.id.tvAliPay).setOnClickListener(v ->
                new AliPayRequest().getAliPayInfo(orderId, yhqMoney, new BeanCallback<>(this)));
        findViewById(R.id.tvWxPay).setOnClickListener(v ->
                new WeiXinPayApi().getWeiXinPayParams(orderId, new BeanCallback<>(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrderState();
    }

    private void loadOrderState() {
        orderStatePresenter.loadOrderState(String.valueOf(yhqId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_COUPON && data != null) {
            yhqId = data.getIntExtra("yhqID", 0);
            yhqMoney = data.getStringExtra("yhqMoney");
            tvCoupon.setText("-¥" + yhqMoney);
            showPayMoney();
        }
    }

    /** The price less the coupon, never below zero. */
    private void showPayMoney() {
        BigDecimal pay = new BigDecimal(price).subtract(new BigDecimal(yhqMoney));
        tvPayMoney.setText("实付：¥" + pay.max(BigDecimal.ZERO).toPlainString());
    }

    /** The reply of a pay-parameter call. */
    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        if ("true".equals(bean.getResult())) {
            loadOrderState();
        } else {
            showToast(bean.getErrMsg());
        }
    }

    @Override
    public void showOrderState(ZYGetOrderState state) {
        tvOrderState.setText("已支付");
        llPay.setVisibility(View.GONE);
        tvCoupon.setEnabled(false);
    }

    @Override
    public void showError(String msg) {
        tvOrderState.setText(msg);
    }
}
