/*
 * Cart settlement request. It is Serializable so it can travel in a Bundle or Intent, and boxed
 * fields stay null when not set.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartReqDTO implements Serializable {
    
    public Integer prepaidUserId;

    /**
     * 实收金额（元）
     */
    public Double amountCharged;

    /**
     * 备注（单据备注）
     */
    public String remark;
    
    /**
     * The three line lists (commodities, items, handmade) use
     * SettlementOrderRspBean.ShoppingCartDetailResDTO, not the nested ShoppingCartDetailReqDTO.
     * For Java serialization to succeed, the elements they hold at runtime must be Serializable
     * too.
     */
    public List<SettlementOrderRspBean.ShoppingCartDetailResDTO> commodityList;
    
    public List<SettlementOrderRspBean.ShoppingCartDetailResDTO> itemsList;
    
    /**
     * 工单id
     */
    public Integer progressId;

    public String name;
    public String mobile;
    public Boolean isAvailablePrepaidCard;
    public Double discount;
    public Integer discountType;
    public Integer customerInfoType;
    public Integer userId;
    public Integer handmadePrepaidPay;
    public String reservationSex;
    public Integer number;
    public Integer shopId;

    public List<SettlementOrderRspBean.ShoppingCartDetailResDTO> handmadeList;


    /**
     * 优惠券ID
     */
    public Integer userCouponId;

    /**
     * Per-line cart detail; it implements Serializable itself because the outer class being
     * Serializable does not cover nested classes.
     */
    public static class ShoppingCartDetailReqDTO implements Serializable {
        /**
         * 存取类型
         */
        public Integer detailType;

        /**
         * 关联id(套餐卡id或商品id或项目id)
         */
        public Integer itemsId;

        /**
         * 关联规格id(套餐卡id或商品id或项目id)
         */
        public Integer specId;

        /**
         * 单价价格
         */
        public Double price;

        /**
         * 数量
         */
        public Integer number;

        /**
         * 套餐卡活动订单主键
         */
        public Integer onceCardActivityOrderId;
        
        /**
         * Clerk assigned to this line; null when none is set.
         */
        public Integer clerkId;
    }
}
