/*
 * Static shortcuts for closing screens: each method forwards to one ActivityNavigator call and
 * keeps no state of its own.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;

/**
 * detail: 关闭页面
 */
public final class ActivityStackUtils {

    private ActivityStackUtils() {
    }

    /**
     * 关闭转发流程中的页面 (选择联系人、群列表、最近聊天等)
     */
    public static void closeForwardPages() {
        ActivityNavigator.finishIMActivities();
    }

    public static void finishActivityByClass(Class<?> cls) {
        // Closes the open screens of the given class.
        ActivityNavigator.finishActivitiesOf(cls);
    }

    public static void finishActivity(Activity activity) {
        ActivityNavigator.finishAllActivities(activity);
    }
}
