// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, 3.x; served by JitPack, not
// by Maven Central): only the classes and members the app calls. XAxis is a chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
