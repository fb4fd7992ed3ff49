/*
 * Holds the result of a friend search: a code, a message and a single AllBean record rather than a
 * list. Each field is a String stored and returned unchanged by its getter/setter pair, so any
 * parsing of values such as state or isShowAdd is left to callers. Unlike the contact entry in
 * PhoneContactBean, this record does not extend ContactSort and adds agentLevel, remark, userID
 * and userName.
 */
package meldaria.aye_aye_paste_android.im.bean;

/**
 * 搜索好友
 */
public class SearchFriendBean {

    /**
     * One record only, not a list; it stays null until setData is called.
     */
    private AllBean data;
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public AllBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(AllBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }
    /**
     * Static nested type, so it can be created on its own; no field is typed as a number or
     * boolean, so every comparison on these values has to be done on text.
     */
    public static class AllBean {

        private String mobile;
        private String agentLevel;
        private String backgroundPicture;
        private String state;
        /**
         * Kept as a String, not a boolean, so a test of this flag has to compare its text.
         */
        private String isShowAdd;
        private String provinceID;
        private String sex;
        private String nickName;
        private String laiaiNumber;
        private String userHeadImg;
        /**
         * remark, nickName and userName are stored separately, and nothing here chooses which of
         * them to display.
         */
        private String remark;
        private String userID;
        private String userName;

        public String getAgentLevel() {
            return agentLevel;
        }

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public String getIsShowAdd() {
            return isShowAdd;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public String getRemark() {
            return remark;
        }

        public String getSex() {
            return sex;
        }

        public String getState() {
            return state;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public void setIsShowAdd(String isShowAdd) {
            this.isShowAdd = isShowAdd;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
