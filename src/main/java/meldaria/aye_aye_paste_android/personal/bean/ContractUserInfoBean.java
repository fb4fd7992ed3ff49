/*
 * Holds a response carrying one signer's name, mobile, license type and license number, plus a
 * success flag, code and message.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class ContractUserInfoBean {

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String licenseType;
        public String licenseNumber;
        public String name;
        public String contactsMobile;
    }
}
