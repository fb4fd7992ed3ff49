package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 评论详情里删除了一条回复
 * <p>
 * Carries the deleted reply's id, so the circle detail removes the same reply from its list.
 */
public class LikeUpdateEvent {
    private final String replyId;

    public LikeUpdateEvent(String replyId) {
        this.replyId = replyId;
    }

    /** The id of the deleted reply. */
    public String getData() {
        return replyId;
    }
}
