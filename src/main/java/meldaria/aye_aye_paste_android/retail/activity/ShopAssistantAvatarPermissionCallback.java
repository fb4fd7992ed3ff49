/*
 * Handles the permission result behind the shop assistant screen's avatar picker: granting logs
 * and opens ImagePicker's crop flow for that screen, and denying only shows a toast.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.widget.Toast;

import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;

import dev.utils.app.logger.DevLogger;

class ShopAssistantAvatarPermissionCallback implements PermissionUtils.PermissionCallback {
    final ShopAssistantEditActivity activity;

    ShopAssistantAvatarPermissionCallback(ShopAssistantEditActivity activity) {
        this.activity = activity;
    }

    public void onGranted() {
        DevLogger.i(this.activity.TAG + "同意开启权限");
        // The crop flow is tagged with the edit screen's REQUEST_CROP_IMAGE request code.
        ImagePicker.startCrop(this.activity, ShopAssistantEditActivity.REQUEST_CROP_IMAGE, 69, 69);
    }

    public void onDenied() {
        // Denial only shows this toast, so the avatar stays unchanged.
        Toast.makeText(this.activity, "该权限是必须权限,不开启将影响APP使用", Toast.LENGTH_SHORT).show();
    }
}
