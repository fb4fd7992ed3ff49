/*
 * Holds a response made of a numeric code, a message and a list of categories. Each category has
 * content text, a class id, class name, picture and url, all as strings. Every member is private
 * behind plain getters and setters that pass values through unchanged.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/**
 * 热门求助内容的Bean
 */

public class HotHelpBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, and getData returns the stored list itself, not a copy.
     */
    private List<DataBean> Data;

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
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ClassContent;
        /**
         * The class id is text here, so numeric comparisons need parsing first.
         */
        private String ClassID;
        private String ClassName;
        private String ClassPic;
        /**
         * Kept as a raw string, and nothing in this class checks its form.
         */
        private String Url;

        public String getClassContent() {
            return ClassContent;
        }

        public void setClassContent(String ClassContent) {
            this.ClassContent = ClassContent;
        }

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String ClassID) {
            this.ClassID = ClassID;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getClassPic() {
            return ClassPic;
        }

        public void setClassPic(String ClassPic) {
            this.ClassPic = ClassPic;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
