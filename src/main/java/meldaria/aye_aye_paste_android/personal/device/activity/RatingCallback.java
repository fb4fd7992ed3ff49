/*
 * Stores the rating dialog's returned key string unchanged in the activity's bean;
 * showOptionDialog has already put the chosen label into its TextView.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class RatingCallback extends DevCallback<String> {
    final TesterPreferenceEditActivity activity;

    RatingCallback(TesterPreferenceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String s) {
        TesterPreferenceEditActivity.getBean(activity).rating = s;
    }
}
