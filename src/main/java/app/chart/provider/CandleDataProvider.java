/*
 * Provider contract that adds candle data to the shared chart provider methods.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends ChartProvider {

    CandleData getCandleData();
}
