// Stand-in for DevUtils (dev.utils.app.permission): checks and requests runtime permissions through a headless fragment.
package dev.utils.app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private static final String TAG = "dev.utils.app.permission.PermissionUtils";
    private static final int REQUEST_CODE = 0x4D;

    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> denied, List<String> granted, List<String> deniedForever);
    }

    private static PermissionUtils pending;

    private final String[] permissions;
    private PermissionCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String permission) {
        return permission != null
                && ContextCompat.checkSelfPermission(dev.DevUtils.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity != null && permission != null
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static synchronized void clearPendingRequest() {
        pending = null;
    }

    public void request(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity activity = dev.DevUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            deliver(activity);
            return;
        }
        synchronized (PermissionUtils.class) {
            pending = this;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void deliver(Activity activity) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (activity != null && !shouldShowRequestPermissionRationale(activity, permission)) deniedForever.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied, granted, deniedForever);
        }
    }

    public static class RequestFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            PermissionUtils request;
            synchronized (PermissionUtils.class) {
                request = pending;
                pending = null;
            }
            if (request != null && Arrays.asList(request.permissions).containsAll(Arrays.asList(permissions))) {
                request.deliver(getActivity());
            }
        }
    }
}
