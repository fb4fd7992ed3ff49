/*
 * Holds a decoded dynamics response: an alert flag, code, message and a list of DataBean entries.
 * Each entry is a posted item with author nickname, account number, avatar, circle id, user id,
 * publish time and content. All fields are private behind plain getters and setters that store and
 * return values unchanged.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class DynamicBean {

    /**
     * The same trio of alertIf, code and msg that CodeData reads from a raw reply.
     */
    private boolean alertIf;
    private String code;
    private String msg;
    private List<DataBean> data;

    public boolean isAlertIf() {
        return alertIf;
    }

    public void setAlertIf(boolean alertIf) {
        this.alertIf = alertIf;
    }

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

    /**
     * Returns the stored list itself; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickName;
        private String laiaiNo;
        private String circleId;
        /**
         * userId is an int while circleId is a String, so the two ids are compared differently.
         */
        private int userId;
        /**
         * Held as raw text; no parsing into a date happens here.
         */
        private String publishTime;
        private String content;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLaiaiNo() {
            return laiaiNo;
        }

        public void setLaiaiNo(String laiaiNo) {
            this.laiaiNo = laiaiNo;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
