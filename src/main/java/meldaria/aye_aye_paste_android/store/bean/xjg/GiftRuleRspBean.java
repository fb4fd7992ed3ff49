/*
 * Describes one gift rule level of an activity, with its threshold, gift type count and the list
 * of gifts it offers.
 */
package meldaria.aye_aye_paste_android.store.bean.xjg;

import java.util.List;

public class GiftRuleRspBean {

    public int activityRuleId;
    public int activityId;
    public String gmtCreate;
    public int levelSort;
    public int thresholdNumber;
    public int giftTypeNumber;
    public List<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO> ruleGiftList;

}
