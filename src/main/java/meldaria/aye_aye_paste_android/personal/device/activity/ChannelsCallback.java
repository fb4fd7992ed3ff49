/*
 * Stores the channels dialog's returned key in the activity's bean as an int, converted by
 * ConvertUtils.toInt; showOptionDialog has already put the chosen label into the TextView.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class ChannelsCallback extends DevCallback<String> {
    final TesterPreferenceEditActivity activity;

    ChannelsCallback(TesterPreferenceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String s) {
        TesterPreferenceEditActivity.getBean(activity).channels = ConvertUtils.toInt(s);
    }
}
