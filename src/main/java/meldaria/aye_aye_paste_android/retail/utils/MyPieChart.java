/*
 * Pie chart that keeps the library's setup but draws with a PieChartLabelRenderer in place of the
 * default renderer; the three constructors only pass through to PieChart.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class MyPieChart extends PieChart {
    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void init(){
        super.init();
        //Here I pass my customized PieChartLabelRenderer
        mRenderer = new PieChartLabelRenderer(this, mAnimator, mViewPortHandler); //mAnimator and mViewPortHandler are already initialized in super.init()
}
    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
