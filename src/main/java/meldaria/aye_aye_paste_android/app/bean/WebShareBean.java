/*
 * Holds share content (a title, description, logo image path and URL) through plain getters and
 * setters with no checks.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class WebShareBean {
    private String desc;
    private String logImagePath;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getLogImagePath() {
        return logImagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogImagePath(String logImagePath) {
        this.logImagePath = logImagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The URL is stored as given; nothing here validates or encodes it.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
