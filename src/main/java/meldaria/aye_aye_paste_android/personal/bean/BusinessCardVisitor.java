/*
 * Holds a response with a success flag, code, message, a page link and a visitor log list. Each
 * log entry records a card id, visit count, nickname, avatar, time, open id, an integer added flag
 * and a mobile number.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

public class BusinessCardVisitor {

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String pageLink;
        public List<BusinessCardLogListBean> businessCardLogList;

        public static class BusinessCardLogListBean {

            public int businessCardId;
            public int visitCount;
            public String nickName;
            public String userHeadPortrait;
            public String gmtCreate;
            public String openId;
            public int isAdd;
            public String phoneMobile;
        }
    }
}
