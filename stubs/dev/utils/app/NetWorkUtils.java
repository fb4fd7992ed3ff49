// Stand-in for DevUtils (dev.utils.app): whether a network connection is available.
package dev.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetWorkUtils {

    private NetWorkUtils() {
    }

    public static boolean isConnect() {
        try {
            ConnectivityManager manager = (ConnectivityManager) dev.DevUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
