package meldaria.aye_aye_paste_android.app.utils.event;

import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;

/**
 * detail: 检测人资料已保存
 * <p>
 * success is true for an edit of an existing person (the lists replace that row with user), false
 * for a new one (the lists reload).
 */
public class ProfileUpdateEvent {
    public final boolean success;
    public final TesterUser user;

    public ProfileUpdateEvent(boolean success, TesterUser user) {
        this.success = success;
        this.user = user;
    }
}
