/*
 * Holds one response page of balance trade records: success, code and msg describe the outcome,
 * and data carries the page number, whether another page follows, and each record's type, amount,
 * time, order code and remark.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

/**
 * One page of deduction balance records.
 */
public class DeductionListBean {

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
             * 1 and 5 credit the balance, 2, 3, 4 and 6 debit it
             */
            public int tradeType;
            public double tradeAmount;
            public String tradeTime;
            public String orderCode;
            public String remark;
        }
    }
}
