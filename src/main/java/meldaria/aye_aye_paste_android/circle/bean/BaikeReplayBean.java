/*
 * Holds a list of reply records under a String code. Each reply names the article, floor and
 * comment it belongs to, its author, and a reminded user by ID and name. Both levels implement
 * Serializable, and fields are reached only through plain getter/setter pairs with no validation.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class BaikeReplayBean implements Serializable {
    /**
     * code is a String here, unlike the int code of BaikeCommentBean and BaikeDetailBean, so
     * checks on it compare text. A null code makes code.equals(x) throw NullPointerException,
     * while a literal on the left of equals simply returns false.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same ArticleID, ArticleFloor, CommentsID, CommentsUserID, CommentsContent, Name,
     * UserHeadImg, laiaiNumber and AddTime fields as BaikeCommentBean's ArticleCommentListBean,
     * plus RemindUserID and RemindName. The two types are unrelated, so copying between them goes
     * field by field.
     */
    public static class DataBean implements Serializable {
        private String ArticleID;
        private String ArticleFloor;
        private String CommentsID;
        private String CommentsUserID;
        private String CommentsContent;
        private String Name;
        private String UserHeadImg;
        private String laiaiNumber;
        /**
         * RemindUserID and RemindName start null and are set independently of each other, so one
         * can be present without the other.
         */
        private String RemindUserID;
        private String RemindName;
        private String AddTime;

        public String getArticleID() {
            return ArticleID;
        }

        public void setArticleID(String ArticleID) {
            this.ArticleID = ArticleID;
        }

        public String getArticleFloor() {
            return ArticleFloor;
        }

        public void setArticleFloor(String ArticleFloor) {
            this.ArticleFloor = ArticleFloor;
        }

        public String getCommentsID() {
            return CommentsID;
        }

        public void setCommentsID(String CommentsID) {
            this.CommentsID = CommentsID;
        }

        public String getCommentsUserID() {
            return CommentsUserID;
        }

        public void setCommentsUserID(String CommentsUserID) {
            this.CommentsUserID = CommentsUserID;
        }

        public String getCommentsContent() {
            return CommentsContent;
        }

        public void setCommentsContent(String CommentsContent) {
            this.CommentsContent = CommentsContent;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public void setLaiaiNumber(String laiaiNumber) {
            this.laiaiNumber = laiaiNumber;
        }

        public String getRemindUserID() {
            return RemindUserID;
        }

        public void setRemindUserID(String RemindUserID) {
            this.RemindUserID = RemindUserID;
        }

        public String getRemindName() {
            return RemindName;
        }

        public void setRemindName(String RemindName) {
            this.RemindName = RemindName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
