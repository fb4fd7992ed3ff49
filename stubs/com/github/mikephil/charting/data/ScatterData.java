// Stands in for MPAndroidChart (com.github.mikephil.charting): scatter chart data (named by the chart interfaces only; no scatter chart is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public ScatterData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
