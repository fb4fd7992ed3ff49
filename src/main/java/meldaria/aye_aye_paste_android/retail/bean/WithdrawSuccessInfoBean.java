/*
 * Response envelope around a completed withdrawal's account title, amount and time.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 描述：提现成功后的信息
 */
public class WithdrawSuccessInfoBean {

    /**
     * code : 200
     * data : {"accountTitle":"微信","money":"0.01","time":"2024-03-22 12:37:51"}
     * success : true
     */

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        /**
         * accountTitle : 微信
         * money : 0.01
         * time : 2024-03-22 12:37:51
         */

        public String accountTitle;
        /**
         * A double cannot hold 0.01 exactly, so sums of such amounts can pick up small rounding
         * residue before display.
         */
        public double money;
        public String time;
    }
}
