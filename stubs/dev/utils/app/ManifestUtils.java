// Stand-in for DevUtils (dev.utils.app): the application's version name and code as text.
package dev.utils.app;

public final class ManifestUtils {

    private ManifestUtils() {
    }

    public static String[] getAppVersion() {
        return new String[]{AppVersionUtils.getAppVersionName(), String.valueOf(AppVersionUtils.getAppVersionCode())};
    }
}
