/*
 * Holds an app version record through plain getters and setters. It covers a download link,
 * fuction text, an ID, two force flags, newNumber, type, update time and version name.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class VersionBean {
    private String downloadUrl;
    private String fuction;
    private String id;
    /**
     * isForce and isFroce are separate fields with separate accessors. Setting one leaves the
     * other unchanged, and both read 0 when unset.
     */
    private int isForce;
    private int isFroce;
    private String newNumber;
    private String type;
    private String updateTime;
    private String versionName;

    /**
     * Some accessor names differ in case from their fields: getDownloadurl for downloadUrl, and
     * likewise getNewrnumber, getUpdatetime and getID. Anything that maps by JavaBean accessor
     * names sees those spellings, not the field names.
     */
    public String getDownloadurl() {
        return downloadUrl;
    }

    public String getFuction() {
        return fuction;
    }

    public String getID() {
        return id;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getIsFroce() {
        return isFroce;
    }

    public String getNewrnumber() {
        return newNumber;
    }

    public String getType() {
        return type;
    }

    public String getUpdatetime() {
        return updateTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownloadurl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFuction(String fuction) {
        this.fuction = fuction;
    }

    public void setID(String ID) {
        this.id = ID;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setIsFroce(int isFroce) {
        this.isFroce = isFroce;
    }

    public void setNewrnumber(String newNumber) {
        this.newNumber = newNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatetime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
