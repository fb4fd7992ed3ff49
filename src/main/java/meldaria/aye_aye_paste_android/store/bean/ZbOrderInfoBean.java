/*
 * Holds one record made of a top-level int code and text msg, one AddressDataBean, one
 * OrderResultDataBean of doubles and int flags, and a list of CartDataBean lines. Each is a static
 * nested class with private fields and plain get/set pairs. No method computes, validates or links
 * values: every getter returns exactly what the matching setter last stored, and unset fields keep
 * Java defaults (0, 0.0, null). The outer class and all three nested classes implement
 * Serializable, so the whole graph can pass through Java object serialization together. None
 * declares serialVersionUID, so the JVM derives one from each class's shape, and adding, removing
 * or retyping a field makes earlier serialized copies unreadable.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 众包生成订单model
 */
public class ZbOrderInfoBean implements Serializable {

    /**
     * Null until set, and nothing here creates a default AddressDataBean, so callers reading
     * nested fields must check it first.
     */
    private AddressDataBean addressData;
    /**
     * Same rule as addressData: it starts null and is filled only by setOrderResultData.
     */
    private OrderResultDataBean orderResultData;
    /**
     * A primitive, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Declared as the List interface, so Java serialization of this object succeeds only if the
     * list actually stored is itself serializable, as ArrayList is.
     */
    private List<CartDataBean> cartData;

