/*
 * Holds one page of orders: a numeric result code and message, paging values, two counts, and a
 * list of DataBean orders that each nest a list of ApiOrderProductModelBean product lines. Every
 * field is private and reached through a plain getter and setter, with no validation, copying or
 * derived values, so a getter returns exactly what its setter stored. Unset ints read 0 and unset
 * lists and strings read null, so callers must check Data and each nested list before iterating.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class AATOrderListBean {

    /**
     * code is an int here, unlike the String code in ALLEvaluateBean, so success checks compare
     * numbers.
     */
    private int code;
    private String msg;
    /**
     * CurrentPage, PageSize, Storge and AllCount are stored independently; the class derives
     * nothing from them, such as a page count.
     */
    private int CurrentPage;
    private int PageSize;
    private int Storge;
    private int AllCount;
    /**
     * incompleteOrderCount is carried alongside the page and is not recomputed from the rows in
     * Data.
     */
    private int incompleteOrderCount;
    /**
     * Data holds this page's order rows and stays null until setData runs or something else fills
     * the field.
     */
    private List<DataBean> Data;

    public int getAllCount() {
        return AllCount;
    }

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getStorge() {
        return Storge;
    }

    /**
     * Setters whose parameter differs from the field only in case assign without this; if such a
     * parameter were renamed to match the field exactly, the line would assign the parameter to
     * itself and the field would keep its old value.
     */
    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setStorge(int storge) {
        Storge = storge;
    }

    public int getIncompleteOrderCount() {
        return incompleteOrderCount;
    }

    public void setIncompleteOrderCount(int incompleteOrderCount) {
        this.incompleteOrderCount = incompleteOrderCount;
    }

    /**
     * One order row: region ids and names, consignee and contact details, status and
     * operation-type codes, shipping details, title, Total and its product lines, all stored as
     * given with no checks.
     */
    public static class DataBean {

        private int AOrderID;
        private String AOrderNo;
        private String AOrderTime;
        private String UserName;
        private String NickName;
        private String RealName;
        private String Consignee;
        private String ConsigneeMobilePhone;
        private String Mobile;
        private int ProvinceID;
        private String ProvinceName;
        private int CityID;
        private String CityName;
        private int AreaID;
        private String AreaName;
        /**
         * FreightPrice is text, not a number, so any arithmetic on it needs parsing and handling
         * for null or blank values.
         */
        private String FreightPrice;
        private String Address;
        /**
         * AOrderStatus and AOrderOperationType are raw int codes that this class gives no meaning
         * to; both read 0 until set.
         */
        private int AOrderStatus;
        private int AOrderOperationType;
        private String ShipName;
        private String ShipNo;
        private int TotalAgentUserID;
        private String ShipDatetime;
        /**
         * title and Total stand apart from the other order fields; Total is an int that reads 0
         * when unset and is not computed from the product lines.
         */
        private String title;
        private int Total;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The product-line list is declared after the title and Total accessors, but it is an
         * ordinary DataBean field and stays null until set.
         */
        private List<ApiOrderProductModelBean> ApiOrderProductModel;

        public int getAOrderID() {
            return AOrderID;
        }

        public String getAOrderNo() {
            return AOrderNo;
        }

        public int getAOrderOperationType() {
            return AOrderOperationType;
        }

        public int getAOrderStatus() {
            return AOrderStatus;
        }

        public String getAOrderTime() {
            return AOrderTime;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * Returns the stored list reference directly, so callers iterating it must handle null.
         */
        public List<ApiOrderProductModelBean> getApiOrderProductModel() {
            return ApiOrderProductModel;
        }

        public int getAreaID() {
            return AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getConsigneeMobilePhone() {
            return ConsigneeMobilePhone;
        }

        public String getFreightPrice() {
            return FreightPrice;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getNickName() {
            return NickName;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getRealName() {
            return RealName;
        }

        public String getShipDatetime() {
            return ShipDatetime;
        }

        public String getShipName() {
            return ShipName;
        }

        public String getShipNo() {
            return ShipNo;
        }

        public int getTotalAgentUserID() {
            return TotalAgentUserID;
        }

        public String getUserName() {
            return UserName;
        }

        /**
         * Here the parameter has the same name as the field, so this. is required; without it the
         * line would assign the parameter to itself.
         */
        public void setAOrderID(int AOrderID) {
            this.AOrderID = AOrderID;
        }

        public void setAOrderNo(String AOrderNo) {
            this.AOrderNo = AOrderNo;
        }

        public void setAOrderOperationType(int AOrderOperationType) {
            this.AOrderOperationType = AOrderOperationType;
        }

        public void setAOrderStatus(int AOrderStatus) {
            this.AOrderStatus = AOrderStatus;
        }

        public void setAOrderTime(String AOrderTime) {
            this.AOrderTime = AOrderTime;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setApiOrderProductModel(List<ApiOrderProductModelBean> apiOrderProductModel) {
            ApiOrderProductModel = apiOrderProductModel;
        }

        public void setAreaID(int areaID) {
            AreaID = areaID;
        }

        public void setAreaName(String areaName) {
            AreaName = areaName;
        }

        public void setCityID(int cityID) {
            CityID = cityID;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public void setConsignee(String consignee) {
            Consignee = consignee;
        }

        public void setConsigneeMobilePhone(String consigneeMobilePhone) {
            ConsigneeMobilePhone = consigneeMobilePhone;
        }

        public void setFreightPrice(String freightPrice) {
            FreightPrice = freightPrice;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setProvinceID(int provinceID) {
            ProvinceID = provinceID;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public void setShipDatetime(String shipDatetime) {
            ShipDatetime = shipDatetime;
        }

        public void setShipName(String shipName) {
            ShipName = shipName;
        }

        public void setShipNo(String shipNo) {
            ShipNo = shipNo;
        }

        public void setTotalAgentUserID(int totalAgentUserID) {
            TotalAgentUserID = totalAgentUserID;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        /**
         * One product line of an order; like its parents it only stores values, and it keeps
         * prices, amounts and times as text.
         */
        public static class ApiOrderProductModelBean {

            private int ClassID;
            private String ClassName;
            private int CommentState;
            private String Description;
            private int OrderID;
            private int OrderProductID;
            private int Point;
            /**
             * Price and ProductAmount are strings, so totals need parsing; the class keeps no
             * relation between ProductAmount, Price and Quantity.
             */
            private String Price;
            private String ProductAmount;
            private int ProductID;
            private String ProductName;
            /**
             * ShipQuantity, Quantity and DeliveryQuantity are three independent ints; nothing here
             * ties one to another or keeps one below another.
             */
            private int ShipQuantity;
            private String SmallPic;
            private int UserID;
            private String spec;
            private int Quantity;
            private int DeliveryQuantity;
            /**
             * TotalAgentDeliveryTime and ConfirmTime are unparsed strings, so their format is
             * whatever was stored.
             */
            private String TotalAgentDeliveryTime;
            private String ConfirmTime;

            public int getClassID() {
                return ClassID;
            }

            public String getClassName() {
                return ClassName;
            }

            public int getCommentState() {
                return CommentState;
            }

            public int getDeliveryQuantity() {
                return DeliveryQuantity;
            }

            public String getDescription() {
                return Description;
            }

            public int getOrderID() {
                return OrderID;
            }

            public int getOrderProductID() {
                return OrderProductID;
            }

            public int getPoint() {
                return Point;
            }

            public String getPrice() {
                return Price;
            }

            public String getProductAmount() {
                return ProductAmount;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public int getQuantity() {
                return Quantity;
            }

            public int getShipQuantity() {
                return ShipQuantity;
            }

            public String getSmallPic() {
                return SmallPic;
            }

            public String getSpec() {
                return spec;
            }

            public int getUserID() {
                return UserID;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public void setCommentState(int CommentState) {
                this.CommentState = CommentState;
            }

            public void setDeliveryQuantity(int deliveryQuantity) {
                DeliveryQuantity = deliveryQuantity;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            /**
             * The ConfirmTime accessors sit among the setters but work like every other getter and
             * setter pair.
             */
            public String getConfirmTime() {
                return ConfirmTime;
            }

            public void setConfirmTime(String confirmTime) {
                ConfirmTime = confirmTime;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderProductID(int OrderProductID) {
                this.OrderProductID = OrderProductID;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setProductAmount(String ProductAmount) {
                this.ProductAmount = ProductAmount;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setQuantity(int quantity) {
                Quantity = quantity;
            }

            public void setShipQuantity(int ShipQuantity) {
                this.ShipQuantity = ShipQuantity;
            }

            public void setSmallPic(String SmallPic) {
                this.SmallPic = SmallPic;
            }

            public String getTotalAgentDeliveryTime() {
                return TotalAgentDeliveryTime;
            }

            public void setTotalAgentDeliveryTime(String totalAgentDeliveryTime) {
                TotalAgentDeliveryTime = totalAgentDeliveryTime;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }
        }
    }
}
