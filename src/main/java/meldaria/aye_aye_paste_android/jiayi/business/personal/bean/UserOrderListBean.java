/*
 * Holds a page of orders with a total; each order has amounts, coupon, status, times, campaign id
 * and a list of product lines.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 *        订单列表bean
 */


public class UserOrderListBean {

    public int total;
    public List<OrderListBean> orderList;

    /**
     * The order and product types mirror JyOrderDetailBean's, but orders here drop gmtModified and
     * channel, and none of the classes are Serializable.
     */
    public static class OrderListBean {

        public String orderNo;
        public int orderType;
        public double orderAmount;
        public String couponNo;
        public int orderStatus;
        public String expireTime;
        public String gmtCreate;
        public double payAmount;
        public int marketingCampaignId;
        public List<OrderProductListBean> orderProductList;

        public static class OrderProductListBean {

            public int productId;
            public String productName;
            public String productPic;
            public double price;
            public int productType;
            public int quantity;
        }
    }
}
