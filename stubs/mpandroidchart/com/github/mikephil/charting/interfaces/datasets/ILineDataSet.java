// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, 3.x; served by JitPack, not
// by Maven Central): only the classes and members the app calls. ILineDataSet is the view of a line data set that the chart
// and the fill formatter get.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
