// Stands in for MPAndroidChart (com.github.mikephil.charting): a pie chart; its renderer draws the slices and their labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * In this stub, onDraw runs only the renderer's drawData and drawValues; MPAndroidChart's PieChart
 * also draws highlights, the hole extras, the legend and the description. The radius is a fixed
 * 0.9 of half the smaller view side, or 0.6 when either value position is OUTSIDE_SLICE, instead
 * of coming from the library's content-rect offsets. The slices-under-hole and rounded-slice
 * queries always return false.
 */
public class PieChart extends Chart<PieData> {
    protected PieChartRenderer mRenderer;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private float holeRadiusPercent = 50f;
    private float rotationAngle = 270f;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calcAngles();
        calculateOffsets();
    }

    private void calcAngles() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = mData == null ? 0f : mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            drawAngles[i] = sum == 0f ? 0f : value / sum * 360f;
            total += drawAngles[i];
            absoluteAngles[i] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float width = getWidth();
        float height = getHeight();
        mViewPortHandler.setChartDimens(width, height, 0, 0, 0, 0);
        boolean outside = false;
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set != null) {
            outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                    || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        }
        float radius = Math.min(width, height) / 2f * (outside ? 0.6f : 0.9f);
        float cx = width / 2f;
        float cy = height / 2f;
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(circleBox.centerX(), circleBox.centerY());
    }

    public float getRadius() {
        return circleBox.width() / 2f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return false;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }
}
