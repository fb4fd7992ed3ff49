package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: ShopRoyaltyBean
 */
public class ShopRoyaltyBean {

    /**
     * id : 1645
     * gmtCreate : 2023-09-01 08:00:03
     * gmtModified : 2023-09-01 08:00:03
     * tradeType : 909002
     * orderId : 338471
     * orderCode : 1693450564688
     * userId : 631700
     * shopId : 43661
     * orderPayAmount : 0.01
     * orderIncomeAmount : 0.01
     * orderAmount : 0.01
     * remark :
     * logSource : 1056003
     * isPackageCard : 0
     * isRecordOrder : 0
     * commissionType : 1032001
     * commissionRatio : 0.0001
     * commissionAmount : 0.0001
     */

    public int id;
    public String gmtCreate;
    public String gmtModified;
    /**
     * 909002
     */
    public int tradeType;
    public int orderId;
    public String orderCode;
    public int userId;
    public int shopId;
    public double orderPayAmount;
    public double orderIncomeAmount;
    public double orderAmount;
    public String remark;
    /**
     * 1056003 服务订单
     */
    public int logSource;
    public int isPackageCard;
    public int isRecordOrder;
    /**
     * 1031001
     * {"code":1031001,"desc":"到店佣金"}
     * 到店佣金
     * <p>
     * 1031002
     * {"code":1031002,"desc":"推荐到店佣金"}
     * 推荐到店佣金
     */
    public String commissionType;
    /**
     * Values can be below a cent, 0.0001 in the sample; formatting to two decimals shows 0.00.
     */
    public double commissionRatio;
    public double commissionAmount;
}
