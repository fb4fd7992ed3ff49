/*
 * Carries a withdrawal amount and SMS code; amount may be null.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.model;

/**
 * 实体类：申请办理提现
 */

public class ApplyWithdrawalBean {

    public Double amount;
    public String smsCode;
}
