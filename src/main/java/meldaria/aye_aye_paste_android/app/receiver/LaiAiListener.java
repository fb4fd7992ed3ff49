package meldaria.aye_aye_paste_android.app.receiver;

/**
 * detail: LaiAiReceiver 广播的侦听器
 * <p>
 * Gets every in-app broadcast that LaiAiReceiver knows (set head, set dot, circle read, share,
 * like, comment, reply, payment refresh) with its action name and the arguments it was sent with
 * (null when none).
 */
public interface LaiAiListener {

    void onReceive(String action, Object[] params);
}
