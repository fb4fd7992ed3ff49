/*
 * Fetches one image into the file that ImageManager.getImageFile picks for its CacheEntry, and
 * reports the outcome through ImageManager's handler rather than through its return value. An
 * attempt first tries to copy a stored emoji file whose thumbnail or main-image URL matches. If
 * that gives no result it falls back to an HTTP or HTTPS GET. Success posts message 111 carrying
 * the entry; otherwise the task posts message 101 carrying itself after a short random delay, and
 * the handler uses retryCount to decide whether to run it again.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.os.Message;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.UrlEncoder;
import data.CacheEntry;
import data.Emoji;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Prioritized lets ImageExecutor queue this task with the priority given to the constructor;
 * emojiGuid and packageGuid are filled in by ImageManager.startDownload after construction.
 */
class ImageDownloadTask implements Prioritized, Callable {
    CacheEntry info;
    private int priority;
    String emojiGuid;
    String packageGuid;

    /**
     * Starts at -1 so the first run raises it to 0; the handler resubmits while it is below 3, so
     * one task runs at most four times: failures at 0, 1 and 2 are retried, the failure at 3 goes
     * to the listeners.
     */
    int retryCount = -1;

    public ImageDownloadTask(CacheEntry info, int priority) {
        this.info = info;
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Object call() {
        // The result is null on every path; the outcome travels by handler message instead.
        return downloadImage();
    }

    public Void downloadImage() {
        retryCount++;
        String url = info.getUrl();
        // copy from an already stored emoji image when one matches the URL
        List<Emoji> emojis = EmojiCacheDao.getInstance().findEmojisByImage(url);
        if (emojis != null && emojis.size() > 0) {
            String path = null;
            // Only the first matching emoji is used; if the URL equals neither its thumbnail nor
            // its main image, path stays null and the network download runs.
            Emoji emoji = emojis.get(0);
            if (TextUtils.equals(url, emoji.getThumbail())) {
                path = emoji.getPathofThumb();
            } else if (TextUtils.equals(url, emoji.getMainImage())) {
                path = emoji.getPathofImage();
            }
            if (path != null) {
                FileChannel in = null;
                FileChannel out = null;
                FileInputStream stream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    stream = new FileInputStream(path);
                    fileOutputStream = new FileOutputStream(ImageManager.getImageFile(info));
                    in = stream.getChannel();
                    out = fileOutputStream.getChannel();
                    long size = in.size();
                    // Copies the whole stored file in one channel transfer; closing the two
                    // streams in the finally also closes these channels.
                    in.transferTo(0, size, out);
                    Message message = new Message();
                    message.what = 111;
                    message.obj = info;
                    ImageManager.instance.handler.sendMessage(message);
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        try {
            URL realUrl = new URL(UrlEncoder.encode(info.getUrl()));
            // Only http and https are fetched; any other protocol goes straight to the delayed
            // retry message.
            if (TextUtils.equals(realUrl.getProtocol(), "http") || TextUtils.equals(realUrl.getProtocol(), "https")) {
                InputStream input = null;
                FileOutputStream output = null;
                FileInputStream gifInput = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) realUrl.openConnection();
                    // Waits up to 20 seconds to connect and 10 seconds between reads; a timeout
                    // arrives as an IOException and so ends in the retry.
                    conn.setReadTimeout(10 * 1000);
                    conn.setConnectTimeout(20 * 1000);
                    conn.setRequestMethod("GET");
                    conn.setInstanceFollowRedirects(true);
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // This is -1 when the server sends no length, a case the completeness
                        // check below treats as finished.
                        final int contentLength = conn.getContentLength();
                        input = new BufferedInputStream(conn.getInputStream());
                        output = new FileOutputStream(ImageManager.getImageFile(info));
                        int total = 0;
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            total += read;
                            output.write(buffer, 0, read);
                        }

                        // an incomplete download falls through to the retry below
                        if (contentLength < 0 || total == contentLength) {
                            // Type 2 is what ImageManager assigns to .gif URLs; with both guids
                            // set, the file just written is read back and handed to
                            // EmojiPackageInstaller before listeners are told.
                            if (info.getType() == 2 && emojiGuid != null && packageGuid != null) {
                                gifInput = new FileInputStream(ImageManager.getImageFile(info));
                                new EmojiPackageInstaller(BQMMSdkManager.getInstance().getContext()).install(gifInput, emojiGuid, packageGuid);
                            }

                            // Message 111 makes the handler give the file path to every listener
                            // waiting on this URL hash.
                            Message message = new Message();
                            message.what = 111;
                            message.obj = info;
                            ImageManager.instance.handler.sendMessage(message);
                            return null;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (gifInput != null) {
                        try {
                            gifInput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Message retryMessage = new Message();
        retryMessage.what = 101;
        retryMessage.obj = this;
        // The delay is 50 to 149 ms, since nextInt(100) yields 0 to 99 and 50 is added; putting
        // this task in obj lets the handler check its retryCount.
        ImageManager.instance.handler.sendMessageDelayed(retryMessage, new Random().nextInt(100) + 50);
        return null;
    }
}
