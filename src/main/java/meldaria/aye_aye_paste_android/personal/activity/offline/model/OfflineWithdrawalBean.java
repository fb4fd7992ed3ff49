package meldaria.aye_aye_paste_android.personal.activity.offline.model;

/** 实体类：服务商/合伙人 - 账户收益 - 进入申请页面上送的参数及申请界面显示需要的参数. */
public class OfflineWithdrawalBean {

    public String mobile;
    /**
     * Primitive double: an absent amount reads as 0.0, not null.
     */
    public double availableAmount; // 可用金额
    public String bankName; // 银行名称
    public String bankCardNo; // 银行卡号
    public String bankBranchName; // 开户支行

}
