// Stand-in for MPAndroidChart's y axis (com.github.mikephil.charting.components.YAxis); the
// library is not served by any registry. Left and right axes of a LineChart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
