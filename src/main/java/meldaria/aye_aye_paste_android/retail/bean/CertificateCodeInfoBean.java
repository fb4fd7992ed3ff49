/*
 * Response wrapper with status fields and a DataBean holding a wdShopNumber string and an
 * isOpenApply flag; no method checks either value.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class CertificateCodeInfoBean {

    /**
     * code : 0
     * msg : string
     * data : {"wdShopNumber":"string","isOpenApply":true}
     */

    public String code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        /**
         * wdShopNumber : string
         * isOpenApply : true
         */

        public String wdShopNumber;
        public boolean isOpenApply;
    }
}
