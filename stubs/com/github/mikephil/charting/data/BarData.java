// Stands in for MPAndroidChart (com.github.mikephil.charting): bar chart data (named by the chart interfaces only; no bar chart is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public BarData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
