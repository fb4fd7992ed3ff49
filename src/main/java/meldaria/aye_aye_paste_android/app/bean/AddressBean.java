/*
 * Holds a decoded address-list response: an int code, a message and a list of DataBean entries.
 * Each entry is one saved address with IDs, region names, contact name and phone, and type values.
 * Every field is private behind plain getters and setters, which store and return values as given,
 * with no checks or conversions.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class AddressBean {

    /**
     * An int here, while the other response beans in this package keep code as a String.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this bean; null unless
     * set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One saved address; each region level has both an ID field and a name field, all Strings.
     */
    public static class DataBean {

        /**
         * IDs and AddTime are plain Strings; nothing here parses them into numbers or dates.
         */
        private String AddTime;
        private String UserAddrID;
        private String UserID;
        private String ProvinceID;
        private String CityID;
        private String AreaID;
        private String AddressType;
        private String Tel;
        private String RealName;
        private String Address;
        /**
         * A String rather than a boolean, so a test for the default address has to compare text
         * values.
         */
        private String IsDefaultAddress;
        private String CountryCode;
        private String CountryName;
        private String ProvinceName;
        private String CityName;
        private String AreaName;
        /**
         * AreaType and AddressTag are the only int fields and read as 0 when never set.
         */
        private int AreaType;
        private int AddressTag;

        public String getAddTime() {
            return AddTime;
        }

        public String getUserAddrID() {
            return UserAddrID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public String getCityID() {
            return CityID;
        }

        public String getAreaID() {
            return AreaID;
        }

        public String getAddressType() {
            return AddressType;
        }

        public String getTel() {
            return Tel;
        }

        public String getRealName() {
            return RealName;
        }

        public String getAddress() {
            return Address;
        }

        public String getIsDefaultAddress() {
            return IsDefaultAddress;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public String getCountryName() {
            return CountryName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public int getAreaType() {
            return AreaType;
        }

        public int getAddressTag() {
            return AddressTag;
        }

        /**
         * Each setter's parameter has the field's capitalised name, so this. is needed to reach
         * the field.
         */
        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setUserAddrID(String UserAddrID) {
            this.UserAddrID = UserAddrID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public void setAreaID(String AreaID) {
            this.AreaID = AreaID;
        }

        public void setAddressType(String AddressType) {
            this.AddressType = AddressType;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setIsDefaultAddress(String IsDefaultAddress) {
            this.IsDefaultAddress = IsDefaultAddress;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }

        public void setCountryName(String CountryName) {
            this.CountryName = CountryName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public void setAreaType(int AreaType) {
            this.AreaType = AreaType;
        }

        public void setAddressTag(int AddressTag) {
            this.AddressTag = AddressTag;
        }
    }
}
