/*
 * Carries a gift card activity's fields both for submitting an edit and for showing an existing
 * one; submitted items go out as item and spec id pairs, while shown items come back as full
 * project entries.
 */
package meldaria.aye_aye_paste_android.store_share.model.item;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;

import java.util.List;

/**
 * detail: 礼品卡活动编辑 ( 提交及回显 )
 */
public class SSCardEditItem {
    /**
     * Boxed so it can stay null, unlike the int fields, which read 0 when unset.
     */
    public Integer activityId;
    public int shopId;
    public String activityName;
    public int sort;
    public String activityStartTime;
    public String activityEndTime;
    public int activityTimeStatus;
    public String frontCoverImg;
    public int inviteNumber;
    public int expireDay;
    public int giftCardNumber;
    public int giftCardAttribute;
    public double thresholdAmount;
    public double reduceAmount;
    /** 提交的项目 */
    public List<ItemSpecVOListBean> itemSpecVOList;
    /** 回显的项目 */
    public List<StoreProject.DataBean> activityItemSpecRespVOList;

    public static class ItemSpecVOListBean {
        public Integer itemsId;
        public Integer specId;
    }
}
