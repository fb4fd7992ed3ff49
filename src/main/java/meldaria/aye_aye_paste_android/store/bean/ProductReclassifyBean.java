/*
 * Stores an int code, a String msg and a list of ProductDataBean groups. Each group holds a type
 * name, a type description and its own list of ProductListBean items. Data is reached downward
 * through getters: getProductData, then a group's getProductList, then an item's field getters.
 * Any level can be null or empty, so each step needs its own check. The accessors are one-line
 * reads and writes with no validation, so values keep exactly the form they were set in.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ProductReclassifyBean {

    private int code;
    private String msg;
    /**
     * Null until setProductData runs; the getter returns this same list object, not a copy.
     */
    private List<ProductDataBean> productData;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductDataBean> getProductData() {
        return productData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductData(List<ProductDataBean> productData) {
        this.productData = productData;
    }

    /**
     * Two levels of nesting: the outer list groups items, and each group's ProductList holds the
     * items themselves. An empty ProductList is distinct from a null one, and both cases need
     * handling.
     */
    public static class ProductDataBean {

        private List<ProductListBean> ProductList;
        private String TypeName;
        private String TypeDesc;

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTypeDesc() {
            return TypeDesc;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setTypeDesc(String TypeDesc) {
            this.TypeDesc = TypeDesc;
        }

        /**
         * Item fields mix Strings and ints. IsOff, IsThePreSale, IsExceptional, IsRefund,
         * IsRedemption and IsFreight are ints defaulting to 0, while IsClose and IsGoodRecommend
         * are Strings defaulting to null. The two kinds therefore need different tests: numeric
         * comparison for the ints, String equals for the text fields.
         */
        public static class ProductListBean {

            private String ClassID;
            /**
             * Storge, Price and OriginalPrice are Strings, so arithmetic needs parsing first. For
             * example, new BigDecimal("19.90").subtract(new BigDecimal("9.90")) gives 10.00, while
             * the Strings themselves can't be subtracted.
             */
            private String Storge;
            private String Price;
            /**
             * This TypeName belongs to the item and is separate from the TypeName of the enclosing
             * ProductDataBean; setting one never changes the other.
             */
            private String TypeName;
            private String OriginalPrice;
            private String AllowAgentLevel;
            private String VAgentLevel;
            private String ProductTypeMax;
            private String GroupID;
            private int IsOff;
            /**
             * Every field ending in ID here is a String (ClassID, GroupID, ProductID, ListID,
             * ProductTypeID), so comparing them needs equals rather than ==, which only tests
             * reference identity.
             */
            private String ProductID;
            private String ShowTab;
            private String ProductName;
            private int IsThePreSale;
            private String ListID;
            private int IsExceptional;
            private String IsClose;
            /**
             * An int, so it holds whole numbers only; when never set it reads 0, the same as an
             * explicit 0.
             */
            private int AllowRedemptionAmount;
            private String ProductTypeMin;
            private int IsRefund;
            private String IsGoodRecommend;
            private int IsRedemption;
            /**
             * Description and Details are separate String fields with independent setters, so
             * filling one leaves the other null.
             */
            private String Description;
            private int IsFreight;
            private String SalesPromotionTab;
            private String ServiceTab;
            private String ProductTypeID;
            private String TabName;
            private String SmallPic;
            private String Details;

            public String getClassID() {
                return ClassID;
            }

            public String getStorge() {
                return Storge;
            }

            public String getPrice() {
                return Price;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public String getAllowAgentLevel() {
                return AllowAgentLevel;
            }

            public String getVAgentLevel() {
                return VAgentLevel;
            }

            public String getProductTypeMax() {
                return ProductTypeMax;
            }

            public String getGroupID() {
                return GroupID;
            }

            /**
             * Returns the int as stored; because an int can't be null, an item whose IsOff was
             * never set reports 0.
             */
            public int getIsOff() {
                return IsOff;
            }

            public String getProductID() {
                return ProductID;
            }

            public String getShowTab() {
                return ShowTab;
            }

            public String getProductName() {
                return ProductName;
            }

            public int getIsThePreSale() {
                return IsThePreSale;
            }

            public String getListID() {
                return ListID;
            }

            public int getIsExceptional() {
                return IsExceptional;
            }

            public String getIsClose() {
                return IsClose;
            }

            public int getAllowRedemptionAmount() {
                return AllowRedemptionAmount;
            }

            public String getProductTypeMin() {
                return ProductTypeMin;
            }

            public int getIsRefund() {
                return IsRefund;
            }

            public String getIsGoodRecommend() {
                return IsGoodRecommend;
            }

            public int getIsRedemption() {
                return IsRedemption;
            }

            public String getDescription() {
                return Description;
            }

            public int getIsFreight() {
                return IsFreight;
            }

            public String getSalesPromotionTab() {
                return SalesPromotionTab;
            }

            public String getServiceTab() {
                return ServiceTab;
            }

            public String getProductTypeID() {
                return ProductTypeID;
            }

            public String getTabName() {
                return TabName;
            }

            public String getSmallPic() {
                return SmallPic;
            }

            public String getDetails() {
                return Details;
            }

            /**
             * Each setter overwrites one field with the given value, null included, so passing
             * null clears a value that was set before.
             */
            public void setClassID(String ClassID) {
                this.ClassID = ClassID;
            }

            public void setStorge(String Storge) {
                this.Storge = Storge;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setOriginalPrice(String OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public void setAllowAgentLevel(String AllowAgentLevel) {
                this.AllowAgentLevel = AllowAgentLevel;
            }

            public void setVAgentLevel(String VAgentLevel) {
                this.VAgentLevel = VAgentLevel;
            }

            public void setProductTypeMax(String ProductTypeMax) {
                this.ProductTypeMax = ProductTypeMax;
            }

            public void setGroupID(String GroupID) {
                this.GroupID = GroupID;
            }

            public void setIsOff(int IsOff) {
                this.IsOff = IsOff;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }

            public void setShowTab(String ShowTab) {
                this.ShowTab = ShowTab;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setIsThePreSale(int IsThePreSale) {
                this.IsThePreSale = IsThePreSale;
            }

            public void setListID(String ListID) {
                this.ListID = ListID;
            }

            public void setIsExceptional(int IsExceptional) {
                this.IsExceptional = IsExceptional;
            }

            public void setIsClose(String IsClose) {
                this.IsClose = IsClose;
            }

            public void setAllowRedemptionAmount(int AllowRedemptionAmount) {
                this.AllowRedemptionAmount = AllowRedemptionAmount;
            }

            public void setProductTypeMin(String ProductTypeMin) {
                this.ProductTypeMin = ProductTypeMin;
            }

            public void setIsRefund(int IsRefund) {
                this.IsRefund = IsRefund;
            }

            public void setIsGoodRecommend(String IsGoodRecommend) {
                this.IsGoodRecommend = IsGoodRecommend;
            }

            public void setIsRedemption(int IsRedemption) {
                this.IsRedemption = IsRedemption;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setIsFreight(int IsFreight) {
                this.IsFreight = IsFreight;
            }

            public void setSalesPromotionTab(String SalesPromotionTab) {
                this.SalesPromotionTab = SalesPromotionTab;
            }

            public void setServiceTab(String ServiceTab) {
                this.ServiceTab = ServiceTab;
            }

            public void setProductTypeID(String ProductTypeID) {
                this.ProductTypeID = ProductTypeID;
            }

            public void setTabName(String TabName) {
                this.TabName = TabName;
            }

            public void setSmallPic(String SmallPic) {
                this.SmallPic = SmallPic;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }
        }
    }
}
