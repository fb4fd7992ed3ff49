package meldaria.aye_aye_paste_android.personal.activity.offline.model;

/** 实体类：提现记录 */
public class OfflineRecordBean {

    public double amount; // 提现金额
    public int userId; // 用户ID
    public String gmtCreate; // 创建时间
    public String gmtModified; // 修改时间
    public String applyTime; // 申请时间
    public String auditTime; // 审核时间
    public String bankName; // 银行名称
    public String bankCardNo; // 银行卡号
    public String bankBranchName; // 银行支行
    /**
     * rejectReason goes with withdrawalState 3 (驳回).
     */
    public String rejectReason; // 驳回理由
    /**
     * Uses the same 1/2/3 codes as OfflineAuditBean.auditState.
     */
    public int withdrawalState; // 提现状态 1待审核 2通过 3驳回
    public int id;


}
