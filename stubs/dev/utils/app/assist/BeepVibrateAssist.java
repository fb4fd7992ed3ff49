// Stand-in for DevUtils (dev.utils.app.assist): plays a beep sound and vibrates after a scan.
package dev.utils.app.assist;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class BeepVibrateAssist {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private final int rawId;
    private MediaPlayer player;

    public BeepVibrateAssist(Activity activity, int rawId) {
        this.activity = activity;
        this.rawId = rawId;
    }

    public void playBeepSoundAndVibrate() {
        try {
            // This stub beeps whatever the ringer mode, while the library's assist stays silent
            // unless the ringer mode is normal.
            if (player == null) player = MediaPlayer.create(activity, rawId);
            if (player != null) {
                player.seekTo(0);
                player.start();
            }
        } catch (Exception ignored) {
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(VIBRATE_DURATION);
    }

    public void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
