/*
 * Holds a code, a msg and one DataBean of seven fields, all accessed through plain get/set pairs
 * without checks or conversion. Neither class implements Serializable.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

/**
 * 超现金信息
 */

public class CurrencyInfoBean {

    /**
     * Null until set, so reading data fields needs a null check first.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String CurrencyValidTime;
        /**
         * Text, not a number, so arithmetic needs parsing first; Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String Balance;
        private String CurrencyPic;
        private String UserID;
        /**
         * CurrencyID and CurrencyCount are ints defaulting to 0, while Balance and UserID are
         * strings defaulting to null.
         */
        private int CurrencyID;
        /**
         * A flag held as text, so a check must compare strings and allow for null.
         */
        private String IsCertification;
        private int CurrencyCount;

        public String getCurrencyValidTime() {
            return CurrencyValidTime;
        }

        public void setCurrencyValidTime(String CurrencyValidTime) {
            this.CurrencyValidTime = CurrencyValidTime;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public String getCurrencyPic() {
            return CurrencyPic;
        }

        public void setCurrencyPic(String CurrencyPic) {
            this.CurrencyPic = CurrencyPic;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public int getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(int CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public String getIsCertification() {
            return IsCertification;
        }

        public void setIsCertification(String IsCertification) {
            this.IsCertification = IsCertification;
        }

        public int getCurrencyCount() {
            return CurrencyCount;
        }

        public void setCurrencyCount(int CurrencyCount) {
            this.CurrencyCount = CurrencyCount;
        }
    }
}
