// Stands in for MPAndroidChart (com.github.mikephil.charting): a line chart drawn plainly (lines, points, values, x labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase<LineData> {
    private Paint linePaint;
    private Paint circlePaint;
    private Paint textPaint;
    private Transformer transformer;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        transformer = new Transformer(mViewPortHandler);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        calculateOffsets();
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        if (mXAxis.isAxisMaxCustom()) {
            xMax = Math.max(xMax, mXAxis.getAxisMaximum());
        }
        // The y range here ignores the library's axis settings: the bottom is zero or the lowest
        // value if that is lower, and the top is 1.15 times the highest value, so values from 2 to
        // 10 span 0 to 11.5; if the highest value is at or below the bottom, the top is one unit
        // above it.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax() <= yMin ? yMin + 1f : mData.getYMax() * 1.15f;
        transformer.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);
        RectF content = mViewPortHandler.getContentRect();
        // Only x labels are drawn; this stub draws no y-axis labels, axis lines or grid lines,
        // which the library draws by default.
        if (mXAxis.isEnabled()) {
            float step = Math.max(mXAxis.getGranularity(), 1e-3f);
            for (float x = xMin; x <= xMax + 1e-3f; x += step) {
                MPPointF p = transformer.getPixelForValues(x, yMin);
                canvas.drawText(mXAxis.getFormattedLabel(x), p.x, content.bottom + Utils.convertDpToPixel(14f), textPaint);
            }
        }
        float phase = mAnimator.getPhaseX();
        for (ILineDataSet set : mData.getDataSets()) {
            int shown = Math.max(1, (int) Math.ceil(set.getEntryCount() * phase));
            Path path = new Path();
            for (int i = 0; i < shown && i < set.getEntryCount(); i++) {
                MPPointF p = transformer.getPixelForValues(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    MPPointF prev = transformer.getPixelForValues(set.getEntryForIndex(i - 1).getX(), set.getEntryForIndex(i - 1).getY());
                    if (set instanceof LineDataSet && ((LineDataSet) set).getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                        float mid = (prev.x + p.x) / 2f;
                        path.cubicTo(mid, prev.y, mid, p.y, p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).getFillDrawable() != null) {
                drawFill(canvas, path, ((LineDataSet) set).getFillDrawable(), set, shown, content);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            linePaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffect() : null);
            canvas.drawPath(path, linePaint);
            // Value labels use half the set's value text size plus 4 dp, so a size of 10 gives 9
            // dp; the library draws them at the value text size itself.
            textPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()) / 2f + Utils.convertDpToPixel(4f));
            for (int i = 0; i < shown && i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                MPPointF p = transformer.getPixelForValues(entry.getX(), entry.getY());
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                circlePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(p.x, p.y, radius, circlePaint);
                if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the circle's radius; this stub ignores the
                    // set's hole color and hole radius, which the library uses.
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(p.x, p.y, radius / 2f, circlePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), p.x, p.y - radius - Utils.convertDpToPixel(4f), textPaint);
                }
            }
            textPaint.setColor(Color.DKGRAY);
        }
    }

    private void drawFill(Canvas canvas, Path line, Drawable fill, ILineDataSet set, int shown, RectF content) {
        Path area = new Path(line);
        MPPointF last = transformer.getPixelForValues(set.getEntryForIndex(Math.min(shown, set.getEntryCount()) - 1).getX(), 0);
        MPPointF first = transformer.getPixelForValues(set.getEntryForIndex(0).getX(), 0);
        area.lineTo(last.x, content.bottom);
        area.lineTo(first.x, content.bottom);
        area.close();
        canvas.save();
        canvas.clipPath(area);
        fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
        fill.draw(canvas);
        canvas.restore();
    }
}
