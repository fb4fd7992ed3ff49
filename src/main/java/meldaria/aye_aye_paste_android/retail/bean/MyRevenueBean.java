/*
 * Revenue summary response whose data holds six separate doubles; nothing here derives total from
 * the other five or checks that they agree.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class MyRevenueBean {

    /**
     * code : 0
     * msg : string
     * data : {"total":0,"proprietary":0,"frozen":0,"cashWithdrawal":0,"payment":0,"serviceCharge":0}
     */

    public String code;
    public String msg;
    public DataBean data;
    public boolean success;

    /**
     * Every amount reads 0.0 when unset, so a missing figure looks the same as a zero balance.
     */
    public static class DataBean {
        /**
         * total : 0
         * proprietary : 0
         * frozen : 0
         * cashWithdrawal : 0
         * payment : 0
         * serviceCharge : 0
         */

        public double total;
        public double proprietary;
        public double frozen;
        public double cashWithdrawal;
        public double payment;
        public double serviceCharge;
    }
}
