package meldaria.aye_aye_paste_android.app.utils.event;

import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;

/**
 * detail: 回复结果 (the comment detail adds a successful reply at the top)
 */
public class ReplyEvent {
    private final boolean success;
    private final ReplyBean reply;

    public ReplyEvent(boolean success, ReplyBean reply) {
        this.success = success;
        this.reply = reply;
    }

    public boolean isSuccess() {
        return success;
    }

    public ReplyBean getReply() {
        return reply;
    }
}
