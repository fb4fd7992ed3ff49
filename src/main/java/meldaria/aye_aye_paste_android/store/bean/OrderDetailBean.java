/*
 * Holds one order's details as plain mutable data: a top-level code and message, one OrderDataBean
 * with the order's amounts, address parts, status and payment fields, and a list of
 * OrderProductDataBean line items. No method computes or checks anything. Every setter stores its
 * argument as given, and every getter returns the stored value or reference, so fields that were
 * never set read as 0, 0.0 or null. The outer class and both nested classes implement
 * Serializable, so a filled instance can go whole through Java serialization as long as the list
 * given to setOrderProductData is itself of a serializable class.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to read back with InvalidClassException.
 */
public class OrderDetailBean implements Serializable{

    private int code;
    private OrderDataBean orderData;
    private String msg;
    /**
     * The getter returns this exact list object, not a copy, so elements added or removed through
     * either reference are seen by every holder of the bean. A list that was never set stays null,
     * and an empty list stays empty; callers must tell the two apart themselves.
     */
    private List<OrderProductDataBean> OrderProductData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OrderProductDataBean> getOrderProductData() {
        return OrderProductData;
    }

    /**
     * The parameter has exactly the field's name, so the this. qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would keep its old value.
     */
    public void setOrderProductData(List<OrderProductDataBean> OrderProductData) {
        this.OrderProductData = OrderProductData;
    }

    /**
     * Static nested, so it holds no reference to an outer OrderDetailBean and can be created,
     * passed and serialized on its own. Amount fields here are double and the ID and status fields
     * are int, unlike the String-typed amounts and IDs in OrderInfoBean.
     */
    public static class OrderDataBean implements Serializable{

        private int AreaID;
        private int CityID;
        private double ActivityAmount;
        private double BalanceAmount;
        private String Consignee;
        private String GiftRemarks;
        private int OrderID;
        private String OrderNo;
        /**
         * payBalanceAmount and BalanceAmount are two separate fields with their own accessors;
         * setting one never changes the other, and nothing here keeps them in any relation to
         * PayAmount or realpaymentAmount.
         */
        private double payBalanceAmount;
        private double PayAmount;
        private double RedemptionAmount;
        private String ShipName;
        private double TotalProductAmount;
        private double TotalShipAmount;
        private String Address;
        private String ConsigneeMobilePhone;
        /**
         * Stored as a raw int with no range check; an order bean whose status was never set reads
         * as 0.
         */
        private int OrderStatus;
        private String PayID;
        private String OrderTime;
        private double realpaymentAmount;
        private String Comment;
        private int ProvinceID;
        private int isCombinedWith;
        private int payAccountType;

        public int getPayAccountType() {
            return payAccountType;
        }

        public void setPayAccountType(int payAccountType) {
            this.payAccountType = payAccountType;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int areaID) {
            // The parameter areaID differs from the field AreaID only in letter case, and Java
            // treats them as different names, so this bare assignment writes the field. Renaming
            // the parameter to AreaID without adding this. would turn the line into a
            // self-assignment; the same holds for the other setters written this way.
            AreaID = areaID;
        }

        public int getIsCombinedWith() {
            return isCombinedWith;
        }

        public void setIsCombinedWith(int isCombinedWith) {
            this.isCombinedWith = isCombinedWith;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(int provinceID) {
            ProvinceID = provinceID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int cityID) {
            CityID = cityID;
        }

        public String getConsigneeMobilePhone() {
            return ConsigneeMobilePhone;
        }

        public void setConsigneeMobilePhone(String consigneeMobilePhone) {
            ConsigneeMobilePhone = consigneeMobilePhone;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getPayID() {
            return PayID;
        }

        public void setPayID(String payID) {
            PayID = payID;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String orderTime) {
            OrderTime = orderTime;
        }

        public double getRealpaymentAmount() {
            return realpaymentAmount;
        }

        public void setRealpaymentAmount(double realpaymentAmount) {
            this.realpaymentAmount = realpaymentAmount;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public double getActivityAmount() {
            return ActivityAmount;
        }

        public void setActivityAmount(double ActivityAmount) {
            this.ActivityAmount = ActivityAmount;
        }

        public double getBalanceAmount() {
            return BalanceAmount;
        }

        public void setBalanceAmount(double BalanceAmount) {
            this.BalanceAmount = BalanceAmount;
        }

        public double getPayBalanceAmount() {
            return payBalanceAmount;
        }

        public void setPayBalanceAmount(double payBalanceAmount) {
            this.payBalanceAmount = payBalanceAmount;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getGiftRemarks() {
            return GiftRemarks;
        }

        public void setGiftRemarks(String GiftRemarks) {
            this.GiftRemarks = GiftRemarks;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public double getRedemptionAmount() {
            return RedemptionAmount;
        }

        public void setRedemptionAmount(double RedemptionAmount) {
            this.RedemptionAmount = RedemptionAmount;
        }

        public String getShipName() {
            return ShipName;
        }

        public void setShipName(String ShipName) {
            this.ShipName = ShipName;
        }

        public double getTotalProductAmount() {
            return TotalProductAmount;
        }

        public void setTotalProductAmount(double TotalProductAmount) {
            this.TotalProductAmount = TotalProductAmount;
        }

        public double getTotalShipAmount() {
            return TotalShipAmount;
        }

        public void setTotalShipAmount(double TotalShipAmount) {
            this.TotalShipAmount = TotalShipAmount;
        }
    }

    /**
     * One line item of the order. Price and Quantity are stored independently and nothing here
     * multiplies them, so a line total such as Price 2.5 with Quantity 4 giving 10.0 must be
     * worked out by the caller.
     */
    public static class OrderProductDataBean implements Serializable{

        private double Price;
        private String ProductName;
        private int Quantity;
        private String SmallPic;
        private String Spec;

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getSmallPic() {
            return SmallPic;
        }

        public void setSmallPic(String SmallPic) {
            this.SmallPic = SmallPic;
        }
    }
}
