/*
 * Holds an address search reply as public fields: an int code, a msg and a list of DataBean
 * addresses. Each address carries contact data, region IDs and names, and its own Code and Msg.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class SearchAddressBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * AreaType, AddressTag and Code are ints that read 0 when unset; every other field is a
         * String.
         */
        public int AreaType;
        public String UserAddrID;
        public String UserID;
        public String Address;
        public String AddressType;
        public String RealName;
        public String Tel;
        public String IsDefaultAddress;
        public String CountryCode;
        public String CountryName;
        public String ProvinceID;
        public String ProvinceName;
        public String CityID;
        public String CityName;
        public String AreaID;
        public String AreaName;
        public String AddTime;
        public int AddressTag;
        public int Code;
        public String Msg;

    }
}
