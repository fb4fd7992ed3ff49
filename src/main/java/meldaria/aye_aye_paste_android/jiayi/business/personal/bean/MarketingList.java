/*
 * Holds one marketing campaign: rule text, end time, tag name, a list of discount tiers and a list
 * of products. Every class here is Serializable, so the campaign can be passed as one serialized
 * object.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.io.Serializable;
import java.util.List;

public class MarketingList implements Serializable {

    public String ruleContent;

    public int id;
    public String endTime;
    public String courseTagName;
    public List<DiscountsListBean> discountsList;
    public List<ProductListBean> productList;

    /**
     * Each tier pairs a condition type and a threshold with a discount type and an amount, and
     * stores both threshold and amount as doubles.
     */
    public static class DiscountsListBean implements Serializable {

        public int conditionsType;
        public double conditions;
        public int disciuntsType;
        public double disciunts;
    }

    public static class ProductListBean implements Serializable{

        public int id;
        public String productName;
        public String productPic;
        public boolean isSelect;
        public double costPrice;
        public double price;
        public int productQuantity;
        public int ifBuy;
    }
}
