package meldaria.aye_aye_paste_android.store.bean;

/**
 * The dealer shown above a retail consume record list, with the stock used in all.
 */
public class RetailConsumeHeadDetailBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String realName;
        public String phone;
        public String userCode;
        public int totalConsume;
    }
}
