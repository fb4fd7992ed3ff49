package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 百科评论 / 回复结果
 * <p>
 * Posted by the comment screen (and after a deletion) with the tag of the screen that asked for
 * it; that screen reloads its list when the tag is its own.
 */
public class CommentEvent {
    private final boolean success;
    private final String content;
    private final String commentsType;
    private final int position;
    private final int replyPosition;
    private final String tag;

    public CommentEvent(boolean success, String content, String commentsType, int position, int replyPosition, String tag) {
        this.success = success;
        this.content = content;
        this.commentsType = commentsType;
        this.position = position;
        this.replyPosition = replyPosition;
        this.tag = tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }

    public String getCommentsType() {
        return commentsType;
    }

    public int getPosition() {
        return position;
    }

    public int getReplyPosition() {
        return replyPosition;
    }

    /** The screen the result is for. */
    public String getTag() {
        return tag;
    }

    /** The screen the result is for (same as getTag). */
    public String getTarget() {
        return tag;
    }
}
