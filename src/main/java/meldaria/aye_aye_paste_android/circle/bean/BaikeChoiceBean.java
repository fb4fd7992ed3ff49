/*
 * Gson target for a reply with a status code, a message and a list of entries, each holding an ID,
 * title, description, image and article count. It is Serializable, so it can go into an Intent or
 * a Bundle as an extra.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class BaikeChoiceBean implements Serializable {
    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {
        /**
         * The field names are the JSON keys as written, because Gson matches fields by their
         * declared names by default. Renaming a field, even just changing its case, leaves that
         * field unset after parsing.
         */
        private int ChoiceID;
        private String TitleName;
        private String Describe;
        private String Img;
        private String ArticleCount;

        public int getChoiceID() {
            return ChoiceID;
        }

        public void setChoiceID(int ChoiceID) {
            this.ChoiceID = ChoiceID;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String TitleName) {
            this.TitleName = TitleName;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getArticleCount() {
            return ArticleCount;
        }

        public void setArticleCount(String ArticleCount) {
            this.ArticleCount = ArticleCount;
        }
    }
}
