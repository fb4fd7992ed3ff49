/*
 * Holds an activity's gift-card amounts, cover, time window, counts and state, plus the item specs
 * it covers. The counts and ids are boxed Integers that read null until set, while the two amounts
 * are doubles that read 0.0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * 礼卡面额   设置礼卡面额，购买单张礼卡及购买礼卡大礼包时使用
 */
public class GiftCardItemBean {

    public double reduceAmount;
    public double thresholdAmount;
    public String frontCoverImg;
    public String activityName;
    public Integer activityTimeStatus;
    public String activityStartTime;
    public String activityEndTime;
    public Integer inviteNumber;
    public Integer giftCardNumber;
    public Integer expireDay;
    public Integer shopId;
    public Integer sort;
    public Integer activityId;
    public Integer state;
    public Integer giftCardAttribute;
    /**
     * Each entry names one item spec with its price and duration; the list is null until assigned.
     */
    public List<ActivityItemSpecRespVOListBean> activityItemSpecRespVOList;

    /**
     * Spec entry whose specPrice is a double and whose ids and duration are primitive ints that
     * read 0 when unset.
     */
    public static class ActivityItemSpecRespVOListBean {
        /**
         * specId : 1394
         * itemsId : 734
         * itemsName : 配置服务
         * specName : 定制项目
         * specPrice : 1
         * duration : 0
         */

        public int specId;
        public int itemsId;
        public String itemsName;
        public String specName;
        public double specPrice;
        public int duration;
    }
}
