/*
 * Builds a horizontal row of tab views inside a scroll view and paints the underline and indicator
 * itself in onDraw. setViewPager must be called first, because notifyDataSetChanged reads the
 * pager's adapter and current item. This class never assigns currentIndex or positionOffset;
 * onDraw only reads them. Whatever tracks the pager's position must therefore keep those fields
 * current and redraw the strip.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.emoji.detail.KeyboardViewFactory;

/**
 * The keyboard's row of package tabs under the pager: one icon per page (drawn by the adapter as a
 * KeyboardPageHost), the selected tab marked, scrolled so it stays in view, with an indicator
 * under it and an underline along the row.
 */
public class CategoryTabStrip extends HorizontalScrollView {
    final LinearLayout tabContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CategoryTabPageListener pageListener = new CategoryTabPageListener(this);
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    PreloadListener preloadListener;
    int tabCount;
    int currentIndex;
    float positionOffset;
    private int indicatorColor;
    private int underlineColor;
    private boolean shouldExpand;
    private int tabPadding;

    public CategoryTabStrip(Context context) {
        super(context);
        // setFillViewport lets the tab row stretch to the strip's width when the tabs are
        // narrower. setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw,
        // and the indicator is painted there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Replaces any page listener already set on the pager with the strip's own.
        pager.setOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setTopTopViewPageLinstener(BQMMKeyboard keyboard) {
        this.preloadListener = keyboard;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Rebuilds one tab per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabContainer.removeAllViews();
        // A pager with no adapter gives zero tabs, and onDraw and scrollToTab then return early
        // because tabCount is 0.
        tabCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab = KeyboardViewFactory.createTabItemView(getContext());
            if (viewPager.getAdapter() instanceof KeyboardPageHost) {
                ((KeyboardPageHost) viewPager.getAdapter()).setTabIcon(i, tab);
            }
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // With shouldExpand, the width is copied from the layout params the factory gave the
            // tab, so the tab must already carry params. Otherwise each tab wraps its content.
            // Padding and expand are read only here, so they must be set before the tabs are
            // built.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(tab.getLayoutParams().width, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabContainer.addView(tab, lp);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutGlobalListener(this));
        // Only the selection is refreshed here; the indicator still follows currentIndex.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Marks the tab at position as selected and the others not.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Scrolls so the tab at position, moved on by offset pixels, is at the left edge.
     */
    void scrollToTab(int position, int offset) {
        // Returns early when there are no tabs or position is out of range, since getChildAt
        // returns null there.
        if (tabCount == 0 || tabContainer.getChildAt(position) == null) {
            return;
        }
        // Scrolls to an absolute x. A tab whose left is 300 with offset -50 ends at scroll x 250,
        // and the scroll view clamps values past either end.
        scrollTo(tabContainer.getChildAt(position).getLeft() + offset, 0);
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setTabPaddingLeftRight(int padding) {
        this.tabPadding = padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0 || tabContainer.getChildAt(currentIndex) == null) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // A two-pixel underline across the whole tab row, which can be wider than the visible
        // strip.
        canvas.drawRect(0, height - 2, tabContainer.getWidth(), height, paint);
        View current = tabContainer.getChildAt(currentIndex);
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabContainer.getChildAt(currentIndex + 1);
        // While swiping, the indicator slides toward the next tab by linear interpolation. With
        // offset 0.25, a tab at 0 to 100 and the next at 100 to 220, it spans 25 to 130. At the
        // last tab there is no next, so the indicator stays put.
        if (positionOffset > 0F && next != null) {
            left = positionOffset * next.getLeft() + (1F - positionOffset) * left;
            right = positionOffset * next.getRight() + (1F - positionOffset) * right;
        }
        paint.setColor(indicatorColor);
        // Six pixels tall and drawn after the underline, so it covers that part of it.
        canvas.drawRect(left, height - 6, right, height, paint);
    }
}
