/*
 * Holds one response for a paged list of appointment orders. Code, msg and success describe the
 * call's outcome, and data carries a page of reservations, each tied to an order with its prices
 * and its service items.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class AppointmentOrderListBean {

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

            public int reservationId;
            /**
             * 0：待到店，1：已到店，2：已超时，3：已取消，4：待支付
             */
            public int reservationStatus;
            public String reservationTime;
            public int source;
            public int shopId;
            public String storeName;
            public int orderId;
            public String orderCode;
            public int orderStatus;
            public double orderTotalPrice;
            public double orderPayAmount;
            public String gmtCreate;
            public String suggestion;
            public String suggestionTime;
            /**
             * The items reuse ShopServiceSpecBean, the same type that RetailOrderListBean's items
             * use.
             */
            public List<ShopServiceSpecBean> items;
        }
    }
}
