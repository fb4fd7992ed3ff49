/*
 * Makes a ListView ask for the full height of all its rows, as if it had unlimited space, instead
 * of only the space offered by its parent.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class YListView extends ListView {
    public YListView(Context context) {
        super(context);
    }

    public YListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size inside the bits a MeasureSpec can encode, and
        // AT_MOST lets ListView add up every row's height before stopping.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
