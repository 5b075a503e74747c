/*
 * Butter Knife binding for ZYRecordingFragment: the constructor finds each required view under the
 * inflated root by id, casts it to the field's type and stores it in the fragment, and unbind sets
 * those fields back to null. findRequiredViewAsType throws, naming the quoted field, when an id is
 * missing or the view has another type. No click handlers are attached here; the fragment sets its
 * listeners itself in initView.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ZYRecordingFragment_ViewBinding implements Unbinder {
    private ZYRecordingFragment target;

    @UiThread
    public ZYRecordingFragment_ViewBinding(ZYRecordingFragment target, View source) {
        this.target = target;

        target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
        target.myRecordingXuanke = Utils.findRequiredViewAsType(source, R.id.my_recording_xuanke, "field 'myRecordingXuanke'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYRecordingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a second unbind hits the guard above and
        // throws instead of running again.
        this.target = null;

        target.login_text = null;
        target.myRecordingXuanke = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefreshLayout = null;
    }
}