    public AddressDataBean getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressDataBean addressData) {
        this.addressData = addressData;
    }

    public OrderResultDataBean getOrderResultData() {
        return orderResultData;
    }

    public void setOrderResultData(OrderResultDataBean orderResultData) {
        this.orderResultData = orderResultData;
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
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<CartDataBean> getCartData() {
        return cartData;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here; passing null makes
     * getCartData return null.
     */
    public void setCartData(List<CartDataBean> cartData) {
        this.cartData = cartData;
    }

    /**
     * Its identifier fields (UserAddrID, UserID, CityID, AreaID, ProvinceID) are all text, while
     * CartDataBean uses int IDs, so comparing the two needs explicit conversion.
     */
    public static class AddressDataBean implements Serializable {

        /**
         * Holds its own Code and Msg, separate from the outer code and msg; the two pairs are
         * independent and nothing keeps them consistent.
         */
        private int Code;
        private String Msg;
        private String RealName;
        private String Address;
        private String Tel;
        private String UserAddrID;
        private String UserID;
        private String CityID;
        private String AreaID;
        private String ProvinceID;
        /**
         * A String rather than a boolean or int, so a check must compare text and handle null,
         * which is its value until set.
         */
        private String IsDefaultAddress;
        /**
         * Kept as raw text; no parsing or format check happens here.
         */
        private String AddTime;
        private String ProvinceName;
        private String CityName;
        private String AreaName;
        private String AddressType;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getUserAddrID() {
            return UserAddrID;
        }

        public void setUserAddrID(String UserAddrID) {
            this.UserAddrID = UserAddrID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getAreaID() {
            return AreaID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public String getIsDefaultAddress() {
            return IsDefaultAddress;
        }

        public void setIsDefaultAddress(String IsDefaultAddress) {
            this.IsDefaultAddress = IsDefaultAddress;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAddressType() {
            return AddressType;
        }

        public void setAddressType(String AddressType) {
            this.AddressType = AddressType;
        }
    }

    /**
     * Each amount is a double with no rounding, and no field is derived from another, so
     * PayAmount, for example, is not recomputed when ProductAmount or FreightAmount change.
     */
    public static class OrderResultDataBean implements Serializable {

        /**
         * Because these are doubles, sums carry binary rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004, so totals shown to users need explicit rounding.
         */
        private double ProductAmount;
        private double TotalProductAmount;
        /**
         * Stored and read independently of ProductAmount.
         */
        private double ProductAmountZb;
        private double FreightAmount;
        private double FreightAmountZb;
        private double Weight;
        private double WeightZb;
        /**
         * An int, so any value can be stored here, not just 0 or 1; the same holds for IsCoupon,
         * IsRedPacket and IsFreight.
         */
        private int IsRedemption;
        private double NoFreightAmount;
        /**
         * The only field in this class whose name starts lower-case; its getter and setter still
         * follow the same get/set pattern as the rest.
         */
        private int payAccountType;
        private double ActivityAmount;
        /**
         * Kept separate from IsCoupon, and nothing requires the two to agree; a count of 0 with
         * the flag set is stored as is.
         */
        private int CouponCount;
        private int IsCoupon;
        private int IsRedPacket;
        private double PayAmount;
        private double BalanceAmount;
        private int IsFreight;
        /**
         * The one text field in this class; it is null until set.
         */
        private String GiftName;
        /**
         * Another independent double, not checked against PayAmount or BalanceAmount.
         */
        private double UserRedPacketAmount;

        public double getProductAmount() {
            return ProductAmount;
        }

        public void setProductAmount(double ProductAmount) {
            this.ProductAmount = ProductAmount;
        }

        public double getTotalProductAmount() {
            return TotalProductAmount;
        }

        public void setTotalProductAmount(double TotalProductAmount) {
            this.TotalProductAmount = TotalProductAmount;
        }

        public double getProductAmountZb() {
            return ProductAmountZb;
        }

        public void setProductAmountZb(double ProductAmountZb) {
            this.ProductAmountZb = ProductAmountZb;
        }

        public double getFreightAmount() {
            return FreightAmount;
        }

        public void setFreightAmount(double FreightAmount) {
            this.FreightAmount = FreightAmount;
        }

        public double getFreightAmountZb() {
            return FreightAmountZb;
        }

        public void setFreightAmountZb(double FreightAmountZb) {
            this.FreightAmountZb = FreightAmountZb;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public double getWeightZb() {
            return WeightZb;
        }

        public void setWeightZb(double WeightZb) {
            this.WeightZb = WeightZb;
        }

        public int getIsRedemption() {
            return IsRedemption;
        }

        public void setIsRedemption(int IsRedemption) {
            this.IsRedemption = IsRedemption;
        }

        public double getNoFreightAmount() {
            return NoFreightAmount;
        }

        public void setNoFreightAmount(double NoFreightAmount) {
            this.NoFreightAmount = NoFreightAmount;
        }

        public int getPayAccountType() {
            return payAccountType;
        }

        public void setPayAccountType(int payAccountType) {
            this.payAccountType = payAccountType;
        }

        public double getActivityAmount() {
            return ActivityAmount;
        }

        public void setActivityAmount(double ActivityAmount) {
            this.ActivityAmount = ActivityAmount;
        }

        public int getCouponCount() {
            return CouponCount;
        }

        public void setCouponCount(int CouponCount) {
            this.CouponCount = CouponCount;
        }

        public int getIsCoupon() {
            return IsCoupon;
        }

        public void setIsCoupon(int IsCoupon) {
            this.IsCoupon = IsCoupon;
        }

        public int getIsRedPacket() {
            return IsRedPacket;
        }

        public void setIsRedPacket(int IsRedPacket) {
            this.IsRedPacket = IsRedPacket;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public double getBalanceAmount() {
            return BalanceAmount;
        }

        public void setBalanceAmount(double BalanceAmount) {
            this.BalanceAmount = BalanceAmount;
        }

        public int getIsFreight() {
            return IsFreight;
        }

        public void setIsFreight(int IsFreight) {
            this.IsFreight = IsFreight;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public double getUserRedPacketAmount() {
            return UserRedPacketAmount;
        }

        public void setUserRedPacketAmount(double UserRedPacketAmount) {
            this.UserRedPacketAmount = UserRedPacketAmount;
        }
    }

    /**
     * Price and Quantity are stored apart and no line total is kept, so the reader must derive it,
     * e.g. 12.5 × 3 = 37.5.
     */
    public static class CartDataBean implements Serializable {

        private double Price;
        /**
         * An int with no range check, so zero or negative values are stored as given.
         */
        private int Quantity;
        /**
         * CartID, ProductID, GroupID and ActivityID are ints, unlike the text IDs in
         * AddressDataBean, and each defaults to 0 when unset.
         */
        private int CartID;
        private String ProductName;
        private String SmallPic;
        private int ProductID;
        private String Spec;
        /**
         * IsClose, IsOff and IsThePreSale are ints with no limit to 0 or 1, and nothing here
         * enforces any combination between them.
         */
        private int IsClose;
        private int IsOff;
        private int IsThePreSale;
        /**
         * Held as text, while ProductTypeMax and ProductTypeMin are ints.
         */
        private String AllowAgentLevel;
        private int GroupID;
        /**
         * No check keeps ProductTypeMax at or above ProductTypeMin; either can be set in any order
         * to any value.
         */
        private int ProductTypeMax;
        private int ProductTypeMin;
        private int ActivityID;
        /**
         * Same name and type as OrderResultDataBean's IsFreight, but a separate value per cart
         * line, and nothing here links the two.
         */
        private int IsFreight;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getCartID() {
            return CartID;
        }

        public void setCartID(int CartID) {
            this.CartID = CartID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSmallPic() {
            return SmallPic;
        }

        public void setSmallPic(String SmallPic) {
            this.SmallPic = SmallPic;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public int getIsClose() {
            return IsClose;
        }

        public void setIsClose(int IsClose) {
            this.IsClose = IsClose;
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

        public String getAllowAgentLevel() {
            return AllowAgentLevel;
        }

        public void setAllowAgentLevel(String AllowAgentLevel) {
            this.AllowAgentLevel = AllowAgentLevel;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public int getProductTypeMax() {
            return ProductTypeMax;
        }

        public void setProductTypeMax(int ProductTypeMax) {
            this.ProductTypeMax = ProductTypeMax;
        }

        public int getProductTypeMin() {
            return ProductTypeMin;
        }

        public void setProductTypeMin(int ProductTypeMin) {
            this.ProductTypeMin = ProductTypeMin;
        }

        public int getActivityID() {
            return ActivityID;
        }

        public void setActivityID(int ActivityID) {
            this.ActivityID = ActivityID;
        }

        public int getIsFreight() {
            return IsFreight;
        }

        public void setIsFreight(int IsFreight) {
            this.IsFreight = IsFreight;
        }
    }
}
