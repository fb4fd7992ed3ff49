/*
 * Carries company data for a request: identity and license data, the legal person, a contact
 * phone, a bank account, and province, city and area with numeric ids. A nested operator object
 * holds the manager's license, mobile and chat id, plus its own location fields.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class CreateCompanyRequestBean {

    /**
     * This field is an int, so it reads 0 when never assigned.
     */
    public int id;
    public String organizeName;
    public String agentUniqueId;
    public String organizeId;
    public String legalName;
    public String organizeNo;
    public String licenseNumber;
    public String licenseType;
    public String legalLicenseNumber;
    public String legalLicenseType;
    public String phoneNumber;
    public int provinceId;
    public String provinceName;
    public int cityId;
    public String cityName;
    public int areaId;
    public String areaName;
    public String address;
    public String bankName;
    public String bankCardNumber;
    public String legalMobile;
    public OrganizeOperatorVOBean organizeOperatorVO;

    public static class OrganizeOperatorVOBean {

        public String licenseNumber;
        public String contactsMobile;
        public String managerName;
        public int provinceId;
        public String provinceName;
        public int cityId;
        public String cityName;
        public int areaId;
        public String areaName;
        public String address;
        public String wechatNumber;
    }
}
