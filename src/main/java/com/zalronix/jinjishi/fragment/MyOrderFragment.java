/*
 * Lists the user's orders with pull-to-refresh and opens an order's detail screen on tap. An
 * OrderPresenter, which is given the status view, loads the orders and delivers them to
 * onOrderListResult. That method swaps them into orderList and refreshes the adapter, and
 * hideLoading then stops the refresh animation. convert fills each row from its bean: the title
 * comes from the sub-orders, and the state code decides the icon, label, color, pay button and
 * which amount is shown. Orders reload on pull, and on resume once a presenter exists.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;
import com.zalronix.jinjishi.contract.OrderContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.presenter.OrderPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyOrderFragment extends BaseFragment implements OrderContract.OrderView {


    @BindView(R.id.activity_my_order_rv)
    RecyclerView activityMyOrderRv;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private OrderPresenter presenter;
    private BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean> adapter;
    private ArrayList<MyOrderNewBean.ResultDataBean> orderList;
    /**
     * Storing key in the arguments bundle lets it survive the framework recreating the fragment.
     * getKeyArgument reads it back.
     */
    public static MyOrderFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getKeyArgument() {
        // Without an arguments bundle this returns an empty string instead of null. A bundle that
        // lacks "key" still yields null from getString.
        if (getArguments() != null) {
            return getArguments().getString("key");
        }
        return "";
    }


    @Override
    public void initView() {
        // orderList must exist before initRecyclerView hands it to the adapter and before any
        // order result arrives.
        orderList=new ArrayList<>();

        // The presenter is created before the refresh listener is set, so a pull always has a
        // presenter to call.
        presenter = new OrderPresenter(this, multipleStatusView);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOrderList();
            }
        });
        initRecyclerView();
    }

    //订单列表适配器
    private void initRecyclerView() {


        activityMyOrderRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean>(activity,orderList,R.layout.item_my_order) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, MyOrderNewBean.ResultDataBean bean, int position) {

                // Each sub-order name goes in front of the text built so far and is followed by a
                // newline, so the lines come out reversed: names A then B give "B\nA\n". When
                // getOldOrder is 1 the product name is used, otherwise the resource name. With no
                // sub-orders the title stays empty.
                String title = "";
                if (CommonUtils.isNotEmpty(bean.getSubOrderList())) {
                    for (int i = 0; i < bean.getSubOrderList().size(); i++) {
                        if (bean.getOldOrder()==1){
                            title = bean.getSubOrderList().get(i).getProductName() + "\n" + title;
                        }else{
                            title = bean.getSubOrderList().get(i).getResourceName() + "\n" + title;
                        }

                    }
                }


                // TextUtils.isEmpty also covers null, so a null, empty or "0" parent id hides the
                // line. Any other parent id shows it with its label.
                if (TextUtils.isEmpty(bean.getParentId()) || TextUtils.equals(bean.getParentId(), "0")) {
                    holder.getView(R.id.tvFirstOrderNumTitle).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tvFirstOrderNumTitle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvFirstOrderNumTitle, "原订单号：" + bean.getParentId());
                }

                // Appending "" turns the order id into text, whatever its type.
                holder.setText(R.id.tvOrderId, bean.getOrderId() + "");
                holder.setText(R.id.tvOrderTitle, title);
                holder.setText(R.id.tvOrderTime, "下单时间：" + bean.getCreateDate());
                TextView payTv = holder.getView(R.id.tvPay);
                ImageView ivOrderState = holder.getView(R.id.ivOrderState);
                TextView tvOrderState = holder.getView(R.id.tvOrderState);

                // The state icon is made invisible, keeping its space, only when getOldOrder is 2.
                // The image is still set below.
                if (bean.getOldOrder()==2){
                    ivOrderState.setVisibility(View.INVISIBLE);
                }else{
                    ivOrderState.setVisibility(View.VISIBLE);
                }

                // With a null state this whole block is skipped, so the pay button, state icon,
                // label and amount are not set for this row.
                if (bean.getOrderState() != null) {
                    // The pay button shows only for states "1" and "2".
                    if (bean.getOrderState().equals("1") || bean.getOrderState().equals("2")) {

                        payTv.setVisibility(View.VISIBLE);
                    } else {
                        payTv.setVisibility(View.GONE);
                    }

                    // Each known state code picks its own icon, label and color. Unknown codes
                    // fall to the default branch, which shows the bean's getOrderStateName text.
                    switch (bean.getOrderState()) {
                        case "1":
//                            未付款
                            ivOrderState.setImageResource(R.drawable.order_for_pay_ic);
                            // States 1 and 2 share this text color, and every other state uses
                            // 0xff666464.
                            tvOrderState.setTextColor(0xfff85959);
                            tvOrderState.setText("待付款");
                            //2 分期
                            if ( bean.getPayType()==2){
                                // In states 1 and 2 alike, pay type 2 shows getSplitCash and any
                                // other pay type shows getQianFeiCash.
                                holder.setText(R.id.tvOrderCash,"¥" + bean.getSplitCash());
                            }else{
                                holder.setText(R.id.tvOrderCash,"¥" + bean.getQianFeiCash());
                            }

                            break;

                        case "2":


                            // 部分付款
                            ivOrderState.setImageResource(R.drawable.order_part_pay_ic);
                            tvOrderState.setText("部分付款");
                            tvOrderState.setTextColor(0xfff85959);

                            //2 分期

                            if ( bean.getPayType()==2){
                                holder.setText(R.id.tvOrderCash,"¥" + bean.getSplitCash());
                            }else{
                                holder.setText(R.id.tvOrderCash,"¥" + bean.getQianFeiCash());
                            }

                            break;
                        case "3":

                            // 已付款
                            ivOrderState.setImageResource(R.drawable.order_pay_all_ic);
                            tvOrderState.setText("已付款");
                            tvOrderState.setTextColor(0xff666464);
                            // States 3, 4 and 5 and any unknown code all show getPayCash as the
                            // amount.
                            holder.setText(R.id.tvOrderCash,"¥" + bean.getPayCash());


                            break;
                        case "4":

                            // 交易完成
                            ivOrderState.setImageResource(R.drawable.order_complete_ic);
                            tvOrderState.setTextColor(0xff666464);
                            tvOrderState.setText("交易完成");
                            holder.setText(R.id.tvOrderCash,"¥" + bean.getPayCash());
                            break;
                        case "5":

                            // 交易关闭
                            ivOrderState.setImageResource(R.drawable.order_close_ic);
                            tvOrderState.setTextColor(0xff666464);
                            tvOrderState.setText("交易关闭");
                            holder.setText(R.id.tvOrderCash,"¥" + bean.getPayCash());
                            break;
                        default:
                            tvOrderState.setTextColor(0xff666464);
                            ivOrderState.setImageResource(R.drawable.order_close_ic);
                            tvOrderState.setText(bean.getOrderStateName());
                            holder.setText(R.id.tvOrderCash,"¥" + bean.getPayCash());
                            break;
                    }


                }
            }
        };
        activityMyOrderRv.setAdapter(adapter);
        // The tapped row's bean is passed whole in the "order_bean" extra for the detail screen to
        // read.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object obj, int position) {
                Intent intent=new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                intent.putExtra("order_bean",(MyOrderNewBean.ResultDataBean) obj);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is made only after initView has set one. Each resume then reloads the
        // list, so coming back from the detail screen fetches the orders again.
        if (presenter != null) {
            presenter = new OrderPresenter(this, multipleStatusView);
            presenter.loadOrderList();
        }
    }

    @Override
    public void onOrderListResult(List<MyOrderNewBean.ResultDataBean> result) {
        // A null view or adapter, or a result that isNotEmpty rejects, takes the empty branch.
        // orderList is not cleared there, so it keeps its previous rows.
        if (activityMyOrderRv != null && adapter != null && CommonUtils.isNotEmpty(result)) {
            orderList.clear();
            orderList.addAll(result);
            // showContent switches the status view back from any earlier empty state before the
            // rows are refreshed.
            multipleStatusView.showContent();
            adapter.notifyDataChanged();

        } else {
            multipleStatusView.showEmpty();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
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

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh animation once loading ends, including loads started from
        // onResume.
        mRefreshLayout.finishRefresh();
    }
}
