/*
 * Holds one recruitment posting inside a reply envelope. It covers the shop and its X and Y
 * strings, the recruiting window as start and end time strings, the headcount and work days, and
 * the recruit, apply and employee status fields.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class RecruitDetailBean {

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public int applyId;
        public String detailAddress;
        public int detailId;
        public int employeeStatus;
        public String gmtCreate;
        public String gmtModified;
        public String recruitEndTime;
        public int recruitId;
        public int recruitNum;
        public String recruitRemark;
        public String recruitStartTime;
        public int recruitStatus;
        public int shopId;
        public String shopName;
        /**
         * Coordinates arrive as strings and must be parsed before any numeric use.
         */
        public String shopX;
        public String shopY;
        public int workDay;
    }
}
