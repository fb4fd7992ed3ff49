/*
 * Voucher information for a bill: note text, repayment amount, bank account fields, a list of
 * voucher strings, and the bill code, id and status. All of it is nullable.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.util.List;

public class VoucherInfoRespDTO {

    public String noteText;
    public Double repaymentAmount;
    public String bankName;
    public String accountName;
    public String bankCardNo;
    public String bankBranchName;
    public List<String> voucherArray;
    public String billCode;
    public Long billId;
    public Integer billStatus;

}
