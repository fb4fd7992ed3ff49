/*
 * A ViewPager that ignores touch: it never intercepts and never consumes events, so swipes pass to
 * other views and pages change only through setCurrentItem.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * detail: 不可滑动切换的 ViewPager (只能通过 setCurrentItem 切换)
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
