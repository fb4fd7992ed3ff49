/*
 * Builds one equal-width TextView tab per page inside a horizontal LinearLayout and keeps the tabs
 * in step with a ViewPager that it listens to. A tap goes through the pager via setCurrentTab. The
 * pager's onPageSelected then updates currentTab, recolours the tabs, scrolls the selected tab to
 * the centre and notifies the listener. Tapping the tab that is already selected only reports a
 * reselect. While the pager scrolls, onPageScrolled stores a fractional page position, and onDraw
 * uses it to slide the underline between neighbouring tabs. With no pager bound, setCurrentTab
 * updates the tabs directly and no listener is told.
 */
package meldaria.aye_aye_paste_android.circle.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles over a ViewPager, one per page (the given titles, or else the adapter's page
 * titles). The selected tab is marked and underlined, follows the pager, and tapping a tab shows
 * its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = 0xFFE84C3D;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    /**
     * Page position plus scroll fraction, for example 2.25 while a quarter of the way from page 2
     * to page 3; only onDraw reads it.
     */
    private float pageOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to at least the scroll view's width.
        // setWillNotDraw(false) lets onDraw run so the underline gets painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        // A missing adapter gives zero tabs, and a null page title becomes an empty string.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Removing before adding keeps the listener from being registered twice when the same
        // pager is bound again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClicked(position));
            // Width 0 with weight 1 splits the container's width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1F));
        }
        // The pager's current page is taken as the selection without notifying the listener,
        // because no onPageSelected arrives for it.
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        // With a pager bound, the selection changes only through onPageSelected once the pager
        // moves.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            currentTab = position;
            updateTabs();
        }
    }

    private void onTabClicked(int position) {
        // A tap on the selected tab is reported as a reselect and leaves the pager alone.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // getChildAt returns null for an index with no tab, so the scroll is skipped in that case.
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            // Centres the tab in the view. For a 1080 px view and a 200 px tab at left 900, the
            // target is 900 - (1080 - 200) / 2 = 460.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 1 with offset 0.4 gives 1.4.
        pageOffset = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The integer part picks the tab the underline starts from, and the fraction blends toward
        // the next tab. At 1.4, left and right move 40% of the way from tab 1's edges to tab 2's.
        int index = (int) pageOffset;
        View tab = tabsContainer.getChildAt(index);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(index + 1);
        float fraction = pageOffset - index;
        if (next != null && fraction > 0F) {
            left += (next.getLeft() - left) * fraction;
            right += (next.getRight() - right) * fraction;
        }
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The line covers the middle half of the span, with a quarter cut from each end. A 200 px
        // tab gets a 100 px line, 2 dp tall, at the bottom edge.
        float inset = (right - left) / 4F;
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), indicatorPaint);
    }
}
