/*
 * Holds one member of a group for the group profile screen and extends ContactSort. It carries the
 * same person fields as FriendBean plus groupId, state and uremark. Every accessor is a plain read
 * or write of a String field, so unset fields stay null and no value is checked.
 */
package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.utils.item.ContactSort;

/**
 * detail: 群组资料界面Bean
 */
public class GroupMemberBean extends ContactSort {

    private String userHeadImg;
    private String remark;
    /**
     * Spelled provinceId here but provinceID in FriendBean and NewFriendBean, so the accessor
     * names differ by case.
     */
    private String provinceId;
    private String agentLevel;
    private String laiaiNumber;
    private String mobile;
    private String sex;
    /**
     * userName and nickName are kept apart, and neither falls back to the other when null.
     */
    private String userName;
    private String nickName;
    private String groupId;
    /**
     * state and uremark are stored as given; this class defines no values for them.
     */
    private String state;
    private String uremark;
    private String backgroundPicture;

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUremark() {
        return uremark;
    }

    public void setUremark(String uremark) {
        this.uremark = uremark;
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

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
