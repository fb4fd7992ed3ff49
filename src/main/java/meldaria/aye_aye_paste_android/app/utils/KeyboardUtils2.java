/*
 * Estimates screen-area heights in pixels for an Activity from the window's visible display frame
 * and the display metrics, chiefly to measure the soft keyboard. Keyboard height is the screen
 * height minus the frame's top (taken as the status bar) minus the frame's height. A zero result
 * means no keyboard, and the two height getters then fall back to the last nonzero value stored in
 * the default preferences, or 787. Those getters need SharedPreferencesUtils.init to have run. The
 * show and hide helpers go through an InputMethodManager obtained from the application.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

public class KeyboardUtils2 {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 44 dp at density 2.75 gives
     * 121.5, which becomes 121.
     */
    public static int dpToPx(int n){
        Resources resources = BaseApplication.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int dpi = (int) (n * displayMetrics.density + 0.5);
        return dpi;
    }
    public static int getTitleBarHeight(Activity flag) {
        return dpToPx(44);
    }

    public static int getContentHeight(Activity flag) {
        int n = getTitleBarHeight(flag);
        int n2 = getStatusBarHeight(flag);
        int n3 = getKeyboardHeight(flag);
        int n4 = getScreenHeight(flag);
        // Subtracts the status bar, the fixed 44 dp title bar and the keyboard from the screen
        // height; with 2340, 80, 121 and 860 the content gets 1279. The keyboard read also stores
        // a nonzero height as a side effect.
        int n5 = n4 - n2 - n - n3;
        return n5;
    }

    public static int getVisibleHeight(Activity flag){
        Rect rect = new Rect();
        Window window = flag.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int n = rect.height();
        return n;
    }

    public static int getFullKeyboardHeight(Activity flag){
        int n = getScreenHeight(flag);
        int n2 = getStatusBarHeight(flag);
        int n3 = getVisibleHeight(flag);
        // For example, a 2340 px screen, an 80 px frame top and a 1400 px visible frame leave 860
        // px for the keyboard. It is zero when the visible frame fills everything below the frame
        // top.
        int defKey = n - n2 - n3;
        int n4 = defKey;
        // Zero is read as keyboard hidden, so the last measured height is returned instead; a
        // nonzero height replaces the stored one.
        if (n4 == 0) {
            n4 = SharedPreferencesUtils.getIntFromDefaultPrefs("FullKeyboardHeight",787);
        } else {
            // Stored as an Integer in the default file, so getIntFromDefaultPrefs reads it back under the same
            // key.
            SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(),"FullKeyboardHeight",n4);
        }
        return n4;
    }
    public static int getKeyboardHeight(Activity flag){
        int n = getScreenHeight(flag);
        int n2 = getStatusBarHeight(flag);
        int n3 = getVisibleHeight(flag);
        int n4 = n - n2 - n3;
        int n5 = n4;
        // Same fallback as getFullKeyboardHeight, but under its own key, so the two stored values
        // are independent of each other.
        if (n5 == 0) {
            n5 = SharedPreferencesUtils.getIntFromDefaultPrefs("KeyboardHeight",787);
        } else {
            SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(),"KeyboardHeight",n5);
        }
        return n5;
    }

    public static int getScreenHeight(Activity flag){
        Display display = flag.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int n = displayMetrics.heightPixels;
        return n;
    }
    public static int getStatusBarHeight(Activity flag){
        Rect rect = new Rect();
        Window window = flag.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The top edge of the visible frame is used as the status bar height.
        int n = rect.top;
        return n;
    }

    public static void hideSoftInput(View view){
        Object SoftInputSystemService = BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = (InputMethodManager)SoftInputSystemService;
        IBinder windowToken = view.getWindowToken();
        // Flag 0 hides with no extra conditions; the token comes from the view, and a view not
        // attached to a window yields a null token.
        inputMethodManager.hideSoftInputFromWindow(windowToken,0);
    }

    public static boolean isKeyboardShown(Activity flag){
        int n = getScreenHeight(flag);
        int n2 = getStatusBarHeight(flag);
        int n3 = getVisibleHeight(flag);
        // Any nonzero difference counts as shown, negative ones included.
        return n - n2 - n3 !=0;
    }

    public static void showSoftInputDelayed(final View view){
        // Focus is requested first; the Runnable posted with postDelayed runs on the view's thread
        // at least 50 ms later and asks the input method to show for this view.
        view.requestFocus();
        Runnable event = new Runnable() {
            public void run() {
                Object o = BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                InputMethodManager inputMethodManager = (InputMethodManager) o;
                inputMethodManager.showSoftInput(view, 0);
            }
        };
        view.postDelayed(event, 50L);
    }
}
