/*
 * Copies the weight chosen in the weight picker into TesterEditActivity's weight field, whose text
 * watcher then redraws the BMI label.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class WeightCallback extends DevCallback<String> {
    final TesterEditActivity activity;

    WeightCallback(TesterEditActivity testerEditActivity) {
        activity = testerEditActivity;
    }

    @Override
    public void callback(String s) {
        super.callback(s);
        activity.vidWeight.setText(s);
    }
}
