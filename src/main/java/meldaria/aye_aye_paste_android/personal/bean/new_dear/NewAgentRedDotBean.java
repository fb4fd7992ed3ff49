/*
 * Badge counts wrapped under data; any int field that is never assigned reads as 0.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 个人中心红点 */
public class NewAgentRedDotBean {
    public DataBean data;

    public static class DataBean {
        public int userManagement;
        public int userManagementLevel;
        public int giftInventoryCount;
        public int msgNotReadCount;
    }
}
