/*
 * Holds one response for a paged list of retail orders, each with its shop, reservation time,
 * amounts and service items.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class RetailOrderListBean {

    public String code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int pageNum;
        public int total;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {

            public int orderId;
            public String orderCode;
            public int orderStatus;
            public int shopId;
            public String storeName;
            public String reservationTime;
            public double orderPayAmount;
            /**
             * settleAmount is kept as text, while orderPayAmount is a double.
             */
            public String settleAmount;
            /**
             * These three are boxed Integers, so each one is null when not set. Reading one into
             * an int without a null check throws NullPointerException.
             */
            public Integer selectCommodityState;
            public Integer conditioningRecordId;
            public Integer thirdSource;
            public List<ShopServiceSpecBean> items;
        }
    }
}
