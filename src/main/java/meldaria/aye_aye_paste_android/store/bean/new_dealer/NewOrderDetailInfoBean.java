/*
 * Wraps a full order detail response: the order's identity, status, payment way and amounts,
 * voucher images, fee and deduction figures, and a list of OrderDetailListBean lines, each holding
 * a commodity, its amounts and a consignee address. Every type is a set of public fields with no
 * logic, so any value the response omits reads as 0, false or null.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class NewOrderDetailInfoBean {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"orderId":0,"orderCode":"string","userId":0,"orderStatus":0,"payWay":1,"commodityName":"string","payAmount":0,"orderDetailList":[...],"superiorName":"string","specName":"string","totalCommodityAmount":0,"specPic":"string","realPayPrice":0,"totalQuantity":0,"totalFreightAmount":0}
     */

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    /**
     * Many fields here, such as payTime, voucher1 and voucherArray, have no sample key; the sample
     * for orderDetailList is shortened to [...].
     */
    public static class DataBean {
        /**
         * orderId : 0
         * orderCode : string
         * userId : 0
         * orderStatus : 0
         * payWay : 1
         * commodityName : string
         * payAmount : 0
         * orderDetailList : [...]
         * superiorName : string
         * specName : string
         * totalCommodityAmount : 0
         * specPic : string
         * realPayPrice : 0
         * totalQuantity : 0
         * totalFreightAmount : 0
         */

        public int orderId;
        public String orderCode;
        public int userId;
        public int orderStatus;
        public int payWay;
        public String commodityName;
        public double payAmount;
        public String payTime;
        public String sourceName;
        public String superiorName;
        public String specName;
        public double totalCommodityAmount;
        public String specPic;
        public double realPayPrice;
        public int totalQuantity;
        public double totalFreightAmount;
        public List<OrderDetailListBean> orderDetailList;

        public String cancelReason;

        /**
         * Three fixed voucher slots kept next to voucherArray; nothing in this class keeps them
         * consistent with each other.
         */
        public String voucher1;
        public String voucher2;
        public String voucher3;

        public int payAccountType;

        /**
         * serviceFee and serviceFeeShow are doubles here; being primitives, they read 0 when
         * absent.
         */
        public double serviceFee;

        public double serviceFeeShow;

        /**
         * A primitive boolean, so an absent value reads as false, the hide case.
         */
        public boolean isPersonPay;         //是否是个人付款 true 显示 false 隐藏

        public double deductAmount; //抵扣金额

        /**
         * By that definition, 100 paid at a rate of 1.3 gives 130.
         */
        public double exchangePayAmount;    //已付兑换金额（兑换率乘以已付金额）

        public int isFirstOrder; //是否是首单 1是首单 0不是首单

        public int isDeductAmount;          //是否可以减免普通佣金（0：否  1：是）

        public List<String> voucherArray;   //凭证
        public int netSilverType;
        public int userPayType;
        public int deliveryType;//0 全选,1快 递方式，2 自提方式，3 提货券，
        public int agentType;//0 默认 1 FLA 2BLA
        public String gmtCreate;

        public static class OrderDetailListBean {

            /**
             * A flat line mixing order amounts with the consignee's full address; since
             * provinceId, cityId and areaId are held per line, each line may name a different
             * address.
             */
            public int areaType;
            public int commodityId;
            public double freightAmount;
            public double subTotal;
            public int id;
            public int cityId;
            public double commodityAmount;
            public String specName;
            public int quantity;
            public int orderId;
            public String realName;
            public String commodityName;
            public String cityName;
            public String countryName;
            public String areaName;
            public String address;
            public String laiaiNumber;
            public String consigneeName;
            public int provinceId;
            public int areaId;
            public String orderCode;
            public String phone;
            public int specId;
            public String consigneePhone;
            public String commodityPic;
            public double totalCommodityAmount;
            public String provinceName;
            public String agentNumber;
            public String specPic;
            public String payExpirationTime;
            public double payAmount;
            public double realPayPrice;
            public String gmtCreate;

        }
    }
}
