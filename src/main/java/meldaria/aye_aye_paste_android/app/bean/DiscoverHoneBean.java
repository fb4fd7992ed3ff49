/*
 * Holds a decoded discover-page response: code, success flag, an Object-typed message, and entries
 * with title, background, click type and version.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class DiscoverHoneBean {

    public String code;
    public Object msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String backgroundUrl;
        public int clickType;
        public String describe;
        public String remark;
        public int versionNumber;
    }
}
