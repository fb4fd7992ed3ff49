/*
 * Holds one entry of the new-friends list as String fields with paired setters and getters. Unlike
 * FriendBean it does not extend ContactSort. No accessor checks or converts a value, so an unset
 * field reads as null.
 */
package meldaria.aye_aye_paste_android.im.bean;

/**
 * detail: 新的朋友Bean
 */
public class NewFriendBean {

    private String userHeadImg;
    private String nickName;
    private String laiaiNumber;
    private String provinceID;
    private String agentLevel;
    private String userName;
    /**
     * Stored as given, with no length or empty check.
     */
    private String content;
    /**
     * Kept as text; this class defines no values for it.
     */
    private String state;
    private String id;

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }
    /**
     * Returns the id as last set, or null if setId never ran.
     */
    public String getId(){
        return id;
    }
}
