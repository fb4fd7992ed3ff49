package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: ShopPaidInBean
 * @des 充值订单bean，进入到门店的收入
 */
public class ShopPaidInBean {


    /**
     * id : 4877
     * gmtCreate : 2023-08-31 22:22:48
     * gmtModified : 2023-08-31 23:00:23
     * tradeType : 910002
     * orderId : 10515
     * orderCode : 1693491768198
     * orderTime : 2023-08-31 22:22:48
     * userId : 631700
     * shopId : 43661
     * orderAmount : 0.1
     * settleAmount : 0.01
     * incomeType : 902002
     * detailType : 903005
     * incomeAmount : 0.01
     * isPackageCard : 0
     * logSource : 1056003
     */

    public int id;
    /**
     * Timestamps are strings in yyyy-MM-dd HH:mm:ss form, as the sample shows.
     */
    public String gmtCreate;
    public String gmtModified;
    /**
     * 910002
     * 订单收入
     */
    public int tradeType;
    public int orderId;
    public String orderCode;
    public String orderTime;
    public int userId;
    public int shopId;
    public double orderAmount;
    /**
     * Kept as a string while orderAmount and incomeAmount are double; in the sample orderAmount
     * 0.1 settles as "0.01" and incomeAmount is 0.01.
     */
    public String settleAmount;
    /**
     * 902001
     * {"code":902001,"desc":"店铺收入"}
     * 店铺收入
     * <p>
     * <p>
     * 902002
     * {"code":902002,"desc":"用户收入"}
     * 用户收入
     */
    public int incomeType;
    /**
     * 903004
     * {"code":903004,"desc":"充值收入"}
     * 充值收入
     * <p>
     * 903005
     * {"code":903005,"desc":"服务收入"}
     * 服务收入
     */
    public int detailType;
    public double incomeAmount;
    /**
     * Sampled as 0; as an int it also reads 0 when absent.
     */
    public int isPackageCard;
    /**
     * 1056003
     * {"code":1056003,"desc":"服务订单"}
     * 服务订单
     * <p>
     * 1056002
     * {"code":1056002,"desc":"复购订单"}
     * 复购订单
     * <p>
     * 1056001
     * {"code":1056001,"desc":"现金流水"}
     * 现金流水
     */
    public int logSource;
}
