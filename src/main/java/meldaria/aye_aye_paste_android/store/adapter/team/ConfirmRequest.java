/*
 * Listens to the confirm dialog's buttons for one upgrade decision and holds the adapter, user id,
 * flag and number. The right button sends setUserType with the user id as text and the flag, and
 * passes the reply to ApplyCallback.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

// 对话框按钮回调
class ConfirmRequest implements BaseDialog.OnActionListener {

    final int userId;
    final String flag;
    final String number;
    final MemberUpgradeAdapter adapter;

    ConfirmRequest(MemberUpgradeAdapter adapter, int userId, String flag, String number) {
        this.adapter = adapter;
        this.userId = userId;
        this.flag = flag;
        this.number = number;
    }

    /**
     * The left button sends no request.
     */
    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        HttpRequest.execute(ApiRequests.setUserType(String.valueOf(userId), flag), new ApplyCallback(this));
    }
}
