// Stand-in for DevUtils (dev.utils.app): the application's version name and code.
package dev.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    private static PackageInfo info() {
        try {
            Context context = dev.DevUtils.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = info();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getAppVersionCode() {
        PackageInfo info = info();
        if (info == null) return -1L;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }
}
