/*
 * Read-only holder of a friend list with code and msg; each entry has string profile fields, a
 * state string and an int sort value, which is the only field with a setter.
 */
package meldaria.aye_aye_paste_android.im.bean;

import java.util.List;

/**
 * detail: 添加群成员 - 可选好友列表
 */
public class GroupMemberListAddBean {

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

    public static class AllBean {

        private String laiaiNumber;
        private String nickName;
        private String userName;
        private String remark;
        private String userHeadImg;
        // 1: 已是群成员
        private String state;
        /**
         * Stays 0 until setPingyinSort is called; it is read back through getSortVal, not through
         * a getter named after the field.
         */
        private int pingyinSort;

        public String getLaiaiNumber() {
            return laiaiNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        /**
         * Returned as a string, so callers compare it against "1" rather than the number 1.
         */
        public String getState() {
            return state;
        }

        public int getSortVal() {
            return pingyinSort;
        }

        public void setPingyinSort(int pingyinSort) {
            this.pingyinSort = pingyinSort;
        }
    }
}
