/*
 * Holds a code, a msg and one DataBean of nine fields, eight of them text, all exposed through
 * plain get/set pairs with no checks. Neither class implements Serializable, unlike several
 * sibling beans in this package.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

public class CerDetailBean {

    /**
     * Null until set, so callers must check it before reading any nested field.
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

    /**
     * Only BankID is numeric; every other field, including AddTime, is text stored exactly as
     * given with no format or length check.
     */
    public static class DataBean {

        private String AddTime;
        /**
         * An int that defaults to 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int BankID;
        private String BankMobile;
        private String UserID;
        private String RealName;
        /**
         * Kept as text exactly as given; nothing here masks or validates it.
         */
        private String ICard;
        /**
         * BankNo, BankBranchName and BankName reuse field names from the order beans, but these
         * are separate types and no code here links them.
         */
        private String BankNo;
        private String BankBranchName;
        private String BankName;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getBankID() {
            return BankID;
        }

        public void setBankID(int BankID) {
            this.BankID = BankID;
        }

        public String getBankMobile() {
            return BankMobile;
        }

        public void setBankMobile(String BankMobile) {
            this.BankMobile = BankMobile;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getICard() {
            return ICard;
        }

        public void setICard(String ICard) {
            this.ICard = ICard;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getBankBranchName() {
            return BankBranchName;
        }

        public void setBankBranchName(String BankBranchName) {
            this.BankBranchName = BankBranchName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }
    }
}
