/*
 * Configures a LineChart as a styled curve chart and feeds it float series. The constructor reads
 * the chart's context, creates one NotifyBuilder bound to the chart, and applies axis, touch and
 * animation settings. Callers first call setFormat, which sets the x-axis label text and spacing
 * and returns that builder. They then call setData on the builder, which applies the axis size,
 * turns the values into entries and redraws. The first data load builds and styles a dataset;
 * later loads only replace its points.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import meldaria.aye_aye_paste_android.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HistogramUtils {

    Context mContext;
    LineChart lineChart;

    /**
     * Handle returned by setFormat so that formatting and data loading can be chained. set() only
     * redraws the chart and supplies no new data.
     */
    public abstract class NotifyBuilder {
        LineChart lineChart;

        private NotifyBuilder(LineChart lineChart) {
            this.lineChart = lineChart;
        }

        public abstract boolean setData(float... data);

        public abstract boolean setData(int size, float... data);

        public void set() {
            if (lineChart != null) {
                lineChart.invalidate();
            }
        }
    }

    NotifyBuilder notifyBuilder;

    public HistogramUtils(LineChart lineChart) {
        mContext = lineChart.getContext();
        this.lineChart = lineChart;
        notifyBuilder = new NotifyBuilder(lineChart) {
            @Override
            public boolean setData(float... data) {
                // -1 leaves the current x-axis maximum and label count unchanged.
                return setData(-1, data);
            }

            @Override
            public boolean setData(int size, float... data) {
                // The axis size is applied before the data check, so it takes effect even when
                // null or empty data makes this return false.
                HistogramUtils.this.setMax(size);
                if (data == null || data.length == 0) {
                    return false;
                }
                // Any exception while building the dataset is printed and reported as false
                // instead of propagating.
                try {
                    HistogramUtils.this.notifyData(data);
                    lineChart.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        };
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initViewParams();
    }

    /**
     * 初始化view参数
     */
    private void initViewParams() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在下边
        xAxis.setDrawGridLines(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisLeft().setEnabled(false);

        lineChart.setDrawGridBackground(false);//设置背景
        lineChart.getDescription().setEnabled(false);

        lineChart.setTouchEnabled(true);//可接触的
        lineChart.setDragEnabled(true);//可拖拽
        lineChart.setScaleEnabled(true);//可缩放
        lineChart.setPinchZoom(true);//双指缩放

        setAnim();
    }

    private void notifyData(float[] data) {
        mContext.getResources().getDrawable(R.drawable.learn_point);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0, length = data.length; i < length; i++) {
            // Each value's index becomes its x position, so data {5, 8, 3} gives the points (0,5),
            // (1,8) and (2,3).
            Entry entry = new Entry(i, data[i]);
            values.add(entry);
        }

        // Reuses the first dataset so that its styling survives and only the points change. Both
        // the data object and the chart are notified before the redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "");//DataSet 折线名字
            set1.setDrawIcons(true);
            set1.setColor(mContext.getResources().getColor(R.color.c_fe6270));
            set1.setCircleColor(Color.RED);
            set1.enableDashedLine(10f, 0f, 0f);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(14f);
            set1.setHighlightEnabled(false);

            // The gradient fill drawable is set only on API 18 and above.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_gradient));
            }

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData dataLine = new LineData(dataSets);

            lineChart.setData(dataLine);

            for (ILineDataSet xxx : lineChart.getData().getDataSets()) {
                LineDataSet yyy = (LineDataSet) xxx;
                yyy.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            }

            // Point labels show grouped integers, so 1234.6 becomes 1,235.
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return mFormat.format(value);
                }
            });

        }
        // The 2500 ms x-axis animation replays on every data update.
        setAnim();
    }

    //set animation
    private void setAnim() {
        lineChart.animateX(2500, Easing.EaseInOutQuad);
    }

    private void setMax(int size) {
        // -1 is the sentinel for leaving the axis alone. Otherwise a size of 7, for example, fixes
        // the x-axis maximum at 7 and requests 7 labels.
        if (size == -1) return;
        com.github.mikephil.charting.components.AxisBase xAxis = lineChart.getXAxis();//得到x轴
        xAxis.setAxisMaximum(size);
        xAxis.setLabelCount(size);
    }


    //set X formatter
    public NotifyBuilder setFormat(final String[] formats, int level) {
        return setFormat(-1, formats, level);
    }

    public NotifyBuilder setFormat(int size, final String[] formats, int level) {
        com.github.mikephil.charting.components.AxisBase xAxis = lineChart.getXAxis();//得到x轴
        setMax(size);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Label text cycles through formats by the truncated x value, so with 7 formats, x
                // = 9.0 picks formats[2].
                return formats[(int) value % formats.length];
            }
        });
        // Level 1 allows a label at every whole x step; any other level spaces labels at least 5
        // units apart.
        if (level == 1) {
            xAxis.setGranularity(1);
        } else {
            xAxis.setGranularity(5);
        }
        return notifyBuilder;
    }

}
