package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

/**
 * Order detail. Int codes read 0 when the key is missing, which for orderStatus means awaiting
 * payment.
 */
public class AjtOrderDetailEntity {
    public int deliveryType;
    /**
     * 0 是线上 1是线下
     */
    public int orderTradeType;
    public String orderCode;
    public int orderType;//1--阿莱特前置新商家订单 2--阿莱特后置新商家订单 3--老商家开店礼包 4--来爱订单 5--海狸盲盒系列订单
    public int orderId;
    public int userId;
    public int orderStatus;     //0待付款:1:待发货:2待收货;3:交易成功;4:允许线下付款的情况下待审核;5:未通过审核;
    public int payWay;          //1:在线付款;2:阿莱特币;3:线下付款;
    public String sourceName;

    public String commodityName;
    public String specName;
    public String specPic;
    /**
     * Boxed Boolean, so it can be null. Unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean isPersonPay;//是否可以实名认证 true 不可以 false 可以
    public double payAmount;
    public double totalFreightAmount; //总运费
    public int totalQuantity;
    public double totalSubtractAmount;//已经减免的佣金金额
    public double totalExpandAmount;//已经减免的金额
    public double totalCommodityAmount;//商品总金额
    public double totalCouponAmount;//优惠券优惠的金额
    public double totalProductAmount;
    public double realPayPrice;//支付金额
    public int isDeductAmount;       //是否可以减免普通佣金（0：否  1：是）
    public double deductAmount;//可用佣金减免金额
    public double orderAvailableDeductAmount;//当前订单最高可用佣金kouchu金额
    public int netSilverType; //华兴阿莱特类型 1线上 4 线下
    public String gmtCreate;//创建时间
    public String payTime;  //支付时间
    public String cancelReason;//取消订单原因
    public String payExpirationTime;//支付过期时间

    /**
     * Null when no voucher has been uploaded in the response.
     */
    public List<String> voucherArray;   //凭证

    public int isFirstOrder;    //1是首单
    public int serviceFee;

    public int serviceFeeShow;

    public int payAccountType;
    public String superiorLaiaiNumber;//上级海狸号
    public String superiorName;//上级名称
    public List<AjtOrderCommodityDetail> orderDetail;
    public int userPayType; //1银行卡 2阿莱特币 3华铃币 6余额
    public int userStoreRole;
    public int isExpandAmount;//是否可以用于支付(1.可以 0.不可)
    public double orderAvailableExpandAmount;//订单可使用积分金额
    public double exchangePayAmount;//兑换后金额
    /**
     * Units per 1 yuan. At a rate of 1.3, 100 paid exchanges to 130.
     */
    public double exchangeRate;//兑换汇率
    public int agentType;     //加盟类型  0 无加盟类型 1 前置加盟 2后置加盟
    public int seriesType;
    public int operationCenterHandle;//0 不是
    public String operationCenterAgentNumber;//营运中心海狸号
    public String operationCenterName;//营运中心的名字
    /**
     * Boxed like isPersonPay, so null-check it before testing.
     */
    public Boolean isShowButton;//是否显示缴费按钮
    public double spotDeliveryDeductAmount;   //一件代发订单可减免佣金总金额
    public double spotDeliveryCommodityDeductAmount;//一件代发商品可减免的佣金金额
    /**
     * This is an int, while superiorLaiaiNumber above is text. Convert one before comparing them.
     */
    public int originalSuperiorLaiaiNumber;//华兴订单专用  下单人原始海狸号
    public int contractButton;//新签约按钮 0.不显示 1.显示燕舞签约按钮 2.显示量子合约签约按钮
    public String contractButtonText;

    public double totalGiftFreightAmount;//赠品免邮金额

    public int isOverseasAddress;     //是否是境外地址，是： 1 否  0
}
