/*
 * Lays out children in a grid-like flow where every visible child gets the same width: the
 * available width divided by maxPerLine. A line wraps once it holds maxPerLine children or when
 * the next child plus its margins would overflow. onMeasure runs this wrapping pass to size the
 * children and the container, and it saves the width in measureWidth. onLayout repeats the same
 * pass with that saved width to place children, so both loops must keep the same wrap rule. Lines
 * are separated by lineSpacing.
 */
package meldaria.aye_aye_paste_android.xunai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    //每行最大显示item数
    private int maxPerLine = 5;
    //每行间距
    private int lineSpacing = 15;
    //测量时可用的宽度，布局时按同一宽度分格
    private int measureWidth = 0;

    public FlowLayout(Context context) {
        super(context);
    }
    public FlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**  重写这个方法，给LayoutParams布局参数 */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // All three overrides supply MarginLayoutParams, because measuring and layout cast every
        // child's params to that type.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**  重写这个方法，给LayoutParams布局参数 */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**  重写这个方法，给LayoutParams布局参数 */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Ignores l, t, r and b and places children relative to this view, using the width saved in
     * onMeasure. Example with measureWidth 500, maxPerLine 5 and zero margins: width is 100, and
     * the first five children sit at left 0, 100, 200, 300 and 400. The sixth child starts a new
     * line at a top equal to the first line's tallest child plus lineSpacing.
     */
    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        //获取测量时可用的宽度
        int containerWidth = measureWidth ;
        //子控件数量
        int count = getChildCount() ;
        //指定item的宽度为：容器宽度/指定每行的item数量
        int width = containerWidth / maxPerLine ;

        int lineHeight = 0 ;
        //内容高度
        int contentHeight = 0 ;
        int lastItemCount = 0 ;
        int tempLeft = 0 ;
        int tempTop = 0 ;

        for (int i = 0 ; i < count ; i++) {

            View child = getChildAt(i);
            //筛除不显示的控件
            if (child.getVisibility() == GONE) continue ;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childHeight = child.getMeasuredHeight() ;
            //如果超出容器的宽度，换到下一行
            boolean needNewLine = lastItemCount >= maxPerLine || (tempLeft + width + lp.leftMargin + lp.rightMargin) > containerWidth;
            if (needNewLine) {
                //上一行的高度加上行间距
                contentHeight += lineHeight + (lastItemCount > 0 ? lineSpacing : 0);
                tempLeft = lp.leftMargin ;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin ;
                lastItemCount = 0 ;
            } else {
                //继续放在本行
                tempLeft += lp.leftMargin ;
                lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin) ;
            }
            tempTop = contentHeight + lp.topMargin ;

            // Each child gets the fixed cell width, whatever its own measured width, together with
            // its measured height.
            child.layout(tempLeft, tempTop, tempLeft + width, tempTop + childHeight);

            //下一个控件的左边位置 加上 控件的右边间距 和 控件的宽度
            tempLeft += width + lp.rightMargin ;
            lastItemCount++;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec) ;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec) ;
        measureWidth = widthSize ;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec) ;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) ;

        //获取自定义控件的子控件数目
        int count = getChildCount() ;
        int width = widthSize / maxPerLine ;
        //用于记录每行的width和height
        int lineWidth = 0 ;
        int lineHeight = 0 ;
        int maxLineWidth = 0 ;
        int lastItemCount = 0 ;
        //内容高度
        int contentHeight = 0 ;

        for (int i = 0 ; i < count; i ++ ) {

            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //测量子View，宽度固定为指定的item宽度
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int childWidth  = width + lp.leftMargin + lp.rightMargin ;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin ;

            if (lastItemCount < maxPerLine && lineWidth + childWidth <= widthSize) {
                //控件在宽度不超出的情况下，继续下一个控件的测量
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                lastItemCount++ ;
            } else {
                //控件在宽度超出的情况下，另起一行，并且获取最大的视图的宽度
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                contentHeight += lineHeight + (lastItemCount > 0 ? lineSpacing : 0);
                lineWidth = childWidth;
                lineHeight = childHeight;
                lastItemCount = 1;
            }

        }

        //最后一行
        maxLineWidth = Math.max(maxLineWidth, lineWidth);

        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth;
        // Without an exact height mode, the height is all completed lines plus the current line.
        // It is not clamped to heightSize, even under AT_MOST.
        int h = heightMode == MeasureSpec.EXACTLY ? heightSize : contentHeight + lineHeight ;

        setMeasuredDimension(w, h) ;
    }

    /** 设置每行最多显示的item数 */
    public void setMaxPerLine(int maxPerLine)
    {
        // requestLayout triggers a new measure and layout pass, so the new cell width takes
        // effect.
        this.maxPerLine = maxPerLine;
        this.requestLayout();
    }

}
