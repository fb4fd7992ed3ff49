package meldaria.aye_aye_paste_android.personal.activity.offline.model;

/**
 * 实体类：账户收益明细
 */

public class OfflineProfitDetailBean {

    /**
     * amount is a primitive double, so a missing value reads as 0.0 rather than null.
     */
    public double amount; // 收益金额
    public int userId; // 用户ID
    public String gmtCreate; // 创建时间
    public String gmtModified; // 修改时间
    public String incomeTime; // 收益时间
    public String sourceTitle; // 来源描述
    public int sourceType; // 来源
    public String stateText; // 可用标识
    public int id;


}
