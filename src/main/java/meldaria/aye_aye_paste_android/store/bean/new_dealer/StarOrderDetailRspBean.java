package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class StarOrderDetailRspBean {

    /**
     * orderCode : 订单号
     * orderId : 订单id
     * orderType : 订单类型 0 自主下单 2 承接其他场景
     * orderStatus : 订单状态 0待支付 1待确认 2待分配 3待核销 4已分配 5被分配 6已取消 9已关闭
     * sourceTag : 订单来源：0--小程序,1--app,2--pc,3--管家,4--用户,5--实体店, 6--舞蹈家小程序，7--经纪人app。
     * storeId : 核销商家id
     * storeName : 核销商家
     * brokerId : 接单经济人id
     * brokerName : 经纪人
     * merchantOrderNo : 商家订单号
     * orderAmount : 订单金额
     * storePriceAdjustment : 商家价格调整
     * honorPoints : 荣耀值
     * totalCommodityAmount : 原价
     * realPayPrice : 实付金额
     * dealPrice : 成交金额
     * payAmount : 付款金额
     * gmtCreate : 下单时间
     * dealTitle : 成交商家
     * gpyTitle : 接单商家 等同于storeName
     * jasPayTitle : 转给接单经济人
     * payTitle : 任务佣金
     * orderDealTitle : 转给发单商家
     * userTitle : 转给交易用户
     * payExpirationTime : 支付过期时间
     * orderTime : 下单时间
     * payOrderType : 待付款单子类型 1--支付开店包  2-- 支付签约费
     * sourceTagStr：来源标识文本
     */

    public String orderCode;//订单号
    public int orderId;//订单id
    public int orderType;//订单类型 0 自主下单 2 承接其他场景
    /**
     * The class doc also lists 9 as closed. A missing key reads 0, which means awaiting payment.
     */
    public int orderStatus;//订单状态 0待支付 1待确认 2待分配 3待核销 4已分配 5被分配 6已取消
    public int sourceTag;//订单来源：0--小程序,1--app,2--pc,3--管家,4--用户,5--实体店, 6--舞蹈家小程序，7--经纪人app。
    public String sourceTagStr;//来源标识文本
    public int shopId;//核销商家id
    public String shopName;//核销商家
    public double payAmount;
    public String phone;
    public String realName;
    public double totalCommodityAmount;
    public String gmtCreate;
    public String dealTitle;
    /**
     * Amounts come in mixed types. dealPrice and settleAmount are text, while realDealPrice and
     * salesPrice are boxed Double, so parse or null-check before arithmetic.
     */
    public String dealPrice;//成交金额
    public String payExpirationTime;
    public int payOrderType;

    /**
     * Boxed, so null when absent. Unboxing a null throws NullPointerException.
     */
    public Integer paymentMethod;
    public Integer paymentChannel;
    public String packageCardName;
    public String packageCardOrderCode;
    public Double packageRealPayPrice;

    public String openOrderRealName;
    public String openOrderTime;
    public String transactionNo;

    public String verifyType;//核销类型
    public Integer verifyCount;//核销熟练
    public String verifyRealName;//核销人名称
    public String verifyTime;//核销时间
    public String settleAmount;//核销金额

    public Double realDealPrice;//成交价
    public Double salesPrice;//售价

    public String merchantOrderNo;//商家订单号
    public double originalPayAmount;  //订单原来的支付金额

    public double realPayPrice;    //实付

    public double storePriceAdjustment;//商家价格调整
    public String storePriceAdjustmentRemark;//特批折扣备注，商家后台添加 string

    public List<StarOrderDetailsResDTO> detailsList;

    public static class StarOrderDetailsResDTO {


        /**
         * subOrderCode : 订单号
         * commodityName : 商品名称
         * specName : 商品规格
         * picUrl : 图片
         * price : 价格
         * commodityAmount : 商品总价
         * quantity : 数量
         */

        public String subOrderCode;
        public String commodityName;
        public String specName;
        public String picUrl;
        /**
         * A float, unlike the double amounts. Widening 0.1f gives 0.10000000149011612.
         */
        public float price;
        public double commodityAmount;
        public int quantity;
        public int specId;
        public int commodityId;
    }
}
