/*
 * Describes one card order together with the card it came from, mixing order fields such as
 * orderCode and payment data with card fields such as price and sellNum.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the serialized form depends on the exact field set, so adding
 * or removing a field makes earlier serialized copies unreadable.
 */
public class TimesCardBean implements Serializable {

    public Integer orderId;
    public Integer userId;
    public Integer useCount;
    public String orderCode;
    public Integer shopId;
    public String shopName;
    public String phoneMobile;
    public String expireTime;
    public String status;
    public String payImagesUrl;
    public String realName;
    public String shopAddress;
    public String refundImagesUrl;
    public String transactionNo;
    public String merchantOrderNo;
    public String gmtCreate;
    public String orderType;
    public String frontCoverImg;
    public String cardName;
    public Integer paymentMethod;
    public Integer surplusUseCount;
    public Integer paymentChannel;

    public int sellNum;
    public int expireDay;
    public Integer activityId;
    public Integer creatorId;
    public String state;
    public String gmtModified;
    public double thresholdAmount;
    public Integer sort;
    public double price;
    public double reduceAmount;
    public double sellingPrice;

}
