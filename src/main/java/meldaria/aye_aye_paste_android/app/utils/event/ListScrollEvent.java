package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 圈子列表滚动 (true while the list is dragged or settles, false once it stops)
 */
public class ListScrollEvent {
    private final boolean show;

    public ListScrollEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public boolean getData() {
        return show;
    }
}
