/*
 * Keeps the shared player informed, from system screen broadcasts, of whether the screen is on or
 * unlocked.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;

/**
 * 记录屏幕是否亮起或已解锁
 */
public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            PlayerManager.getInstance().setScreenOnOrUnlock(false);
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            PlayerManager.getInstance().setScreenOnOrUnlock(true);
        }
    }
}
