package meldaria.aye_aye_paste_android.store.bean.storeClerk;

/**
 * Body of an application to become a clerk of a store.
 */
public class StoreClerkApplyBean {

    private String licenseCode;
    private String phoneNumber;
    private String realName;

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
