/*
 * Connects MyFragment's bound fields to views found under the given root and routes clicks on
 * fifteen views to MyFragment.onClick. The constructor finds each view, assigns the typed fields
 * and keeps every clicked view in its own field. unbind clears the fragment's fields, then removes
 * each of those listeners. One instance binds a fragment once: after unbind, its target is null
 * and a second unbind throws.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.jinjishi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks bindings already cleared.
     */
    private MyFragment target;

    /**
     * One field per clicked view, held only so unbind can remove that view's listener. The names
     * are used as they stand.
     */
    private View view2131297199;
    private View view2131296994;
    private View view2131296927;
    private View view2131297443;
    private View view2131297445;
    private View view2131297446;
    private View view2131297447;
    private View view2131297194;
    private View view2131297197;
    private View view2131297195;
    private View view2131297198;
    private View view2131297196;
    private View view2131297200;
    private View view2131297530;
    private View view2131297529;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        // Views that are both fields and click targets are found once, cast to the field's type,
        // stored for unbind and given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.ivSign, "field 'ivSign' and method 'onClick'");
        target.ivSign = Utils.castView(view, R.id.ivSign, "field 'ivSign'", ImageView.class);
        view2131297199 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so MyFragment.onClick chooses its action
                // by v.getId().
                target.onClick(v);
            }
        });
        // Views bound as fields only get no listener and need no cleanup beyond nulling the field.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImageView.class);
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
        target.tvNoLogin2 = Utils.findRequiredViewAsType(source, R.id.tvNoLogin2, "field 'tvNoLogin2'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvNickName'", TextView.class);
        target.signLinear = Utils.findRequiredViewAsType(source, R.id.sign_linear, "field 'signLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_undone, "field 'tvSignUndone' and method 'onClick'");
        target.tvSignUndone = Utils.castView(view, R.id.tv_sign_undone, "field 'tvSignUndone'", TextView.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_done, "field 'tvSignDone' and method 'onClick'");
        target.tvSignDone = Utils.castView(view, R.id.tv_sign_done, "field 'tvSignDone'", TextView.class);
        view2131296927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only views have no field on the fragment; the reference here is the only one kept.
        view = Utils.findRequiredView(source, R.id.rlMySetting, "method 'onClick'");
        view2131297443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onClick'");
        view2131297445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyClass, "method 'onClick'");
        view2131297446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyDownload, "method 'onClick'");
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyOrder, "method 'onClick'");
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMySale, "method 'onClick'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyGoldShop, "method 'onClick'");
        view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyNews, "method 'onClick'");
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyHelp, "method 'onClick'");
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyQQ, "method 'onClick'");
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyInvite, "method 'onClick'");
        view2131297530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMySign, "method 'onClick'");
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and nulled first, so a second call fails with IllegalStateException
        // instead of clearing twice.
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after unbind.
        target.banner = null;
        target.llTop = null;
        target.ivSign = null;
        target.ivUserHead = null;
        target.tvNoLogin = null;
        target.tvNoLogin2 = null;
        target.tvNickName = null;
        target.signLinear = null;
        target.tvSignUndone = null;
        target.tvSignDone = null;

        // Removing each listener drops the reference the anonymous listener holds to the fragment
        // through target.
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131296927.setOnClickListener(null);
        view2131296927 = null;
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297530.setOnClickListener(null);
        view2131297530 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
    }
}
