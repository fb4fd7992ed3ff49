package meldaria.aye_aye_paste_android.retail.bean;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;

import java.util.List;

//订单分配业绩(归属)
public class AllocatePerformanceDetailDTO {
    public String orderCode;// 订单号
    public String orderSourceTitle;// 成单类型title
    /**
     * Inverted flag: 0 means show, 1 means hide.
     */
    public int showAllocateUser;// 是否显示业绩归属用户 0是 1否
    public List<StoreClerk.DataBean> storeClerkResDTOS;// 出员
    public int orderId;// 订单ID
    public int userId;// 订单自带的用户ID
    public int distribution;// 是否分销直接绩效 0否 1是
    public String allocateInfo;// 业绩归属描述(整单)
    /**
     * 1 shows per-item data for multi-item orders. 0 splits the amount evenly across the items.
     */
    public int businessPerformanceType;// 业绩展示 1 需要展示多项目单项数据 0 单项需要多项展示则平摊
    public List<OrderDetailDTO> orderDetailDTOS;

    public static class OrderDetailGroupDTO {
        public String title;// 分组title
        public List<OrderDetailDTO> orderDetailDTOS;
    }

    public static class OrderDetailDTO {
        public String businessName;// 商品名称
        public double realIncomeAmount;// 商品实收金额
        public double performanceAmount;// 商品业绩金额
        public String performanceAllocateInfo;// 业绩归属描述(单项)
        public int businessBuyNum;// 购买数量
        public int businessId;// 商品ID
        public int distribution;// 是否分销直接绩效 0否 1是
        public int orderDetailType;// (为1时展示颜色变更)----    商品类别 0: 前台展示项目 1：充值项 10:增值项(计次卡)-----（11: 套餐卡销售 12套餐卡消费 13: 问卷题目答案 14: 问卷题目 ）----20:问卷hpv
        public List<String> businessInfos;
        public String allocateInfo;// 业绩归属描述(整单)
        /**
         * Here 0 means yes, the reverse of distribution, where 1 means yes.
         */
        public int isOnceCardBuy;// 是否是计次卡商品（否则为负商品）0是 1否
        public int isPrepaidCardBuy;// 是否是充值卡商品（否则为负商品）0是 1否
    }
}
