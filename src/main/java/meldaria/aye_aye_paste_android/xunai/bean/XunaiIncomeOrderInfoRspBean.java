/*
 * Details of one income order. The money amounts are Strings and need parsing before arithmetic,
 * and the boxed tradeType, orderType and state can be null.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class XunaiIncomeOrderInfoRspBean {
   public int orderId;
   public String shopName;
   public String orderCode;
   public String shopIncome;
   public String serviceFee;
   public String orderAmount;
   public String increaseIncomeAmount;
   public Integer tradeType;
   public Integer orderType;
   public Integer state;
   public String orderTime;
}
