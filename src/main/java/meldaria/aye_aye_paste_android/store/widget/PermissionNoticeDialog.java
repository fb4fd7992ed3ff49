package meldaria.aye_aye_paste_android.store.widget;

import android.app.Activity;

import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;

import dev.utils.app.SnackbarUtils;

/**
 * Shows at the top of the screen why a permission is asked for, while the system asks for it.
 * One notice at a time.
 */
public class PermissionNoticeDialog {

    private static SnackbarUtils noticeDialog;

    public static void show(Activity activity, String notice) {
        dismiss();
        noticeDialog = SnackbarUtils.with(activity).setStyle(PermissionDialogActivity.createTipConfig(activity));
        noticeDialog.showIndefinite(notice);
    }

    public static void dismiss() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
    }
}
