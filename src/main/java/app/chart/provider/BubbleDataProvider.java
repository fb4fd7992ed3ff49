/*
 * Provider contract that adds bubble data to the shared chart provider methods.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends ChartProvider {

    BubbleData getBubbleData();
}
