/*
 * A GridView subclass that adds no behaviour; both constructors pass straight to GridView, so it
 * works from code and from XML layouts.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * detail: 网格列表 (布局中使用, 行为同 GridView)
 */
public class GridViewWithHeaderAndFooter extends GridView {

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
