/*
 * Holds a list of system messages with a result code and text. There are plain accessors and no
 * logic, and getData stays null until set.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class SystemMsgListBean
{

    private int code;//200正确，其他为出错
    private String msg;
    /**
     * This list is null when the reply had none or setData was never called.
     */
    private List<DataBean> Data;

    /**
     * code is an int, so an absent value reads as 0, which is not the 200 success case.
     */
    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean
    {

        /**
         * Every field of a message entry is text, including its ID and its read and close flags.
         */
        private String ContentText;
        /**
         * DateTime is raw text; nothing here parses or formats it.
         */
        private String DateTime;
        private String Details;
        private String ImgUrl;
        /**
         * There are up to three image links, ImgUrl through ImgUrl3, and each is null on its own
         * when unset.
         */
        private String ImgUrl2;
        private String ImgUrl3;
        /**
         * IsClose and IsRead are strings, so callers compare their text instead of testing a
         * boolean.
         */
        private String IsClose;
        private String IsRead;
        private String SystemMessageID;
        private String Title;

        public String getContentText() {
            return ContentText;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getDetails() {
            return Details;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getImgUrl2() {
            return ImgUrl2;
        }

        public String getImgUrl3() {
            return ImgUrl3;
        }

        public String getIsClose() {
            return IsClose;
        }

        public String getIsRead() {
            return IsRead;
        }

        public String getSystemMessageID() {
            return SystemMessageID;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Setters store the argument directly with no validation.
         */
        public void setContentText(String ContentText) {
            this.ContentText = ContentText;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setImgUrl2(String ImgUrl2) {
            this.ImgUrl2 = ImgUrl2;
        }

        public void setImgUrl3(String ImgUrl3) {
            this.ImgUrl3 = ImgUrl3;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public void setIsRead(String IsRead) {
            this.IsRead = IsRead;
        }

        public void setSystemMessageID(String SystemMessageID) {
            this.SystemMessageID = SystemMessageID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
