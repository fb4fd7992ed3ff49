/*
 * Holds a decoded start-page advertisement response: a code and message around one DataBean with
 * picture and jump URLs, address version and a close flag.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.io.Serializable;

/*
 * @用途: {广告}
 */


public class ADBean implements Serializable {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String startPagePictureUrl;
        public String startPageJumpUrl;
        public int addressVersion;
        public int isClose;

        public String createTime;
        public String updateTime;

    }
}
