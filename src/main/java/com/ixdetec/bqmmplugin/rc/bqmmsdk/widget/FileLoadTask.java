/*
 * Worker job that reads a local file fully into a byte array and posts it to the view's handler as
 * message 1; GifMessageHandler then sets those bytes as the view's resource. A missing file is
 * only logged, and nothing is posted.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;

class FileLoadTask implements Runnable {
    final String path;
    final GifMovieView view;

    FileLoadTask(GifMovieView v, String p) {
        view = v;
        path = p;
    }

    @Override
    public void run() {
        try {
            File file = new File(path);
            FileInputStream stream = new FileInputStream(file);

            // A 16 KiB buffer, marked with the same limit, lets a reader reset to the start as
            // long as it has read no more than 16 KiB.
            InputStream is = new BufferedInputStream(stream, 16 * 1024);
            is.mark(16 * 1024);

            byte[] bytes = GifMovieView.readBytes(is);
            view.handler.obtainMessage(1, bytes)
                    .sendToTarget();
        } catch (FileNotFoundException e) {
            Logger.log("java.io.FileNotFoundException in GifMovieView");
        }
    }
}
