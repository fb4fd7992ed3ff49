/*
 * Makes a ListView's vertical over-scroll stiffer by halving each vertical scroll delta before
 * passing it to the framework. The vertical over-scroll limit is always replaced with 200 pixels,
 * whatever the framework supplies.
 */
package meldaria.aye_aye_paste_android.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DampListView extends ListView {
    private static final float DAMP_FACTOR = 0.5f;
    private static final int MAX_OVERSCROLL = 200;

    public DampListView(Context context) {
        super(context);
    }

    public DampListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // A halved delta that truncates to zero keeps its original value, so 1 and -1 still move
        // while 7 becomes 3.
        deltaY = (int) (deltaY * DAMP_FACTOR) == 0 ? deltaY :
                (int) (deltaY * DAMP_FACTOR);

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, MAX_OVERSCROLL, isTouchEvent);
    }
}
