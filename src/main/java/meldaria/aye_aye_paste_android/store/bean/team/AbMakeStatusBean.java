/*
 * Holds a status reply with a numeric code, a message and three further values, as a plain bean
 * with matching getters and setters.
 */
package meldaria.aye_aye_paste_android.store.bean.team;

/**
 * 描述：门提货开通创单状态的公共bean
 */
public class AbMakeStatusBean {

    /**
     * code : 0
     * msg : 说明
     * Status : 0
     * IsLicensePlate : true
     * LicensePlateID : 1
     */

    private int code;
    private String msg;
    /**
     * Status, IsLicensePlate and LicensePlateID are Strings even though the sample above shows a
     * number and true. Callers must convert them themselves; the names keep the capitalised form
     * of the sample.
     */
    private String Status;
    private String IsLicensePlate;
    private String LicensePlateID;

    public int getCode() {
        return code;
    }

    public String getIsLicensePlate() {
        return IsLicensePlate;
    }

    public String getLicensePlateID() {
        return LicensePlateID;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsLicensePlate(String IsLicensePlate) {
        this.IsLicensePlate = IsLicensePlate;
    }

    public void setLicensePlateID(String LicensePlateID) {
        this.LicensePlateID = LicensePlateID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
