/*
 * Closes the version-update dialog when the upgrade acknowledgement request ends, on failure and
 * on success alike, so the user is never left waiting for a reply that failed.
 */
package meldaria.aye_aye_paste_android.xunai.dialog;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

class DismissOnResultCallback extends HttpCallback {

    final XunaiVersionUpdateInfoDialog dialog;

    DismissOnResultCallback(XunaiVersionUpdateInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpRequest2 request2, Exception e) {
        dialog.dismiss();
    }

    @Override
    public void onSuccess(HttpRequest2 request2, JSONObject jsonObject) {
        dialog.dismiss();
    }
}
