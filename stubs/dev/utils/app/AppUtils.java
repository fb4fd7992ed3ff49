// Stand-in for DevUtils (dev.utils.app): checks for an installed app and launches it.
package dev.utils.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isInstalledApp(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            dev.DevUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean launchApp(String packageName) {
        if (packageName == null || packageName.isEmpty()) return false;
        Context context = dev.DevUtils.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
