/*
 * Base class with empty callbacks for IM connection status reports and outgoing message requests.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

import io.rong.imlib.RongIMClient;

public abstract class IMListener {
    public void onIMConnResult(String title, RongIMClient.ConnectionStatusListener.ConnectionStatus status) {}
    public void sendMessage(String[] dataId, String... data) {}
}
