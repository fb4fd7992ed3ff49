/*
 * Holds a code, a message, one RedPacketDataBean and a list of RedPacketRecordDataBean entries,
 * all as public fields read and written directly.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class RedPacketInfoBean {

    public int code;
    public String msg;
    public RedPacketDataBean redPacketData;
    public List<RedPacketRecordDataBean> redPacketRecordData;

    public static class RedPacketDataBean {

        public double TotalAmount;
        public int RedPackTotalNum;
    }

    public static class RedPacketRecordDataBean {

        public double Amount;
        public String CreateTime;
        public String RedPacketTitle;
    }
}
