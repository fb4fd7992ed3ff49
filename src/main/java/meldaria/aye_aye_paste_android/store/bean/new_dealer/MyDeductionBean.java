/*
 * Wraps a balance summary response: success, code and msg around one DataBean of recharged,
 * expiring, used, expired, frozen and remaining amounts.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class MyDeductionBean {
    /**
     * success : true
     * code : 200
     * msg : null
     * data : {"totalRechargeAmount":140,"willExpireAmount":50,"usedAmount":0,"expireAmount":0,"freezeAmount":0,"balance":140}
     */

    public boolean success;
    /**
     * A String here ("200" in the sample), unlike the int codes in the currency beans, so compare
     * it with equals.
     */
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * totalRechargeAmount : 140
         * willExpireAmount : 50
         * usedAmount : 0
         * expireAmount : 0
         * freezeAmount : 0
         * balance : 140
         */

        public double totalRechargeAmount;
        public double willExpireAmount;
        public double usedAmount;
        public double expireAmount;
        public double freezeAmount;
        public double balance;
    }
}
