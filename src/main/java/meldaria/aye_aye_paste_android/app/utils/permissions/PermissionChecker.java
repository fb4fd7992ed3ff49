/*
 * Checks runtime permissions and, when any is missing, asks the system through a headless fragment
 * added to the activity. requestPermissions calls onGranted at once when everything is already
 * granted. Otherwise the fragment holds the permissions and the listener, requests them in
 * onCreate, and on the result removes itself, then reports onGranted or onDenied with the first
 * refused permission.
 */
package meldaria.aye_aye_paste_android.app.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * detail: 权限检查与请求 (请求结果由一个无界面 Fragment 接收)
 */
public final class PermissionChecker {

    private static final PermissionChecker INSTANCE = new PermissionChecker();
    private static final String FRAGMENT_TAG = "PermissionChecker";
    /**
     * Lets the fragment ignore results that do not belong to its own request.
     */
    private static final int REQUEST_CODE = 0x7E01;

    private PermissionChecker() {
    }

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已授予全部权限
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // An empty array has nothing to fail, so the method returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * 请求权限 (不关心结果)
     */
    public void request(FragmentActivity activity, String... permissions) {
        requestPermissions(activity, permissions, null);
    }

    /**
     * 请求权限, 已全部授予时直接回调 onGranted
     */
    public void requestPermissions(FragmentActivity activity, String[] permissions, PermissionResultListener listener) {
        if (hasPermissions(activity, permissions)) {
            if (listener != null) listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The permissions and listener are plain fields, not fragment arguments, so a fragment
            // recreated by the system has neither; it then removes itself without requesting
            // anything.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            String denied = null;
            // The loop stops at the first refusal, so onDenied names the earliest refused
            // permission in request order.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                    break;
                }
            }
            // An empty result for a non-empty request, as when the request is cancelled, counts as
            // a denial of the first permission.
            if (grantResults.length == 0 && permissions.length > 0) denied = permissions[0];
            // A detached fragment has no manager, so there is nothing to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // The removal is queued before the listener runs; with no listener, the result is
            // dropped.
            if (listener == null) return;
            if (denied == null) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
