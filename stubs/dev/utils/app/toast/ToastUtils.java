// Stand-in for DevUtils (dev.utils.app.toast): shows toasts on the main thread.
package dev.utils.app.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        showToast(dev.DevUtils.getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        showToast(dev.DevUtils.getContext(), text, Toast.LENGTH_LONG);
    }

    public static void showShort(int resId) {
        showShort(dev.DevUtils.getContext(), resId);
    }

    public static void showShort(Context context, int resId) {
        if (context == null) return;
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, final String text, final int duration) {
        if (context == null || text == null) return;
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            dev.DevUtils.getHandler().post(show);
        }
    }
}
