/*
 * Binds order rows showing the resource name, order relation id, service end date and course type
 * as labelled text, plus a badge for refund or course-change orders and a details link. Taps on
 * the link go to the OrderClickListener set through setListener, and are ignored while none is
 * set.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class OrderListAdapter extends BaseRecyclerAdapter<MyOrderNewBean.ResultDataBean.SubOrderListBean> {

    public OrderListAdapter(@NotNull Context context, @NotNull ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyOrderNewBean.ResultDataBean.SubOrderListBean bean, int position) {
        holder.setText(R.id.tvOrderTitle, bean.getResourceName());//课程标题
        holder.setText(R.id.tvOrderNumTitle, "订单号：" + bean.getOrderRelationId());//订单编号
        holder.setText(R.id.tvOrderTime, "服务截止时间：" + bean.getLongServiceLimitDate());//有效时间
        View tvLookDetail = holder.getView(R.id.tvLookDetail);//查看详情
        holder.setText(R.id.tvCourseType, bean.getCourseTypeName());//课程分类

        TextView tvOrderType = holder.getView(R.id.tvOrderType);//退费，改课单
        TextView tvFirstOrderNumTitle = holder.getView(R.id.tvFirstOrderNumTitle);//原订单号

        // Order type "2" shows the refund badge, "3" and "4" both show the course-change badge,
        // and any other value or null hides the badge.
        if ("2".equals(bean.getOrderType())) {//退费
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("退费单");
        } else if ("4".equals(bean.getOrderType()) || "3".equals(bean.getOrderType())) {//改课单
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("改课单");
        } else {
            tvOrderType.setVisibility(View.GONE);
        }
        // Only a process value of exactly "1" shows the details link. Empty, null or any other
        // value hides it, so the first and last branches give the same result.
        if (TextUtils.isEmpty(bean.getProcess())) {
            tvLookDetail.setVisibility(View.GONE);
        } else if ("1".equals(bean.getProcess())) {
            tvLookDetail.setVisibility(View.VISIBLE);
        } else {
            tvLookDetail.setVisibility(View.GONE);
        }
        // The listener is attached even when the link is hidden, and the field is read at tap
        // time, so a listener set after binding still takes effect.
        tvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onOrderClick(bean);
                }
            }
        });
    }

    private OrderClickListener listener;

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    public interface OrderClickListener{
        void onOrderClick(MyOrderNewBean.ResultDataBean.SubOrderListBean bean);
    }
}
