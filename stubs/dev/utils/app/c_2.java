// Stand-in for DevUtils (dev.utils.app): the activity stack manager and finishing checks.
package dev.utils.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private final List<Activity> activities = new ArrayList<>();
    private Application tracked;

    private c_2() {
    }

    public static c_2 A() {
        INSTANCE.track();
        return INSTANCE;
    }

    private synchronized void track() {
        Context context = dev.b_2.i();
        if (!(context instanceof Application) || context == tracked) return;
        tracked = (Application) context;
        activities.clear();
        tracked.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                a(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (c_2.this) {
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
                J(activity);
            }
        });
    }

    public static boolean H(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean I(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    public synchronized void a(Activity activity) {
        if (activity != null && !activities.contains(activity)) activities.add(activity);
    }

    public synchronized void J(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity topActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public synchronized boolean d(Class<?>... classes) {
        if (classes == null) return false;
        for (Activity activity : activities) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls && !activity.isFinishing()) return true;
            }
        }
        return false;
    }

    public void f(Activity activity) {
        if (activity == null) return;
        J(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    public void g(Class<?>... classes) {
        if (classes == null) return;
        for (Activity activity : snapshot()) {
            for (Class<?> cls : classes) {
                if (activity.getClass() == cls) {
                    f(activity);
                    break;
                }
            }
        }
    }

    public void j() {
        for (Activity activity : snapshot()) {
            f(activity);
        }
    }

    public void k(Class<?>... keep) {
        for (Activity activity : snapshot()) {
            boolean kept = false;
            if (keep != null) {
                for (Class<?> cls : keep) {
                    if (activity.getClass() == cls) kept = true;
                }
            }
            if (!kept) f(activity);
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
