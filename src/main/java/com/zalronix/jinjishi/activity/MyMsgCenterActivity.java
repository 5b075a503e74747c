/*
 * Fills two lists on one screen from two separate requests that loadMessages starts together: the
 * inbox into messages and the notices into notices. Each list has its own BaseRecyclerAdapter over
 * the same row layout. Each callback clears its list before filling it, so a repeated load
 * replaces rather than appends. A notice tap goes through markRead, which calls the server only
 * for unread notices and flips the item locally once the server reports success.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.InboxRequest;
import com.zalronix.jinjishi.api.MessageRequest;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.MessageNewListBean;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.BeanCallback;

import java.util.ArrayList;

/**
 * Message centre: the user's own messages (JingJiShiApi.UserInfoApiV2.GetXiaoXiList) and the
 * first page of the system notices (JingJiShiApi.ProductV2.GetAppNoticeList), each notice marked
 * 未读 or 已读; tapping an unread notice marks it read (JingJiShiApi.ProductV2.GetInsertMessAge).
 */
public class MyMsgCenterActivity extends BaseActivity {

    /** XiaoXiTypeId of the system notices. */
    private static final int NOTICE_TYPE = 1;

    /**
     * These backing lists are held by the adapters and changed in place followed by
     * notifyDataChanged, so the references must never be replaced.
     */
    private final ArrayList<ZYMessageList.DataBean> messages = new ArrayList<>();
    private final ArrayList<MessageNewListBean.DataBean> notices = new ArrayList<>();
    private BaseRecyclerAdapter<ZYMessageList.DataBean> messageAdapter;
    private BaseRecyclerAdapter<MessageNewListBean.DataBean> noticeAdapter;
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.msg_inbox_empty);
        messageAdapter = new BaseRecyclerAdapter<ZYMessageList.DataBean>(this, messages, R.layout.item_message) {
            @Override
            protected void convert(BaseViewHolder holder, ZYMessageList.DataBean item, int position) {
                holder.setText(R.id.tvMsgTitle, item.getBiaoTi());
                holder.setText(R.id.tvMsgContent, item.getNeiRong());
                holder.setText(R.id.tvMsgTime, item.getCreateTime());
                // Inbox rows hide the read label, which only notice rows use.
                holder.setVisibility(R.id.tvMsgRead, View.GONE);
            }
        };
        noticeAdapter = new BaseRecyclerAdapter<MessageNewListBean.DataBean>(this, notices, R.layout.item_message) {
            @Override
            protected void convert(BaseViewHolder holder, MessageNewListBean.DataBean item, int position) {
                holder.setText(R.id.tvMsgTitle, item.getBiaoTi());
                holder.setText(R.id.tvMsgContent, item.getNeiRong());
                holder.setText(R.id.tvMsgTime, item.getCreateTime());
                // Only the string "1" counts as read; null or any other value shows 未读.
                holder.setText(R.id.tvMsgRead, "1".equals(item.getIsRead()) ? "已读" : "未读");
            }
        };
        // The click listener hands back an untyped item, so it is cast to the notice type this
        // adapter holds.
        noticeAdapter.setOnItemClickListener((item, position) -> markRead((MessageNewListBean.DataBean) item));
        setUp(findViewById(R.id.rvInbox), messageAdapter);
        setUp(findViewById(R.id.rvNotice), noticeAdapter);
        loadMessages();
    }

    private void setUp(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void loadMessages() {
        new InboxRequest().getInboxMessages(new BeanCallback<ZYMessageList>(this) {
            @Override
            public void onSuccess(ZYMessageList bean) {
                messages.clear();
                // A failed reply with error code "100" goes to onSessionError; any other failure
                // just leaves the inbox empty.
                if ("true".equals(bean.getResult()) && bean.getData() != null) {
                    messages.addAll(bean.getData());
                } else if ("100".equals(bean.getErrCode())) {
                    onSessionError(bean.getErrMsg());
                }
                // The empty view follows the inbox list only; the notice list has no empty state
                // here.
                emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                messageAdapter.notifyDataChanged();
            }
        });
        // Its callback does not depend on the inbox one, so the two lists can fill in either
        // order.
        new MessageRequest().getNoticeListFirstPage(NOTICE_TYPE, new BeanCallback<MessageNewListBean>(this) {
            @Override
            public void onSuccess(MessageNewListBean bean) {
                notices.clear();
                if ("true".equals(bean.getResult()) && bean.getData() != null) {
                    notices.addAll(bean.getData());
                }
                noticeAdapter.notifyDataChanged();
            }
        });
    }

    private void markRead(MessageNewListBean.DataBean notice) {
        // A notice already marked read sends no request, so repeated taps on it do nothing.
        if ("1".equals(notice.getIsRead())) {
            return;
        }
        new MessageRequest().getInsertMessage(notice.getTableId(), new BeanCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean bean) {
                if ("true".equals(bean.getResult())) {
                    // Sets the flag on the same object held in notices, so a redraw shows 已读
                    // without reloading the list.
                    notice.setIsRead("1");
                    noticeAdapter.notifyDataChanged();
                } else {
                    showToast(bean.getErrMsg());
                }
            }
        });
    }
}
