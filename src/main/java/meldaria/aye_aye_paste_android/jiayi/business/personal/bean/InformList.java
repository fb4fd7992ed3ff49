/*
 * Holds a page of message notifications with a total; each entry carries title, content, link, two
 * type-data ids, sender name and id, read flag, time, type and picture.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 消息列表
 */

public class InformList {

    public int total;
    public List<MessageNotificationListBean> messageNotificationList;

    public static class MessageNotificationListBean {

        public int id;
        public int userId;
        public String messageTitle;
        public String messageContent;
        public String linkUrl;
        public int typeDataSecondId;
        public int typeDataId;
        public String sendNickName;
        public int sendMessageUserId;
        /**
         * isRead is an int flag, not a boolean.
         */
        public int isRead;
        public String addTime;
        public int type;
        public String userPic;
    }
}
