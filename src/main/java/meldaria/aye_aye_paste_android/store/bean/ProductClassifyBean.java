/*
 * Stores an int code, a String msg and a list of DataBean entries, each pairing several String
 * fields with a boolean select flag. All access goes through one-line getters and setters.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ProductClassifyBean  {

    private int code;
    private String msg;
    /**
     * Null until setData runs. getData hands back this same list, so edits made through it change
     * the bean's contents.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * IsAllType is a String, not a boolean, so checking it means comparing text with equals
         * rather than testing a flag.
         */
        private String IsAllType;
        private String ID;
        private String TypeName;
        private String ImgTypeName;
        private String DisplayType;
        private String WebUrl;
        /**
         * Defaults to false. Unlike the String fields it is a primitive, so it is never null and
         * has a value even when nothing sets it.
         */
        private boolean select;

        public String getIsAllType() {
            return IsAllType;
        }

        public String getID() {
            return ID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getImgTypeName() {
            return ImgTypeName;
        }

        public String getDisplayType() {
            return DisplayType;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setIsAllType(String IsAllType) {
            this.IsAllType = IsAllType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setImgTypeName(String ImgTypeName) {
            this.ImgTypeName = ImgTypeName;
        }

        public void setDisplayType(String DisplayType) {
            this.DisplayType = DisplayType;
        }

        public void setWebUrl(String WebUrl) {
            this.WebUrl = WebUrl;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
