/*
 * Carries one reply object, fixed at construction and returned unchanged by getData; the
 * constructor accepts null.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;

/**
 * detail: 新增了一条圈子评论回复
 */
public class ReplyAddedEvent {
    private final ReplyBean data;

    public ReplyAddedEvent(ReplyBean data) {
        this.data = data;
    }

    public ReplyBean getData() {
        return data;
    }
}
