/*
 * Holds a response made of a numeric code, a message and a list of saved bank cards. Each card has
 * a bank code, a numeric bank id, an image, a name, a number and a creation time. Plain getters
 * and setters store and return the fields unchanged.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class BankCardListBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, and getData returns the stored list itself.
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
         * This id is numeric here, while the detail response keeps its bank id as text, so
         * matching the two needs a conversion.
         */
        private int BankID;
        private String BankImg;
        private String BankName;
        private String BankNo;
        /**
         * The creation time stays as raw text, and nothing here parses it.
         */
        private String CreateTime;

        public String getBankCode() {
            return BankCode;
        }

        public void setBankCode(String BankCode) {
            this.BankCode = BankCode;
        }

        public int getBankID() {
            return BankID;
        }

        public void setBankID(int BankID) {
            this.BankID = BankID;
        }

        public String getBankImg() {
            return BankImg;
        }

        public void setBankImg(String BankImg) {
            this.BankImg = BankImg;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
