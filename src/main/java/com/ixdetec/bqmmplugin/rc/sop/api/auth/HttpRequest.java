/*
 * Sends blocking POST requests and returns the reply body as text. postMap builds a URL-encoded
 * form from a map, while postString sends the given text as JSON. Both go through post, which
 * opens the URL returned by ServerSetting.redirect, writes the body as UTF-8 and reads the whole
 * 2xx reply as UTF-8. Connection and read failures propagate as IOException rather than null.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Blocking HTTP posts of the SDK; RequestExecutor runs them on its worker threads. A reply other
 * than 2xx gives null.
 */
class HttpRequest {
    /**
     * Used for both connect and read timeouts, so each may wait up to 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    static String postMap(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // A null map sends an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A '&' goes before every pair except the first, in the map's iteration order: a=1
                // and b=2 give "a=1&b=2".
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as "key=" with an empty value; URLEncoder turns spaces into
                // '+'.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return post(url, form.toString(), "application/x-www-form-urlencoded; charset=UTF-8");
    }

    static String postString(String url, String body) throws IOException {
        // A null body is sent as an empty request body.
        return post(url, body == null ? "" : body, "application/json; charset=UTF-8");
    }

    private static String post(String url, String body, String contentType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.redirect(url)).openConnection();
        // The outer finally disconnects even when writing the body or reading the status throws.
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } finally {
                // The body stream is closed before getResponseCode, which then waits for the
                // server's answer.
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                // The body of an error reply is not read.
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // Always decodes as UTF-8, whatever charset the reply declares.
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
