/*
 * Wraps a person's real name and ID card number in the usual code, msg and success envelope.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class RetailCerDetailBean {

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String idCard;
        public String realName;
    }
}
