package com.zalronix.jinjishi.adapter;

import android.content.Context;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.httpbean.YouHuiQBean;

import java.util.ArrayList;

/**
 * Coupon rows: amount off, the minimum order it applies to, expiry date and state. key is the
 * coupon group (0 unused, 1 used, else expired); rows of used and expired coupons are dimmed.
 */
public class YouHuiQuanAdapter extends BaseRecyclerAdapter<YouHuiQBean.DataBean.YouHuiQData> {
    private static final String[] STATES = {"未使用", "已使用", "已过期"};
    private final int key;

    public YouHuiQuanAdapter(Context context, ArrayList<YouHuiQBean.DataBean.YouHuiQData> list, int layoutId, int key) {
        super(context, list, layoutId);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder holder, YouHuiQBean.DataBean.YouHuiQData item, int position) {
        holder.setText(R.id.tvYhqMoney, "¥" + item.getJian());
        holder.setText(R.id.tvYhqCondition, "满" + item.getManKeYong() + "元可用");
        holder.setText(R.id.tvYhqDate, "有效期至：" + item.getYouXiaoQi());
        holder.setText(R.id.tvYhqState, STATES[Math.min(key, 2)]);
        holder.itemView.setAlpha(key == 0 ? 1f : 0.5f);
    }
}
