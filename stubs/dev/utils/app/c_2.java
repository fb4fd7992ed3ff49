// Stand-in for DevUtils (dev.utils.app): the activity stack manager and finishing checks.
package dev.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private final List<Activity> activities = new ArrayList<>();

    private c_2() {
    }

    public static c_2 A() {
        return INSTANCE;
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
