/*
 * A list row for an income order. orderAmount is a float, so amounts may carry rounding error.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class XunaiIncomeOrderListRspBean {
   public int orderType; //订单类型(0线上,1线下)
   public int id;
   public int tradeType; //交易类型(0现金,1卡)
   public int state;
   public int incomeType;
   public float orderAmount;
   public String orderTime;
}
