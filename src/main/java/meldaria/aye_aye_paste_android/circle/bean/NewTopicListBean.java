/*
 * Holds a list of topic entries, each with an id, title, description, thumbnail string and an int
 * participation count, behind plain getters and setters. Both levels implement Serializable, so
 * the whole object can be written out with Java serialization, for example into an Android Bundle.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class NewTopicListBean implements Serializable {
    /**
     * Null until setData is called; getData hands back this same list, so changes made to it show
     * in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: serializing the outer bean writes each element of the list, and an
     * element that is not serializable makes that write throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String topicId;
        private String title;
        private String desc;
        private String thumb;
        private int participate;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getParticipate() {
            return participate;
        }

        public void setParticipate(int participate) {
            this.participate = participate;
        }
    }
}
