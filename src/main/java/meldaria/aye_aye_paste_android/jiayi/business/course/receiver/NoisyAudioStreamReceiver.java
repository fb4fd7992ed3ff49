/*
 * Pauses the shared player when this broadcast arrives, but only if it is currently playing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;

/**
 * 耳机拔出时暂停播放
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking first leaves a player that is already paused or idle untouched.
        if (PlayerManager.getInstance().isPlay()) {
            PlayerManager.getInstance().pause();
        }
    }
}
