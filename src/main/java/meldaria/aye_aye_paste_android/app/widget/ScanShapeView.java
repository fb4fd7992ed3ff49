/*
 * Draws a scanner overlay centred in the view: a region of regionWidth by regionHeight, a mask
 * over everything else, an optional bitmap inside the region, a border, corner marks and a scan
 * line. The border is a circle for Annulus and a rounded rectangle for any other shape. getRegion
 * recomputes the region from the current view size on every call, and onDraw uses it for each
 * layer. The line moves only while animating is true. Each frame moves it down by a sixtieth of
 * the region height and schedules the next frame 16 ms later, so a pass takes about a second.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * detail: 扫描框 (区域外半透明遮罩, 边框、四角与扫描线动画)
 */
public class ScanShapeView extends View {

    /**
     * detail: 扫描框形状
     */
    public enum ShapeType {
        /**
         * Only Annulus changes the drawing; Square and Hexagon both draw the rounded rectangle.
         */
        Square, Hexagon, Annulus
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by getRegion, so the RectF it returns is shared and changes on the next call.
     */
    private final RectF region = new RectF();
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.Square;
    private float regionWidth;
    private float regionHeight;
    /**
     * 0 gives square corners; used for both the mask hole and the border.
     */
    private float cornerRadius = 0;
    private float cornerLength;
    private Bitmap lineBitmap;
    private Bitmap backgroundBitmap;
    private Bitmap regionBitmap;
    /**
     * animEnabled decides whether the line is drawn at all, and animating decides whether it
     * moves.
     */
    private boolean animEnabled = true;
    private boolean animating = false;
    /**
     * How far the line sits below the region's top, from 0 up to the region height.
     */
    private float lineOffset = 0;

    public ScanShapeView(Context context) {
        this(context, null);
    }

    public ScanShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Default region of 240 by 240 dp, in pixels.
        regionWidth = regionHeight = 240 * density;
        cornerLength = 20 * density;
        maskPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * 扫描区域 (居中)
     */
    public RectF getRegion() {
        // Centring example: a 1080 px wide view with a 720 px region gives left 180 and right 900.
        float left = (getWidth() - regionWidth) / 2f;
        float top = (getHeight() - regionHeight) / 2f;
        region.set(left, top, left + regionWidth, top + regionHeight);
        return region;
    }

    public void setRegion(float width, float height) {
        this.regionWidth = width;
        this.regionHeight = height;
        invalidate();
    }

    /**
     * setRegionSize and setScanBoxSize both pass straight to setRegion.
     */
    public void setRegionSize(float width, float height) {
        setRegion(width, height);
    }

    public void setScanBoxSize(float width, float height) {
        setRegion(width, height);
    }

    /**
     * This and the paint and bitmap setters below without invalidate only take effect on the next
     * redraw.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setCornerLength(float cornerLength) {
        this.cornerLength = cornerLength;
    }

    public void setCornerColor(int color) {
        cornerPaint.setColor(color);
    }

    public void setCornerStrokeWidth(float width) {
        cornerPaint.setStrokeWidth(width);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    public void setAnimColor(int color) {
        linePaint.setColor(color);
    }

    public void setAnimEnabled(boolean enabled) {
        this.animEnabled = enabled;
        invalidate();
    }

    public void setShowLine(boolean show) {
        setAnimEnabled(show);
    }

    /**
     * setAnimImage, setScanLineBitmap and setScanBitmap all set the same lineBitmap, which
     * replaces the drawn line when it is not null.
     */
    public void setAnimImage(Bitmap bitmap) {
        this.lineBitmap = bitmap;
    }

    public void setScanLineBitmap(Bitmap bitmap) {
        this.lineBitmap = bitmap;
    }

    public void setScanBitmap(Bitmap bitmap) {
        this.lineBitmap = bitmap;
    }

    public void setRegionBitmap(Bitmap bitmap) {
        this.regionBitmap = bitmap;
        invalidate();
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * Setting the flag and invalidating starts the frame loop in onDraw. stopScanAnimation ends
     * the loop at the next draw, because no further frame is posted.
     */
    public void startScanAnimation() {
        animating = true;
        invalidate();
    }

    public void stopScanAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag keeps onDraw from posting more frames once the view leaves the window.
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = getRegion();
        if (backgroundBitmap != null) {
            // The background bitmap is scaled to fill the whole view and lies under the mask.
            canvas.drawBitmap(backgroundBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        path.reset();
        // The outer rectangle runs clockwise and the hole counter-clockwise. Under the default
        // non-zero fill rule the opposite windings cancel, so the mask covers everything except
        // the region shape.
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shapeType == ShapeType.Annulus) {
            // The circle's diameter is the region's shorter side, so a 300 by 200 region gets a
            // hole of radius 100 centred in it.
            path.addCircle(r.centerX(), r.centerY(), Math.min(r.width(), r.height()) / 2f, Path.Direction.CCW);
        } else {
            path.addRoundRect(r, cornerRadius, cornerRadius, Path.Direction.CCW);
        }
        canvas.drawPath(path, maskPaint);
        // Drawn after the mask, so it is not darkened, and scaled to fill the region.
        if (regionBitmap != null) canvas.drawBitmap(regionBitmap, null, r, null);
        if (shapeType == ShapeType.Annulus) {
            canvas.drawCircle(r.centerX(), r.centerY(), Math.min(r.width(), r.height()) / 2f, borderPaint);
        } else {
            canvas.drawRoundRect(r, cornerRadius, cornerRadius, borderPaint);
            // Each corner gets two strokes of cornerLength along its edges, eight lines in all.
            // They follow the rectangle's sharp corners and ignore cornerRadius.
            float c = cornerLength;
            canvas.drawLine(r.left, r.top, r.left + c, r.top, cornerPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + c, cornerPaint);
            canvas.drawLine(r.right, r.top, r.right - c, r.top, cornerPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + c, cornerPaint);
            canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, cornerPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, cornerPaint);
            canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, cornerPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, cornerPaint);
        }
        if (animEnabled) {
            float y = r.top + lineOffset;
            if (lineBitmap != null) {
                // The bitmap is stretched to the region's width at its own height, with its top at
                // the line position.
                canvas.drawBitmap(lineBitmap, null, new RectF(r.left, y, r.right, y + lineBitmap.getHeight()), null);
            } else {
                canvas.drawLine(r.left, y, r.right, y, linePaint);
            }
            if (animating) {
                lineOffset += r.height() / 60f;
                if (lineOffset > r.height()) lineOffset = 0;
                // Schedules the next draw, which repeats this step, for as long as animating stays
                // true and the view keeps drawing.
                postInvalidateDelayed(16);
            }
        }
    }
}
