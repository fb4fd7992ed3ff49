/*
 * Holds a list of users along with code and msg fields; it has no setters, so values reach it only
 * through its private fields.
 */
package meldaria.aye_aye_paste_android.im.bean;

import java.util.List;

/**
 * detail: 群禁言用户列表
 */
public class GagUserBean {

    private List<AllBean> data;
    private String code;
    private String msg;

    public List<AllBean> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each list entry carries four string fields, readable but not settable from outside.
     */
    public static class AllBean {

        private String laiaiNumber;
        private String nickName;
        private String userName;
        private String userHeadImg;

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }
    }
}
