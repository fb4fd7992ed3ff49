/*
 * Serializable data holder for one course marketing campaign, with its tag, campaign time window,
 * expiry flags, discount rules and the products it covers. Discount rules live in nested
 * DiscountsListBean objects and products in nested ProductListBean objects. Both nested types are
 * Serializable too, so a whole instance can be serialized with its lists. Accessors only store and
 * return values and check nothing, so any field may be null or zero until it is set.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes out every list it holds, so this works only if those list
 * objects and all their elements are serializable.
 */
public class MarketingInfoBean implements Serializable {
    private String courseTagName;// 课程标签
    /**
     * Holds the campaign's discount rules, one DiscountsListBean each; the field stays null until
     * the setter is called.
     */
    private List<DiscountsListBean> discountsList;
    private String endTime;// 结束时间
    private int id;
    private List<String> marketingCampaignDiscountsContent;// 折扣内容
    private String marketingEndTime;// 课程活动结束时间
    private String marketingStartTime;// 课程活动开始时间
    private int marketingTime;// 时间类型,1:有限时间,2:永久有效
    /**
     * The element type is left open as a wildcard, so readers must cast each element themselves.
     */
    private List<?> otherSingleProductIds;// 课程活动id
    private List<ProductListBean> productList;
    /**
     * A freshly built bean has timeType 0, which by the comment above reads as not expired until a
     * real value is set.
     */
    private int timeType;//折扣是否已过期  0:未失效  1:已失效

    public String getCourseTagName() {
        return courseTagName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<DiscountsListBean> getDiscountsList() {
        return discountsList;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Hands back the same list reference that was set, and returns null if none was set.
     */
    public List<String> getMarketingCampaignDiscountsContent() {
        return marketingCampaignDiscountsContent;
    }

    public String getMarketingEndTime() {
        return marketingEndTime;
    }

    public String getMarketingStartTime() {
        return marketingStartTime;
    }

    public int getMarketingTime() {
        return marketingTime;
    }

    /**
     * Returns the list as List<?>, so the caller cannot add typed elements through it and must
     * cast on read.
     */
    public List<?> getOtherSingleProductIds() {
        return otherSingleProductIds;
    }

    /**
     * Returns the live product list, so toggling a product's ischeck or quantity through it
     * changes the bean's state directly.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setCourseTagName(String courseTagName) {
        this.courseTagName = courseTagName;
    }

    public void setDiscountsList(List<DiscountsListBean> discountsList) {
        this.discountsList = discountsList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketingCampaignDiscountsContent(List<String> marketingCampaignDiscountsContent) {
        this.marketingCampaignDiscountsContent = marketingCampaignDiscountsContent;
    }

    public void setMarketingEndTime(String marketingEndTime) {
        this.marketingEndTime = marketingEndTime;
    }

    public void setMarketingStartTime(String marketingStartTime) {
        this.marketingStartTime = marketingStartTime;
    }

    public void setMarketingTime(int marketingTime) {
        this.marketingTime = marketingTime;
    }

    public void setOtherSingleProductIds(List<?> otherSingleProductIds) {
        this.otherSingleProductIds = otherSingleProductIds;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * One discount rule, pairing a trigger condition and its type with a discount value and the
     * way that value is applied.
     */
    public static class DiscountsListBean implements Serializable{
        private int conditions;// 条件:1:课程报名人数超过10人:2:课程单次报名金额超过200元
        private int conditionsType;
        /**
         * This value means nothing alone; read it together with disciuntsType to know whether it
         * is an amount or a discount.
         */
        private double disciunts;// 优惠金额值
        private int disciuntsType;// 优惠类型,1:直接优惠多少钱,2:折扣

        public int getConditions() {
            return conditions;
        }

        public int getConditionsType() {
            return conditionsType;
        }

        public double getDisciunts() {
            return disciunts;
        }

        public int getDisciuntsType() {
            return disciuntsType;
        }

        public void setConditions(int conditions) {
            this.conditions = conditions;
        }

        public void setConditionsType(int conditionsType) {
            this.conditionsType = conditionsType;
        }

        public void setDisciunts(double disciunts) {
            this.disciunts = disciunts;
        }

        public void setDisciuntsType(int disciuntsType) {
            this.disciuntsType = disciuntsType;
        }
    }

    /**
     * One product in the campaign. The private fields come with getters and setters, while
     * ischeck, productType and quantity below are public and are read or written directly with no
     * accessors.
     */
    public static class ProductListBean implements Serializable {
        /**
         * costPrice and price are two separate doubles; no code here derives one from the other or
         * compares them.
         */
        private double costPrice;
        private int courseType;//1直播,2录播
        private int id;
        private int ifBuy;
        private int learnCardStatus;//学习卡购买状态  1未购买  2已购买
        private double price;
        private String productName;
        private String productPic;

        public double getCostPrice() {
            return costPrice;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getId() {
            return id;
        }

        public int getIfBuy() {
            return ifBuy;
        }

        public int getLearnCardStatus() {
            return learnCardStatus;
        }

        public double getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfBuy(int ifBuy) {
            this.ifBuy = ifBuy;
        }

        public void setLearnCardStatus(int learnCardStatus) {
            this.learnCardStatus = learnCardStatus;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }
        //单选  true 选中
        public boolean ischeck;
        /**
         * A new instance starts at 0, the default value in the comment.
         */
        public int productType;//0 默认   1单品 2 套餐
        /**
         * Java's int default makes this 0 on a fresh instance, not 1, so code that relies on a
         * quantity of 1 must set it.
         */
        public int quantity;//购买的数量  正常为1
    }

}
