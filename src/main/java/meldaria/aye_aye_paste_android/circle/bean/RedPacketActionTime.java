/*
 * Public-field holder for a response with an int code, a message, a list of start-page ad image
 * and link pairs, and one red-packet block of share text, links and activity times.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class RedPacketActionTime {
    public int code;
    public String getarea;
    public String msg;
    public List<DataBean> Data;
    public RedPacketDataBean redPacketData;
    public static class DataBean {
        public String StartPageADImg;
        public String StartPageADUrl;
    }
    public static class RedPacketDataBean {
        public String RedPacketShareImg;
        /**
         * Start and end times stay raw strings; nothing here parses them.
         */
        public String RedPacketStartTime;
        public String RedPacketShareDesc;
        public String RedPacketShareTitle;
        public String RedPacketShareUrl;
        public String RedPacketEndTime;
        public String RedPacketActivityUrl;
    }
}
