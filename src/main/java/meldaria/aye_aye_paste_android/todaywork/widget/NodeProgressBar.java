/*
 * Draws a horizontal row of nodeCount evenly spaced circles joined by a line across the view's
 * vertical center. Attributes are read once when the view is built; onSizeChanged computes the
 * node x positions into nodePositions, which onDraw reads. Nodes before currentProgress are filled
 * in the completed color, the current node is a white disk with a colored ring, and later nodes
 * are drawn fully transparent, so only the line shows there. setCurrentProgressNode clamps the
 * index and redraws.
 */
package meldaria.aye_aye_paste_android.todaywork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

/**
 * detail: 节点进度条控件
 *
 */
public class NodeProgressBar extends View {

    // 线的宽度
    private float lineWidth;
    // 节点的半径
    private float nodeRadius;
    // 节点之间的间隔
    private float nodeGap;
    // 节点的位置
    private float[] nodePositions;
    // 已走过的颜色
    private int completedColor;
    // 节点数量
    private int nodeCount;
    /**
     * 未走过的颜色
     */
    private int incompleteColor;

    /**
     * Ring color of the current node only.
     */
    private int currentColor;

    /**
     * Index of the current node, kept within 0 to nodeCount - 1 by every setter.
     */
    private int currentProgress;


    /**
     * Built once in setupPaints; the completed and incomplete paints also serve as templates for
     * the node fills in onDraw.
     */
    private Paint completedPaint;
    private Paint incompletePaint;
    private Paint currentPaint;
    private Paint whitePaint;

    /**
     * Set by layoutNodes; both stay 0 until the first size change, and onDraw skips the line while
     * start is not less than end.
     */
    private float lineStartX;
    private float lineEndX;

    public NodeProgressBar(Context context) {
        this(context, null);
    }

