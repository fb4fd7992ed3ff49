/*
 * ListView that measures itself tall enough for all its items, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * detail: 高度随内容撑开的 ListView (可放在 ScrollView 中)
 */
public class AdjustHeightListView extends ListView {

    public AdjustHeightListView(Context context) {
        super(context);
    }

    public AdjustHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec with AT_MOST and the largest size the spec can hold makes the
        // list measure every item; the shift by 2 keeps the size out of the two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
