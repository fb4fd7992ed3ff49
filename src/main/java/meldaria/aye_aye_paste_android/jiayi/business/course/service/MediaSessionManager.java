/*
 * Keeps one app-wide media session that mirrors the shared player for the system and forwards
 * system transport commands back to it. The session is built and activated once, on the first call
 * to get, with the application context. Callers push changes: updatePlaybackState reads the
 * player's state, position and speed, and updateMetaData publishes the current chapter's titles
 * and duration.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;

/**
 * 媒体会话: 向系统(锁屏、耳机按键)报告播放状态与章节, 并把系统的控制交给 PlayerManager
 */
public class MediaSessionManager {

    /**
     * Bit mask of the controls the session advertises; a command left out here is not offered to
     * the system.
     */
    private static final long MEDIA_SESSION_ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SEEK_TO;

    private final MediaSessionCompat mMediaSession;

    /**
     * The holder class is loaded, and the session created, on the first use of get; class
     * initialization makes this happen exactly once.
     */
    private static class SingletonHolder {
        private static final MediaSessionManager INSTANCE = new MediaSessionManager();
    }

    public static MediaSessionManager get() {
        return SingletonHolder.INSTANCE;
    }

    private MediaSessionManager() {
        mMediaSession = new MediaSessionCompat(BaseApplication.getAppContext(), "jiayi_player");
        // These flags ask for media-button and transport-control callbacks on older platform
        // versions; both kinds of command end up in the callback below.
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // Play and pause both go to playPause, so which of the two happens depends on the
                // player's own state, not on the command received.
                PlayerManager.getInstance().playPause();
            }

            @Override
            public void onPause() {
                PlayerManager.getInstance().playPause();
            }

            @Override
            public void onSkipToNext() {
                PlayerManager.getInstance().next();
            }

            @Override
            public void onSkipToPrevious() {
                PlayerManager.getInstance().previous();
            }

            @Override
            public void onStop() {
                PlayerManager.getInstance().stop();
            }

            @Override
            public void onSeekTo(long pos) {
                // The position arrives as milliseconds in a long and is narrowed to int, which
                // holds up to about 24.8 days of milliseconds.
                PlayerManager.getInstance().seekTo((int) pos);
            }
        });
        mMediaSession.setActive(true);
    }

    public void updatePlaybackState() {
        PlayerManager player = PlayerManager.getInstance();
        // Preparing counts as playing, so system controls show a pause button while the media is
        // still loading.
        int state = (player.isPlay() || player.isPrepare()) ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // An idle player reports position 0 instead of being asked for one.
        long position = player.isIdle() ? 0 : player.getCurrentPosition();
        mMediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(state, position, player.getPlayerMultiple())
                .build());
    }

    public void updateMetaData(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter) {
        if (chapter == null) {
            // A null chapter clears the metadata, removing the title and duration from system
            // displays.
            mMediaSession.setMetadata(null);
            return;
        }
        // playTime is scaled by 1000 for the millisecond duration key, e.g. 95 becomes 95000; the
        // 1000L factor keeps the product in long arithmetic.
        mMediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, chapter.catalogueName)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, chapter.lecturerName)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, chapter.courseName)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, chapter.playTime * 1000L)
                .build());
    }
}
