/*
 * Response envelope around one DataBean holding a withdrawal account id, the cashWithdrawal amount
 * as a double, two int flags and a nickname.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 描述：提现状态
 */
public class WithdrawStatusBean {

    /**
     * code : 200
     * data : {"accountId":3,"cashWithdrawal":10,"isAuthentication":1,"isWeChatAccount":1}
     * success : true
     */

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    /**
     * Distinct from WithdrawSuccessInfoBean.DataBean despite the same simple name, so code using
     * both must qualify it with the outer class.
     */
    public static class DataBean {
        /**
         * accountId : 3
         * cashWithdrawal : 10.0
         * isAuthentication : 1
         * isWeChatAccount : 1
         */

        public int accountId;
        public double cashWithdrawal;
        public int isAuthentication;
        public int isWeChatAccount;
        public String weChatNickname;
    }
}
