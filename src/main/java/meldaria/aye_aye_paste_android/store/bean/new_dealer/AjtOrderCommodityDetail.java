/*
 * Describes one commodity and spec in an order, with its quantity, stock, delivery mode and
 * series, plus two nested lists: gifts attached to the order and per-line order details carrying
 * prices and the consignee's address. All three classes expose public fields directly with no
 * accessors and implement Serializable, so each nested list element can be serialized along with
 * the outer object.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.io.Serializable;
import java.util.List;

/**
 * 阿基亚来--商品列表 下单时使用
 */
public class AjtOrderCommodityDetail implements Serializable {

    public int commodityId;
    public String commodityName;
    public int specId;
    public String specName;
    public String specPic;//规格图片(当规格id =0 时才有值)
    /**
     * Amounts here and in the nested classes are doubles, which hold binary fractions: 0.1 + 0.2
     * gives 0.30000000000000004, so totals summed from them carry such error.
     */
    public double subSpotDeliveryDeductAmount;
    public String commodityPic;
    public int quantity;
    public int seriesType;             //系列 0--非系列商品 1.阿莱特前置加盟 2.阿莱特后置加盟 3.海狸盲盒系列
    /**
     * Reads 0 when unset, the same value as an empty stock.
     */
    public int inventory;
    public int deliveryType;          //配送方式 1--快递配送到家，2--自提，3--充值到广富林账户

    /**
     * 赠品信息
     */
    public List<StoreOrderGiftDetail> giftList;

    /**
     * 订单明细列表
     */
    public List<AjtOrderCommodityDetailListBean> orderDetailList;

    public static class AjtOrderCommodityDetailListBean implements Serializable {

        public int id;
        public String orderCode;
        public int orderId;
        public int specId;
        public String specName;
        public String specPic;
        public int quantity;
        public int commodityId;
        public String commodityName;
        public String commodityPic;
        public double realPayPrice;
        public double totalCommodityAmount;
        public double subTotal;
        public double payAmount;
        public double commodityAmount;
        public double freightAmount;
        /**
         * An int flag rather than a boolean; reads 0 when unset.
         */
        public int isUpdateAddress;
        public String gmtCreate;

        public String consigneeName;

        public String consigneePhone;

        public String agentNumber;

        public String realName;

        public String phone;

        public String laiaiNumber;

        public int provinceId;

        public int cityId;

        public int areaId;

        public String provinceName;

        public String cityName;

        public String areaName;

        public String address;

        /**
         * areaType, countryCode and countryName sit beside the province, city and area IDs; the
         * IDs read 0 and the names null when absent.
         */
        public int areaType;

        public String countryCode;

        public String countryName;
    }

    /**
     * One gift line. It refers back to its order by orderId and orderCode, and to order detail
     * lines both by a single orderDetailId and by the text field orderDetailIds.
     */
    public static class StoreOrderGiftDetail implements Serializable {
        /**
         * id : 0
         * orderCode : string
         * orderId : 0
         * orderDetailId : 0
         * orderDetailIds : string
         * commodityId : 0
         * commodityName : string
         * specId : 0
         * specName : string
         * activityId : 0
         * activityName : string
         * activityRuleId : 0
         * freightAmount : 0
         * number : 0
         * kdMaterialNumber : string
         * specPic : string
         * buyCommodityNumber : 0
         * buyCommodityInfo : string
         * gmtCreate : 2021-05-11T10:47:53.908Z
         * gmtModified : 2021-05-11T10:47:53.908Z
         */
        public int id;

        public String orderCode;

        public int orderId;

        public int orderDetailId;

        public String orderDetailIds;

        public int commodityId;

        public String commodityName;

        public int specId;

        public String specName;

        public int activityId;

        public String activityName;

        public int activityRuleId;

        public double freightAmount;

        public int number;

        public String kdMaterialNumber;

        public String specPic;

        public int buyCommodityNumber;

        public String buyCommodityInfo;

        public String gmtCreate;

        public String gmtModified;
    }
}
