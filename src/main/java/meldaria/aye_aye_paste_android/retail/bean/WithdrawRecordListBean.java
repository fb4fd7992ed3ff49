/*
 * Holds one response for a paged list of withdrawal records, each with a title, time, amount,
 * account title, order number and status code.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordListBean {

    public String code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int pageNum;
        public int total;
        public boolean hasNextPage;
        public List<ListBean> list;

        /**
         * The entries implement Serializable, so a single record can be passed on whole as
         * serialized data.
         */
        public static class ListBean implements Serializable {

            public String title;
            public String time;
            public double money;
            public String accountTitle;
            public String orderNo;
            /**
             * 0审核中 1提现成功 -1提现失败 -2拒绝
             */
            public int operateStatus;
        }
    }
}
