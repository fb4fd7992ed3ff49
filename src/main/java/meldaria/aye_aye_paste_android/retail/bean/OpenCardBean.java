/*
 * Collects the parameters for opening an order: customer, shop and staff ids, the chosen
 * StoreProject.DataBean entries, amount and channel fields, and optional card, gift-card and
 * coupon ids. detailList starts as an empty ArrayList, and userCouponId starts at -1 instead of
 * Java's default of 0, so an unset coupon differs from an id of 0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 开单相关的参数
 */
public class OpenCardBean implements Serializable {
    /**
     * 1-我的客户，2-微信
     */
    public int customerInfoType;
    public Integer progressId;
    public Integer shopId;
    public Integer userId;
    public String mobile;
    public String smsCode;
    public String name;
    public int number;
    public int clerkId;
    /**
     * Because the list already exists, items can be added without creating it first.
     */
    public List<StoreProject.DataBean> detailList = new ArrayList<>();
    public String remark;// 备注
    /**
     * payAmount is a boxed Float and reads null until set.
     */
    public Float payAmount;
    public Integer channelSource;// 销售渠道：1-到店-销售，2-到店-售卖，3-到店-充值，4-活动订单-礼卡，5-活动订单-礼包，6-线上礼卡大礼包-售卖
    public Integer source;// 渠道  1-到店-销售，2-到店-售卖，3-到店-充值，4-活动订单-礼卡，5-活动订单-礼包，6-线上礼卡大礼包-售卖
    public Integer thirdSource;// 第三方渠道 0—线上售卖
    public String thirdReceiptCode;// 第三方电子单号
    public List<String> voucherArray;//	适用活动ID
    public Double amountCharged;//次卡充值金额[只有次卡（1-充次,2-开新次卡，3-自定义开单（2和3是两次卡开单））能传值]
    public Integer prepaidUserId;// 次卡标识【次卡才能传id】[已有次卡（有效未过期的卡，当前门店不在适用范围内的也不能传）]；开新次卡可以传一个门店内的有效id；
    public Integer onceCardActivityOrderId;// 单次卡ID
    public Integer giftCardBagId;// 礼卡大礼包ID

    public String reservationSex;
    /**
     * 用户卡券id
     */
    public int userCouponId = -1;
}
