// Stand-in for NewbieGuide (com.app.hubert.guide, not served by Maven Central): only the members this app calls.
package com.app.hubert.guide.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide page: a layout shown over the screen, with holes left in the dimming over the
 * highlighted views. The views with the given ids (and any tap elsewhere) go to the next page.
 */
public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(@LayoutRes int resId, int... id) {
        this.layoutRes = resId;
        this.clickIds = id;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }
}
