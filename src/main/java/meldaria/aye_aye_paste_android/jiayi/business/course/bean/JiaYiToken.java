package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

/**
 * 登录返回的 Token 和一些用户信息
 */
public class JiaYiToken {

    /**
     * A plain string, stored here and not checked.
     */
    public String token;
    public JiayiUserBean jiayiUser;

    /**
     * User record returned together with the token: profile, login count, credit, earnings and an
     * int close flag.
     */
    public static class JiayiUserBean {

        public int isClose;
        public int earningsAmount;
        public String gmtCreate;
        public String thisLoginTime;
        public int loginNum;
        public String userPic;
        public String gmtModified;
        public int totalCredit;
        public String mobile;
        public String laiaiNumber;
        public String nickName;
        /**
         * Plain int id; nothing here ties it to the token.
         */
        public int userId;
    }
}
