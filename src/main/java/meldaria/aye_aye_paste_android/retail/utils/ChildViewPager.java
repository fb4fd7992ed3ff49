/*
 * Sizes a ViewPager to the height of its current page. onMeasure measures every child with
 * unbounded height, records each height by child index, and then measures the pager at exactly the
 * current child's height. updateHeightForPage sets the current page and, once that height is
 * recorded, writes it into the layout params so the pager lays out again.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 适配多页面ViewPager高度，记录各页面高度，按当前页面高度测量。
 */
public class ChildViewPager extends ViewPager {
    /**
     * Index of the child whose height the pager takes; only updateHeightForPage sets it.
     */
    private int currentPosition;
    /**
     * Measured height of each child, keyed by child index and refreshed on every measure pass.
     */
    private HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateHeightForPage(int page) {
        currentPosition = page;
        // Does nothing to the layout params until onMeasure has recorded heights for at least
        // page+1 children; with 3 recorded, page 3 is skipped. The cast requires LinearLayout
        // layout params.
        if (pageHeights.size() > page) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        pageHeights.get(page));
            } else {
                layoutParams.height = pageHeights.get(page);
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 遍历所有的子元素，测量并记录各自高度
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Unbounded height lets each page report its full content height rather than the
            // pager's.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            pageHeights.put(i, h);
        }

        int height = getChildCount() > 0 ? getChildAt(currentPosition).getMeasuredHeight() : maxHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
