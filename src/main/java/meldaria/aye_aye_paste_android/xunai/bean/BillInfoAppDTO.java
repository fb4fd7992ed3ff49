/*
 * Detailed bill data: the amounts, order count, status, refusal reason, voucher string list, bank
 * account fields and the bill period as start and end strings. Every number here is boxed, so an
 * absent value stays null rather than zero. Unboxing one without a null check throws
 * NullPointerException.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.util.List;

public class BillInfoAppDTO {

    public String operationCenterName;
    public Double repaymentAmount;
    public Double paymentAmount; //打款金额
    public Double subtractAmount;
    public Double paymentIncome;
    public Double deductAmount;
    public Double adjustmentAmount;
    public Double freightRebate; //运费返利
    public Integer orderCount;  //订单总数
    public String billCode;
    public Integer billStatus; //账单状态
    public String refuseReason;
    public String billName;
    public List<String> voucherList; //凭证列表
    public String bankBranchName;
    public String accountName;
    public String bankName;
    public String bankCardNo;
    public String agentNumber;

    public String startTimeStr;//账单开始时间
    public String endTimeStr;//账单结束时间
    public Long id;


}
