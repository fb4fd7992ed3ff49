/*
 * Plays a video on one SurfaceView through the shared PlayerManager2. play hands the work to the
 * manager only when the surface is valid; otherwise it stores the path and looping flag, and
 * surfaceCreated replays them once the surface exists. The start offset from setPlayTime is passed
 * with every play. The listener is kept here and re-installed on the manager before each play,
 * because the manager is shared and its release clears its listener.
 */
package meldaria.aye_aye_paste_android.im.utils.dev.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * detail: 在 SurfaceView 上播放视频 (通过 PlayerManager2)
 */
public class VideoPlayerController implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private PlayerManager2.MediaListener mediaListener;
    /**
     * Millisecond offset passed to every later play until it is changed; defaults to 0.
     */
    private int playTime;
    /**
     * Non-null only while a play waits for the surface; play and stopPlayer clear it, so a
     * recreated surface does not restart a stopped video.
     */
    private String pendingPath;
    private boolean pendingLooping;

    public VideoPlayerController(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Registered so surfaceCreated can start a deferred play.
        surfaceView.getHolder().addCallback(this);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setMediaListener(PlayerManager2.MediaListener mediaListener) {
        this.mediaListener = mediaListener;
        PlayerManager2.getInstance().setMediaListener(mediaListener);
    }

    /** 开始播放的位置 (毫秒) */
    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /** 播放视频, Surface 未创建时等创建后再播放 */
    public void play(String path, boolean isLooping) {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            pendingPath = path;
            pendingLooping = isLooping;
            return;
        }
        pendingPath = null;
        try {
            // Re-installed every time, because another controller or PlayerManager2.release may
            // have replaced or cleared the shared listener.
            PlayerManager2.getInstance().setMediaListener(mediaListener);
            PlayerManager2.getInstance().play(holder, path, isLooping, playTime);
        } catch (Exception e) {
            // Any failure from setDataSource or prepareAsync is reported as onError(0, 0).
            if (mediaListener != null) mediaListener.onError(0, 0);
        }
    }

    public boolean isPlaying(String path) {
        PlayerManager2 manager = PlayerManager2.getInstance();
        try {
            // True only when this path was the last one played and the player is running; a paused
            // player or a different path gives false.
            return TextUtils.equals(manager.getPlayPath(), path) && manager.getMediaPlayer().isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public void pausePlayer() {
        try {
            // pause throws IllegalStateException in states where pausing is not allowed; it is
            // swallowed.
            PlayerManager2.getInstance().getMediaPlayer().pause();
        } catch (Exception ignore) {
        }
    }

    public void stopPlayer() {
        pendingPath = null;
        PlayerManager2.getInstance().stopPlayer();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Retries a play that play() deferred because the surface was not yet valid.
        if (pendingPath != null) play(pendingPath, pendingLooping);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
