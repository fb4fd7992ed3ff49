package meldaria.aye_aye_paste_android.app.receiver;

import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: LaiAiReceiver 的基类: 把每种广播交给侦听器
 * <p>
 * Each handler passes the action and its arguments to every listener, in the order they were
 * added; a listener that throws does not stop the others.
 */
public abstract class AbsLaiAiReceiver extends BroadcastReceiver {

    private static final String TAG = "AbsLaiAiReceiver";

    /** 设置头像 */
    protected static void onSetHead(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 红点 */
    protected static void onSetDot(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 圈子新消息已读 */
    protected static void onAlreadyRead(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 分享圈子 */
    protected static void onShareCircle(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 点赞 */
    protected static void onClickLike(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 评论圈子 */
    protected static void onCommentCircle(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 回复评论 */
    protected static void onReplyComment(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    /** 支付结果刷新 */
    protected static void onRefreshPingpp(List<LaiAiListener> listeners, String action, Object[] params) {
        dispatch(listeners, action, params);
    }

    private static void dispatch(List<LaiAiListener> listeners, String action, Object[] params) {
        if (listeners == null) {
            return;
        }
        // A copy, so a listener may remove itself while being told.
        for (LaiAiListener listener : new ArrayList<>(listeners)) {
            try {
                listener.onReceive(action, params);
            } catch (Exception e) {
                Log.e(TAG, "dispatch " + action, e);
            }
        }
    }
}
