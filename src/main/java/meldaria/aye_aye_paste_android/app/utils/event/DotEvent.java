/*
 * Immutable dot update: a tag naming the target, whether to hide the dot, and an untyped payload.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 红点显示 / 隐藏
 */
public class DotEvent {
    private final String tag;
    private final boolean hideDot;
    /**
     * Typed as Object, so receivers must cast it.
     */
    private final Object data;

    public DotEvent(String tag, boolean hideDot, Object data) {
        this.tag = tag;
        this.hideDot = hideDot;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public boolean isHideDot() {
        return hideDot;
    }

    public Object getData() {
        return data;
    }
}
