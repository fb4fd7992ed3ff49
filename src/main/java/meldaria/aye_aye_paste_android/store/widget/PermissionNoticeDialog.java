package meldaria.aye_aye_paste_android.store.widget;

import android.app.Activity;

import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;

import dev.utils.app.d1_2;

/**
 * Shows at the top of the screen why a permission is asked for, while the system asks for it.
 * One notice at a time.
 */
public class PermissionNoticeDialog {

    private static d1_2 noticeDialog;

    public static void show(Activity activity, String notice) {
        dismiss();
        noticeDialog = d1_2.M(activity).F(PermissionDialogActivity.createTipConfig(activity));
        noticeDialog.H(notice);
    }

    public static void dismiss() {
        if (noticeDialog != null) {
            noticeDialog.f();
            noticeDialog = null;
        }
    }
}
