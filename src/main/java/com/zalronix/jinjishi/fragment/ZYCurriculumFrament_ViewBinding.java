/*
 * Connects ZYCurriculumFrament's annotated fields and its onClick method to views found by id in
 * the inflated layout, and undoes that in unbind. The constructor assigns each field and sets a
 * debouncing listener on three clickable views. It keeps those views so unbind can detach their
 * listeners after nulling the fields. unbind may run once; a second call throws.
 */
package com.zalronix.jinjishi.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.PtrClassicRefreshLayout;

public class ZYCurriculumFrament_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ZYCurriculumFrament target;

    /**
     * Kept only so unbind can remove the click listeners; the fragment's own fields are nulled
     * separately.
     */
    private View myKechengView;
    private View questionsServiceView;
    private View homeLinearLayoutView;

    @UiThread
    public ZYCurriculumFrament_ViewBinding(final ZYCurriculumFrament target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the quoted description names the
        // field in the message.
        target.topLayout = Utils.findRequiredView(source, R.id.top_bar_layout, "field 'topLayout'");
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        target.consultationListview = Utils.findRequiredViewAsType(source, R.id.consultation_listview, "field 'consultationListview'", RecyclerView.class);
        // One view fills both the field and the click binding, so the description names both.
        View view = Utils.findRequiredView(source, R.id.my_kecheng, "field 'myKecheng' and method 'onClick'");
        target.myKecheng = Utils.castView(view, R.id.my_kecheng, "field 'myKecheng'", TextView.class);
        myKechengView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, then passes the rest to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_questions_service, "field 'fragmentQuestionsService' and method 'onClick'");
        target.fragmentQuestionsService = Utils.castView(view, R.id.fragment_questions_service, "field 'fragmentQuestionsService'", ImageView.class);
        questionsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
        target.home_kecheng_Catalog = Utils.findRequiredViewAsType(source, R.id.home_kecheng_Catalog, "field 'home_kecheng_Catalog'", TextView.class);
        target.question_gray_layout = Utils.findRequiredView(source, R.id.question_gray_layout, "field 'question_gray_layout'");
        // This view is bound only for clicks and has no field on the fragment.
        view = Utils.findRequiredView(source, R.id.home_kecheng_linearlayout, "method 'onClick'");
        homeLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYCurriculumFrament target = this.target;
        // Checked and cleared first, so a second unbind throws instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.fragmentConsultationPtr = null;
        target.consultationListview = null;
        target.myKecheng = null;
        target.fragmentQuestionsService = null;
        target.noClassLinear = null;
        target.home_kecheng_Catalog = null;
        target.question_gray_layout = null;

        // Removing the listeners stops the views from referencing the fragment through the
        // anonymous listener classes.
        myKechengView.setOnClickListener(null);
        myKechengView = null;
        questionsServiceView.setOnClickListener(null);
        questionsServiceView = null;
        homeLinearLayoutView.setOnClickListener(null);
        homeLinearLayoutView = null;
    }
}
