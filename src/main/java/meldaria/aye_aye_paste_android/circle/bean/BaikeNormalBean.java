/*
 * Carries a code, a message and a list of article summaries, each with ID, title, description,
 * picture, author and click figure as strings. The list is stored and returned by reference.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class BaikeNormalBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so code that iterates getData() has to handle null as well as an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * ClickNum is a String here, while BaikeDetailBean keeps its ClickNum as an int. Moving the
     * value between the two beans needs a conversion, for example Integer.parseInt("12") gives 12
     * and String.valueOf(12) gives "12".
     */
    public static class DataBean implements Serializable {
        private String ArticleID;
        private String Title;
        private String Description;
        private String BigPic;
        private String Author;
        private String ClickNum;

        public String getArticleID() {
            return ArticleID;
        }

        public void setArticleID(String ArticleID) {
            this.ArticleID = ArticleID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getBigPic() {
            return BigPic;
        }

        public void setBigPic(String BigPic) {
            this.BigPic = BigPic;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getClickNum() {
            return ClickNum;
        }

        public void setClickNum(String ClickNum) {
            this.ClickNum = ClickNum;
        }
    }
}
