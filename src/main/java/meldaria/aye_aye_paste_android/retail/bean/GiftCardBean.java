/*
 * Describes one gift card a user holds: its amounts, shop, validity window, usage state, share
 * source and creator ids. Only id, reduceAmount and thresholdAmount are primitives; every other
 * numeric field is a boxed Integer that reads null until set. state is a String, while useState is
 * an Integer, so the two are compared in different ways.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;

/**
 * 礼卡
 */
public class GiftCardBean implements Serializable {

    /**
     * 礼卡 ->  id　用户有的礼卡id，结账用
     */
    public int id;
    /**
     * Creation and change times are kept as strings, and no parsing happens here.
     */
    public String gmtCreate;
    public String gmtModified;
    /**
     * 礼卡名称
     */
    public String giftCardAttribute;
    /**
     * 礼卡封面图
     */
    public String frontCoverImg;
    /**
     * 最多使用面额
     */
    public double reduceAmount;
    /**
     * 门槛金额
     */
    public double thresholdAmount;
    /**
     * 活动id
     */
    public Integer activityId;
    /**
     * 店铺id
     */
    public Integer shopId;
    /**
     * 设置礼卡面额图id
     */
    public Integer giftCardItemsId;
    /**
     * 商店名称（礼卡活动则为门店名称）
     */
    public String shopName;
    /**
     * 使用时间
     */
    public String useTime;
    /**
     * 状态（0:失败，1:成功，2:冻结）
     */
    public String state;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 使用状态，0未使用，1已使用
     */
    public Integer useState;
    /**
     * 用户id
     */
    public Integer userId;
    /**
     * 礼卡大礼包项目id
     */
    public Integer giftPackItemsId;
    /**
     * 来源类型(0朋友圈,1一级分享,2二级分享,3三级分享,4线上兑换)
     */
    public Integer sourceType;
    /**
     * 创建人id
     */
    public Integer creatorId;
    /**
     * 修改人id
     */
    public Integer modifierId;
    /**
     * 一级分享id
     */
    public Integer shareId;
    /**
     * 二级分享id
     */
    public Integer helpId;
}
