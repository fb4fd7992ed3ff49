/*
 * Holds one page of order rows with an int result code, a message, paging values and a list of
 * DataBean orders, each nesting ApiOrderProductModelBean product lines. Its shape follows
 * AATOrderListBean with fewer fields. Both nested classes declare constructors with arguments, so
 * neither has a no-argument constructor. Every other member is a plain getter or setter that
 * stores and returns values unchanged, leaving unset ints at 0 and unset references at null.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class AuditRepertoryBean {

    private int code;
    private String msg;
    private int CurrentPage;
    private int PageSize;
    /**
     * AllCount, CurrentPage and PageSize are stored as given; the class computes nothing from
     * them.
     */
    private int AllCount;
    /**
     * Data is null until set, and getData hands back this same list, not a copy.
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

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Assigns without this because the parameter allCount differs from the field AllCount only in
     * case; renaming the parameter to match exactly would make the line assign the parameter to
     * itself.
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

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    /**
     * One order row; unlike the row in AATOrderListBean it has no FreightPrice, title or Total, so
     * code moving between the two must not expect those fields.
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
        private String Address;
        /**
         * AOrderStatus and AOrderOperationType are raw int codes with no meaning attached in this
         * class; both read 0 until set.
         */
        private int AOrderStatus;
        private int AOrderOperationType;
        private String ShipName;
        private String ShipNo;
        private int TotalAgentUserID;
        private String ShipDatetime;
        /**
         * The product-line list is null unless set through setApiOrderProductModel.
         */
        private List<ApiOrderProductModelBean> ApiOrderProductModel;

        /**
         * The only constructor sets just the order number and time, and every other field keeps
         * its default until a setter runs. Because no no-argument constructor is declared, new
         * DataBean() does not compile, and anything that creates instances through a no-argument
         * constructor cannot use this class.
         */
        public DataBean(String AOrderNo, String AOrderTime) {
            this.AOrderNo = AOrderNo;
            this.AOrderTime = AOrderTime;
        }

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
         * Returns the stored list reference, so callers must handle null, and any edits they make
         * affect this row.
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
         * The parameter shares the field's name, so this. is needed; dropping it would leave the
         * field unchanged.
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
         * One product line; prices and amounts are strings, and the quantity fields are
         * independent ints that nothing here keeps consistent.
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
             * Price and ProductAmount are text, so sums over product lines need parsing and
             * handling for null values.
             */
            private String Price;
            private String ProductAmount;
            private int ProductID;
            private String ProductName;
            /**
             * ShipQuantity is separate from DeliveryQuantity; the constructor sets
             * DeliveryQuantity but leaves ShipQuantity at 0.
             */
            private int ShipQuantity;
            private String SmallPic;
            private int UserID;
            private String spec;
            private int Quantity;
            private int DeliveryQuantity;

            /**
             * The only constructor fills Quantity and DeliveryQuantity, while ids, names, prices
             * and the rest stay 0 or null until set; for example, new ApiOrderProductModelBean(5,
             * 2) gives getQuantity() 5, getDeliveryQuantity() 2 and getShipQuantity() 0.
             */
            public ApiOrderProductModelBean(int quantity, int deliveryQuantity) {
                Quantity = quantity;
                DeliveryQuantity = deliveryQuantity;
            }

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

            /**
             * Overwrites the value given to the constructor and stores it as given, even if it is
             * above Quantity.
             */
            public void setDeliveryQuantity(int deliveryQuantity) {
                DeliveryQuantity = deliveryQuantity;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }
        }
    }
}
