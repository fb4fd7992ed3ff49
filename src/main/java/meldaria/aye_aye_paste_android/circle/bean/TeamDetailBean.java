/*
 * Holds one group's details: name, description, rule text, background string, member count, join
 * type and whether joining needs an application. The outer bean wraps a single DataBean rather
 * than a list, and both levels implement Serializable, so the whole detail serializes together.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class TeamDetailBean implements Serializable {
    /**
     * Null until setData is called, so a caller chaining getData().getGroupName() needs it set
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String groupName;
        private String desc;
        private String rule;
        private String background;
        /**
         * memberCount and joinType are ints that read 0 until set, and no range is enforced on
         * either.
         */
        private int memberCount;
        private int joinType;
        /**
         * A primitive boolean, so it reads false until setIsNeedApply is called.
         */
        private boolean isNeedApply;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public boolean isIsNeedApply() {
            return isNeedApply;
        }

        public void setIsNeedApply(boolean isNeedApply) {
            this.isNeedApply = isNeedApply;
        }
    }
}
