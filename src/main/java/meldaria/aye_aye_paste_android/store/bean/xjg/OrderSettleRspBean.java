/*
 * Settlement response held as public fields. It carries totals for commodities, freight, gift
 * freight and the payable amount, plus a list of activity groups. Each group carries its
 * commodities, all offered gifts, the gifts chosen, the threshold, the gift type count and the
 * activities the user may switch to.
 */
package meldaria.aye_aye_paste_android.store.bean.xjg;

import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;

import java.util.List;

public class OrderSettleRspBean {

    public List<ActivityCommodityReqDTO> activityCommodityList;
    public double giftFreight;
    public double payAmount;
    public double subTotal;
    public double totalCommodityAmount;
    public int totalCommodityQuantity;
    public double totalFreightAmount;


    /**
     * The gift type nested here is also used by the request bean and by GiftRuleRspBean, so
     * changing its fields changes all three payloads.
     */
    public static class ActivityCommodityReqDTO {
        public List<ActivityRuleGiftReqDTO> allGiftList;
        public List<AjtFreightEntity.ConfirmOrderRespDTOBean> commodityList;
        public Integer giftTypeNumber;
        public List<ActivityRuleGiftReqDTO> selectedGiftList;
        public Integer thresholdNumber;

        public static class ActivityRuleGiftReqDTO {
            public int activityId;
            public int activityRuleId;
            public int commodityId;
            public String commodityName;
            public int specId;
            public String specName;
            public String specPic;
            public String kdMaterialNumber;
            public int giftNumber;

            public double freightAmount; // 赠品运费

        }

        // 选择 活动
        public static class SelectActivityDTO {
            public int activityId;
            public String activityName;
            public List<ActivityRuleGiftReqDTO> activityRuleGiftList;
        }

        public Integer activityId;
        public String activityName;
        public Integer activityRuleId;
        public List<SelectActivityDTO> selectActivityList;

    }
}
