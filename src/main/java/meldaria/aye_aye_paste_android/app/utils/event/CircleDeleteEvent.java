package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 删除了一条圈子 (the tag names the list the circle was opened from)
 */
public class CircleDeleteEvent {
    private final String tag;

    public CircleDeleteEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
