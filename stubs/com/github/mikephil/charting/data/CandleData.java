// Stands in for MPAndroidChart (com.github.mikephil.charting): candle chart data (named by the chart interfaces only; no candle chart is drawn here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CandleData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public CandleData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
