// Stands in for the Sobot customer-service SDK (com.sobot.chat), not rebuilt: a short toast.
package com.sobot.chat.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
