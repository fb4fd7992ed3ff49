/*
 * Holds four income amounts as doubles, each 0.0 until set. Nothing here makes the total equal the
 * sum of the other three.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class RealIncomeInfoDTO {

    public double totalIncome;    //总真实收益
    public double peripheryIncome;  //周边真实收益
    public double serviceIncome;  //服务真实收益
    public double starIncome; //明星真实收益
}
