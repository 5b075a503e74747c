/*
 * Backs a list of text rows for a bottom dialog. The list passed in is kept by reference, and each
 * row is inflated from item_dialog_bottom and shows the text of one ZYDialogBottomBean.
 */
package com.zalronix.jinjishi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.httpbean.ZYDialogBottomBean;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogAdapter extends BaseAdapter {

    private List items;

    private LayoutInflater inflater;

    public BottomDialogAdapter(ArrayList items, Activity context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dialog shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Each item must be a
        // ZYDialogBottomBean, because the cast below assumes it.
        convertView = inflater.inflate(R.layout.item_dialog_bottom, null);
        TextView textView = convertView.findViewById(R.id.item_dialog_bottom_tv);
        textView.setText(((ZYDialogBottomBean) items.get(position)).getText());
        return convertView;
    }

}
