/*
 * Holds the response of a bank lookup for a card: a status code, a message and the bank's name and
 * code.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 银行卡所属银行 */
public class GetBankNameBean {
    /**
     * The fields are private with getters only, so instances are read-only once filled.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankName;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
