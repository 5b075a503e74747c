// Stand-in for the Gensee live SDK's com.gensee.view.GSVideoView (proprietary SDK, not served by Maven
// Central): the view that shows the live video of a room. Here it is a plain View, since the
// stand-in player has no stream to render.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSVideoView extends View {

    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
