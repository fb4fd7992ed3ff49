/*
 * Plain amounts for settling a stock purchase; the class does no arithmetic, so payAmount is
 * stored as supplied and is not worked out from the other amounts.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 购买库存结算 */
public class InventorySettleBean {
    public int agentType;
    public double totalCommodityAmount; // 商品金额
    public double deductAmount; // 抵扣金
    public double totalCouponAmount; // 代金券
    public double totalSubtractAmount; // 满减
    public double totalExpandAmount; // 拓展金
    public double payAmount; // 实付金额
}
