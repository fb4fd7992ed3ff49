/*
 * Applies a chosen once card to its SeletcProjectDialog: shows the card name, stores its
 * activityId as the project filter and reloads projects with no keyword.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;

import meldaria.aye_aye_paste_android.retail.bean.OnceCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class OnceCardCallback extends DevCallback<OnceCardBean> {
    final SeletcProjectDialog dialog;

    OnceCardCallback(SeletcProjectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callback(OnceCardBean t) {
        super.callback(t);
        dialog.tvShowOnce.setText(t.cardName);
        dialog.tvShowOnce.setVisibility(View.VISIBLE);
        dialog.selectedActivityId = t.activityId;
        // Runs after the assignment above because the project request reads selectedActivityId.
        dialog.reloadProjects("");
    }
}
