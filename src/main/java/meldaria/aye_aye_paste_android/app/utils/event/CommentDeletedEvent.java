package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 圈子评论已删除 (true when the server confirmed the deletion)
 */
public class CommentDeletedEvent {
    private final boolean data;

    public CommentDeletedEvent(boolean data) {
        this.data = data;
    }

    public boolean getData() {
        return data;
    }
}
