package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of the orders that used up a dealer's retail stock.
 */
public class RetailConsumeRecordDetailBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public String orderCode;
            public String orderGmtCreate;
            public String shopName;
            public int consumeNum;
        }
    }
}
