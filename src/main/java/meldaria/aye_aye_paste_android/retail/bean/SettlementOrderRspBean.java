/*
 * Holds a settlement result for one order: shop and customer details, totals, each discount source
 * and three lists of cart lines for commodities, service items and handmade entries. The class and
 * both nested types are Serializable. Java needs every non-null object it reaches to be
 * Serializable when writing the whole result, and any other member would fail with
 * NotSerializableException.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

public class SettlementOrderRspBean implements Serializable {
  /**
   * Most numbers here are boxed, so absent values are null and unboxing them throws. The few
   * primitives, such as couponDiscountAmount, userCouponId, tierDiscountAmount and
   * memberDiscountAmount, read 0 instead.
   */
  public Integer shopId;
  public boolean isAvailableCoupon;
  public Double totalPrice;
  public Integer number;  //商品总数量
  /**
   * specAmounts, couponDiscount and viewIds are strings and must be parsed before numeric use.
   */
  public String specAmounts;
  public Integer userId;
  public String mobile;
  public String remark;
  public String couponDiscount;
  public double couponDiscountAmount;
  public int userCouponId;
  public Shop shop;
  public String reservationSex;
  public String viewIds;
  public Integer customerInfoType;
  public String name;
  public double tierDiscountAmount;
  public Double discount;
  public Double discountAmount;
  public Double payAmount;

  public Double amountCharged;
  public Double onceCardAmount;
  public Integer prepaidUserId;
  public Integer progressId;
  public Double prepaidDiscount;
  public Double prepaidDiscountAmount;
  public Double prepaidPayAmount;
  public Integer handmadePrepaidPay;
  public Boolean isAvailablePrepaidCard;
  public String prepaidCardName; //卡名称

  /**
   * All three lists stay null until assigned.
   */
  public List<ShoppingCartDetailResDTO> commodityList;  //商品列表
  public List<ShoppingCartDetailResDTO> itemsList;
  public List<ShoppingCartDetailResDTO> handmadeList;
  public double memberDiscountAmount;

  /**
   * Keeps shopType, status and isColse as strings, unlike the int fields of the shop in
   * ProjectDetailBean.
   */
  public static class Shop implements Serializable {
    public Integer shopId;
    public Integer userId;
    public String shopType;
    public String shopName;
    public String shopPhone;
    public String status;
    public String licenseCode;
    public String province;
    public String city;
    public String area;
    public String address;
    public String businessHour;
    public String businessWeek;
    public String shopDesc;
    public String shopLogoPath;
    public String isColse;
    public String gmtCreate;
    public String gmtModified;
    public String shopX;
    public String shopY;
    public String wxaQrPic;
    public Integer storeType;
  }

  public static class ShoppingCartDetailResDTO implements Serializable {
    public Integer detailType;
    public Integer itemsId;
    public String itemsName;
    public Double price;
    public Integer number;
    public String itemsPic;
    public String specName;
    public Integer specId;

    public Double amortizePrice;  //handmade的原价格

    /**
     * A primitive among boxed amounts, so it reads 0.0 rather than null when absent.
     */
    public double couponDiscountAmount;
    public Double discount;
    public Double discountAmount;
    public Double realPayAmount;

    public Integer onceCardCount;       //项目可核销次数
    public String onceCardName;         //次卡名称
    public Integer onceCardActivityOrderId; //次卡活动的id
    public Double onceCardAmount;       //次卡使用金额
    public String onceCardActivityOrderCode;   //次卡订单编号
    public Boolean isAvailableOnceCard; //可用次卡抵扣

    public String prepaidOrderCode;
    public Integer prepaidUserId;
    public Double prepaidDiscount;
    public Double prepaidDiscountAmount;
    public Double prepaidPayAmount;

    public Integer clerkId;
    public String clerkName;
    public String clerkRealName;
    public Integer duration;  //服务时长
  }

}
