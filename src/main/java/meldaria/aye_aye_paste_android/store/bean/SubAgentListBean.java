/*
 * Holds a msg and a list of sub-agent rows. Both the outer bean and each AllBean row are
 * Serializable, and their accessors store and return values unchanged.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.io.Serializable;
import java.util.List;

public class SubAgentListBean implements Serializable {

    private String msg;
    private List<AllBean> all;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held list itself, so edits through it change this bean. It is null until setAll
     * is called.
     */
    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    /**
     * Every field is a String, including RowNumber, UserID and AllCount. Numeric order or sums
     * therefore need parsing: as text "10" sorts before "9", while Integer.parseInt gives 10 > 9.
     */
    public static class AllBean implements Serializable{

        private String RowNumber;
        /**
         * UserID is text here, but an int in ShopCart.DsBean, so matching the two needs a
         * conversion such as Integer.parseInt("7") == 7.
         */
        private String UserID;
        private String AgentName;
        private String AllCount;
        private String AgentLevel;
        private String ChildAccount;
        private String RealName;
        private String SuperiorUserName;

        public String getRowNumber() {
            return RowNumber;
        }

        public void setRowNumber(String RowNumber) {
            this.RowNumber = RowNumber;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getAllCount() {
            return AllCount;
        }

        public void setAllCount(String AllCount) {
            this.AllCount = AllCount;
        }

        public String getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(String AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public String getChildAccount() {
            return ChildAccount;
        }

        public void setChildAccount(String ChildAccount) {
            this.ChildAccount = ChildAccount;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getSuperiorUserName() {
            return SuperiorUserName;
        }

        public void setSuperiorUserName(String SuperiorUserName) {
            this.SuperiorUserName = SuperiorUserName;
        }
    }
}
