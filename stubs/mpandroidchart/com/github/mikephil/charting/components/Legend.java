// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, 3.x; served by JitPack, not
// by Maven Central): only the classes and members the app calls. Legend is the list of data set names; the stand-in chart
// draws none, so it only holds its switch.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
