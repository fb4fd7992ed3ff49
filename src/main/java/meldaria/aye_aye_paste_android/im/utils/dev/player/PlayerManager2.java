/*
 * Keeps one process-wide MediaPlayer, created lazily, and relays its callbacks to a single
 * MediaListener. play resets the player, records the path and start offset, registers itself as
 * every callback, sets the data source and prepares asynchronously. onPrepared then seeks to the
 * stored offset and starts playback. stopPlayer clears the recorded path and resets the player for
 * reuse. release frees it and drops the listener, after which getMediaPlayer creates a fresh
 * player.
 */
package meldaria.aye_aye_paste_android.im.utils.dev.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * detail: 视频播放器 (单例 MediaPlayer)
 */
public final class PlayerManager2 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

    /** 播放状态监听 */
    public interface MediaListener {
        void onPrepared();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onCompletion();
    }

    /**
     * Created on the first getInstance call; the synchronized getter makes concurrent first calls
     * share one object.
     */
    private static PlayerManager2 instance;

    /**
     * Null until first use and again after release; getMediaPlayer recreates it on demand.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path of the current playback, null after stopPlayer; VideoPlayerController.isPlaying
     * compares against it.
     */
    private String playPath;
    /**
     * Start offset in milliseconds, read in onPrepared; zero or negative means play from the
     * beginning.
     */
    private int seekTo;
    private MediaListener mediaListener;

    private PlayerManager2() {
    }

    public static synchronized PlayerManager2 getInstance() {
        if (instance == null) instance = new PlayerManager2();
        return instance;
    }

    /**
     * VideoPlayerController also calls this, so isPlaying or pausePlayer create an idle player if
     * none exists yet.
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public String getPlayPath() {
        return playPath;
    }

    void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** 在 holder 上播放 path, 从 seekTo 毫秒处开始 */
    void play(SurfaceHolder holder, String path, boolean isLooping, int seekTo) throws Exception {
        // Resets the player to the idle state first, since MediaPlayer rejects setDataSource on a
        // player that already has a source.
        stopPlayer();
        MediaPlayer player = getMediaPlayer();
        this.playPath = path;
        this.seekTo = seekTo;
        player.setDisplay(holder);
        player.setLooping(isLooping);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setDataSource(path);
        // Returns at once and playback begins later in onPrepared; exceptions from setDataSource
        // reach the caller through the throws clause.
        player.prepareAsync();
    }

    public void stopPlayer() {
        playPath = null;
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as idle, for example before any
                // prepare; it is ignored so reset still runs.
                mediaPlayer.stop();
            } catch (Exception ignore) {
            }
            mediaPlayer.reset();
        }
    }

    public void release() {
        stopPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaListener = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Seeks before start so playback begins at the offset, e.g. seekTo 5000 starts five
        // seconds in.
        if (seekTo > 0) mp.seekTo(seekTo);
        mp.start();
        if (mediaListener != null) mediaListener.onPrepared();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mediaListener != null) mediaListener.onError(what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mediaListener != null) mediaListener.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mediaListener != null) mediaListener.onSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mediaListener != null) mediaListener.onVideoSizeChanged(width, height);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaListener != null) mediaListener.onCompletion();
    }
}
