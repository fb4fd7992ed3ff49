// Stands in for MPAndroidChart (com.github.mikephil.charting): combined chart data (named by the chart interfaces only; no combined chart is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public CombinedData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
