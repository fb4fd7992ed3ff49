/*
 * Holds one titled section with a link string and a list of groups, each group giving an id, name,
 * background, description and member count. The data nests three levels, from the outer bean to
 * DataBean to ListBean, and every level implements Serializable so the whole tree serializes
 * together.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class TeamListBean implements Serializable {
    /**
     * A single section, not a list of them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String link;
        /**
         * Null until setList is called; getList returns this same list, so adding to it changes
         * the bean.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable for the same reason as DataBean: each element of list is written out when
         * the section is serialized.
         */
        public static class ListBean implements Serializable {
            private String groupId;
            private String groupName;
            private String background;
            private String desc;
            /**
             * An int that reads 0 when it was never set.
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
    }
}
