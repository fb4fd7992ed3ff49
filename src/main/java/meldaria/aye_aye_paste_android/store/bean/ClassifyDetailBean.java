/*
 * Holds one response: an int status code, a message, two lists of banner-style entries and one
 * list of product groups. Each list's element type is a nested static class. ProductDataBean nests
 * ProductListBean, so a single product is reached as productData, then a group, then its
 * ProductList, then an item. Nothing is computed here: every getter returns the stored field and
 * every setter overwrites it without checks, so until set the ints read 0 and the strings and
 * lists read null. Callers must null-check each list before iterating it.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ClassifyDetailBean {


    /**
     * Defaults to 0 when never set, so a reader cannot tell an explicit 0 from an absent value.
     */
    private int code;
    private String msg;
    /**
     * Each element carries the full banner field set, including the four int flags that
     * ListBannerDownDataBean lacks.
     */
    private List<ListBannerDataBean> listBannerData;
    private List<ProductDataBean> productData;
    /**
     * Elements here are ListBannerDownDataBean, which has the same string fields as
     * ListBannerDataBean but no IsExceptional, IsFreight, IsThePreSale or IsOff.
     */
    private List<ListBannerDownDataBean> listBannerDownData;


    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through the returned
     * list change this bean's contents too.
     */
    public List<ListBannerDataBean> getListBannerData() {
        return listBannerData;
    }

    public List<ListBannerDownDataBean> getListBannerDownData() {
        return listBannerDownData;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null if setProductData was never called; an empty group list and a missing one are
     * different states.
     */
    public List<ProductDataBean> getProductData() {
        return productData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference directly. Later changes to that list show through
     * getListBannerData, and passing null clears the field.
     */
    public void setListBannerData(List<ListBannerDataBean> listBannerData) {
        this.listBannerData = listBannerData;
    }

    public void setListBannerDownData(List<ListBannerDownDataBean> listBannerDownData) {
        this.listBannerDownData = listBannerDownData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductData(List<ProductDataBean> productData) {
        this.productData = productData;
    }


    /**
     * One banner-style entry: strings for identity, ordering, text, image and click targets, plus
     * four int flags that read 0 when unset. SortId is a String, so ordering by it compares text
     * unless it is parsed first; for example "10" sorts before "9".
     */
    public static class ListBannerDataBean {


        private String ID;
        private String SortId;
        private String AdvertisType;
        private String AdvertisName;
        private String ImgUrl;
        private String ClickUrl;
        private String ProductType;
        /**
         * The field name starts lower-case, unlike its siblings and unlike ClickProductID in
         * ProductListBean, while the accessors stay getClickProductID and setClickProductID. Code
         * that maps by field name sees these as different keys.
         */
        private String clickProductID;
        /**
         * IsClose is text while the Is* flags below are ints, so IsClose is compared as a string
         * and not as a number.
         */
        private String IsClose;
        private String AdvertisDesc;
        private String DateTime;
        /**
         * These four flags are ints rather than booleans, so callers test them against numbers;
         * each defaults to 0.
         */
        private int IsExceptional;
        private int IsFreight;
        private int IsThePreSale;
        private int IsOff;

        public String getAdvertisDesc() {
            return AdvertisDesc;
        }

        public String getAdvertisName() {
            return AdvertisName;
        }

        public String getAdvertisType() {
            return AdvertisType;
        }

        public String getClickProductID() {
            return clickProductID;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * Returns the raw string; no conversion to a boolean or number happens here.
         */
        public String getIsClose() {
            return IsClose;
        }

        public int getIsExceptional() {
            return IsExceptional;
        }

        public int getIsFreight() {
            return IsFreight;
        }

        public int getIsOff() {
            return IsOff;
        }

        public int getIsThePreSale() {
            return IsThePreSale;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getSortId() {
            return SortId;
        }

        public void setAdvertisDesc(String advertisDesc) {
            // No this. prefix is needed: the parameter advertisDesc differs in case from the field
            // AdvertisDesc, so the bare name resolves to the field.
            AdvertisDesc = advertisDesc;
        }

        public void setAdvertisName(String advertisName) {
            AdvertisName = advertisName;
        }

        public void setAdvertisType(String advertisType) {
            AdvertisType = advertisType;
        }

        /**
         * this. is required because the parameter has exactly the field's name; without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setClickProductID(String clickProductID) {
            this.clickProductID = clickProductID;
        }

        public void setClickUrl(String clickUrl) {
            ClickUrl = clickUrl;
        }

        public void setDateTime(String dateTime) {
            DateTime = dateTime;
        }

        /**
         * The same rule applies here: parameter and field are both ID, so the this. prefix is what
         * reaches the field.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setIsClose(String isClose) {
            IsClose = isClose;
        }

        public void setIsExceptional(int isExceptional) {
            IsExceptional = isExceptional;
        }

        public void setIsFreight(int isFreight) {
            IsFreight = isFreight;
        }

        public void setIsOff(int isOff) {
            IsOff = isOff;
        }

        public void setIsThePreSale(int isThePreSale) {
            IsThePreSale = isThePreSale;
        }

        public void setProductType(String productType) {
            ProductType = productType;
        }

        public void setSortId(String sortId) {
            SortId = sortId;
        }
    }

    /**
     * Mirrors the string fields and accessors of ListBannerDataBean but has no int flags, so code
     * that moves between the two types cannot read those flags from this one.
     */
    public static class ListBannerDownDataBean {


        private String ID;
        private String SortId;
        private String AdvertisType;
        private String AdvertisName;
        private String ImgUrl;
        private String ClickUrl;
        private String ProductType;
        private String clickProductID;
        /**
         * As in ListBannerDataBean, IsClose is held as a String.
         */
        private String IsClose;
        private String AdvertisDesc;
        private String DateTime;

        public String getAdvertisDesc() {
            return AdvertisDesc;
        }

        public String getAdvertisName() {
            return AdvertisName;
        }

        public String getAdvertisType() {
            return AdvertisType;
        }

        public String getClickProductID() {
            return clickProductID;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getIsClose() {
            return IsClose;
        }


        public String getProductType() {
            return ProductType;
        }

        public String getSortId() {
            return SortId;
        }

        public void setAdvertisDesc(String advertisDesc) {
            AdvertisDesc = advertisDesc;
        }

        public void setAdvertisName(String advertisName) {
            AdvertisName = advertisName;
        }

        public void setAdvertisType(String advertisType) {
            AdvertisType = advertisType;
        }

        public void setClickProductID(String clickProductID) {
            this.clickProductID = clickProductID;
        }

        public void setClickUrl(String clickUrl) {
            ClickUrl = clickUrl;
        }

        public void setDateTime(String dateTime) {
            DateTime = dateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setIsClose(String isClose) {
            IsClose = isClose;
        }


        public void setProductType(String productType) {
            ProductType = productType;
        }

        public void setSortId(String sortId) {
            SortId = sortId;
        }
    }

    /**
     * A named group of products: TypeName labels the group and ProductList holds its items. Either
     * can be null if never set.
     */
    public static class ProductDataBean {
        private String TypeName;
        /**
         * Capitalised field name; the accessors are getProductList and setProductList, and the
         * setter keeps the caller's list reference rather than a copy.
         */
        private List<ProductListBean> ProductList;

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setProductList(List<ProductListBean> productList) {
            ProductList = productList;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        /**
         * One product item. Price, OriginalPrice and Storge are Strings, so comparing or doing
         * arithmetic with them needs parsing first, and the caller must handle null or non-numeric
         * text. For example, "19.90" has to become a number before it can be subtracted from
         * OriginalPrice.
         */
        public static class ProductListBean {


            private String ProductID;
            private String ProductName;
            private String SmallPic;
            private String Describe;
            private String Price;
            private String OriginalPrice;
            private String ImgUrl;
            private String Storge;
            private String Type;
            private String ClickUrl;
            private String Title;
            private String ShowTab;
            private String TabName;
            /**
             * This is separate from the enclosing ProductDataBean's TypeName; neither value is
             * filled from the other.
             */
            private String TypeName;
            private String Sort;
            private String ClassID;
            private String ProductTypeID;
            private String ProductTypeMax;
            private String ProductActID;
            private String AllowAgentLevel;
            private String VAgentLevel;
            /**
             * Held as a String here as well, while the four flags below are ints.
             */
            private String IsClose;
            /**
             * Upper-case ClickProductID here, unlike clickProductID in ListBannerDataBean.
             */
            private String ClickProductID;
            /**
             * The int flags default to 0 until set.
             */
            private int IsExceptional;
            private int IsFreight;
            private int IsThePreSale;
            private int IsOff;

            public String getAllowAgentLevel() {
                return AllowAgentLevel;
            }

            public String getClassID() {
                return ClassID;
            }

            public String getClickProductID() {
                return ClickProductID;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public String getDescribe() {
                return Describe;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getIsClose() {
                return IsClose;
            }

            public int getIsExceptional() {
                return IsExceptional;
            }

            public int getIsFreight() {
                return IsFreight;
            }

            public int getIsOff() {
                return IsOff;
            }

            public int getIsThePreSale() {
                return IsThePreSale;
            }



            public String getOriginalPrice() {
                return OriginalPrice;
            }

            /**
             * Returns the raw text with no formatting or currency handling applied.
             */
            public String getPrice() {
                return Price;
            }

            public String getProductActID() {
                return ProductActID;
            }

            public String getProductID() {
                return ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductTypeID() {
                return ProductTypeID;
            }

            public String getProductTypeMax() {
                return ProductTypeMax;
            }

            public String getShowTab() {
                return ShowTab;
            }

            public String getSmallPic() {
                return SmallPic;
            }

            public String getSort() {
                return Sort;
            }

            /**
             * Returns the stock text unchanged; a numeric check such as "greater than zero"
             * requires parsing it first.
             */
            public String getStorge() {
                return Storge;
            }

            public String getTabName() {
                return TabName;
            }

            public String getTitle() {
                return Title;
            }

            public String getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getVAgentLevel() {
                return VAgentLevel;
            }

            public void setAllowAgentLevel(String allowAgentLevel) {
                AllowAgentLevel = allowAgentLevel;
            }

            public void setClassID(String classID) {
                ClassID = classID;
            }

            public void setClickProductID(String clickProductID) {
                // No this. prefix is needed here, because the parameter's lower-case c makes it a
                // different name from the field.
                ClickProductID = clickProductID;
            }

            public void setClickUrl(String clickUrl) {
                ClickUrl = clickUrl;
            }

            public void setDescribe(String describe) {
                Describe = describe;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public void setIsClose(String isClose) {
                IsClose = isClose;
            }

            public void setIsExceptional(int isExceptional) {
                IsExceptional = isExceptional;
            }

            public void setIsFreight(int isFreight) {
                IsFreight = isFreight;
            }

            public void setIsOff(int isOff) {
                IsOff = isOff;
            }

            public void setIsThePreSale(int isThePreSale) {
                IsThePreSale = isThePreSale;
            }

            public void setOriginalPrice(String originalPrice) {
                OriginalPrice = originalPrice;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public void setProductActID(String productActID) {
                ProductActID = productActID;
            }

            public void setProductID(String productID) {
                ProductID = productID;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public void setProductTypeID(String productTypeID) {
                ProductTypeID = productTypeID;
            }

            public void setProductTypeMax(String productTypeMax) {
                ProductTypeMax = productTypeMax;
            }

            public void setShowTab(String showTab) {
                ShowTab = showTab;
            }

            public void setSmallPic(String smallPic) {
                SmallPic = smallPic;
            }

            public void setSort(String sort) {
                Sort = sort;
            }



            public void setStorge(String storge) {
                Storge = storge;
            }

            public void setTabName(String tabName) {
                TabName = tabName;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setType(String type) {
                Type = type;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            /**
             * this. is required because the parameter name VAgentLevel matches the field exactly.
             */
            public void setVAgentLevel(String VAgentLevel) {
                this.VAgentLevel = VAgentLevel;
            }
        }
    }
}
