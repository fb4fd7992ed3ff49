/*
 * Immutable carrier of a newly bound bank card's details: type, holder name, number, bank name and
 * code, all set in the constructor.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 银行卡绑定完成
 */
public class BankBindEvent {
    public final String bankType;
    public final String realName;
    public final String bankNo;
    public final String bankName;
    public final String bankCode;

    public BankBindEvent(String bankType, String realName, String bankNo, String bankName, String bankCode) {
        this.bankType = bankType;
        this.realName = realName;
        this.bankNo = bankNo;
        this.bankName = bankName;
        this.bankCode = bankCode;
    }
}
