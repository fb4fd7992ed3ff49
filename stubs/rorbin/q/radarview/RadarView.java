// Stands in for RadarView (rorbin.q.radarview, not served): a radar chart that draws its layers, vertex titles and icons, and one data polygon.
package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {
    private final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private String emptyHint = "";
    private List<Integer> layerColors = new ArrayList<>();
    private List<String> vertexTexts = new ArrayList<>();
    private List<Integer> vertexIcons = new ArrayList<>();
    private RadarData data;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        layerPaint.setStyle(Paint.Style.FILL);
        dataPaint.setStyle(Paint.Style.FILL);
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint == null ? "" : emptyHint;
        invalidate();
    }

    public void setLayerColor(List<Integer> colors) {
        layerColors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(colors);
        invalidate();
    }

    public void setVertexText(List<String> texts) {
        vertexTexts = texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
        invalidate();
    }

    public void setVertexIconResid(List<Integer> iconIds) {
        vertexIcons = iconIds == null ? new ArrayList<Integer>() : new ArrayList<>(iconIds);
        invalidate();
    }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int count = Math.max(vertexTexts.size(), data == null ? 0 : data.getValues().size());
        if (data == null || data.getValues().isEmpty() || count < 3) {
            canvas.drawText(emptyHint, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 36 * density;
        if (radius <= 0) return;

        int layers = Math.max(1, layerColors.size());
        for (int layer = 0; layer < layers; layer++) {
            float r = radius * (layers - layer) / layers;
            polygon(cx, cy, r, count, null);
            layerPaint.setColor(layerColors.isEmpty() ? Color.TRANSPARENT : layerColors.get(layer));
            canvas.drawPath(path, layerPaint);
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), linePaint);
        }

        float max = 0;
        for (Float value : data.getValues()) {
            if (value != null) max = Math.max(max, value);
        }
        if (max > 0) {
            polygon(cx, cy, radius / max, count, data.getValues());
            dataPaint.setColor(data.getColor());
            canvas.drawPath(path, dataPaint);
        }

        float labelRadius = radius + 18 * density;
        int iconSize = (int) (16 * density);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float x = cx + (float) (labelRadius * Math.cos(angle));
            float y = cy + (float) (labelRadius * Math.sin(angle));
            if (i < vertexIcons.size() && vertexIcons.get(i) != null) {
                Drawable icon = getResources().getDrawable(vertexIcons.get(i));
                icon.setBounds((int) x - iconSize / 2, (int) y - iconSize, (int) x + iconSize / 2, (int) y);
                icon.draw(canvas);
                y += textPaint.getTextSize();
            } else {
                y -= (textPaint.ascent() + textPaint.descent()) / 2;
            }
            if (i < vertexTexts.size()) canvas.drawText(vertexTexts.get(i), x, y, textPaint);
        }
    }

    private static double angle(int index, int count) {
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }

    /** Puts a closed polygon into path: every vertex at scale * value, or at scale when values is null. */
    private void polygon(float cx, float cy, float scale, int count, List<Float> values) {
        path.reset();
        for (int i = 0; i < count; i++) {
            float value = values == null ? 1f : (i < values.size() && values.get(i) != null ? values.get(i) : 0f);
            double angle = angle(i, count);
            float x = cx + (float) (scale * value * Math.cos(angle));
            float y = cy + (float) (scale * value * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }
}
