/*
 * Holds a product detail response: a code and message around one DataBean that carries the
 * product's text, prices, stock values and several lists of nested beans. Every field sits behind
 * a getter and setter that copy values straight through; nothing is parsed, checked or derived, so
 * numbers kept as Strings stay Strings until a caller converts them. Three nested classes share
 * one eleven-field layout, while ProductOtherListBean holds six Strings including a Spec with its
 * own Price.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class NewProductDetailBean {

    /**
     * The field is named Data with a capital D while its accessors are getData and setData; it is
     * null until setData runs, so callers must check it before reading any product field.
     */
    private DataBean Data;
    /**
     * code is a primitive int and reads 0 when never set, unlike the nullable Data and msg.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * The three AiAi text fields are plain Strings with no link between them; each is set and
         * read on its own.
         */
        private String AiAiProductDesc;
        private String AiAiTieContent;
        private String AiAiTieTip;
        /**
         * CartCount, ClassID, IsClose and other numeric-looking values are Strings, so arithmetic
         * needs parsing first; Integer.parseInt(getCartCount()) throws NumberFormatException when
         * the field is null or holds non-digit text.
         */
        private String CartCount;
        private String ClassID;
        private String Description;
        private String Details;
        /**
         * IsClose is a String at this level but an int in the three tab classes below, so the same
         * name needs different handling depending on where it is read.
         */
        private String IsClose;
        /**
         * The four Is fields from IsExceptional to IsThePreSale are ints rather than booleans;
         * their setters store any value, not only 0 and 1, and an unset one reads 0.
         */
        private int IsExceptional;
        private int IsFreight;
        private int IsOff;
        private int IsThePreSale;
        /**
         * Prices are Strings here, unlike the doubles in HotRecommendBean.DataBean;
         * Double.parseDouble(getPrice()) gives the number but throws NullPointerException when
         * Price was never set and NumberFormatException on text that is not a number.
         */
        private String OriginalPrice;
        private String Price;
        private String ProductID;
        private String ProductName;
        private String ProductStorgeStatus;
        private String ServiceTitle;
        /**
         * Storge is a String here, while HotRecommendBean.DataBean keeps a field of the same name
         * as an int.
         */
        private String Storge;
        private String commodityClassName;
        private String commodityType;
        /**
         * priceRange is kept apart from Price and OriginalPrice; nothing here computes one from
         * the others, so each must be set on its own.
         */
        private String priceRange;
        /**
         * All five lists start null and their getters return the stored reference, so code that
         * changes a returned list changes this bean, and iterating an unset list throws
         * NullPointerException.
         */
        private List<ProductOtherListBean> ProductOtherList;
        private List<String> ProductPicList;
        /**
         * These three lists each take their own element type, so a List built for one cannot be
         * passed to another's setter even though the element classes share their fields.
         */
        private List<ProductSalesPromotionListBean> ProductSalesPromotionList;
        private List<ProductServiceListBean> ProductServiceList;
        private List<ShowTablListBean> ShowTablList;
        /**
         * IsSignContract is the only boolean in this class and reads false when unset.
         */
        private boolean IsSignContract;

        /**
         * The accessors are named isSignContract and setSignContract, dropping the Is prefix the
         * field carries, so searching by field name will not find them.
         */
        public boolean isSignContract() {
            return IsSignContract;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier;
         * renaming the parameter to IsSignContract would make the line assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setSignContract(boolean signContract) {
            IsSignContract = signContract;
        }

        public String getAiAiProductDesc() {
            return AiAiProductDesc;
        }

        public void setAiAiProductDesc(String AiAiProductDesc) {
            this.AiAiProductDesc = AiAiProductDesc;
        }

        public String getAiAiTieContent() {
            return AiAiTieContent;
        }

        public void setAiAiTieContent(String AiAiTieContent) {
            this.AiAiTieContent = AiAiTieContent;
        }

        public String getAiAiTieTip() {
            return AiAiTieTip;
        }

        public void setAiAiTieTip(String AiAiTieTip) {
            this.AiAiTieTip = AiAiTieTip;
        }

        public String getCartCount() {
            return CartCount;
        }

        public void setCartCount(String CartCount) {
            this.CartCount = CartCount;
        }

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String ClassID) {
            this.ClassID = ClassID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public String getIsClose() {
            return IsClose;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public int getIsExceptional() {
            return IsExceptional;
        }

        public void setIsExceptional(int IsExceptional) {
            this.IsExceptional = IsExceptional;
        }

        public int getIsFreight() {
            return IsFreight;
        }

        public void setIsFreight(int IsFreight) {
            this.IsFreight = IsFreight;
        }

        public int getIsOff() {
            return IsOff;
        }

        public void setIsOff(int IsOff) {
            this.IsOff = IsOff;
        }

        public int getIsThePreSale() {
            return IsThePreSale;
        }

        public void setIsThePreSale(int IsThePreSale) {
            this.IsThePreSale = IsThePreSale;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductStorgeStatus() {
            return ProductStorgeStatus;
        }

        public void setProductStorgeStatus(String ProductStorgeStatus) {
            this.ProductStorgeStatus = ProductStorgeStatus;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public void setServiceTitle(String ServiceTitle) {
            this.ServiceTitle = ServiceTitle;
        }

        public String getStorge() {
            return Storge;
        }

        public void setStorge(String Storge) {
            this.Storge = Storge;
        }

        public String getCommodityClassName() {
            return commodityClassName;
        }

        public void setCommodityClassName(String commodityClassName) {
            this.commodityClassName = commodityClassName;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(String commodityType) {
            this.commodityType = commodityType;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public List<ProductOtherListBean> getProductOtherList() {
            return ProductOtherList;
        }

        public void setProductOtherList(List<ProductOtherListBean> ProductOtherList) {
            this.ProductOtherList = ProductOtherList;
        }

        public List<String> getProductPicList() {
            return ProductPicList;
        }

        public void setProductPicList(List<String> ProductPicList) {
            this.ProductPicList = ProductPicList;
        }

        public List<ProductSalesPromotionListBean> getProductSalesPromotionList() {
            return ProductSalesPromotionList;
        }

        public void setProductSalesPromotionList(List<ProductSalesPromotionListBean> ProductSalesPromotionList) {
            this.ProductSalesPromotionList = ProductSalesPromotionList;
        }

        public List<ProductServiceListBean> getProductServiceList() {
            return ProductServiceList;
        }

        public void setProductServiceList(List<ProductServiceListBean> ProductServiceList) {
            this.ProductServiceList = ProductServiceList;
        }

        public List<ShowTablListBean> getShowTablList() {
            return ShowTablList;
        }

        public void setShowTablList(List<ShowTablListBean> ShowTablList) {
            this.ShowTablList = ShowTablList;
        }

        /**
         * ProductSalesPromotionListBean, ProductServiceListBean and ShowTablListBean declare the
         * same eleven fields with the same names and types, yet they are separate classes, so an
         * instance of one cannot be passed where another is expected and a field added to one is
         * not added to the others.
         */
        public static class ProductSalesPromotionListBean {

            private String ProductTabID;
            private String SalesPromotionName;
            /**
             * ProductTabType and IsClose are the only int fields in this class; the other nine are
             * Strings and read null when unset.
             */
            private int ProductTabType;
            /**
             * JumpUrl is stored as given; nothing here checks that it is well formed.
             */
            private String JumpUrl;
            private String ProductTabImg;
            private String ServiceName;
            private String ServiceDesc;
            private int IsClose;
            private String ProductTabTitle;
            private String ProductTabName;
            private String ProductTabDesc;

            public String getProductTabID() {
                return ProductTabID;
            }

            public void setProductTabID(String ProductTabID) {
                this.ProductTabID = ProductTabID;
            }

            public String getSalesPromotionName() {
                return SalesPromotionName;
            }

            public void setSalesPromotionName(String SalesPromotionName) {
                this.SalesPromotionName = SalesPromotionName;
            }

            public int getProductTabType() {
                return ProductTabType;
            }

            public void setProductTabType(int ProductTabType) {
                this.ProductTabType = ProductTabType;
            }

            public String getJumpUrl() {
                return JumpUrl;
            }

            public void setJumpUrl(String JumpUrl) {
                this.JumpUrl = JumpUrl;
            }

            public String getProductTabImg() {
                return ProductTabImg;
            }

            public void setProductTabImg(String ProductTabImg) {
                this.ProductTabImg = ProductTabImg;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public String getServiceDesc() {
                return ServiceDesc;
            }

            public void setServiceDesc(String ServiceDesc) {
                this.ServiceDesc = ServiceDesc;
            }

            public int getIsClose() {
                return IsClose;
            }

            public void setIsClose(int IsClose) {
                this.IsClose = IsClose;
            }

            public String getProductTabTitle() {
                return ProductTabTitle;
            }

            public void setProductTabTitle(String ProductTabTitle) {
                this.ProductTabTitle = ProductTabTitle;
            }

            public String getProductTabName() {
                return ProductTabName;
            }

            public void setProductTabName(String ProductTabName) {
                this.ProductTabName = ProductTabName;
            }

            public String getProductTabDesc() {
                return ProductTabDesc;
            }

            public void setProductTabDesc(String ProductTabDesc) {
                this.ProductTabDesc = ProductTabDesc;
            }
        }

        /**
         * Same layout as ProductSalesPromotionListBean; an entry from getProductServiceList is a
         * ProductServiceListBean and cannot be cast to the promotion type.
         */
        public static class ProductServiceListBean {

            private String ProductTabID;
            private String SalesPromotionName;
            private int ProductTabType;
            private String JumpUrl;
            private String ProductTabImg;
            private String ServiceName;
            private String ServiceDesc;
            /**
             * IsClose is an int here, so comparing it with the String IsClose of the enclosing
             * DataBean needs a conversion, e.g. String.valueOf(getIsClose()).
             */
            private int IsClose;
            private String ProductTabTitle;
            private String ProductTabName;
            private String ProductTabDesc;

            public String getProductTabID() {
                return ProductTabID;
            }

            public void setProductTabID(String ProductTabID) {
                this.ProductTabID = ProductTabID;
            }

            public String getSalesPromotionName() {
                return SalesPromotionName;
            }

            public void setSalesPromotionName(String SalesPromotionName) {
                this.SalesPromotionName = SalesPromotionName;
            }

            public int getProductTabType() {
                return ProductTabType;
            }

            public void setProductTabType(int ProductTabType) {
                this.ProductTabType = ProductTabType;
            }

            public String getJumpUrl() {
                return JumpUrl;
            }

            public void setJumpUrl(String JumpUrl) {
                this.JumpUrl = JumpUrl;
            }

            public String getProductTabImg() {
                return ProductTabImg;
            }

            public void setProductTabImg(String ProductTabImg) {
                this.ProductTabImg = ProductTabImg;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public String getServiceDesc() {
                return ServiceDesc;
            }

            public void setServiceDesc(String ServiceDesc) {
                this.ServiceDesc = ServiceDesc;
            }

            public int getIsClose() {
                return IsClose;
            }

            public void setIsClose(int IsClose) {
                this.IsClose = IsClose;
            }

            public String getProductTabTitle() {
                return ProductTabTitle;
            }

            public void setProductTabTitle(String ProductTabTitle) {
                this.ProductTabTitle = ProductTabTitle;
            }

            public String getProductTabName() {
                return ProductTabName;
            }

            public void setProductTabName(String ProductTabName) {
                this.ProductTabName = ProductTabName;
            }

            public String getProductTabDesc() {
                return ProductTabDesc;
            }

            public void setProductTabDesc(String ProductTabDesc) {
                this.ProductTabDesc = ProductTabDesc;
            }
        }

        /**
         * Same eleven fields again, reached through getShowTablList; nothing here copies values
         * between this class and the other two tab classes.
         */
        public static class ShowTablListBean {

            private String ProductTabID;
            private String SalesPromotionName;
            private int ProductTabType;
            private String JumpUrl;
            private String ProductTabImg;
            private String ServiceName;
            private String ServiceDesc;
            /**
             * An int IsClose reads 0 both when never set and when set to 0, so the two cases
             * cannot be told apart from this bean alone.
             */
            private int IsClose;
            private String ProductTabTitle;
            private String ProductTabName;
            private String ProductTabDesc;

            public String getProductTabID() {
                return ProductTabID;
            }

            public void setProductTabID(String ProductTabID) {
                this.ProductTabID = ProductTabID;
            }

            public String getSalesPromotionName() {
                return SalesPromotionName;
            }

            public void setSalesPromotionName(String SalesPromotionName) {
                this.SalesPromotionName = SalesPromotionName;
            }

            public int getProductTabType() {
                return ProductTabType;
            }

            public void setProductTabType(int ProductTabType) {
                this.ProductTabType = ProductTabType;
            }

            public String getJumpUrl() {
                return JumpUrl;
            }

            public void setJumpUrl(String JumpUrl) {
                this.JumpUrl = JumpUrl;
            }

            public String getProductTabImg() {
                return ProductTabImg;
            }

            public void setProductTabImg(String ProductTabImg) {
                this.ProductTabImg = ProductTabImg;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public String getServiceDesc() {
                return ServiceDesc;
            }

            public void setServiceDesc(String ServiceDesc) {
                this.ServiceDesc = ServiceDesc;
            }

            public int getIsClose() {
                return IsClose;
            }

            public void setIsClose(int IsClose) {
                this.IsClose = IsClose;
            }

            public String getProductTabTitle() {
                return ProductTabTitle;
            }

            public void setProductTabTitle(String ProductTabTitle) {
                this.ProductTabTitle = ProductTabTitle;
            }

            public String getProductTabName() {
                return ProductTabName;
            }

            public void setProductTabName(String ProductTabName) {
                this.ProductTabName = ProductTabName;
            }

            public String getProductTabDesc() {
                return ProductTabDesc;
            }

            public void setProductTabDesc(String ProductTabDesc) {
                this.ProductTabDesc = ProductTabDesc;
            }
        }

        /**
         * Holds six Strings, among them a Spec with its own Price and Inventory, separate from the
         * product-level Price and Storge of the enclosing DataBean.
         */
        public static class ProductOtherListBean {

            private String AllowNum;
            /**
             * Inventory and AllowNum are Strings, so comparing them as numbers needs
             * Integer.parseInt first, which throws NumberFormatException on null or non-digit
             * text.
             */
            private String Inventory;
            private String Price;
            /**
             * ProductStorgeStatus also appears on the enclosing DataBean; the two are separate
             * fields and setting one does not change the other.
             */
            private String ProductStorgeStatus;
            private String Spec;
            /**
             * Weight is a String with no unit or format rule enforced here.
             */
            private String Weight;

            public String getAllowNum() {
                return AllowNum;
            }

            public void setAllowNum(String AllowNum) {
                this.AllowNum = AllowNum;
            }

            public String getInventory() {
                return Inventory;
            }

            public void setInventory(String Inventory) {
                this.Inventory = Inventory;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getProductStorgeStatus() {
                return ProductStorgeStatus;
            }

            public void setProductStorgeStatus(String ProductStorgeStatus) {
                this.ProductStorgeStatus = ProductStorgeStatus;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getWeight() {
                return Weight;
            }

            public void setWeight(String Weight) {
                this.Weight = Weight;
            }
        }
    }
}
