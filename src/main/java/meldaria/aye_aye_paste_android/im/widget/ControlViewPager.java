/*
 * A ViewPager whose swiping can be switched off: with slide false it neither intercepts nor
 * handles touches, so pages change only when code sets them.
 */
package meldaria.aye_aye_paste_android.im.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * detail: 可关闭左右滑动的 ViewPager
 */
public class ControlViewPager extends ViewPager {

    private boolean slide = true;

    public ControlViewPager(Context context) {
        super(context);
    }

    public ControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSlide() {
        return slide;
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so when disabled the ViewPager never sees the gesture and keeps no drag
        // state.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
