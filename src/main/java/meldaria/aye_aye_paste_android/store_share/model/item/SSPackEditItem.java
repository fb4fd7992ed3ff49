/*
 * Carries a gift pack activity's fields for submitting and for showing an edit, including a list
 * of awards, each with its own attribute, count, expiry days, and threshold and reduce amounts.
 */
package meldaria.aye_aye_paste_android.store_share.model.item;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;

import java.util.List;

/**
 * detail: 礼包活动编辑 ( 提交及回显 )
 */
public class SSPackEditItem {
    /**
     * Boxed so it can stay null, while the primitive fields read 0 when unset.
     */
    public Integer activityId;
    public int shopId;
    public String activityName;
    public int sort;
    public String activityStartTime;
    public String activityEndTime;
    public int activityTimeStatus;
    public String frontCoverImg;
    /** 每日领取上限 */
    public int dayDrawLimitNumber;
    public List<AwardListBean> awardList;
    /** 提交的项目 */
    public List<ItemSpecVOListBean> itemSpecVOList;
    /** 回显的项目 */
    public List<StoreProject.DataBean> activityItemSpecRespVOList;

    public static class AwardListBean {
        public int giftAttribute;
        public int giftNumber;
        public int expireDay;
        public double thresholdAmount;
        public double reduceAmount;
    }

    public static class ItemSpecVOListBean {
        public Integer itemsId;
        public Integer specId;
    }
}
