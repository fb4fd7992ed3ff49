/*
 * Groups several related records into one plain mutable holder: a code and message, coupon and
 * incomplete-order counts, a shipping price as text, a CartDataBean wrapping cart rows, a list of
 * AddressDataBean entries, an OrderCashierDataBean of amount and flag strings, a
 * SuperiorUserDataBean profile and a list of ProductSpecListBean entries. Nothing here computes,
 * parses or validates; each setter stores its argument and each getter returns that value or
 * reference. Many number-like values are held as String, so callers must parse them and handle
 * null or non-numeric text. Only CartDataBean and DsBean implement Serializable.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException, even though the CartDataBean inside it is serializable on its
 * own.
 */
public class OrderInfoBean {

    private int code;
    /**
     * couponCount and incompleteOrderCount are primitive ints, so a value that was never set reads
     * as 0 and cannot be told apart from a real count of 0.
     */
    private int couponCount;
    /**
     * shipprice is text and is independent of OrderCashierDataBean's ShipPrice; setting one never
     * updates the other, so code that shows a shipping price must pick which field it reads.
     */
    private String shipprice;
    private String msg;
    private CartDataBean cartData;
    private List<AddressDataBean> addressData;
    private OrderCashierDataBean orderCashierData;
    private int incompleteOrderCount;
    private SuperiorUserDataBean superiorUserData;

    /**
     * Declared public, so callers can read or assign it directly as well as through the getter and
     * setter below; all routes touch the same field and the same list object.
     */
    public List<ProductSpecListBean> productSpecList;

    public List<ProductSpecListBean> getProductSpecList() {
        return productSpecList;
    }

    public void setProductSpecList(List<ProductSpecListBean> productSpecList) {
        this.productSpecList = productSpecList;
    }

    /**
     * Returns null when no cashier data was set, so chained calls such as
     * getOrderCashierData().getTotalAmount() throw NullPointerException unless the caller checks
     * first.
     */
    public OrderCashierDataBean getOrderCashierData() {
        return orderCashierData;
    }

    public void setOrderCashierData(OrderCashierDataBean orderCashierData) {
        this.orderCashierData = orderCashierData;
    }

    public int getIncompleteOrderCount() {
        return incompleteOrderCount;
    }

    public void setIncompleteOrderCount(int incompleteOrderCount) {
        this.incompleteOrderCount = incompleteOrderCount;
    }

    public SuperiorUserDataBean getSuperiorUserData() {
        return superiorUserData;
    }

