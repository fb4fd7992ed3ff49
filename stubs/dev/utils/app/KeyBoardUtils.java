// Stand-in for DevUtils (dev.utils.app): opens and closes the soft keyboard and reports its changes.
package dev.utils.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyBoardUtils {

    private static final int OPEN_THRESHOLD = 200;

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(boolean isOpen, int height);
    }

    private KeyBoardUtils() {
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void openKeyboard(final EditText editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = manager(editText.getContext());
        if (manager != null) manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager manager = manager(editText.getContext());
        if (manager != null) manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void closeKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = manager(activity);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void toggleKeyboard() {
        InputMethodManager manager = manager(dev.DevUtils.getContext());
        if (manager != null) manager.toggleSoftInput(0, 0);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return height(activity) > OPEN_THRESHOLD;
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        register(activity, listener, true);
    }

    public static void registerSoftInputLayoutListener(Activity activity, OnSoftInputChangedListener listener) {
        register(activity, listener, false);
    }

    private static int height(Activity activity) {
        if (activity == null) return 0;
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        return Math.max(0, decor.getRootView().getHeight() - frame.bottom);
    }

    private static void register(final Activity activity, final OnSoftInputChangedListener listener, final boolean onlyChanges) {
        if (activity == null || listener == null) return;
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                int height = height(activity);
                if (onlyChanges && height == lastHeight) return;
                lastHeight = height;
                listener.onSoftInputChanged(height > OPEN_THRESHOLD, height);
            }
        });
    }
}
