// Stands in for MPAndroidChart (com.github.mikephil.charting): bubble chart data (named by the chart interfaces only; no bubble chart is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public BubbleData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
