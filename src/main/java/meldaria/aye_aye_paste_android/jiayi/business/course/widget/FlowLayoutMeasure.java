/*
 * Adds no behaviour to the circle package's FlowLayout; both constructors only pass their
 * arguments on, so all measuring and layout come from FlowLayout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按子控件自身宽度排列, 放不下时换行
 */
public class FlowLayoutMeasure extends meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout {

    public FlowLayoutMeasure(Context context) {
        super(context);
    }

    public FlowLayoutMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
