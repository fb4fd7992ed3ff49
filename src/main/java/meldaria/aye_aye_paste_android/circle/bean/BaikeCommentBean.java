/*
 * Holds an article's comment listing as a three-level tree: an int code, a wrapper holding the
 * list, and one entry per comment. Each level is its own Serializable class, so the whole tree can
 * pass through Java serialization as long as the stored List implementation is itself
 * serializable. Values go in and out only through the getter/setter pairs, which store and return
 * references as given, with no checks or copies.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a member changes that value, and instances serialized before the change can no
 * longer be deserialized.
 */
public class BaikeCommentBean implements Serializable {
    /**
     * Starts at 0 until set. Nothing in this class interprets the value.
     */
    private int code;
    /**
     * Null until setArticleCommentsData is called, so
     * getArticleCommentsData().getArticleCommentList() throws NullPointerException on a bean that
     * was never filled.
     */
    private ArticleCommentsDataBean ArticleCommentsData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArticleCommentsDataBean getArticleCommentsData() {
        return ArticleCommentsData;
    }

    public void setArticleCommentsData(ArticleCommentsDataBean ArticleCommentsData) {
        this.ArticleCommentsData = ArticleCommentsData;
    }

    public static class ArticleCommentsDataBean implements Serializable {
        /**
         * Null until set. The getter hands back the stored list itself, so adding or removing
         * entries through it changes this bean.
         */
        private List<ArticleCommentListBean> ArticleCommentList;

        public List<ArticleCommentListBean> getArticleCommentList() {
            return ArticleCommentList;
        }

        public void setArticleCommentList(List<ArticleCommentListBean> ArticleCommentList) {
            this.ArticleCommentList = ArticleCommentList;
        }

        /**
         * One comment entry. Every field here is a String, including floor, time and reply count,
         * so any arithmetic or ordering on them needs parsing first. For example,
         * Integer.parseInt("3") gives 3, but it throws NumberFormatException on null or non-digit
         * text.
         */
        public static class ArticleCommentListBean implements Serializable {
            private String ArticleID;
            private String CommentsID;
            private String CommentsUserID;
            private String Name;
            private String UserHeadImg;
            private String laiaiNumber;
            private String ArticleFloor;
            private String CommentsContent;
            private String AddTime;
            /**
             * The reply total is kept as text, and nothing here ties it to any list of replies.
             */
            private String ArticleCommentsReplysCount;

            public String getArticleID() {
                return ArticleID;
            }

            public void setArticleID(String ArticleID) {
                this.ArticleID = ArticleID;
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

            public String getArticleFloor() {
                return ArticleFloor;
            }

            public void setArticleFloor(String ArticleFloor) {
                this.ArticleFloor = ArticleFloor;
            }

            public String getCommentsContent() {
                return CommentsContent;
            }

            public void setCommentsContent(String CommentsContent) {
                this.CommentsContent = CommentsContent;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getArticleCommentsReplysCount() {
                return ArticleCommentsReplysCount;
            }

            public void setArticleCommentsReplysCount(String ArticleCommentsReplysCount) {
                this.ArticleCommentsReplysCount = ArticleCommentsReplysCount;
            }
        }
    }
}
