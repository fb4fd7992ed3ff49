// Stands in for AndroidUtilCode (com.blankj.utilcode): the activity stack.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static Activity getTopActivity() {
        Utils.getApp();
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            // Only isFinishing is checked here; the library also passes over destroyed activities.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : new ArrayList<>(Utils.ACTIVITY_LIST)) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void finishOtherActivities(Class<? extends Activity> clz) {
        Utils.getApp();
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITY_LIST);
        for (Activity activity : activities) {
            if (!activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }
}
