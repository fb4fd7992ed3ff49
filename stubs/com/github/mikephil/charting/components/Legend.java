// Stands in for MPAndroidChart (com.github.mikephil.charting): the chart's legend (data set colours and names).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
