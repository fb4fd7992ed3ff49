/*
 * Holds bank payout account details: holder name, bank, branch, card number and a note.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ApplyPaymentAccount {

    public String accountName;
    public String bankBranchName;
    public String bankCardNo;
    public String bankName;
    public String noteText;

}
