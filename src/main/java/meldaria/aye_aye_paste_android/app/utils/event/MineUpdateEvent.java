/*
 * Carries an optional tag with a change event; the no-argument constructor leaves the tag null.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 我的圈子有变化, 圈子页刷新 "我的" 部分
 */
public class MineUpdateEvent {
    private final String tag;

    public MineUpdateEvent() {
        this(null);
    }

    public MineUpdateEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
