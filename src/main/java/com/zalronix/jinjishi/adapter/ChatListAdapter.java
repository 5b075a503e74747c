/*
 * Adapts a list of chat messages to a ListView, one padded TextView per message; the adapter reads
 * the list it was given, so later changes to that list appear once the ListView is refreshed.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalronix.jinjishi.httpbean.ChatItemBeen;

import java.util.List;

/**
 * The live room's chat list: one line per message, "sender：content"; the user's own messages
 * (type 50) in another colour.
 */
public class ChatListAdapter extends BaseAdapter {
    private final List<ChatItemBeen> items;
    private final Context context;

    public ChatListAdapter(List<ChatItemBeen> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; padding, colour and text are set
        // again each time because it keeps the last message's values.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setPadding(24, 12, 24, 12);
        ChatItemBeen item = items.get(position);
        text.setTextColor(item.getType() == 50 ? Color.parseColor("#FF6600") : Color.parseColor("#333333"));
        text.setText(item.getSender() + "：" + item.getContent());
        return text;
    }
}
