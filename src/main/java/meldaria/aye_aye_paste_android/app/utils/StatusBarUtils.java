/*
 * Sets status bar icon colour and appearance for a Window. The API 23 light-status-bar flag covers
 * stock Android, while Meizu and MIUI window fields reached by reflection cover those systems. The
 * vendor helpers report success as a boolean and swallow any reflection failure, so on other
 * systems they just return false. setStatusBarTint adds the translucent status flag and hands
 * colouring to ActivityWindowHelper, which also sets brightness.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.app.base.ActivityWindowHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static boolean setMeizuDarkIcon(Window window, boolean darkIcon) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit comes from a static field, hence getInt(null), and is set or
                // cleared in the instance's meizuFlags. With a bit of 4 and flags of 1, dark gives
                // 5 and light gives 1 again.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed LayoutParams take effect only once they are passed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {}
        }
        return result;
    }

    private static boolean setMiuiDarkIcon(Window window, boolean darkIcon) {
        boolean result = false;
        if (window == null) {
            return result;
        }

        Class clazz = window.getClass();
        try {
            // On systems without this class, forName throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeValue = field.getInt(layoutParams);

            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkIcon) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask clears it and leaves other extra flags alone.
                method.invoke(window, darkModeValue, darkModeValue);//状态栏黑色字体
            } else {
                method.invoke(window, 0, darkModeValue);//清除黑色字体
            }

            result = true;

        } catch (Exception ignored) {}
        return result;
    }

    public static void setActivityBrightness(Activity activity, float n){
        // A new helper is created on every call.
        ActivityWindowHelper helper2 = new ActivityWindowHelper(activity);
        helper2.setBrightness(n);
    }
    public static void setStatusBarDark(Window window, boolean dark) {
        // Runs all three calls. The API 23+ light flag is set only when dark is true, and each
        // vendor call fails silently where it does not apply.
        if (dark) {
            setLightStatusBar(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set, so this drops LIGHT_STATUS_BAR
            // and keeps only the fullscreen layout flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setMiuiDarkIcon(window, dark);
        setMeizuDarkIcon(window, dark);
    }

    private static void setLightStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏，布局延伸到状态栏下
            View decorView = window.getDecorView();
            // These two flags replace any previous system UI visibility flags rather than being
            // added to them.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentFlag(Window window){
        WindowManager.LayoutParams attributes = window.getAttributes();
        int flag =  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // ORed in, so other window flags stay set; there is no version check here, and
        // FLAG_TRANSLUCENT_STATUS exists from API 19.
        attributes.flags |= flag;
        window.setAttributes(attributes);
    }
    public static void setStatusBarTint(Window window,Activity activity,int statusColor){
        // The translucent flag goes on before the helper enables the tint.
        setTranslucentFlag(window);
        ActivityWindowHelper helper2 = new ActivityWindowHelper(activity);
        helper2.setStatusBarTintEnabled(true);
        helper2.setStatusBarTintColor(statusColor);
    }
}
