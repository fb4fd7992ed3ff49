/*
 * Holds one order's detail: the order record with its product lines, plus campaign and coupon
 * amounts kept beside it. Every class here implements Serializable, so the whole tree can be
 * serialized, and that depends on each nested type being serializable too.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.io.Serializable;
import java.util.List;

public class JyOrderDetailBean implements Serializable {

    public OrderInfoBean orderInfo;
    public double marketingCampaignAmount;
    public String marketingCampaignAmountDescribe;
    public double couponAmount;

    public static class OrderInfoBean implements Serializable{

        public String orderNo;
        /**
         * orderType and orderStatus are plain ints, and this code gives no meaning to their
         * values.
         */
        public int orderType;
        public double orderAmount;
        public String couponNo;
        public String expireTime;
        public String gmtCreate;
        public String gmtModified;
        public double payAmount;
        public String channel;
        public int orderStatus;
        public int marketingCampaignId;
        public List<OrderProductListBean> orderProductList;

        public static class OrderProductListBean implements Serializable {

            public int productId;
            public String productName;
            public String productPic;
            public double price;
            public int productType;
            public int quantity;
        }
    }
}
