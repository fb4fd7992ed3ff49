/*
 * Carries a signer's unique id, name, mobile, license type and license number.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class ContractUserInfoRequestBean {
    public String uniqueId;
    public String licenseType;
    public String licenseNumber;
    public String contactsMobile;
    public String name;
}
