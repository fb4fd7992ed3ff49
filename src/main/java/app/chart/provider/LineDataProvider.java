/*
 * Provider contract for line charts, supplying line data and the Y axis for a given side.
 */
package app.chart.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * 提供折线数据的接口
 */
public interface LineDataProvider extends ChartProvider {

    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency axis);
}
