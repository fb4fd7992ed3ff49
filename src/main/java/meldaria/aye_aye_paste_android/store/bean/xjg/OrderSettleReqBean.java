/*
 * Request body for order settlement. It holds plain commodities with per-address quantities,
 * commodities grouped under activities with their chosen gifts, and the last selected activity.
 * Gift entries reuse the response bean's gift type, so request and response share one gift shape.
 */
package meldaria.aye_aye_paste_android.store.bean.xjg;

import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewFreightInfo;

import java.util.List;

public class OrderSettleReqBean {
    public List<ActivityCommodityReqDTO> activityCommodityList;
    public List<AllCommodityList> commodityList;
    public SelectActivityDTO lastSelectedActivity;

    public static class AllCommodityList {
        public List<AddOrderDetailListBean> addOrderDetailList;
        public int commodityId;
        /**
         * Defaults to 0 when no spec is set.
         */
        public int specId = 0;

        public static class AddOrderDetailListBean {
            public int quantity;
            public Integer userAddrId;
        }
    }

    public static class SelectActivityDTO {
        public Integer activityId;
        public String activityName;

    }

    public static class ActivityCommodityReqDTO {
        public Integer activityId;
        public String activityName;
        public Integer activityRuleId;
        public List<NewFreightInfo> commodityList;
        public List<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO> selectedGiftList;
    }

}
