// Stands in for MPAndroidChart (com.github.mikephil.charting): maps values onto the drawing area.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX <= 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY <= 0 ? 1f : deltaY;
    }

    /**
     * A linear map into the content rectangle. The library also applies zoom, pan and offset
     * matrices.
     */
    public MPPointF getPixelForValues(float x, float y) {
        android.graphics.RectF content = viewPortHandler.getContentRect();
        return MPPointF.getInstance(content.left + (x - xMin) / xRange * content.width(),
                content.bottom - (y - yMin) / yRange * content.height());
    }
}
