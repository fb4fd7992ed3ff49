/*
 * Builds one OkHttpClient with builder defaults on the first call, then returns that same instance
 * on every later call.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import okhttp3.OkHttpClient;

public class UnsafeHttpClient {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // default certificate and hostname checks are kept
            client = builder.build();
        }

        return client;
    }
}
