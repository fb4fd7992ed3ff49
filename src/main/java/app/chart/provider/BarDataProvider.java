/*
 * Provider contract for bar charts, adding bar data and three drawing flags.
 */
package app.chart.provider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartProvider {

    BarData getBarData();

    boolean isDrawHighlightArrowEnabled();

    boolean isDrawValueAboveBarEnabled();

    boolean isDrawBarShadowEnabled();
}
