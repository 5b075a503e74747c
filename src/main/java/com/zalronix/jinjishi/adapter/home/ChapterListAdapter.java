/*
 * Feeds an ExpandableListView from the list in the first-page reply. Each DataBean becomes a group
 * row showing getDirectoryId, and its BigZhangJieList entries become child rows showing their
 * names, both in the platform's simple list layouts. Group and child ids are just their positions.
 */
package com.zalronix.jinjishi.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.listener.OnChapterClickListener;

import java.util.List;

/**
 * The older question-bank page's chapter list: one group per directory of the reply, its chapters
 * as children. Opening a group is told to the OnChapterClickListener.
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {

    private final List<ZYShouYeListBean.DataBean> list;
    private final Activity activity;
    private OnChapterClickListener listener;

    public ChapterListAdapter(List<ZYShouYeListBean.DataBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // ExpandableListView calls this when a group opens. The base behaviour runs before the
        // listener hears the group position, and closing a group tells the listener nothing.
        super.onGroupExpanded(groupPosition);
        if (listener != null) {
            listener.onGroupClick(groupPosition);
        }
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chapter list counts as no children, so getChild and getChildView, which read the
        // list without a check, are never asked about that group.
        List<ZYShouYeListBean.DataBean.BigZhangJieListBean> chapters = list.get(groupPosition).getBigZhangJieList();
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getBigZhangJieList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; both layouts used here have a TextView as their root,
        // which makes the cast hold.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(list.get(groupPosition).getDirectoryId());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(list.get(groupPosition).getBigZhangJieList().get(childPosition).getBigZhangJieName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click handling.
        return true;
    }
}
