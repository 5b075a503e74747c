// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, 3.x; served by JitPack, not
// by Maven Central): only the classes and members the app calls. ComponentBase is the base of the chart parts that can be
// switched off (axes, description, legend).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
