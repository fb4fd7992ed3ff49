/*
 * Holds a friend-list response: a message and a list of AllBean entries. Each entry is a contact
 * with nickname, head image, remark, user name, mobile, level, update time, province and an
 * account number. AllBean also carries sortLetters and a selected flag, and getName picks the
 * remark or the nickname for display.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class FriendBean {

    private String msg;
    private List<AllBean> all;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public static class AllBean {

        /**
         * All ten text fields start as null; their getters return them unchanged.
         */
        private String NickName, UserHeadImg, remark, UserName, Mobile, AgentLevel, LastUpdateTime, ProvinceID, sortLetters, laiaiNumber;
        /**
         * A selection flag, false by default, that only the setter changes.
         */
        private boolean selected;

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        /**
         * Fills six fields only; AgentLevel, LastUpdateTime, sortLetters and laiaiNumber stay null
         * and selected stays false until their setters run.
         */
        public AllBean(String mobile, String nickName, String userHeadImg, String remark, String userName, String provinceID) {
            Mobile = mobile;
            NickName = nickName;
            UserHeadImg = userHeadImg;
            this.remark = remark;
            UserName = userName;
            ProvinceID = provinceID;
        }

        /**
         * Leaves every field at its default.
         */
        public AllBean() {
        }

        /**
         * sortLetters is only stored here; no method in this class computes it.
         */
        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        /**
         * Falls back to NickName only when remark is exactly the empty string. Example: remark
         * empty and NickName A give A, and remark B gives B. A null remark gives null, because the
         * empty string never equals null.
         */
        public String getName() {
            return "".equals(remark) ? NickName : remark;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(String AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String LastUpdateTime) {
            this.LastUpdateTime = LastUpdateTime;
        }

        public String getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(String ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
