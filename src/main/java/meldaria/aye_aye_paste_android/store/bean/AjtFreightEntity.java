/*
 * Holds a freight and payment summary: amounts, an exchange rate, agent and pay types, and a list
 * of ConfirmOrderRespDTOBean entries. Each entry has its own commodity data and amounts plus a
 * list of per-address ConfirmOrderDetailBean rows. The outer class and both nested classes
 * implement Serializable, so the whole object graph can go through Java serialization; a new field
 * whose type is not serializable would make that fail.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

public class AjtFreightEntity implements Serializable {

    public double exchangePayAmount;
    public double exchangeRate;
    public int agentType;
    public Integer userPayType;// 0-钱包抵扣 1-钱包与微信支付 2-钱包与支付宝支付
    public Boolean isPersonPay; // 是否微信 || 支付宝

    public double totalFreightAmount;
    public double payAmount;
    public double deductAmount;
    public double totalExpandAmount;
    public double totalSubtractAmount;
    public List<ConfirmOrderRespDTOBean> confirmOrderRespDTO;

    /**
     * Returns true only when agentType is exactly 3; for example, 3 gives true while 0 or 2 give
     * false.
     */
    public boolean isToPartner() {
        return agentType == 3;
    }

    public static class ConfirmOrderRespDTOBean implements Serializable {

        /**
         * The Integer and Boolean fields stay null when unset; reading one into an int or boolean
         * without a null check throws NullPointerException.
         */
        public Integer specId;
        public Integer commodityId;
        public String commodityName;
        public String commodityPic;
        public String specPic;
        public String commoditySpec;
        public int totalCommodityQuantity;
        public double payAmount;
        public double deductAmount;
        public int inventoryNumber;
        public double exchangeRate;
        public Boolean isPersonPay;
        public double exchangePayAmount;
        public int agentType;
        /**
         * isFlod starts false on each new instance and is a plain flag with no logic attached
         * here.
         */
        public boolean isFlod = false;
        public double totalFreightAmount;
        public List<ConfirmOrderDetailBean> confirmOrderDetail;
        public Integer userPayType;

        public static class ConfirmOrderDetailBean implements Serializable {

            public Integer quantity;
            public double commodityAmount;
            public double freightAmount;
            public double subTotal;
            public String address;
            public Integer userAddrId;
            public String realName;
            public String tel;
            public Integer areaType; // 0-中国大陆  1-香港 2-台湾 3-海外
            public Integer areaId;
            public String areaName;
            public Integer cityId;
            public String cityName;
            public Integer provinceId;
            public String provinceName;
            public String countryCode;
            public String countryName;
            public Integer laiaiUserId;
        }
    }
}
