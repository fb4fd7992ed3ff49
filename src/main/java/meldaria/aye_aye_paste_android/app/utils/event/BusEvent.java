/*
 * Mutable refresh signal. Both flags default to false and tag to null until set.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 刷新通知 (如发布圈子后刷新列表), tag 区分要刷新的列表
 */
public class BusEvent {
    private boolean refresh;
    private boolean published;
    /**
     * Receivers compare this to their own tag to decide whether to refresh.
     */
    private String tag;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
