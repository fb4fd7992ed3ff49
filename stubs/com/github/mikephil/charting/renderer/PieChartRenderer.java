// Stands in for MPAndroidChart (com.github.mikephil.charting): draws a pie chart's slices, hole and value labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHolePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        RectF box = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phaseX;
            float gap = drawAngles.length > 1 && radius > 0 ? getSliceSpace(set) / (radius * 0.017453292f) : 0f;
            mRenderPaint.setColor(set.getColor(i));
            if (sweep - gap > 0) {
                c.drawArc(box, angle + gap / 2f, (sweep - gap) * phaseY, true, mRenderPaint);
            }
            angle += sweep * phaseY;
        }
        // Draws the hole here, right after the slices. The library draws it in drawExtras,
        // together with a transparent ring and the centre text.
        if (mChart.isDrawHoleEnabled()) {
            MPPointF center = mChart.getCenterCircleBox();
            c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
        }
    }

    /** Writes each slice's value in the middle of the slice, or beside it on a line when placed outside. */
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        if (set == null || !set.isDrawValuesEnabled()) {
            return;
        }
        applyValueTextStyle(set);
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float sum = data.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < set.getEntryCount() && i < drawAngles.length; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (entry.getY() == 0) {
                continue;
            }
            float start = i == 0 ? 0f : absoluteAngles[i - 1] * mAnimator.getPhaseX();
            float mid = (mChart.getRotationAngle() + start + drawAngles[i] / 2f * mAnimator.getPhaseY()) * 0.017453292f;
            float value = mChart.isUsePercentValuesEnabled() && sum != 0 ? entry.getY() / sum * 100f : entry.getY();
            String text = set.getValueFormatter().getPieLabel(value, entry);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            // Draws only the first part of the value line and no entry labels. The library also
            // draws the line's second part, and entry labels when they are enabled.
            if (outside) {
                float x1 = center.x + radius * cos;
                float y1 = center.y + radius * sin;
                float x2 = center.x + radius * (1 + set.getValueLinePart1Length()) * cos;
                float y2 = center.y + radius * (1 + set.getValueLinePart1Length()) * sin;
                mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
                c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                mValuePaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                drawValue(c, text, x2, y2, set.getValueTextColor(i));
            } else {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                drawValue(c, text, center.x + radius * 0.7f * cos, center.y + radius * 0.7f * sin, set.getValueTextColor(i));
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }

    protected void applyValueTextStyle(IDataSet set) {
        mValuePaint.setTypeface(set.getValueTypeface());
        // Converts the size from dp again and divides it by 1.7. The library uses the data set's
        // value text size, already in pixels, as it is.
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()) / 1.7f);
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }
}
