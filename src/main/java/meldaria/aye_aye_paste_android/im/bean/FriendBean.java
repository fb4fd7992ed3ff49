/*
 * Holds one friend from the contact list and extends ContactSort. Each getter returns its field as
 * stored and each setter overwrites it, with no checks, defaults or derived values, so every field
 * is null until set.
 */
package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.utils.item.ContactSort;

/**
 * detail: 好友列表Bean
 */
public class FriendBean extends ContactSort {

    private String userHeadImg;
    private String remark;
    /**
     * Spelled provinceID here but provinceId in GroupMemberBean, so code that copies between the
     * two by accessor name must allow for the case difference.
     */
    private String provinceID;
    private String agentLevel;
    private String laiaiNumber;
    private String mobile;
    private String sex;
    /**
     * nickName and userName are separate fields, and neither falls back to the other when null.
     */
    private String nickName;
    private String userName;
    /**
     * Stored as given, with no URL or path check.
     */
    private String backgroundPicture;


    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }
    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
