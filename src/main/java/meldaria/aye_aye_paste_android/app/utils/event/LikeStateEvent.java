package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 圈子点赞状态变化
 * <p>
 * The tag names the list the liked circle came from; only that list applies the new state.
 */
public class LikeStateEvent {
    private final String tag;
    private final boolean liked;

    public LikeStateEvent(String tag, boolean liked) {
        this.tag = tag;
        this.liked = liked;
    }

    public String getTag() {
        return tag;
    }

    public boolean isLiked() {
        return liked;
    }

    /** The new state: true liked, false unliked. */
    public boolean getData() {
        return liked;
    }

    /** The new state: true liked, false unliked. */
    public boolean getLikeData() {
        return liked;
    }
}
