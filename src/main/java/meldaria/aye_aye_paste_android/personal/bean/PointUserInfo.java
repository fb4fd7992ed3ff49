/*
 * Holds the user's 艾能量 total, badge count, a tip, a flag and the addresses of the 艾能量, badge and
 * sign-in pages.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 艾能量 */
public class PointUserInfo {
    public DataBean data;

    public static class DataBean {
        public int total; // 艾能量
        public String tip;
        public String link; // 艾能量地址
        public String badgeLink; // 我的勋章地址
        public String signLink; // 签到地址
        public boolean isOpenYs;
        public int badgeCount; // 勋章数
    }
}
