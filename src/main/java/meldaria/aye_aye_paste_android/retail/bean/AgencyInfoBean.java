/*
 * Response wrapper (msg, code, success) around an agent's profile: name, user id, mobile, avatar,
 * number and real name.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class AgencyInfoBean {

    public String msg;
    public DataBean data;
    public String code;
    public boolean success;

    public static class DataBean {

        public String agentName;
        public int userId;
        public String mobile;
        public String userHeadImg;
        public String laiaiNumber;
        public String realName;
    }
}
