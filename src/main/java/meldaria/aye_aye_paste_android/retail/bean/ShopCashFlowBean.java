package meldaria.aye_aye_paste_android.retail.bean;

public class ShopCashFlowBean {

    public int id;
    public int orderId;
    public String orderCode;
    public int logSource;   //日志来源（1:没乐, 2:乐爱）
    public int detailType;  //明细类型（1.乐爱服务 2.乐爱周边 3.合作店服务 4.几乐服务 5.几乐周边 6.加入订单 7.同城雇佣 8.次卡商品 9.附近服务  10、满赠权益卡固定金  11、满赠权益卡浮动金）
    public int shopId;
    public int userId;
    public double shopSettleAmount;   //结算流水
    public double orderAmount;        //流水金额
    public double promotionRate;
    public double promotionAmount;
    public double payAmount;  //实付
    public int payType;    //店铺平台流水类型（1:(新领)次卡订单，2:(兑换)次卡订单，3:次卡消费核销 4:正价商品完成，5:礼品卡 6:净增直减订单 7:直减活动核销）
    public String gmtCreate;
    public String gmtModified;

    public int isPackageCard;
    public int orderUserId;
    public int distribution;  //平台、代理 分销
    public String orderTime;
    /**
     * A String kept apart from the double shopSettleAmount.
     */
    public String settleAmount;
    public int isChange;
    /**
     * A single string, not a list, so splitting it is left to the reader.
     */
    public String detailIds;

    // sourcePayChannel 支付渠道 1为微信，2为支付宝，3为银联
    public int sourcePayChannel;


    public int tradeType;   //（1.网商银行 2.四方支付）
}
