/*
 * A ScrollView that does not auto-scroll when a child gains focus, and that can pass scroll
 * changes to one listener. Forwarding needs both a listener and the listening flag. Setting a
 * listener turns the flag on, or off for null, and setListenScroll can pause or resume forwarding
 * without dropping the listener.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private boolean listening = false;

    public void setListenScroll(boolean listening) {
        this.listening = listening;
    }


    private ScrollListener scrollListener = null;

    // 子控件获取焦点时不自动滚动
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base call runs first, so the scroll position is already updated when the listener is
        // told.
        super.onScrollChanged(x, y, oldX, oldY);
        if (listening && scrollListener != null) {
            scrollListener.onScroll(x, y, oldX, oldY);
        }
    }

    public interface ScrollListener {
        public void onScroll(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChanged(ScrollListener listener) {
        scrollListener = listener;
        listening = scrollListener != null;
    }
}
