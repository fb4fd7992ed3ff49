// Stand-in for DevUtils (dev.utils.app): the activity stack manager and finishing checks.
package dev.utils.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private final List<Activity> activities = new ArrayList<>();
    private Application tracked;

    private ActivityUtils() {
    }

    public static ActivityUtils getManager() {
        INSTANCE.track();
        return INSTANCE;
    }

    private synchronized void track() {
        Context context = dev.DevUtils.getContext();
        if (!(context instanceof Application) || context == tracked) return;
        tracked = (Application) context;
        activities.clear();
        tracked.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityUtils.this) {
                    if (activities.remove(activity)) activities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean isFinishing(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity topActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public synchronized boolean existActivitys(Class<?>... classes) {
        if (classes == null) return false;
        for (Activity activity : activities) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls && !activity.isFinishing()) return true;
            }
        }
        return false;
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        removeActivity(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    public void finishActivity(Class<?>... classes) {
        if (classes == null) return;
        for (Activity activity : snapshot()) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls) {
                    finishActivity(activity);
                    break;
                }
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    public void finishAllActivityToIgnore(Class<?>... keep) {
        for (Activity activity : snapshot()) {
            boolean kept = false;
            if (keep != null) {
                for (Class<?> cls : keep) {
                    if (activity.getClass() == cls) kept = true;
                }
            }
            if (!kept) finishActivity(activity);
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
