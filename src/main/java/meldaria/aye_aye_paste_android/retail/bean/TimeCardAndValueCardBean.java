/*
 * Holds one card product as plain public fields, plus three lists of detail rows that all share
 * the PackageOrderDetailViewVO shape. No field is checked or computed on write. The only logic is
 * in the two id getters: each returns a positive int id field and otherwise falls back to a boxed
 * one. Reading onceCardId or packageCardId directly skips that fallback.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * 时长卡 / 次卡 数据
 */
public class TimeCardAndValueCardBean {

    public String benefitsImgs;
    public int isBenefits;
    /**
     * 门店id
     */
    public int shopId;
    /**
     * 有效期
     */
    public int expireDay;
    /**
     * 状态（STOPPED=停用，SALE=上架出售，NOT_SALE=下架）
     */
    public String state;
    /**
     * 销售数量（用户已购买次卡数量）
     */
    public int sellNum;
    /**
     * 售价
     */
    public double sellingPrice;
    public int isNewUserBuy;
    public int isOldUserBuy;
    /**
     * 折扣
     */
    public double discount;
    /**
     * 是否删除
     */
    public int isDelete;
    /**
     * 日志更新时间
     */
    public String gmtModified;
    /**
     * 时长卡名称
     */
    public String cardName;
    public int cardState;
    /**
     * 创建时间
     */
    public String gmtCreate;
    /**
     * 储值金额
     */
    public double cardAmount;
    /**
     * 商品介绍
     */
    public String commodityExplain;
    /**
     * 修改人id
     */
    public int modifierId;
    /**
     * 排序
     */
    public int sort;
    /**
     * 优惠金额
     */
    public double reduceAmount;
    /**
     * 创建人名称
     */
    public String creatorName;
    /**
     * 使用群体（NEW=新用户专属,NUM=充值次数专属,ALL=全部用户适用）
     */
    public String useType;
    /**
     * 商品状态（NORMAL=上下架商品,INTERACT=活动商品,COMMON=常态商品,BENEFITS=教育福利商品）
     */
    public String cardCode;
    /**
     * 是否限制购买
     */
    public int purchaseLimitFlag;
    /**
     * 次卡对应的id
     */
    public Integer onceCardId;
    /**
     * 包含次卡
     */
    public String onceCardIds;
    /**
     * 活动id
     */
    public int activityId;

    /**
     * Boxed so it can be absent; only getPackageCardId reads it, and only when id is not positive.
     */
    public Integer packageCardId;


    /**
     * 创建人id
     */
    public int creatorId;
    /**
     * 前台封面图
     */
    public String frontCoverImg;
    /**
     * 页面展示价
     */
    public double price;
    /**
     * 使用次数
     */
    public int useCount;
    /**
     * 商品id
     */
    public int id;
    /**
     * 门槛金额
     */
    public double thresholdAmount;

    public int purchaseLimitNum;

    /**
     * 赠品类型（48=时长卡,57=次卡）
     */
    public int activityItemsType;


    public double salesPrice;

    /**
     * 包含的本商品次卡（时长卡直接是全部，次卡则包含本次卡）
     */
    public List<PackageOrderDetailViewVO> contentList;

    /**
     * 订单商品详情列表（时长卡包含次卡[单张]，次卡和次卡福利包则为包含的门店/项目）
     */
    public List<PackageOrderDetailViewVO> detailList;

    /**
     * 包含次卡（多张），时长卡、次卡福利包有数据
     */
    public List<PackageOrderDetailViewVO> onceCardList;


    /**
     * Returns activityId when it is positive, else the boxed onceCardId. With activityId 12 and
     * onceCardId 5 the result is 12; with activityId 0 it is 5. In the fallback branch a null
     * onceCardId is unboxed to int and throws NullPointerException, so onceCardId must be set
     * whenever activityId is zero or negative.
     */
    public int getOnceCardId() {
        return activityId > 0 ? activityId : onceCardId;
    }




    /**
     * Same fallback rule as getOnceCardId, applied to id and packageCardId: id 30 gives 30, id 0
     * gives packageCardId, and a null packageCardId in that case throws NullPointerException on
     * unboxing.
     */
    public int getPackageCardId() {
        return id > 0 ? id : packageCardId;
    }


    /**
     * One row type is shared by contentList, detailList and onceCardList. The boxed fields can be
     * null and need a check before arithmetic, while the primitive fields from discountValue on
     * default to 0 when unset.
     */
    public static class PackageOrderDetailViewVO {
        public String picUrl;
        public String frontCoverImg;
        /**
         * 时长卡名称
         */
        public String cardName;
        public Double originalPrice;
        public Double unitPrice;
        public Integer quantity;
        public Integer number;
        public String couponName;
        public Integer useCount;
        public Integer contentType;
        public String couponUseInstruction;
        public Integer onceExpireDay;
        public String onceCardName;
        //门店券礼品数据
        public String commodityName;

        public String specName;
        /**
         * These five fields have the same names and types as the matching coupon fields in
         * UserCouponInfoAllVO.UserCouponInfoListVO.
         */
        public double discountValue;
        public double minSpend;
        public int thresholdType;
        public double deductAmount;
        public int discountType;
    }

}
