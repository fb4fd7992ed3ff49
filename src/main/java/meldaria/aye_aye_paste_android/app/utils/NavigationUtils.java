package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * detail: 页面跳转 (带切换动画)
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    public static void startActivity(Activity activity, Intent intent) {
        ActivityNavigator.openIntent(activity, intent);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        ActivityNavigator.openClass(activity, cls);
    }

    public static void startIntent(Activity activity, Intent intent) {
        ActivityNavigator.openIntent(activity, intent);
    }
}
