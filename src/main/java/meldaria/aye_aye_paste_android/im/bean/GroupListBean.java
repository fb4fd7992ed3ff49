/*
 * Wraps a group-list reply: a code string and a list of AllBean entries, each a reduced group
 * record. Accessors store and return values as given, so data is null until setData runs, and the
 * list passed in is kept rather than copied.
 */
package meldaria.aye_aye_paste_android.im.bean;

import java.util.List;

public class GroupListBean {

    /**
     * Text; no constant or check in this class gives its values a meaning.
     */
    private String code;
    private List<AllBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in the bean.
     */
    public List<AllBean> getData() {
        return data;
    }

    public void setData(List<AllBean> data) {
        // A null list is accepted and later returned as null.
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a GroupListBean. It holds only part of
     * GroupInfoBean's fields: no isAllowAdd, manager flag or state.
     */
    public static class AllBean {
        private String id;
        private String groupName;
        private String groupHeadImg;
        private String groupType;
        private String count;
        private String founder;
        private String uremark;
        private String addTime;

        /**
         * Every AllBean accessor reads or writes one String field directly, so an unset field
         * reads as null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupHeadImg() {
            return groupHeadImg;
        }

        public void setGroupHeadImg(String groupHeadImg) {
            this.groupHeadImg = groupHeadImg;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getUremark() {
            return uremark;
        }

        public void setUremark(String uremark) {
            this.uremark = uremark;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
