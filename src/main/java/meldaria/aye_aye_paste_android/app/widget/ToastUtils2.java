/*
 * Shows a short toast, and does nothing when the context is null or the text is null or empty.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * detail: Toast 工具类
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) return;
        // Uses the application context so the toast does not keep a reference to an activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
