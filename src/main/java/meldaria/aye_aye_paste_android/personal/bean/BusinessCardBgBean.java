/*
 * Holds a response with a success flag, code, message and a list of card backgrounds. Each
 * background has ids, an image url, integer checked and closed flags, and text timestamps.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class BusinessCardBgBean {

    public boolean success;
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int listId;
        public int isChecked;
        public String backgroundUrl;
        public int isClose;
        public String gmtCreate;
        public String gmtModified;
    }
}
