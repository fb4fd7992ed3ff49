/*
 * A Button subclass whose three constructors each call an empty init, so it behaves as a plain
 * Button.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BQMMSendButton extends Button {

    public BQMMSendButton(Context context) {
        super(context);
        init(context);
    }

    public BQMMSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BQMMSendButton(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

    }
}
