/*
 * Wraps a response made of an int code, a message and a list of DataBean entries, each entry
 * holding one message record with ids, text, a time and a read flag. The classes only store
 * values. Neither implements Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class CircleMessageBean {

    /**
     * Primitive, so a missing value reads as 0 rather than null; callers cannot tell an absent
     * code from a literal 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData returns the stored list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String avatar;
        private String circleId;
        private String content;
        private String groupId;
        /**
         * Defaults to false when never set. The accessor pair is getIsRead/setIsRead, so bean
         * introspection names the property isRead, not read.
         */
        private boolean isRead;
        private String laiaiNo;
        /**
         * msgId, msgType and userId are ints and read as 0 when unset, while circleId and groupId
         * are Strings and read as null.
         */
        private int msgId;
        private String msgTime;
        private int msgType;
        private String nickName;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getContent() {
            return content;
        }

        public String getGroupId() {
            return groupId;
        }

        public boolean getIsRead() {
            return isRead;
        }

        public String getLaiaiNo() {
            return laiaiNo;
        }

        public int getMsgId() {
            return msgId;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public int getMsgType() {
            return msgType;
        }

        /**
         * The accessor pair spells the name nickname while the field is nickName. Anything that
         * maps by accessor sees nickname, and anything that maps by field sees nickName.
         */
        public String getNickname() {
            return nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public void setLaiaiNo(String laiaiNo) {
            this.laiaiNo = laiaiNo;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setNickname(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
