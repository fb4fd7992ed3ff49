/*
 * Frame layout that takes over horizontal drags from its children while leaving vertical and short
 * moves to them. The down position is stored, each move is compared against it, and once the
 * horizontal distance passes the system touch slop and exceeds the vertical one, the layout
 * intercepts. Children then get a cancel, and later events go to this layout's own touch handling.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeInterceptFrameLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwipeInterceptFrameLayout(Context context) {
        this(context, null);
    }

    public SwipeInterceptFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Deltas on later moves are measured from this first touch point, not from the
                // previous move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float deltaX = Math.abs(currentX - downX);
                float deltaY = Math.abs(currentY - downY);

                //水平滑动更明显且超过touchSlop时，拦截事件自己处理
                if (deltaX > touchSlop && deltaX > deltaY) {
                    // With a slop of 8 px, a move of 12 px across and 5 px down is intercepted,
                    // while 12 across and 20 down is not.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
