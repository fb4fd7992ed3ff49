/*
 * Holds a status code, a message and one DataBean through public fields with no accessors, so
 * callers read and assign the fields directly.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class PickUpDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Every field is a String except FreightPayID, an int that defaults to 0. Numeric-looking
     * values such as Quantity or PayPrice need parsing before any arithmetic.
     */
    public static class DataBean {

        public String PayStatus;
        public String PayPrice;
        public String PayType;
        public String AreaName;
        public String ProvinceName;
        public String OrderNo;
        public String ConsigneeMobilePhone;
        public String Consignee;
        public String CityName;
        public String PayTime;
        public String PayOrderNo;
        public String Quantity;
        public String spec;
        public String CreateTime;
        public String Address;
        public int FreightPayID;
        public String PingUserID;
        public String UserID;
        public String PingJiaOrderID;
        public String OrderType;
        public String TransactionID;
        public String ProvinceID;
        public String CityID;
        public String AreaID;
    }
}
