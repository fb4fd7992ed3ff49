package meldaria.aye_aye_paste_android.store.bean;

/**
 * The group chat that a business school page asks to open.
 */
public class CollegeGroupInfoBean {

    private String groupId;
    private String groupName;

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
}
