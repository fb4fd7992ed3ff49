/*
 * Holds a response made of a numeric code, a message, a banner string and a list of product
 * entries, each entry a DataBean with its own getters and setters. Accessors only copy values in
 * and out; no field is checked or derived from another.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class HotRecommendBean {

    /**
     * The field starts with a capital letter while its accessors are getHotRecommendBanner and
     * setHotRecommendBanner, so a rename must keep the field and both accessors in step.
     */
    private String HotRecommendBanner;
    /**
     * code is a primitive int, so an instance whose setter never ran reports 0 rather than null.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public String getHotRecommendBanner() {
        return HotRecommendBanner;
    }

    public void setHotRecommendBanner(String HotRecommendBanner) {
        this.HotRecommendBanner = HotRecommendBanner;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean;
     * it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * IsOff is an int rather than a boolean, so the setter stores any value it is given, not
         * only 0 and 1.
         */
        private int IsOff;
        private int ListID;
        /**
         * Both prices are doubles here, unlike the String prices in NewProductDetailBean, so they
         * work in arithmetic directly but carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double OriginalPrice;
        private double Price;
        private int ProductID;
        private String ProductName;
        private String ProductPic;
        private String ShowTab;
        private int Storge;
        private String TabName;

        public int getIsOff() {
            return IsOff;
        }

        public void setIsOff(int IsOff) {
            this.IsOff = IsOff;
        }

        public int getListID() {
            return ListID;
        }

        public void setListID(int ListID) {
            this.ListID = ListID;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductPic() {
            return ProductPic;
        }

        public void setProductPic(String ProductPic) {
            this.ProductPic = ProductPic;
        }

        public String getShowTab() {
            return ShowTab;
        }

        public void setShowTab(String ShowTab) {
            this.ShowTab = ShowTab;
        }

        public int getStorge() {
            return Storge;
        }

        public void setStorge(int Storge) {
            this.Storge = Storge;
        }

        public String getTabName() {
            return TabName;
        }

        public void setTabName(String TabName) {
            this.TabName = TabName;
        }
    }
}
