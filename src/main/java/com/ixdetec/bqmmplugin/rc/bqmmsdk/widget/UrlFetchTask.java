/*
 * Worker job that fetches a URL with GET and posts the body bytes to the view's handler as message
 * 1, the same path FileLoadTask uses. A response other than 200, or any exception, posts nothing,
 * so the view keeps what it already shows.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UrlFetchTask implements Runnable {
    final String url;
    final GifMovieView view;

    UrlFetchTask(GifMovieView v, String url) {
        view = v;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(this.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // 10-second connect and read timeouts limit how long the worker thread can block on a
            // slow server.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestMethod("GET");

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                byte[] bytes = GifMovieView.readBytes(inputStream);
                view.handler.obtainMessage(1, bytes)
                        .sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
