package meldaria.aye_aye_paste_android.retail.bean;

/**
 * Query filter; every field is boxed so unset criteria stay null, and codes follow the lists noted
 * on each field.
 */
public class StoreRealDTO {
    public Integer userId;    // 用户id
    public Integer userShopRole;    // 用户角色
    public Integer shopId;    // 商家id
    public String startTime;    // 时间
    public String endTime;    // 时间
    public String orderCode;    // 订单号
    public Integer distribution;    // 分配方式（0-未分配, 1-系统, 2-手动）
    public Integer incomeType;    // 收入类型 1070002 手动服务分配 1070004 会员顾客分配，手动档案中没有绑定代表未分配 1070005 新客指定分配，根据门店配置方式分配 1070006 未转化老客根据录单时选择员工分配 1070007 老客指定分配，根据门店配置进行分配 1070008 老客顾客分配，根据门店配置进行分配
    public Integer performanceType;    // 业绩类型：1-开卡业绩，2-卡内消费，3-项目，4-赠送项目，5-零售，6-周边，7-其他收入
    public Integer thirdType;    // 1 美团 2 饿了么 3 抖音
    public Integer cashType;    //  1现金流水 2复购流水
    public Integer performanceSort;    // 业绩排序 1完成率 2实收 3 之星 4项目收入 5零售收入 6开卡销售额 7开卡消耗额
    public String businessName;    // 数据概览或订单管理传值
}
