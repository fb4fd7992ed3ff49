/*
 * Mutable holder for a topic-list response: a string code and message wrapping a list of AllBean
 * entries. Each entry holds one topic's id, type id, name, introduction, picture, add time and
 * counts, all as strings. The members only get and set fields.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class TopicListBean {

    /**
     * A String, unlike the int code in TopicDetailBean.
     */
    private String code;
    private String msg;
    /**
     * Null until set; an empty list and a missing list read differently, so check for both.
     */
    private List<AllBean> all;

    public List<AllBean> getAll() {
        return all;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Mirrors TopicDetailBean.TopicDataBean without Topicbg, so converting between the two drops
     * that field or leaves it unset.
     */
    public static class AllBean {
        /**
         * Counts are strings; parse them before arithmetic or numeric sorting.
         */
        private String Count;
        private String ReadCount;
        private String TopicAddTime;
        private String TopicID;
        private String TopicIntroduce;
        private String TopicName;
        private String TopicPic;
        private String TopicTypeID;

        public String getCount() {
            return Count;
        }

        public String getReadCount() {
            return ReadCount;
        }

        public String getTopicAddTime() {
            return TopicAddTime;
        }

        public String getTopicID() {
            return TopicID;
        }

        public String getTopicIntroduce() {
            return TopicIntroduce;
        }

        public String getTopicName() {
            return TopicName;
        }

        public String getTopicPic() {
            return TopicPic;
        }

        public String getTopicTypeID() {
            return TopicTypeID;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public void setReadCount(String ReadCount) {
            this.ReadCount = ReadCount;
        }

        public void setTopicAddTime(String TopicAddTime) {
            this.TopicAddTime = TopicAddTime;
        }

        public void setTopicID(String TopicID) {
            this.TopicID = TopicID;
        }

        public void setTopicIntroduce(String TopicIntroduce) {
            this.TopicIntroduce = TopicIntroduce;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public void setTopicPic(String TopicPic) {
            this.TopicPic = TopicPic;
        }

        public void setTopicTypeID(String TopicTypeID) {
            this.TopicTypeID = TopicTypeID;
        }
    }
}
