/*
 * Runs each download on OkHttp's own threads and hands every listener call to the main looper
 * through one shared Handler, so listeners can touch views. The returned Call lets the caller
 * cancel the download. It is null when the URL cannot be parsed, and then only onStart and onFail
 * follow. The listener may be null, and each posted callback checks it before calling it.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * detail: 下载安装包
 * <p>
 * Downloads url into saveDir/fileName with OkHttp and reports to the listener
 * on the main thread: onStart, then onProgress (0 to 100, each percent once, when the size is
 * known), then onFinish with the file, or onFail. A partial file is deleted on failure.
 */
public final class ApkDownloader {

    /**
     * Created once for the whole class. Posts run in the order they were made, so onStart, which
     * is posted before the call is enqueued, comes ahead of every progress or result callback.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApkDownloader() {
    }

    public static Call download(String url, String saveDir, String fileName, final DownloadListener listener) {
        // Builds a fresh OkHttpClient for each download; the overload below takes a shared one
        // instead.
        return download(new OkHttpClient(), url, saveDir, fileName, listener);
    }

    static Call download(OkHttpClient client, String url, String saveDir, String fileName, final DownloadListener listener) {
        final File dir = new File(saveDir);
        final File file = new File(dir, fileName);
        post(() -> {
            if (listener != null) listener.onStart();
        });
        Request request;
        try {
            // OkHttp rejects a URL it cannot parse with IllegalArgumentException, for example one
            // without an http or https scheme; the download ends here before any request is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            post(() -> {
                if (listener != null) listener.onFail();
            });
            return null;
        }
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for network errors and for a call cancelled before a response arrives;
                // no file has been opened yet at this point.
                post(() -> {
                    if (listener != null) listener.onFail();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    ok = save(response, dir, file, listener);
                } catch (IOException e) {
                    ok = false;
                } finally {
                    // Closing in finally frees the connection whether save returned early,
                    // finished or threw.
                    response.close();
                }
                // Copied into a final local because the lambda below can only capture effectively
                // final variables.
                final boolean success = ok;
                if (!success) {
                    file.delete();
                }
                post(() -> {
                    if (listener == null) return;
                    if (success) listener.onFinish(file);
                    else listener.onFail();
                });
            }
        });
        return call;
    }

    private static boolean save(Response response, File dir, File file, final DownloadListener listener) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return false;
        }
        // mkdirs can fail, for example on storage that cannot be written; that counts as a failed
        // download.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // This is -1 when the server sends no length, which turns off progress reports but not the
        // download.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Long arithmetic keeps done * 100 from overflowing on large files. For
                    // example, 8192 of 200000 bytes gives 819200 / 200000 = 4, which is reported
                    // once and not again until the value reaches 5.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(() -> {
                            if (listener != null) listener.onProgress(percent);
                        });
                    }
                }
            }
            out.flush();
        }
        // Reached only when the stream ended normally; a read or write error throws out to
        // onResponse instead.
        return true;
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
