/*
 * Holds a response made of a numeric code, a message and a list of bank entries. Each entry gives
 * a bank code, config id, bank id, logo, name, number, daily and single quotas, and a close flag.
 * All members are private behind plain getters and setters that store and return values with no
 * checks or conversion.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/**
 * 银行卡详情
 */

public class BankCardDetailBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called. getData hands back this same list, so changes made
     * through the returned list show here.
     */
    private List<DataBean> Data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String BankCode;
        /**
         * This is the only numeric field in an entry, so it reads 0 when never set, while the
         * string fields read null.
         */
        private int BankConfigID;
        private String BankID;
        private String BankLogo;
        private String BankName;
        private String BankNo;
        /**
         * Both quota values are kept as text, so any comparison or arithmetic needs parsing first.
         */
        private String EverydayQuota;
        /**
         * Held as a string rather than a boolean, and this class gives no meaning to its values.
         */
        private String IsClose;
        private String SingleQuota;

        public String getBankCode() {
            return BankCode;
        }

        public void setBankCode(String BankCode) {
            this.BankCode = BankCode;
        }

        public int getBankConfigID() {
            return BankConfigID;
        }

        public void setBankConfigID(int BankConfigID) {
            this.BankConfigID = BankConfigID;
        }

        public String getBankID() {
            return BankID;
        }

        public void setBankID(String BankID) {
            this.BankID = BankID;
        }

        public String getBankLogo() {
            return BankLogo;
        }

        public void setBankLogo(String BankLogo) {
            this.BankLogo = BankLogo;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getEverydayQuota() {
            return EverydayQuota;
        }

        public void setEverydayQuota(String EverydayQuota) {
            this.EverydayQuota = EverydayQuota;
        }

        public String getIsClose() {
            return IsClose;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public String getSingleQuota() {
            return SingleQuota;
        }

        public void setSingleQuota(String SingleQuota) {
            this.SingleQuota = SingleQuota;
        }
    }
}
