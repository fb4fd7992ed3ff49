// Stand-in for DevUtils (dev.utils.app): shows and closes dialogs safely.
package dev.utils.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static <T extends Dialog> T showDialog(T dialog) {
        if (dialog != null && !dialog.isShowing() && !finishing(dialog.getContext())) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
        return dialog;
    }

    public static <T extends Dialog> T closeDialog(T dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        return dialog;
    }

    private static boolean finishing(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
