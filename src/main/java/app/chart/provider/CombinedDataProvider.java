/*
 * Joins all five data-specific providers here, so a single implementer supplies every data kind
 * and also the combined data.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends
        LineDataProvider, BarDataProvider,
        BubbleDataProvider, CandleDataProvider,
        ScatterDataProvider {

    CombinedData getCombinedData();
}
