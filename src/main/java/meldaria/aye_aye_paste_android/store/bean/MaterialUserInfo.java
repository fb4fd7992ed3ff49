/*
 * Holds a user profile as twelve private fields, each with a getter and setter that copy the value
 * straight through. Nothing is validated or formatted: the URLs, phone number and timestamps stay
 * the raw Strings they were set to.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class MaterialUserInfo {
    private String addFriendUrl;
    private String douyinUrl;
    private String gmtCreate;
    private String gmtModified;
    /**
     * id is the only Integer; every other field is a String, so all of them start as null.
     */
    private Integer id;
    /**
     * laiaiNumber is a String here but an Integer in MaterialCenterOperateLog and an int in
     * MaterialAddBean, so moving the value between these beans needs an explicit conversion such
     * as Integer.parseInt, which throws NumberFormatException on non-digit text.
     */
    private String laiaiNumber;
    private String meituanUrl;
    private String nickName;
    /**
     * The two profile fields are independent Strings; nothing joins or orders them.
     */
    private String personalProfile1;
    private String personalProfile2;
    private String phoneMobile;
    private String userHeadImg;

    public String getAddFriendUrl() {
        return this.addFriendUrl;
    }

    public String getDouyinUrl() {
        return this.douyinUrl;
    }

    public String getGmtCreate() {
        return this.gmtCreate;
    }

    public String getGmtModified() {
        return this.gmtModified;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLaiaiNumber() {
        return this.laiaiNumber;
    }

    public String getMeituanUrl() {
        return this.meituanUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPersonalProfile1() {
        return this.personalProfile1;
    }

    public String getPersonalProfile2() {
        return this.personalProfile2;
    }

    public String getPhoneMobile() {
        return this.phoneMobile;
    }

    public String getUserHeadImg() {
        return this.userHeadImg;
    }

    public void setAddFriendUrl(String addFriendUrl) {
        this.addFriendUrl = addFriendUrl;
    }

    public void setDouyinUrl(String douyinUrl) {
        this.douyinUrl = douyinUrl;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setMeituanUrl(String meituanUrl) {
        this.meituanUrl = meituanUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalProfile1(String personalProfile1) {
        this.personalProfile1 = personalProfile1;
    }

    public void setPersonalProfile2(String personalProfile2) {
        this.personalProfile2 = personalProfile2;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
