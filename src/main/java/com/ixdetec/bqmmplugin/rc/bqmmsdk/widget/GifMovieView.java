/*
 * The constructor applies style attributes first, then creates the handler. It checks resourceId
 * only after that, so a resource set through attributes is decoded once they are read. Playback
 * time comes from the uptime clock measured against movieStart, which setMovie resets, so a new
 * movie starts from its first frame. While autoPlay is on, each draw schedules the next one, so
 * the view keeps redrawing as long as it has a movie.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF with android.graphics.Movie, scaled to fit the view and centred; without a movie it
 * shows its drawable like an ImageView. Files and URLs are read on the SDK's threads and handed
 * back through handler.
 */
public class GifMovieView extends ImageView {
    private static final String LOADING_ASSET = "bqmm_default_loading.gif";

    int resourceId = -1;
    boolean autoPlay = true;
    GifMessageHandler handler;
    private Movie movie;
    private long movieStart;

    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            ResourceHelper.applyStyleable(attrs, "GifMovieView", new GifStyleApplier(this), "gif", "autoPlay");
        }
        handler = new GifMessageHandler(this);
        if (resourceId != -1) {
            setResource(readBytes(getResources().openRawResource(resourceId)));
        }
    }

    /**
     * Reads the stream to the end in 16 KB chunks and closes it in every case. On an IOException
     * it logs and returns the bytes read so far, which may be an empty array.
     */
    public static byte[] readBytes(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        try {
            try {
                int n;
                while ((n = is.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            Logger.log("readBytes: " + e);
        }
        return out.toByteArray();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        movieStart = 0;
        invalidate();
    }

    public Movie getMovie() {
        return movie;
    }

    public void setResource(byte[] bytes) {
        // Movie.decodeByteArray returns null for bytes it cannot decode, which leaves the view
        // showing its drawable.
        setMovie(Movie.decodeByteArray(bytes, 0, bytes.length));
    }

    /**
     * Plays the GIF at a local path or an http(s) URL, read on a worker thread.
     */
    public void setMovieResourceByUri(String uri) {
        if (uri == null) {
            return;
        }
        Runnable task = uri.startsWith("http://") || uri.startsWith("https://")
                ? new UrlFetchTask(this, uri) : new FileLoadTask(this, uri);
        BQMMSdkManager.getInstance().getExecutor().execute(task);
    }

    public void setmovieResourceByAssertFile(String fileName) {
        try {
            setResource(readBytes(getContext().getAssets().open(fileName)));
        } catch (IOException e) {
            Logger.log("asset " + fileName + " not found");
        }
    }

    public void showLoading() {
        setmovieResourceByAssertFile(LOADING_ASSET);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a movie, measuring falls back to ImageView, so the drawable sets the size. With
        // a movie, the GIF's own size is requested within the spec's limits.
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The first draw after setMovie fixes the start time, with 0 meaning it is not yet set.
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration is treated as 1000 ms, so the modulo below never divides by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // Playback loops: 2500 ms after the start, a 1000 ms GIF is at 500 ms. With autoPlay off,
        // the first frame is held.
        movie.setTime(autoPlay ? (int) ((now - movieStart) % duration) : 0);
        // A uniform scale that fits the GIF inside the view. A 100×50 GIF in a 300×300 view scales
        // by 3 (the minimum of 3 and 6) to 300×150, and is moved down 75 to centre it.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2F, (getHeight() - movie.height() * scale) / 2F);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (autoPlay) {
            // Requests another frame on every draw while autoPlay is on, which keeps the animation
            // running.
            postInvalidateOnAnimation();
        }
    }
}
