/*
 * Connects ZYPaperDetailActivity's annotated fields to views found by resource id within a source
 * view, and routes clicks on the start and back buttons to the activity's onClick. Both click
 * listeners are DebouncingOnClickListener, so rapid repeat taps are filtered before onClick's own
 * throttle. The one-argument constructor searches the activity's window decor view. unbind nulls
 * the activity's view fields and detaches both listeners, and may run only once per binding.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYPaperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ZYPaperDetailActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewStartButton;
    private View viewTopTitleBack;

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(ZYPaperDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(final ZYPaperDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or is not a TextView;
        // the quoted text names the field in that failure.
        target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleView'", TextView.class);
        target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.paper_details_kaoshi_type, "field 'mPaperTypeView'", TextView.class);
        target.mPaperNameView = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview, "field 'mPaperNameView'", TextView.class);
        target.mPaperCountView = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview, "field 'mPaperCountView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview, "field 'mTimeView'", TextView.class);
        target.mManFenView = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview, "field 'mManFenView'", TextView.class);
        // The start button is found as a plain View because the field only needs click handling.
        view = Utils.findRequiredView(source, R.id.paper_start_button, "field 'mStartButton' and method 'onClick'");
        target.mStartButton = view;
        viewStartButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.paperMPaperDec = Utils.findRequiredViewAsType(source, R.id.paper_mPaperDec, "field 'paperMPaperDec'", TextView.class);
        // The back button has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPaperDetailActivity target = this.target;
        // A second unbind call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitleView = null;
        target.mPaperTypeView = null;
        target.mPaperNameView = null;
        target.mPaperCountView = null;
        target.mTimeView = null;
        target.mManFenView = null;
        target.mStartButton = null;
        target.paperMPaperDec = null;

        // Removing the listeners releases their references to the activity.
        viewStartButton.setOnClickListener(null);
        viewStartButton = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
