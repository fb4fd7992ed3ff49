// Stand-in for DevUtils (dev.utils.app): whether a network connection is available.
package dev.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class j0_2 {

    private j0_2() {
    }

    public static boolean w() {
        try {
            ConnectivityManager manager = (ConnectivityManager) dev.b_2.i().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
