/*
 * Holds a list of sub-agent upgrade entries and a message, exposed only through plain getters and
 * setters with no checks. getAll returns null until setAll runs or the list is filled.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class SubAgentUpgradeListBean {
    private List<AllBean> all;
    private String msg;

    public List<AllBean> getAll() {
        return all;
    }

    public String getMsg() {
        return msg;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field of an entry is a String, so levels, the apply type and laiaiNumber must be
     * compared or parsed as text.
     */
    public static class AllBean {

        private String AgentName;//代理名称
        private String ApplyAgentLevel;//升级后等级
        private String ApplyBeforeAgentLevel;//升级前等级
        /**
         * ApplyTime is kept as raw text; no date parsing happens here.
         */
        private String ApplyTime;
        private String ApplyType;//申请类型 0：禁止申请 1：没有申请资格 2：可以申请
        private String Mobile;
        private String RealName;
        private String SuperiorUserName;
        private String UserHeadImg;
        /**
         * UserID is text here, while UpgradeToAgentBean.DataBean holds it as an int.
         */
        private String UserID;
        private String laiaiNumber;

        public String getAgentName() {
            return AgentName;
        }

        public String getApplyAgentLevel() {
            return ApplyAgentLevel;
        }

        public String getApplyBeforeAgentLevel() {
            return ApplyBeforeAgentLevel;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        /**
         * Returns the raw code text. By the field's meaning only "2" marks an entry that can
         * apply, so callers compare strings, not ints.
         */
        public String getApplyType() {
            return ApplyType;
        }

        /**
         * laiaiNumber alone starts lowercase, unlike the other fields of this entry.
         */
        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSuperiorUserName() {
            return SuperiorUserName;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public String getUserID() {
            return UserID;
        }

        /**
         * Setters store the argument as is, so null or blank values pass through unchanged.
         */
        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setApplyAgentLevel(String ApplyAgentLevel) {
            this.ApplyAgentLevel = ApplyAgentLevel;
        }

        public void setApplyBeforeAgentLevel(String ApplyBeforeAgentLevel) {
            this.ApplyBeforeAgentLevel = ApplyBeforeAgentLevel;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public void setApplyType(String ApplyType) {
            this.ApplyType = ApplyType;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setSuperiorUserName(String SuperiorUserName) {
            this.SuperiorUserName = SuperiorUserName;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