    public NodeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 读取 TypeArray
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.NodeProgressBar, defStyleAttr, 0);

        try {
            // Node count defaults to 5; the minimum of 2 is enforced only after the array is
            // recycled.
            nodeCount = a.getInteger(4, 5);
            completedColor =
                    a.getColor(0,
                            ContextCompat.getColor(context, R.color.default_completed_color));
            incompleteColor =
                    a.getColor(3,
                            ContextCompat.getColor(context, R.color.default_incomplete_color));
            currentColor =
                    a.getColor(1,
                            ContextCompat.getColor(context, R.color.default_current_node_color));
            // getDimension returns these fallbacks unchanged, so the defaults are 20 and 10
            // pixels, not dp.
            nodeRadius = a.getDimension(7, 20f);
            lineWidth = a.getDimension(6, 10f);

            // Without the attribute the gap equals the radius.
            nodeGap = a.getDimension(5, nodeRadius);

            currentProgress = a.getInteger(2, 0);
            // Clamped against the raw count, before the minimum of 2 applies: a count of 1 with
            // progress 3 gives progress 0, and then the count becomes 2.
            if (currentProgress >= nodeCount) {
                currentProgress = nodeCount - 1;
            }
            if (currentProgress < 0) {
                currentProgress = 0;
            }
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            a.recycle();
        }

        // 至少要有2个节点
        if (nodeCount < 2) {
            nodeCount = 2;
        }
        // 初始化节点位置数组
        nodePositions = new float[nodeCount];

        setupPaints(context);
    }

    /**
     * 初始化各个画笔
     */
    private void setupPaints(Context context) {
        completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        completedPaint.setColor(completedColor);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeWidth(lineWidth);
        completedPaint.setStrokeCap(Paint.Cap.ROUND);

        incompletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        incompletePaint.setColor(incompleteColor);
        incompletePaint.setStyle(Paint.Style.STROKE);
        incompletePaint.setStrokeWidth(lineWidth);
        incompletePaint.setStrokeCap(Paint.Cap.ROUND);

        currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPaint.setColor(currentColor);
        currentPaint.setStyle(Paint.Style.STROKE);
        // Ring stroke is two thirds of the line width but at least 2px; with the 10px default it
        // is about 6.67px.
        float circleStroke = lineWidth / 1.5f;
        if (circleStroke < 2f) circleStroke = 2f;
        currentPaint.setStrokeWidth(circleStroke);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Filled under the ring so the line does not show through the current node.
        whitePaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        whitePaint.setStyle(Paint.Style.FILL);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nodeCount < 2 || nodePositions == null || nodePositions.length != nodeCount) {
            return;
        }
        float centerY = getHeight() / 2f;

        // In a cramped layout start equals end, so neither line segment is drawn.
        if (lineStartX < lineEndX) {
            canvas.drawLine(lineStartX, centerY, lineEndX, centerY, incompletePaint);

            if (currentProgress >= 0 && currentProgress < nodeCount) {
                // The completed segment ends at the current node's center; with progress 0 it
                // still runs from lineStartX to the first node, e.g. 5 to 40 in the layout example
                // below.
                float completeLineEndX = nodePositions[currentProgress];
                if (currentProgress == 0 && nodeCount > 0) completeLineEndX = nodePositions[0];

                if (lineStartX < completeLineEndX) {
                    canvas.drawLine(lineStartX, centerY, completeLineEndX, centerY, completedPaint);
                }
            }
        }

        // 绘制节点
        for (int i = 0; i < nodeCount; i++) {
            float x = nodePositions[i];
            // A new Paint is built for each filled node on every draw, copying the line paint and
            // switching it to fill.
            if (i < currentProgress) {
                Paint fillPaint = new Paint(completedPaint);
                fillPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, centerY, nodeRadius, fillPaint);
            } else if (i == currentProgress) {
                // Drawing order matters: the white disk first, then the ring on top of it.
                canvas.drawCircle(x, centerY, nodeRadius, whitePaint);
                canvas.drawCircle(x, centerY, nodeRadius, currentPaint);
            } else {
                Paint fillPaint = new Paint(incompletePaint);
                fillPaint.setStyle(Paint.Style.FILL);

                // Alpha 0 makes these circles invisible, so nodes after the current one show only
                // the line.
                fillPaint.setAlpha(0);
                canvas.drawCircle(x, centerY, nodeRadius * 0.8f, fillPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 2.5 times the larger of radius and line width, plus vertical padding; the
        // defaults give 50px plus padding. The width always follows the spec.
        int desiredHeight = (int) (Math.max(nodeRadius, lineWidth) * 2.5f + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Positions are recomputed on each size change, so they match the current width before the
        // next draw.
        layoutNodes(w, h);
    }

    private void layoutNodes(int w, int h) {
        if (nodeCount < 2) return;
        lineStartX = getPaddingLeft() + lineWidth / 2f;
        lineEndX = w - getPaddingRight() - lineWidth / 2f;

        float totalLineDrawingWidth;
        float stepX;
        // Example: width 400, no padding, radius 20, gap 20 gives first 40 and last 360; five
        // nodes sit at 40, 120, 200, 280 and 360, and the line spans from min(5, 20) = 5 to
        // max(395, 380) = 395.
        float firstNodeCenterX = getPaddingLeft() + nodeRadius + nodeGap;
        float lastNodeCenterX = w - getPaddingRight() - nodeRadius - nodeGap;

        // 空间不足时所有节点放在同一位置
        if (firstNodeCenterX >= lastNodeCenterX) {
            float accumulatedX = getPaddingLeft() + nodeRadius + nodeGap;
            for (int i = 0; i < nodeCount; i++) {
                nodePositions[i] = accumulatedX;
            }
            lineStartX = accumulatedX;
            lineEndX = accumulatedX;
            return;
        }

        lineStartX = Math.min(lineStartX, firstNodeCenterX - nodeRadius);
        lineEndX = Math.max(lineEndX, lastNodeCenterX + nodeRadius);

        totalLineDrawingWidth = lastNodeCenterX - firstNodeCenterX; // 实际连线区域的宽度
        if (nodeCount == 1) {
            nodePositions[0] = firstNodeCenterX + totalLineDrawingWidth / 2f; // 放在中间
        } else {
            stepX = totalLineDrawingWidth / (float) (nodeCount - 1);
            for (int i = 0; i < nodeCount; i++) {
                nodePositions[i] = firstNodeCenterX + i * stepX;
            }
        }
    }

    /**
     * Clamped like the attribute, e.g. 7 with five nodes becomes 4 and -1 becomes 0.
     */
    public void setCurrentProgressNode(int progress) {
        if (progress < 0) {
            this.currentProgress = 0;
        } else if (progress >= nodeCount) {
            this.currentProgress = nodeCount - 1;
        } else {
            this.currentProgress = progress;
        }
        // When the last node is current, the remaining line is painted in the completed color so
        // the whole bar looks finished; any other node restores the incomplete color.
        incompletePaint.setColor(currentProgress == nodeCount - 1 ? completedColor : incompleteColor);
        invalidate();
    }
}
