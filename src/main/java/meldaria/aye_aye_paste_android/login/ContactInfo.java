/*
 * Plain holder for a contact's name, mobile and address strings; each is read and written through
 * its own getter and setter, with no validation or defaults beyond null.
 */
package meldaria.aye_aye_paste_android.login;

public class ContactInfo {

    private String name,mobile,address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
