/*
 * Provider contract that adds scatter data to the shared chart provider methods.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends ChartProvider {
    ScatterData getScatterData();
}
