/*
 * Holds one group's profile as plain text fields, set and read through paired accessors with no
 * checks. Every value is a String, including the member count, the allow-add and manager flags,
 * the state and the add time. Callers must parse or compare these as text and handle null for any
 * field never set.
 */
package meldaria.aye_aye_paste_android.im.bean;

/**
 * detail: 群组资料Bean
 */
public class GroupInfoBean {

    private String id;
    private String groupName;
    private String groupHeadImg;
    private String groupType;
    /**
     * Text, not a number; parsing it is left to the caller.
     */
    private String count;
    private String founder;
    /**
     * Kept as a String, not a boolean, so its values are compared as text.
     */
    private String isAllowAdd;
    private String addTime;
    /**
     * Like isAllowAdd, a text flag with no values defined in this class.
     */
    private String isGroupManager;
    private String state;
    private String uremark;

    public String getUremark() {
        return uremark;
    }

    public void setUremark(String uremark) {
        this.uremark = uremark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsGroupManager() {
        return isGroupManager;
    }

    public void setIsGroupManager(String isGroupManager) {
        this.isGroupManager = isGroupManager;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupHeadImg(String groupHeadImg) {
        this.groupHeadImg = groupHeadImg;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFounder(String founder) {
        this.founder = founder;
    }

    public void setIsAllowAdd(String isAllowAdd) {
        this.isAllowAdd = isAllowAdd;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupHeadImg() {
        return groupHeadImg;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getCount() {
        return count;
    }

    public String getFounder() {
        return founder;
    }

    public String getIsAllowAdd() {
        return isAllowAdd;
    }

    public String getAddTime() {
        return addTime;
    }
}
