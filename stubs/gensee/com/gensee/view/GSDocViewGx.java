// Stand-in for the Gensee live SDK's com.gensee.view.GSDocViewGx (proprietary SDK, not served by Maven
// Central): the view that shows the shared document of a room. Here it is a plain View, since the
// stand-in player has no stream to render.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSDocViewGx extends View {

    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
