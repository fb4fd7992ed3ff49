/*
 * Carries an int code and one article's detail record, whose title, author ID, and click, like and
 * comment figures sit in the nested DataBean. To reach a value, call getData() and then the field
 * getter. getData() returns null until setData is called.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class BaikeDetailBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts and IsLike are primitive ints, so a field that was never set reads 0 rather than
     * null. That 0 cannot be told apart from a real zero.
     */
    public static class DataBean implements Serializable {
        private String Title;
        private String AdminID;
        private int ClickNum;
        private int ArticleLikeCount;
        private int ArticleCommentCount;
        /**
         * IsLike is an int flag, not a boolean. Nothing in this class limits it to particular
         * values.
         */
        private int IsLike;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAdminID() {
            return AdminID;
        }

        public void setAdminID(String AdminID) {
            this.AdminID = AdminID;
        }

        public int getClickNum() {
            return ClickNum;
        }

        public void setClickNum(int ClickNum) {
            this.ClickNum = ClickNum;
        }

        public int getArticleLikeCount() {
            return ArticleLikeCount;
        }

        public void setArticleLikeCount(int ArticleLikeCount) {
            this.ArticleLikeCount = ArticleLikeCount;
        }

        public int getArticleCommentCount() {
            return ArticleCommentCount;
        }

        public void setArticleCommentCount(int ArticleCommentCount) {
            this.ArticleCommentCount = ArticleCommentCount;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }
    }
}
