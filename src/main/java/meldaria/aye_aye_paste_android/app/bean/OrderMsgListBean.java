/*
 * Holds an order-message list reply: an int code, a message and a list of DataBean rows, each row
 * holding four Strings. Every accessor passes its field through unchanged.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

/**
 * 订单消息列表
 */

public class OrderMsgListBean {

    /**
     * A primitive int, so it reads 0 until set, unlike the String code in LiveListBean and
     * PullStreamBean.
     */
    private int code;
    private String msg;
    /**
     * The field is named Data with a capital letter, while the accessors are getData and setData;
     * it stays null until setData runs.
     */
    private List<DataBean> Data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // Returns the stored list reference, not a copy, so changes made through it show up in
        // this bean.
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One row; a static nested class, so it can be built without an OrderMsgListBean instance.
     */
    public static class DataBean {

        private String DateTime;
        private String UserHeadImg;
        private String OrderNo;
        private String ContentText;

        public String getContentText() {
            return ContentText;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setContentText(String contentText) {
            ContentText = contentText;
        }

        public void setDateTime(String dateTime) {
            DateTime = dateTime;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public void setUserHeadImg(String userHeadImg) {
            UserHeadImg = userHeadImg;
        }
    }
}
