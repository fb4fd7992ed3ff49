package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 经销商申请详情 */
public class NewApplyDetailBean {
    public DataBean data;

    public static class DataBean {
        public String realName; // 申请人姓名
        public String phoneMobile; // 申请人手机号
        public String gmtCreate; // 申请时间
        public int applyAgentLevel; // 申请等级
        public String superiorAgentNumber; // 上级经销商编号
        public String auditAgentNumber; // 审核人经销商编号
        public String auditRealName; // 审核人姓名
        public int applyStatus; // 0-待审核 1-通过 2-不通过
        public String voucher1; // 凭证
        public String voucher2;
        public String voucher3;
    }
}
