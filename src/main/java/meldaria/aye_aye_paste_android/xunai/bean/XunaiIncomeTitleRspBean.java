/*
 * Three float totals: totalIncome, monthIncome and unWriteOffAmount.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class XunaiIncomeTitleRspBean {

   public float totalIncome;
   public float monthIncome;
   public float unWriteOffAmount;
}
