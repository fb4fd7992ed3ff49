/*
 * Requests and gives up music-stream audio focus for the shared player and reacts to focus changes
 * from the system. A permanent loss pauses playback for good. A short loss pauses it and records
 * that in isPausedByFocusLossTransient, so a later regain resumes only playback that this class
 * itself paused.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点: 失去焦点时暂停课程播放, 短暂失去后重新获得时继续
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager mAudioManager;
    /**
     * True only between a transient-loss pause and the next gain or permanent loss.
     */
    private boolean isPausedByFocusLossTransient;

    public AudioFocusManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus() {
        // Returns true only when the system grants focus at once; any other result gives false.
        return mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        PlayerManager player = PlayerManager.getInstance();
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Both checks are needed: without the flag, a gain would restart playback the user
                // paused; without isPause, it could restart a player that has since left the
                // paused state.
                if (isPausedByFocusLossTransient && player.isPause()) {
                    player.start();
                }
                isPausedByFocusLossTransient = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Clearing the flag here means a gain that follows a permanent loss never resumes
                // playback.
                isPausedByFocusLossTransient = false;
                if (player.isPlay()) {
                    player.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // The flag is set only if something was actually playing, so a loss while paused
                // does not cause a resume later.
                if (player.isPlay()) {
                    isPausedByFocusLossTransient = true;
                    player.pause(false);
                }
                break;
        }
    }
}
