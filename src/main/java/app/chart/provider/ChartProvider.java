/*
 * Base contract that the other providers here extend, covering chart data, a transformer and
 * inversion state for each Y-axis side, and the visible X range.
 */
package app.chart.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

public interface ChartProvider extends ChartInterface {
    BarLineScatterCandleBubbleData getData();

    Transformer getTransformer(YAxis.AxisDependency which);

    float getLowestVisibleX();

    float getHighestVisibleX();

    boolean isInverted(YAxis.AxisDependency axis);
}
