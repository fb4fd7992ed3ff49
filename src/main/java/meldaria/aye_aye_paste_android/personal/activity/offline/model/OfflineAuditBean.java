package meldaria.aye_aye_paste_android.personal.activity.offline.model;

import java.util.List;

/**
 * 实体类：审核查询
 */

public class OfflineAuditBean {

    public int shopApplyId; // 门店申请ID
    public String realName; // 真实姓名
    public String mobile; // 手机号码
    public String agentNumber; // 代理编号
    public String applyTime; // 申请时间
    /**
     * laiaiNumber is a primitive int, so an absent value reads as 0.
     */
    public int laiaiNumber; // 来爱号
    public int auditState; // 1待审核 2已通过 3已驳回
    public List<String> franchiseFeePicList; // 缴费凭证
}
