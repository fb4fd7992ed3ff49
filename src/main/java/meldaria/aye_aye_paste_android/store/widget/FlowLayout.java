package meldaria.aye_aye_paste_android.store.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out row by row, a fixed number of cells to a row.
 */
public class FlowLayout extends meldaria.aye_aye_paste_android.xunai.weight.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
