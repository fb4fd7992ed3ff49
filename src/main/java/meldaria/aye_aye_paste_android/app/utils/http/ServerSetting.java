package meldaria.aye_aye_paste_android.app.utils.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * With the setting app.server (e.g. -Dapp.server=http://127.0.0.1:8080) every request goes to that
 * server, the host that the URL names becoming the first segment of the path
 * (https://www.example/api/x -> http://127.0.0.1:8080/www.example/api/x). Without it nothing
 * changes.
 */
public class ServerSetting implements Interceptor {

    public static String redirect(String url) {
        String server = System.getProperty("app.server", "").replaceAll("/+$", "");
        int scheme = url == null ? -1 : url.indexOf("://");
        if (server.isEmpty() || scheme < 0 || !url.regionMatches(true, 0, "http", 0, 4) || url.startsWith(server)) {
            return url;
        }
        return server + "/" + url.substring(scheme + 3);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String target = redirect(url);
        return chain.proceed(target.equals(url) ? request : request.newBuilder().url(target).build());
    }
}
