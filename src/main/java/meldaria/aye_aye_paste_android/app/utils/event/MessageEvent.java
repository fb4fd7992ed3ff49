package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 按类型分发的消息 (如 7 打开扫码核销, 404 关闭开单弹窗)
 */
public class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}
