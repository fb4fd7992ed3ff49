/*
 * Holds a response with a success flag, code, message and one company's details. These cover legal
 * person and license data, a bank account, a contact phone, an integer authentication flag, and
 * province, city and area names with numeric ids. A nested operator object repeats the location
 * layout and adds its own license number, manager name, contact mobile and chat id.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class CompanyDetailBean {

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String legalName;
        public int isAuthentication;
        public String licenseNumber;
        public String legalLicenseNumber;
        public String bankCardNumber;
        public String licenseType;
        public int provinceId;
        public String legalMobile;
        public String cityName;
        public String legalLicenseType;
        public String organizeName;
        public String bankName;
        /**
         * The nested object stays null unless assigned, so its fields need a null check before
         * they are read.
         */
        public OrganizeOperatorVOBean organizeOperatorVO;
        public String provinceName;
        public int id;
        public String address;
        public String phoneNumber;
        public int cityId;
        public int areaId;
        public String areaName;
        public String organizeNo;
        public String organizeId;

        public static class OrganizeOperatorVOBean {

            public int cityId;
            public String areaName;
            public String wechatNumber;
            public int provinceId;
            public String licenseNumber;
            public String address;
            public int areaId;
            public String cityName;
            public String provinceName;
            public String managerName;
            public String contactsMobile;
        }
    }
}
