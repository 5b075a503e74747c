/*
 * Connects ZYSeedingActivity's view fields and click handling to a view tree, and undoes it. The
 * constructor looks each id up in the source view, casts it to the field's type and assigns it.
 * For the seven clickable views it also stores the view here and attaches a debouncing listener
 * that forwards to target.onClick(View). unbind may run only once per binding; it nulls every
 * field it set on the activity and detaches those seven listeners.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.EmotionKeyBoard.EmotionEditText;

/**
 * Binder for ZYSeedingActivity: its views by id, and the back, swap, fullscreen, QQ, consult and
 * share clicks to onClick.
 */
public class ZYSeedingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is what makes a second unbind
     * throw.
     */
    private ZYSeedingActivity target;
    /**
     * Kept only so unbind can detach this view's click listener; the same holds for the six fields
     * below.
     */
    private View viewBtnBack;
    private View viewBtnFull;
    private View viewBtnChange;
    private View viewLlQQ;
    private View viewIvQQ;
    private View viewLlZiXun;
    private View viewLlFenXiang;

    /**
     * Uses the window's decor view as the source, so an id anywhere in the activity's window can
     * be found.
     */
    @UiThread
    public ZYSeedingActivity_ViewBinding(ZYSeedingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYSeedingActivity_ViewBinding(final ZYSeedingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found first, then stored in its own field and given a
        // listener.
        View view;
        // Each required lookup fails at bind time if the id is absent or the view is of another
        // type; the quoted text names the field in that error.
        target.videoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'videoBrightness'", TextView.class);
        target.videoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'videoBrightnessBox'", LinearLayout.class);
        target.videoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'videoVolume'", TextView.class);
        target.videoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'videoVolumeBox'", LinearLayout.class);
        target.viewSuperPlayerCenter = Utils.findRequiredViewAsType(source, R.id.view_super_player_center, "field 'viewSuperPlayerCenter'", RelativeLayout.class);
        target.videoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'videoVolumeIcon'", ImageView.class);
        // The description names both the field and onClick because this view serves both; castView
        // then checks that it is an ImageView before it is stored in btnBack.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // The anonymous listener holds the activity through the final parameter target;
        // ButterKnife's DebouncingOnClickListener drops clicks on any such listener until the main
        // thread has run once after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onClick'");
        target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", ImageView.class);
        viewBtnFull = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", ImageView.class);
        viewBtnChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view_min is bound as a plain View with no cast, unlike the typed fields around it.
        target.layoutMax = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layoutMax'", FrameLayout.class);
        target.gsDocView = Utils.findRequiredViewAsType(source, R.id.gs_doc_view, "field 'gsDocView'", GSDocViewGx.class);
        target.gsVideoView = Utils.findRequiredViewAsType(source, R.id.gs_video_view, "field 'gsVideoView'", GSVideoView.class);
        target.lin_min = Utils.findRequiredViewAsType(source, R.id.layout_min, "field 'lin_min'", FrameLayout.class);
        target.view_min = Utils.findRequiredView(source, R.id.view_min, "field 'view_min'");
        target.ll_char = Utils.findRequiredViewAsType(source, R.id.ll_char, "field 'll_char'", LinearLayout.class);
        target.seed_number = Utils.findRequiredViewAsType(source, R.id.seed_number, "field 'seed_number'", TextView.class);
        target.emotionEditText = Utils.findRequiredViewAsType(source, R.id.emotion_edit_text, "field 'emotionEditText'", EmotionEditText.class);
        target.listViewChat = Utils.findRequiredViewAsType(source, R.id.list_view_chat, "field 'listViewChat'", ListView.class);
        // llQQ, ivQQ, llZiXun and llFenXiang have no field on the activity; they are looked up
        // only to carry a listener, and both QQ views send their clicks to the same onClick.
        view = Utils.findRequiredView(source, R.id.llQQ, "method 'onClick'");
        viewLlQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivQQ, "method 'onClick'");
        viewIvQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llZiXun, "method 'onClick'");
        viewLlZiXun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFenXiang, "method 'onClick'");
        viewLlFenXiang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears in two steps: first the activity's view fields, then the listeners on the seven
     * clickable views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZYSeedingActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoBrightness = null;
        target.videoBrightnessBox = null;
        target.videoVolume = null;
        target.videoVolumeBox = null;
        target.viewSuperPlayerCenter = null;
        target.videoVolumeIcon = null;
        target.btnBack = null;
        target.btnFull = null;
        target.btnChange = null;
        target.layoutMax = null;
        target.gsDocView = null;
        target.gsVideoView = null;
        target.lin_min = null;
        target.view_min = null;
        target.ll_char = null;
        target.seed_number = null;
        target.emotionEditText = null;
        target.listViewChat = null;

        // Detaching each listener drops its reference to the activity, so the views no longer keep
        // it reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFull.setOnClickListener(null);
        viewBtnFull = null;
        viewBtnChange.setOnClickListener(null);
        viewBtnChange = null;
        viewLlQQ.setOnClickListener(null);
        viewLlQQ = null;
        viewIvQQ.setOnClickListener(null);
        viewIvQQ = null;
        viewLlZiXun.setOnClickListener(null);
        viewLlZiXun = null;
        viewLlFenXiang.setOnClickListener(null);
        viewLlFenXiang = null;
    }
}
