/*
 * Stores an int code, a String msg and a list of DataBean entries. Each entry holds seven String
 * fields reached through one-line getters and setters.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class ProjectSelectionBean {

    private int code;
    private String msg;
    /**
     * Capitalized, unlike code and msg, yet reached through getData and setData. The list is kept
     * and returned by reference, so edits made through the returned list change this bean.
     */
    private List<DataBean> Data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * All seven fields are Strings that stay null until set, including ProductActivityID, so an
     * unset ID reads as null rather than 0.
     */
    public static class DataBean {

        /**
         * clickUrl starts lower-case while its siblings start upper-case; its accessors are still
         * named getClickUrl and setClickUrl.
         */
        private String clickUrl;
        private String UserHeadImg;
        private String Title;
        private String ImgUrl;
        private String ProductActivityID;
        private String NickName;
        private String Describe;

        public String getClickUrl() {
            return clickUrl;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public String getTitle() {
            return Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getProductActivityID() {
            return ProductActivityID;
        }

        public String getNickName() {
            return NickName;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setProductActivityID(String ProductActivityID) {
            this.ProductActivityID = ProductActivityID;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }
    }
}
