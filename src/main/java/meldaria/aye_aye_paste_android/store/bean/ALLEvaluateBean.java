/*
 * Holds a string result code, message and count with a list of AllBean evaluation entries. Each
 * entry carries ids, level values, text, a reply, a time, three picture strings, a head image, a
 * name and a spec. Every field, including the ids and the count, is a String, so any numeric or
 * boolean use needs parsing by the caller. The accessors store and return values as given, with no
 * validation or copying.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ALLEvaluateBean {

    private String code;
    private String msg;
    /**
     * count is text, not an int, and is not derived from the size of all, so the two can differ;
     * parse it before any arithmetic.
     */
    private String count;
    /**
     * all is null until set, and getAll returns that same list reference, not a copy.
     */
    private List<AllBean> all;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    /**
     * One evaluation entry; each accessor is a plain pass-through whose parameter shares the field
     * name, so each setter reaches the field through this.
     */
    public static class AllBean {

        private String ID;
        private String OrderProductID;
        private String ProductID;
        private String AgentLevel;
        /**
         * IsAnonymous and CommentsLevel are strings, so a caller testing them must compare or
         * parse strings rather than read a boolean or int.
         */
        private String IsAnonymous;
        private String CommentsLevel;
        private String CommentsContent;
        private String CommentsReply;
        private String AddTime;
        /**
         * Pic1, Pic2 and Pic3 are three fixed slots rather than a list; any of them may be null
         * when unset, so code that gathers pictures should skip nulls.
         */
        private String Pic1;
        private String Pic2;
        private String Pic3;
        private String UserHeadImg;
        private String Name;
        private String spec;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderProductID() {
            return OrderProductID;
        }

        public void setOrderProductID(String OrderProductID) {
            this.OrderProductID = OrderProductID;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public String getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(String AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public String getIsAnonymous() {
            return IsAnonymous;
        }

        public void setIsAnonymous(String IsAnonymous) {
            this.IsAnonymous = IsAnonymous;
        }

        public String getCommentsLevel() {
            return CommentsLevel;
        }

        public void setCommentsLevel(String CommentsLevel) {
            this.CommentsLevel = CommentsLevel;
        }

        public String getCommentsContent() {
            return CommentsContent;
        }

        public void setCommentsContent(String CommentsContent) {
            this.CommentsContent = CommentsContent;
        }

        public String getCommentsReply() {
            return CommentsReply;
        }

        public void setCommentsReply(String CommentsReply) {
            this.CommentsReply = CommentsReply;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getPic1() {
            return Pic1;
        }

        public void setPic1(String Pic1) {
            this.Pic1 = Pic1;
        }

        public String getPic2() {
            return Pic2;
        }

        public void setPic2(String Pic2) {
            this.Pic2 = Pic2;
        }

        public String getPic3() {
            return Pic3;
        }

        public void setPic3(String Pic3) {
            this.Pic3 = Pic3;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}
