/*
 * Mutable holder for a topic-detail response: an int code and message, a list of CommendBean
 * circle entries, a list of TopicDataBean topic records and one TopicZhiDingImg string. The
 * top-level and nested classes only get and set their fields, with no parsing or validation. The
 * capitalized field names such as CircleData and TopicData are kept as they are, and each setter
 * takes a parameter with the same name as its field.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.util.List;

public class TopicDetailBean {

    private List<CommendBean> CircleData;
    /**
     * An int here, while TopicListBean keeps its code as a String, so the two responses need
     * different success checks.
     */
    private int code;
    private String msg;
    private List<TopicDataBean> TopicData;
    /**
     * A single image string for the whole response, not one per topic.
     */
    private String TopicZhiDingImg;

    public List<CommendBean> getCircleData() {
        return CircleData;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TopicDataBean> getTopicData() {
        return TopicData;
    }

    public String getTopicZhiDingImg() {
        return TopicZhiDingImg;
    }

    public void setCircleData(List<CommendBean> CircleData) {
        this.CircleData = CircleData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTopicData(List<TopicDataBean> TopicData) {
        this.TopicData = TopicData;
    }

    public void setTopicZhiDingImg(String TopicZhiDingImg) {
        this.TopicZhiDingImg = TopicZhiDingImg;
    }

    /**
     * Holds the same topic fields as TopicListBean.AllBean plus Topicbg; the two classes are
     * separate and share no code.
     */
    public static class TopicDataBean {
        /**
         * Count and ReadCount are strings, so numeric display or sorting needs parsing, and the
         * caller must handle a null or non-numeric value.
         */
        private String Count;
        private String ReadCount;
        private String TopicAddTime;
        private String TopicID;
        private String TopicIntroduce;
        private String TopicName;
        private String TopicPic;
        private String TopicTypeID;
        private String Topicbg;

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

        public String getTopicbg() {
            return Topicbg;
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

        public void setTopicbg(String Topicbg) {
            this.Topicbg = Topicbg;
        }
    }
}