    public void setSuperiorUserData(SuperiorUserDataBean superiorUserData) {
        this.superiorUserData = superiorUserData;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getShipprice() {
        return shipprice;
    }

    /**
     * The parameter Shipprice differs from the field shipprice only by its capital letter. The
     * this. qualifier makes the target explicit, and the stored string is kept as given, with no
     * trimming or number check.
     */
    public void setShipprice(String Shipprice) {
        this.shipprice = Shipprice;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null if no cart was set; getCartData().getDs() then throws NullPointerException, so
     * code that reads the rows needs both the cart and its list checked.
     */
    public CartDataBean getCartData() {
        return cartData;
    }

    public void setCartData(CartDataBean cartData) {
        this.cartData = cartData;
    }

    /**
     * Returns the stored list itself. A null list and an empty list are distinct states here, and
     * changes made to the returned list show up in this bean.
     */
    public List<AddressDataBean> getAddressData() {
        return addressData;
    }

    public void setAddressData(List<AddressDataBean> addressData) {
        this.addressData = addressData;
    }




    /**
     * Every field is a String, including ones whose names suggest numbers, times or flags, such as
     * Point, ProvinceID, IsAudit and LastLoginTime. Any parsing, date handling or comparison is
     * left to callers. This class does not implement Serializable, and its fields share names with
     * AddressDataBean's Address, ProvinceID, RealName and Tel while staying fully separate from
     * them.
     */
    public static class SuperiorUserDataBean {

        private String AddAgent;
        private String AddTime;
        private String Address;
        private String AgentCompany;
        private String AgentLevel;
        private String AgentName;
        private String AlternateContact;
        private String AlternateTel;
        private String BusinessLicense;
        private String Comment;
        private String DataCompletion;
        private String Email;
        private String IdCard;
        private String IsAudit;
        private String IsClose;
        private String IsEmail;
        private String IsGrant;
        private String IsMemberAudit;
        private String IsMobile;
        private String LastLoginTime;
        private String Mobile;
        private String MobileArea;
        private String NickName;
        private String OppositeIdentityCardPic;
        private String Photo;
        private String Point;
        private String PositiveIdentityCardPic;
        private String ProvinceID;
        private String QQ;
        private String RealName;
        private String RegisterType;
        private String Sex;
        private String SourceAgent;
        private String SuperiorUserID;
        private String Tel;
        private String ThisLoginTime;
        private String ThisOptTime;
        private String UpgradeTime;
        private String UserHeadImg;
        private String UserID;
        private String UserName;
        private String UserPass;
        private String UserPic;
        private String UserType;
        private String WeiXin;
        private String LoginID;
        private String LoginNum;
        private String laiaiNumber;

        public String getLoginID() {
            return LoginID;
        }

        /**
         * The parameter loginID and the field LoginID differ only in letter case, so this
         * unqualified assignment still writes the field, because Java names are case-sensitive.
         */
        public void setLoginID(String loginID) {
            LoginID = loginID;
        }

        public String getLoginNum() {
            return LoginNum;
        }

        public void setLoginNum(String loginNum) {
            LoginNum = loginNum;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setAddAgent(String AddAgent) {
            this.AddAgent = AddAgent;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAgentCompany(String AgentCompany) {
            this.AgentCompany = AgentCompany;
        }

        public void setAgentLevel(String AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setAlternateContact(String AlternateContact) {
            this.AlternateContact = AlternateContact;
        }

        public void setAlternateTel(String AlternateTel) {
            this.AlternateTel = AlternateTel;
        }

        public void setBusinessLicense(String BusinessLicense) {
            this.BusinessLicense = BusinessLicense;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setDataCompletion(String DataCompletion) {
            this.DataCompletion = DataCompletion;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public void setIsAudit(String IsAudit) {
            this.IsAudit = IsAudit;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public void setIsEmail(String IsEmail) {
            this.IsEmail = IsEmail;
        }

        public void setIsGrant(String IsGrant) {
            this.IsGrant = IsGrant;
        }

        public void setIsMemberAudit(String IsMemberAudit) {
            this.IsMemberAudit = IsMemberAudit;
        }

        public void setIsMobile(String IsMobile) {
            this.IsMobile = IsMobile;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setMobileArea(String MobileArea) {
            this.MobileArea = MobileArea;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setOppositeIdentityCardPic(String OppositeIdentityCardPic) {
            this.OppositeIdentityCardPic = OppositeIdentityCardPic;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public void setPositiveIdentityCardPic(String PositiveIdentityCardPic) {
            this.PositiveIdentityCardPic = PositiveIdentityCardPic;
        }

        /**
         * ProvinceID is kept as text here, whereas OrderDetailBean's order data uses an int
         * ProvinceID. Matching the two needs a conversion, for example Integer.parseInt("12") ==
         * 12, which throws NumberFormatException on non-numeric text.
         */
        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setRegisterType(String RegisterType) {
            this.RegisterType = RegisterType;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setSourceAgent(String SourceAgent) {
            this.SourceAgent = SourceAgent;
        }

        public void setSuperiorUserID(String SuperiorUserID) {
            this.SuperiorUserID = SuperiorUserID;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setThisLoginTime(String ThisLoginTime) {
            this.ThisLoginTime = ThisLoginTime;
        }

        public void setThisOptTime(String ThisOptTime) {
            this.ThisOptTime = ThisOptTime;
        }

        public void setUpgradeTime(String UpgradeTime) {
            this.UpgradeTime = UpgradeTime;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setUserPass(String UserPass) {
            this.UserPass = UserPass;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public void setWeiXin(String WeiXin) {
            this.WeiXin = WeiXin;
        }

        public String getAddAgent() {
            return AddAgent;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getAddress() {
            return Address;
        }

        public String getAgentCompany() {
            return AgentCompany;
        }

        public String getAgentLevel() {
            return AgentLevel;
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getAlternateContact() {
            return AlternateContact;
        }

        public String getAlternateTel() {
            return AlternateTel;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getComment() {
            return Comment;
        }

        public String getDataCompletion() {
            return DataCompletion;
        }

        public String getEmail() {
            return Email;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getIsAudit() {
            return IsAudit;
        }

        public String getIsClose() {
            return IsClose;
        }

        public String getIsEmail() {
            return IsEmail;
        }

        public String getIsGrant() {
            return IsGrant;
        }

        public String getIsMemberAudit() {
            return IsMemberAudit;
        }

        public String getIsMobile() {
            return IsMobile;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getMobileArea() {
            return MobileArea;
        }

        public String getNickName() {
            return NickName;
        }

        public String getOppositeIdentityCardPic() {
            return OppositeIdentityCardPic;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getPoint() {
            return Point;
        }

        public String getPositiveIdentityCardPic() {
            return PositiveIdentityCardPic;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public String getQQ() {
            return QQ;
        }

        public String getRealName() {
            return RealName;
        }

        public String getRegisterType() {
            return RegisterType;
        }

        public String getSex() {
            return Sex;
        }

        public String getSourceAgent() {
            return SourceAgent;
        }

        public String getSuperiorUserID() {
            return SuperiorUserID;
        }

        public String getTel() {
            return Tel;
        }

        public String getThisLoginTime() {
            return ThisLoginTime;
        }

        public String getThisOptTime() {
            return ThisOptTime;
        }

        public String getUpgradeTime() {
            return UpgradeTime;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public String getUserID() {
            return UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserPass() {
            return UserPass;
        }

        public String getUserPic() {
            return UserPic;
        }

        public String getUserType() {
            return UserType;
        }

        public String getWeiXin() {
            return WeiXin;
        }
    }

    /**
     * Static nested, so it carries no hidden reference to an enclosing OrderInfoBean. That is why
     * it can be serialized on its own even though the outer class cannot.
     */
    public static class CartDataBean implements Serializable{
        /**
         * Holds a List of DsBean elements. The getter returns this same list and a null list stays
         * null. For Java serialization, the list's runtime class must itself be serializable, or
         * writing the cart throws NotSerializableException.
         */
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /**
         * Serializable, so each element can be written along with its CartDataBean. Its types are
         * mixed: CartAmount and Price are double, Point, AddTime and spec are String, and the IDs,
         * counts and flags are int.
         */
        public static class DsBean implements Serializable{

            private String AddTime;
            /**
             * CartAmount, Price and Quantity are set independently. Nothing here keeps CartAmount
             * equal to Price times Quantity, so with Price 3.0 and Quantity 2 the bean reports 6.0
             * only if 6.0 was stored.
             */
            private double CartAmount;
            private int CartID;
            private int CartType;
            private int ClassID;
            private String Description;
            private int GroupID;
            /**
             * IsSelectOrder is an int flag with no range check; a row whose flag was never set
             * reads as 0.
             */
            private int IsSelectOrder;
            private String Point;
            private double Price;
            private int ProductID;
            private String ProductName;
            private int ProductType;
            private int Quantity;
            private String SmallPic;
            /**
             * spec is the only lowercase field in this class, yet its accessors are still named
             * getSpec and setSpec. Because the parameter and the field share the exact name, the
             * setter depends on this. to reach the field.
             */
            private String spec;
            /**
             * UserID is an int here but a String in SuperiorUserDataBean and AddressDataBean, so
             * comparing them needs a conversion. For example, "15".equals(15) is false, while
             * Integer.parseInt("15") == 15 is true.
             */
            private int UserID;

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public double getCartAmount() {
                return CartAmount;
            }

            public void setCartAmount(double CartAmount) {
                this.CartAmount = CartAmount;
            }

            public int getCartID() {
                return CartID;
            }

            public void setCartID(int CartID) {
                this.CartID = CartID;
            }

            public int getCartType() {
                return CartType;
            }

            public void setCartType(int CartType) {
                this.CartType = CartType;
            }

            public int getClassID() {
                return ClassID;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getGroupID() {
                return GroupID;
            }

            public void setGroupID(int GroupID) {
                this.GroupID = GroupID;
            }

            public int getIsSelectOrder() {
                return IsSelectOrder;
            }

            public void setIsSelectOrder(int IsSelectOrder) {
                this.IsSelectOrder = IsSelectOrder;
            }

            public String getPoint() {
                return Point;
            }

            public void setPoint(String Point) {
                this.Point = Point;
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

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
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

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }
        }
    }

    /**
     * Every field is a String except Code. This class does not implement Serializable, so an
     * address entry cannot be written on its own through ObjectOutputStream, unlike a cart row.
     */
    public static class AddressDataBean {

        private String AddTime;
        private String Address;
        private String AddressType;
        private String AreaID;
        private String AreaName;
        private String CityID;
        private String CityName;
        /**
         * Code and Msg belong to each address entry and are separate from the outer code and msg;
         * a list of three addresses carries three independent code and message pairs.
         */
        private int Code;
        /**
         * IsDefaultAddress is text, so choosing a default entry from the address list means
         * comparing strings. Calling equals on a null value throws NullPointerException, so the
         * constant should be on the left or a null check made first.
         */
        private String IsDefaultAddress;
        private String Msg;
        private String ProvinceID;
        private String ProvinceName;
        private String RealName;
        private String Tel;
        private String UserAddrID;
        private String UserID;

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAddressType(String AddressType) {
            this.AddressType = AddressType;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public void setIsDefaultAddress(String IsDefaultAddress) {
            this.IsDefaultAddress = IsDefaultAddress;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setUserAddrID(String UserAddrID) {
            this.UserAddrID = UserAddrID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getAddress() {
            return Address;
        }

        public String getAddressType() {
            return AddressType;
        }

        public String getAreaID() {
            return AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public String getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public int getCode() {
            return Code;
        }

        public String getIsDefaultAddress() {
            return IsDefaultAddress;
        }

        public String getMsg() {
            return Msg;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getRealName() {
            return RealName;
        }

        public String getTel() {
            return Tel;
        }

        public String getUserAddrID() {
            return UserAddrID;
        }

        public String getUserID() {
            return UserID;
        }
    }
    /**
     * All six fields are Strings, so AllowNum, Inventory, Price and Weight must be parsed before
     * any numeric comparison. Compared as text, "10".compareTo("9") is negative, so "10" sorts
     * before "9", while Integer.parseInt puts 10 after 9.
     */
    public static class ProductSpecListBean {

        private String AllowNum;
        private String Inventory;
        private String Price;
        /**
         * The field, getter and setter all use the same spelling, so renaming one means renaming
         * all three, or the accessor names no longer match the field.
         */
        private String ProductStorgeStatus;
        private String Spec;
        private String Weight;

        public void setAllowNum(String AllowNum) {
            this.AllowNum = AllowNum;
        }

        public void setInventory(String Inventory) {
            this.Inventory = Inventory;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setProductStorgeStatus(String ProductStorgeStatus) {
            this.ProductStorgeStatus = ProductStorgeStatus;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getAllowNum() {
            return AllowNum;
        }

        public String getInventory() {
            return Inventory;
        }

        public String getPrice() {
            return Price;
        }

        public String getProductStorgeStatus() {
            return ProductStorgeStatus;
        }

        public String getSpec() {
            return Spec;
        }

        public String getWeight() {
            return Weight;
        }
    }

    /**
     * Every field is a String except GiftID. Nothing here links TotalAmount to ProductAmount,
     * ShipPrice, CouponAmount, CutAmount or BalanceAmount, so any check that the parts add up must
     * parse each string first and handle null or non-numeric text.
     */
    public static class OrderCashierDataBean {

        private String TotalAmount;
        private String FullCutMsg;
        private String CutAmount;
        private String BalanceAmount;
        private String ShipPrice;
        private String DisCountMsg;
        /**
         * IsFullCutAmountKey, IsDisCount, IsCouponKey and IsRedemption are flags held as text, not
         * booleans. Tests on them need string comparison, and an unset flag reads as null rather
         * than false.
         */
        private String IsFullCutAmountKey;
        /**
         * Stored exactly as given; no URL parsing or checking happens here, so a malformed value
         * only shows up where a caller uses it.
         */
        private String FullCutClickUrl;
        private String IsDisCount;
        private String ProductAmount;
        private String IsCouponKey;
        /**
         * GiftID is a primitive int, so a cashier record without one reads as 0. It is independent
         * of GiftRemarks, which can be set or left null on its own.
         */
        private int GiftID;
        private String CouponAmount;
        private String IsRedemption;
        private String GiftRemarks;

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setFullCutMsg(String FullCutMsg) {
            this.FullCutMsg = FullCutMsg;
        }

        public void setCutAmount(String CutAmount) {
            this.CutAmount = CutAmount;
        }

        public void setBalanceAmount(String BalanceAmount) {
            this.BalanceAmount = BalanceAmount;
        }

        public void setShipPrice(String ShipPrice) {
            this.ShipPrice = ShipPrice;
        }

        public void setDisCountMsg(String DisCountMsg) {
            this.DisCountMsg = DisCountMsg;
        }

        public void setIsFullCutAmountKey(String IsFullCutAmountKey) {
            this.IsFullCutAmountKey = IsFullCutAmountKey;
        }

        public void setFullCutClickUrl(String FullCutClickUrl) {
            this.FullCutClickUrl = FullCutClickUrl;
        }

        public void setIsDisCount(String IsDisCount) {
            this.IsDisCount = IsDisCount;
        }

        public void setProductAmount(String ProductAmount) {
            this.ProductAmount = ProductAmount;
        }

        public void setIsCouponKey(String IsCouponKey) {
            this.IsCouponKey = IsCouponKey;
        }

        public void setGiftID(int GiftID) {
            this.GiftID = GiftID;
        }

        public void setCouponAmount(String CouponAmount) {
            this.CouponAmount = CouponAmount;
        }

        public void setIsRedemption(String IsRedemption) {
            this.IsRedemption = IsRedemption;
        }

        /**
         * This GiftRemarks is separate from the GiftRemarks in OrderDetailBean's order data;
         * setting it here changes only this cashier record.
         */
        public void setGiftRemarks(String GiftRemarks) {
            this.GiftRemarks = GiftRemarks;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getFullCutMsg() {
            return FullCutMsg;
        }

        public String getCutAmount() {
            return CutAmount;
        }

        public String getBalanceAmount() {
            return BalanceAmount;
        }

        public String getShipPrice() {
            return ShipPrice;
        }

        public String getDisCountMsg() {
            return DisCountMsg;
        }

        public String getIsFullCutAmountKey() {
            return IsFullCutAmountKey;
        }

        public String getFullCutClickUrl() {
            return FullCutClickUrl;
        }

        public String getIsDisCount() {
            return IsDisCount;
        }

        public String getProductAmount() {
            return ProductAmount;
        }

        public String getIsCouponKey() {
            return IsCouponKey;
        }

        /**
         * Returns 0 when no gift ID was ever set, because int fields start at 0 and this getter
         * performs no check.
         */
        public int getGiftID() {
            return GiftID;
        }

        public String getCouponAmount() {
            return CouponAmount;
        }

        public String getIsRedemption() {
            return IsRedemption;
        }

        public String getGiftRemarks() {
            return GiftRemarks;
        }
    }
}
