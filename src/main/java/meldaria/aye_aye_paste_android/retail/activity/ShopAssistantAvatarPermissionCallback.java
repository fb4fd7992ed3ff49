package meldaria.aye_aye_paste_android.retail.activity;

import android.widget.Toast;

import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;

import dev.utils.app.logger.a_2;

class ShopAssistantAvatarPermissionCallback implements PermissionUtils.PermissionCallback {
    final ShopAssistantEditActivity this$0;

    ShopAssistantAvatarPermissionCallback(ShopAssistantEditActivity this$0) {
        this.this$0 = this$0;
    }

    public void onGranted() {
        a_2.j(this.this$0.TAG + "同意开启权限");
        // 1001 is REQUEST_CROP_IMAGE, so onActivityResult takes the cropped image path.
        ImagePicker.startCrop(this.this$0, 1001, 69, 69);
    }

    public void onDenied() {
        // 0 is Toast.LENGTH_SHORT. Denial only shows this toast, so the avatar stays unchanged.
        Toast.makeText(this.this$0, "该权限是必须权限,不开启将影响APP使用", 0).show();
    }
}
