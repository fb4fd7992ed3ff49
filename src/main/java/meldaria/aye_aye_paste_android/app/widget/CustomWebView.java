/*
 * A WebView that, on each move of a touch gesture, decides whether its parent may intercept the
 * touch. It records where the finger went down and compares each later position against it, so
 * that vertical scrolling inside the page stays with the web view. A downward pull while the page
 * is at its top is left for the parent to take. setIGnore turns this off, and the parent may then
 * intercept every event.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 重写的WebView
 */

public class CustomWebView extends WebView {
    /**
     * log标记
     */
    private static final String logTag = "CustomWebView";

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWebView(Context context) {
        super(context);
    }


    /**
     * x坐标
     */
    private float startX;
    /**
     * y坐标
     */
    private float startY;
    /**
     * x坐标
     */
    private float lastX;
    /**
     * y坐标
     */
    private float lastY;

    private int downY;
    private int downX;

    private boolean ignoreTouch;//是否忽略触摸事件的处理


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With ignoring on, the down position is not recorded and the parent may intercept every
        // event. The event still goes to the WebView.
        if (ignoreTouch) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(ev);
        }
        // Positions are relative to this view, truncated to whole pixels.
        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        Log.d(logTag, "dispatchTouchEvent: " + currentY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This is the origin that later ACTION_MOVE events in the same gesture are
                // measured against.
                downY = currentY;
                downX = currentX;
                Log.d(logTag, "ACTION_DOWN: " + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(logTag, "ACTION_MOVE: " + currentY);
                // Example: down at (100,300), move to (110,200): dy 100 > dx 10 and the finger
                // moved up, so the parent is blocked. Moving instead to (110,400) with
                // getScrollY() 0 is a downward pull at the top, so the parent may intercept. A
                // mostly horizontal move also lets the parent intercept.
                if (ignoreTouch) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (Math.abs(currentY - downY) > Math.abs(currentX - downX) //纵向滑动
                        && (currentY <= downY || getScrollY() != 0)) {
                    //向上滑或者webView未在顶部时 禁止父控件拦截事件 由webView自己处理滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //允许父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.d(logTag, "ACTION_UP: " + currentY);
                break;
        }
        // Every event, whatever branch ran, reaches the WebView's own handling, and its result is
        // returned.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The flag is read at the start of every dispatchTouchEvent, so a change applies from the next
     * event, even in the middle of a gesture.
     */
    public void setIGnore(boolean ignore) {
        ignoreTouch = ignore;
    }
}
