// Stand-in for NiceDialog (com.shehuan.nicedialog, not served by Maven Central): only the members this app calls.
package com.shehuan.nicedialog;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up the views of an inflated dialog layout.
 */
public class ViewHolder {
    private final View convertView;

    ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        return convertView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
