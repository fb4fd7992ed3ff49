/*
 * A ProgressBar that always starts from the platform's horizontal style attribute. Both the
 * code-only constructor and the XML constructor use it, so a plain tag in a layout draws as a bar
 * rather than a spinner.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条（评分等）
 */
public class LoadProgressBar extends ProgressBar {

    public LoadProgressBar(Context context) {
        // Delegates with null attributes, so code-created bars get the same horizontal default.
        this(context, null);
    }

    public LoadProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute means that attributes
        // given in XML still override the style's values.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
