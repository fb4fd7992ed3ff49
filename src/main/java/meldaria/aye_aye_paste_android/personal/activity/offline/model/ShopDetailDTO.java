/*
 * Holds one shop's details: location, business hours, area and rent, order counts and incomes by
 * kind, a commodity list and a list of logo strings. All fields are boxed types, so any of them
 * may be null.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.model;

import java.util.List;

public class ShopDetailDTO {
    public String area;
    public String city;
    public Integer arrivalsShopCount;
    public Integer reservationOrderCount;
    public Double orderAmount;
    public Double reservationOrderIncome;
    public String gmtCreate;
    public String agentNumber;
    public String province;
    public String businessHour;
    public Integer orderCount;
    public Double turnover;
    public Integer retailOrderCount;
    public String address;
    public Double shopRent;
    public Double shopArea;
    public Integer laiaiNumber;
    public List<MyShopDTO> commodityList;
    public List<String> shopLogoList;
    public Double onceCardOrderIncome;
    public String shopName;
    public Integer shopId;
    public Double retailOrderIncome;
    public Integer onceCardCount;

    /**
     * Per-commodity counts and amounts; being static, it can be created without an enclosing
     * ShopDetailDTO instance.
     */
    public static class MyShopDTO {
        public Double retailCommodityAmount;
        public Integer retailCommodityCount;
        public Double orderCommodityAmount;
        public Integer commodityId;
        public String commodityName;
        public Integer orderCommodityCount;
        public Integer storageCommodityCount;
    }
}
