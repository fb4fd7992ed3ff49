/*
 * Copies the height chosen in the height picker into TesterEditActivity's height field, whose text
 * watcher then redraws the BMI label.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class HeightCallback extends DevCallback<String> {
    final TesterEditActivity activity;

    HeightCallback(TesterEditActivity testerEditActivity) {
        activity = testerEditActivity;
    }

    @Override
    public void callback(String s) {
        super.callback(s);
        activity.vidHeight.setText(s);
    }
}
