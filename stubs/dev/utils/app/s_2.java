// Stand-in for DevUtils (dev.utils.app): the device model and Android version.
package dev.utils.app;

import android.os.Build;

public final class s_2 {

    private s_2() {
    }

    public static String z() {
        return Build.MODEL;
    }

    public static String C() {
        return Build.VERSION.RELEASE;
    }
}
