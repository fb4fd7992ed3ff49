/*
 * A summary of one bill: its id, two double amounts, status, refusal reason, name and code.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class BillAppDTO {

    public long id;
    public double repaymentAmount; //在app端叫大区审核金额
    public double paymentIncome;// - 打款金额
    public String refuseReason;
    public int billStatus;
    public String billName; //账单月份
    public String billCode;


}
