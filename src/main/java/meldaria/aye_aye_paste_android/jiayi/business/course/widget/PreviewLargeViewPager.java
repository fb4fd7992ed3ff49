/*
 * A ViewPager whose intercept and touch handlers delegate to ViewPager but catch
 * IllegalArgumentException from it. Such an event is then reported as not handled, and the
 * exception does not propagate.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 预览大图的 ViewPager: 页内图片缩放的多指手势使 ViewPager 取触点失败时, 忽略该事件
 */
public class PreviewLargeViewPager extends ViewPager {

    public PreviewLargeViewPager(Context context) {
        super(context);
    }

    public PreviewLargeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
