package meldaria.aye_aye_paste_android.app.utils.permissions;

/**
 * detail: 权限请求结果
 */
public interface PermissionResultListener {

    void onGranted();

    /**
     * @param permission 第一个被拒绝的权限
     */
    void onDenied(String permission);
}
