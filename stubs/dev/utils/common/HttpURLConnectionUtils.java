// Stand-in for DevUtils (dev.utils.common): reads the current time from a web server's Date header.
package dev.utils.common;

import java.net.HttpURLConnection;
import java.net.URL;

import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;

public final class HttpURLConnectionUtils {

    private static final String TIME_URL = "https://www.baidu.com";

    public interface TimeCallback {
        void onResponse(long time);

        void onFail(Exception e);
    }

    private HttpURLConnectionUtils() {
    }

    public static void getNetTime(final TimeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // With app.server set, the app's requests go to that server (ServerSetting), and so does this one.
                    connection = (HttpURLConnection) new URL(ServerSetting.redirect(TIME_URL)).openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.connect();
                    long time = connection.getDate();
                    if (callback != null) callback.onResponse(time);
                } catch (Exception e) {
                    if (callback != null) callback.onFail(e);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }
}
