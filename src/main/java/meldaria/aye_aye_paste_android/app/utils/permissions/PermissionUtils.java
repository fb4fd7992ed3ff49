/*
 * Wraps PermissionChecker with a toast that explains why permissions are needed, and offers a
 * simpler callback. requestPermissions shows the explanation only when a permission is missing and
 * the text is non-empty. It then hands the request to the checker and forwards the result without
 * the name of the refused permission. The other public methods are aliases that pass their
 * arguments straight through.
 */
package meldaria.aye_aye_paste_android.app.utils.permissions;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * detail: 带使用说明的权限请求
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * detail: 权限请求回调
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * 请求权限: 已全部授予时直接回调; 否则显示使用说明并向系统请求
     * @param explanation 权限使用说明
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        PermissionChecker checker = PermissionChecker.getInstance();
        // When everything is already granted, no toast appears and the checker calls onGranted
        // right away, within this call.
        if (!checker.hasPermissions(activity, permissions) && !TextUtils.isEmpty(explanation)) {
            Toast.makeText(activity, explanation, Toast.LENGTH_LONG).show();
        }
        // A null callback is allowed; the request still runs and its result is discarded.
        checker.requestPermissions(activity, permissions, new PermissionResultListener() {
            @Override
            public void onGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied(String permission) {
                // Which permission was refused is not passed on; callers only learn that at least
                // one was.
                if (callback != null) callback.onDenied();
            }
        });
    }

    public static void request(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        requestPermissions(activity, permissions, explanation, callback);
    }

    public static void requestPermission(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        requestPermissions(activity, permissions, explanation, callback);
    }

    public static void requestPermissionsWithMessage(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        requestPermissions(activity, permissions, explanation, callback);
    }

    public static void requestWithExplanation(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        requestPermissions(activity, permissions, explanation, callback);
    }

    public static void requestWithRationale(FragmentActivity activity, String[] permissions, String explanation, PermissionCallback callback) {
        requestPermissions(activity, permissions, explanation, callback);
    }
}
