/*
 * Carries a topic's detail together with its posts: DataBean pairs one TopicBean record with a
 * list of CircleBean posts. Values are reached through getData() and then getTopic() or
 * getCircles(), and each level returns null until its setter runs.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class NewTopicDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private TopicBean topic;
        /**
         * circles is returned by reference and is null until set, unlike the lists inside each
         * CircleBean, which start empty.
         */
        private List<CircleBean> circles;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<CircleBean> getCircles() {
            return circles;
        }

        public void setCircles(List<CircleBean> circles) {
            this.circles = circles;
        }

        /**
         * Title, description and background are strings. participate and readCount are primitive
         * ints that read 0 when unset, which cannot be told apart from a real zero.
         */
        public static class TopicBean implements Serializable {
            private String topicId;
            private String title;
            private String desc;
            private String background;
            /**
             * participate and readCount are stored exactly as given. No method here updates them,
             * so a new value is kept only by calling the setter.
             */
            private int participate;
            private int readCount;

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public int getParticipate() {
                return participate;
            }

            public void setParticipate(int participate) {
                this.participate = participate;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }
        }
    }
}
