// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, 3.x; served by JitPack, not
// by Maven Central): only the classes and members the app calls. Description is the text drawn in a chart's corner; the
// stand-in chart draws none, so it only holds its switch.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
