/*
 * Response wrapper around one recruitment application: shop, applicant user, status codes, recruit
 * window, remark, requested count and time, and the shop's address. All times are kept as strings.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ApplyRecruitDetailBean {

    public String msg;
    public DataBean data;
    public String code;
    public boolean success;

    public static class DataBean {

        public String shopName;
        public int applyId;
        public String recruitEndTime;
        public String gmtCreate;
        public int shopId;
        public String recruitRemark;
        public int applyStatus;
        public String recruitStartTime;
        public String gmtModified;
        public String detailAddress;
        public String requestTime;
        public int employeeStatus;
        public int requestNum;
        public int userId;
        /**
         * Shop coordinates arrive as strings, not numbers.
         */
        public String shopY;
        public String shopX;
        public int recruitDetailId;
    }
}
