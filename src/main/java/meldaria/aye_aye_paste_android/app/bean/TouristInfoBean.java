/*
 * Holds one visitor's profile next to the reply's int code and msg, through plain getters and
 * setters. The profile covers agent level, mobile, nickname, head image, user ID, user type and
 * laiaiNumber.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class TouristInfoBean {

    /**
     * All profile fields are strings, including AgentLevel and UserType, so comparisons on them
     * are textual.
     */
    private String AgentLevel;
    private String Mobile;
    private String NickName;
    private String UserHeadImg;
    private String UserID;
    private String UserType;
    private String laiaiNumber;
    /**
     * code is a primitive int that reads 0 when never set, while the string fields read null.
     */
    private int code;
    private String msg;

    public String getAgentLevel() {
        return AgentLevel;
    }

    public int getCode() {
        return code;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return NickName;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    /**
     * Setters assign without checks, so null is stored as given.
     */
    public void setAgentLevel(String AgentLevel) {
        this.AgentLevel = AgentLevel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setUserHeadImg(String UserHeadImg) {
        this.UserHeadImg = UserHeadImg;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
}
