package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * One card order; boxed fields stay null when absent while primitives such as balance read 0.
 */
public class ShopValueCardBean {

    /**
     * balance : 0
     * orderId : 33021
     * orderCode : 1695629617231
     * transactionNo : 2287045488360655746
     * merchantOrderNo : dow_1695629617230675000
     * pingOrderNo :
     * thirdSource : 1
     * verifyType : 1020004
     * paymentMethod : 1018006
     * paymentChannel : 1019004
     * dealTitle : 【线上】周末抄底 拉阿里卡耶 薄皮公仔 精致猪肚鸡 全国包邮！赠米1袋！
     * dealPrice : 7.99
     * orderStatus : 1073002
     * verifyCount : 1
     * useCount : 0
     * userCouponName :
     * userCouponDesc :
     * gmtCreate : 2023-09-25 15:40:25
     * shopName : 三星担负卡
     * packageCardName :
     * packageRealPayPrice : 0.01
     * prepaidPayAmount : 0.08
     * payAmount : 0.09
     * packageCardOrderCode : 169562929245181
     * orderType : 875002
     * remark : lalalalal
     * realDealPrice : 0.01
     * salesPrice : 0.2
     * userCouponDealPrice :
     * pmCouponDealPrice : 0.01
     */


    public double balance;
    public Integer orderId;
    public Integer thirdSource; // /** 平台 阿里0/饿了么1/美团2/抖音3/京东4/得物5/携程6/小红书7/唯品会8 */
    public String thirdReceiptCode;
    public String orderCode;
    public String transactionNo;
    public String merchantOrderNo;
    public String pingOrderNo;
    /**
     * A string although its values are codes, so compare as text.
     */
    public String verifyType; // /** 核销方式 商品0/分销商0 员工1 码商2 自提3 */
    /**
     * 01增项支付 02退款(收银台主动退款) 03付款(商品详情页下单) 04发起(小程序主动下单)
     * 05送达 06发货  07商家结算完成门店处理中(抖音直播订单) 08门店接单(抖音直播订单)
     */
    public Integer payOrderType;
    /**
     * Two separate code lists: 1018xxx says how the customer paid, 1019xxx the channel.
     */
    public Integer paymentMethod; // 微信 1018001 支付宝 1018002 现金 1018003 POS刷卡 1018004 其它 1018005
    public Integer paymentChannel;// 微信 1019001 支付宝 1019002 POS 1019003 聚合 1019004
    public String dealTitle; // 套餐标题
    /**
     * String, while realDealPrice and salesPrice are Double; parse before comparing prices.
     */
    public String dealPrice; // 套餐售卖的价格
    public Integer orderStatus; // 套餐订单状态
    public Integer verifyCount; // 核销次数上限
    public Integer useCount; // 核销次数
    public String userCouponName; // 平台劵名称
    public String userCouponDesc; // 平台劵描述
    public Double prepaidPayAmount;
    public Double packageRealPayPrice;
    public Double payAmount;
    public String phoneMobile;// 会员卡绑定手机号
    public String gmtCreate;
    public String shopName;
    public String packageCardName;
    public String packageCardOrderCode;// 开卡订单号

    public String openOrderRealName;// 营业员姓名
    public Integer orderType; // /** 订单类型 1091001:授权订单 1091002:购卡订单 1091003:充值订单 */
    public String remark;
    public Double realDealPrice;
    public Double salesPrice;
    public Double productAmount;

    public double couponDiscountAmount;// 优惠金额
    /**
     * String, unlike payAmount; parse before arithmetic.
     */
    public String settleAmount;// 订单结算金额

    public int isNewUserBuy;
    public int isOldUserBuy;
    public Integer activitySourceType;// 活动类型 1048001:扫码购
    /**
     * Applies only when purchaseLimitFlag is 1, as in ShopPackageCardRspBean.
     */
    public int purchaseLimitNum;

    public int purchaseLimitFlag;
    public int sourceTag;
    public int sourceType;
    public String sourceTagStr;
    /** 一次卡剩余可用多少人，可只用于判断显隐 */
    public int surplusUseCount;
    /* === 字段 === /** 会员卡绑定真实姓名字段（非云商一次卡默认为顾客真实姓名） */
    public String realName;
    public Integer shopId;// 购买商家ID

    /**
     * Null when absent; each entry carries its own line items in orderDetailList.
     */
    public List<CardOrderDetailListDTO> detailList;

    public static class CardOrderDetailListDTO {
        /**
         * cardName : 三星 儿童一次卡
         * productAmount : 0.2
         * expireDay : 30
         * orderId : 33021
         * contentType : 1061001
         * number : 2
         * unitPrice : 0.2
         * onceExpireDay : 30
         * prepaidCardName :
         * prepaidPayAmount : 0
         * onceCardName :
         */

        public String cardName;
        public Double productAmount;
        public Integer expireDay; // 套餐有效期时间 单位：天
        public Integer orderId;
        public String realName;
        public Integer number; // 服务数量（含赠送）
        public Double unitPrice;
        public String phoneMobile;// 手机号

        public Double prepaidPayAmount;

        public String prepaidCardName;
        public String frontCoverImg; // 封面图

        /**
         * Null when the payload omits it.
         */
        public List<OrderDetailItem> orderDetailList;
        public static class OrderDetailItem {
            public String commodityName;// 商品名称
            public String picUrl;// 商品图片
            /**
             * specName : 标准工位(7.5折)
             * discountType : 1019001
             * deductAmount : 1.5
             * quantity : 1
             * originalPrice : 0.2
             * thresholdType : 1022002
             * discountValue : 7.5
             * minSpend : 0.01
             */

            public String specName;// 套餐规格名称
            public Integer discountType;// 优惠类型 1019001:折扣 1019002:满减
            public double deductAmount;// 抵扣金额
            public Integer quantity; // 商品数量
            public Double originalPrice;
            public Integer thresholdType;// 门槛类型 1022001:无门槛 1022002:门槛
            /**
             * Read with discountType: for 1019001 a discount value such as 7.5, for 1019002 an
             * amount off.
             */
            public double discountValue;// 打折金额 7 % \ 10 元
            /**
             * 0 when thresholdType is 1022001; with 1022002 the sample needs 0.01.
             */
            public double minSpend;// 满多少\无门槛为0
            public String couponName;// 优惠券名称
            public Integer contentType;

            public String onceCardName;
            public Integer onceExpireDay;
            public String couponUseInstruction;// 使用说明
        }

    }
}
