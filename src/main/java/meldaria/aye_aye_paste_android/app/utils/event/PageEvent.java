/*
 * Carries the name of a page as a public string fixed at construction.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 切换到指定页
 */
public class PageEvent {
    public final String page;

    public PageEvent(String page) {
        this.page = page;
    }
}
