/*
 * Holds one DataBean of hot content: two URL strings and four lists. The lists hold CircleBean
 * posts, MineBean group entries, GroupsBean group entries and TopicsBean topic entries. Each list
 * is null until its setter runs and is returned by reference. The nested types are separate
 * Serializable classes, so an entry of any of them can be serialized on its own.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class HotListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * gameUrl and iconUrl are plain strings, and nothing here checks that they hold
         * well-formed URLs.
         */
        private String gameUrl;
        private String iconUrl;
        private List<CircleBean> circles;
        /**
         * mine is a list here, whereas GroupRankingBean.DataBean holds a single MineBean. The two
         * MineBean classes are unrelated types that share a simple name, so code using both has to
         * qualify them with their outer classes.
         */
        private List<MineBean> mine;
        private List<GroupsBean> groups;
        private List<TopicsBean> topics;

        public String getGameUrl() {
            return gameUrl;
        }

        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public List<CircleBean> getCircles() {
            return circles;
        }

        public void setCircles(List<CircleBean> circles) {
            this.circles = circles;
        }

        public List<MineBean> getMine() {
            return mine;
        }

        public void setMine(List<MineBean> mine) {
            this.mine = mine;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        /**
         * Has the three fields of GroupsBean plus desc and memberCount, yet neither class extends
         * the other. Code that handles both has to treat them as separate types.
         */
        public static class MineBean implements Serializable {
            private String groupId;
            private String groupName;
            private String background;
            private String desc;
            /**
             * memberCount is a primitive int, so an unset value reads 0.
             */
            private int memberCount;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }
        }

        public static class GroupsBean implements Serializable {
            private String groupId;
            private String groupName;
            private String background;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }
        }

        /**
         * topicId, title, thumb and tag are free strings. CircleBean's topics list holds bare
         * strings, not TopicsBean objects, so nothing links the two.
         */
        public static class TopicsBean implements Serializable {
            private String topicId;
            private String title;
            private String thumb;
            private String tag;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
