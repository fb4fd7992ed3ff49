/*
 * Holds one page of conversions into retail stock, with the paging state. Each record has the
 * quantity converted, its order number and its creation time as text.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of conversions of stock into retail stock.
 */
public class RetailConvertRecordBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * An int count, and the only numeric field of a record.
             */
            public int quantity;
            public String orderNumber;
            public String gmtCreate;
        }
    }
}
