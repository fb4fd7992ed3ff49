/*
 * Holds one page of a user list: the total count, current page and page size, the reply's code and
 * msg, and a list of DataBean users. There are plain getters and setters only. Nothing checks that
 * the list size fits PageSize or that the paging numbers agree.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class UpgradeToAgentBean {
    /**
     * The paging numbers are stored as given. A page count needs a ceiling division, so AllCount
     * 45 with PageSize 20 gives 3 pages, the last holding 5. A PageSize of 0 must be guarded
     * before dividing.
     */
    private int AllCount;
    private int CurrentPage;
    private int PageSize;
    private List<DataBean> Data;
    private String msg;
    /**
     * code is an int that reads 0 when unset.
     */
    private int code;

    public int getAllCount() {
        return AllCount;
    }

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * In a user row, IDs, level, flags, points and login count are ints that read 0 when unset.
     * Names, contact data, times and laiaiNumber are strings.
     */
    public static class DataBean {

        private String AddTime;
        /**
         * AgentLevel is an int here, while other reply types keep agent levels as strings.
         */
        private int AgentLevel;
        private String AgentName;
        private String Email;
        /**
         * IsAudit, IsClose and IsMemberAudit are int flags, so their meaning lies in the numeric
         * value, not a boolean.
         */
        private int IsAudit;
        private int IsClose;
        private int IsMemberAudit;
        private int LoginNum;
        private String Mobile;
        private int Point;
        private String RealName;
        /**
         * SuperiorUserID and UserID are ints, unlike the string UserID in other beans, so values
         * from different replies need converting before comparison.
         */
        private int SuperiorUserID;
        /**
         * ThisLoginTime, like AddTime, is raw text with no date parsing here.
         */
        private String ThisLoginTime;
        private int UserID;
        private String UserPic;
        private int UserType;
        private String laiaiNumber;
        /**
         * row is stored as received; nothing here assigns or checks it.
         */
        private int row;

        public String getAddTime() {
            return AddTime;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getEmail() {
            return Email;
        }

        public int getIsAudit() {
            return IsAudit;
        }

        public int getIsClose() {
            return IsClose;
        }

        public int getIsMemberAudit() {
            return IsMemberAudit;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public int getLoginNum() {
            return LoginNum;
        }

        public String getMobile() {
            return Mobile;
        }

        public int getPoint() {
            return Point;
        }

        public String getRealName() {
            return RealName;
        }

        public int getRow() {
            return row;
        }

        public int getSuperiorUserID() {
            return SuperiorUserID;
        }

        public String getThisLoginTime() {
            return ThisLoginTime;
        }

        public int getUserID() {
            return UserID;
        }

        public String getUserPic() {
            return UserPic;
        }

        public int getUserType() {
            return UserType;
        }

        /**
         * Setters assign directly without validation.
         */
        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public void setAgentLevel(int AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setIsAudit(int IsAudit) {
            this.IsAudit = IsAudit;
        }

        public void setIsClose(int IsClose) {
            this.IsClose = IsClose;
        }

        public void setIsMemberAudit(int IsMemberAudit) {
            this.IsMemberAudit = IsMemberAudit;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public void setLoginNum(int LoginNum) {
            this.LoginNum = LoginNum;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setSuperiorUserID(int SuperiorUserID) {
            this.SuperiorUserID = SuperiorUserID;
        }

        public void setThisLoginTime(String ThisLoginTime) {
            this.ThisLoginTime = ThisLoginTime;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }
    }
}
