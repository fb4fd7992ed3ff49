package app.chart.provider;

import com.github.mikephil.charting.data.ChartData;

/**
 * What every chart tells the parts that draw it: its value ranges, its size and its data.
 */
public interface ChartInterface {

    float getXChartMin();

    float getXChartMax();

    /**
     * getXChartMax() - getXChartMin().
     */
    float getXRange();

    float getYChartMin();

    float getYChartMax();

    /**
     * The farthest distance in pixels from a value at which a touch still highlights it.
     */
    float getMaxHighlightDistance();

    int getWidth();

    int getHeight();

    /**
     * Above this number of visible entries the values are no longer drawn.
     */
    int getMaxVisibleCount();

    ChartData getData();
}
