/*
 * Holds the contact fields read from a recognized business card: name, phone, company, position,
 * industry, email, QQ, WeChat and a remark.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 名片识别 */
public class RecogBusinessCardResultBean {
    public DataBean data;

    public static class DataBean {
        public String name;
        public String phone;
        public String company;
        public String position; // 职位
        public String industry; // 行业
        public String email;
        public String qq;
        public String weChat;
        public String remark;
    }
}
