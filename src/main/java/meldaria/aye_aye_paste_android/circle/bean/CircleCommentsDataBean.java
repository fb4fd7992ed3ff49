/*
 * Models one comment record for a circle post, together with the reply entries attached to it, as
 * plain mutable fields with getters and setters and no logic of its own. The outer class carries
 * the comment itself plus a list of CircleCommentsListBean entries. Each entry repeats most of the
 * outer fields but has no Mobile, IsShowAdd or laiaiNumber field, and its own CircleCommentsList
 * is a String rather than a list, so the nesting stops at one level. Both classes implement
 * Serializable, so an instance can be written out with its whole reply list.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming any field or public method changes that value, and data serialized before
 * the change can no longer be read back.
 */
public class CircleCommentsDataBean implements Serializable {

    /**
     * Every field is a String and starts out null. Nothing here parses or validates values, so
     * fields whose names suggest counts, flags or times reach callers as raw text and must be
     * null-checked and converted there.
     */
    private String AddTime;
    private String CircleFloor;
    private String CircleID;
    private String CommentsContent;
    private String CommentsID;
    private String CommentsType;
    private String CommentsUserID;
    private String HuiFuCireleCommentsCount;
    private String IsRead;
    private String IsShowAdd;
    private String Mobile;
    private String Name;
    private String RemindUserID;
    private String UserHeadImg;
    private String laiaiNumber;
    /**
     * Stays null until setCircleCommentsList is called, so an absent list and an empty list are
     * different states for callers. Serializing the outer bean writes every entry as well, which
     * is why the element class must also be Serializable.
     */
    private List<CircleCommentsListBean> CircleCommentsList;



    public String getAddTime() {
        return AddTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<CircleCommentsListBean> getCircleCommentsList() {
        return CircleCommentsList;
    }

    public String getCircleFloor() {
        return CircleFloor;
    }

    public String getCircleID() {
        return CircleID;
    }

    public String getCommentsContent() {
        return CommentsContent;
    }

    public String getCommentsID() {
        return CommentsID;
    }

    public String getCommentsType() {
        return CommentsType;
    }

    public String getCommentsUserID() {
        return CommentsUserID;
    }

    public String getHuiFuCireleCommentsCount() {
        return HuiFuCireleCommentsCount;
    }

    public String getIsRead() {
        return IsRead;
    }

    public String getIsShowAdd() {
        return IsShowAdd;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getRemindUserID() {
        return RemindUserID;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }


    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the replies.
     */
    public void setCircleCommentsList(List<CircleCommentsListBean> CircleCommentsList) {
        this.CircleCommentsList = CircleCommentsList;
    }

    public void setCircleFloor(String CircleFloor) {
        this.CircleFloor = CircleFloor;
    }

    public void setCircleID(String CircleID) {
        this.CircleID = CircleID;
    }

    public void setCommentsContent(String CommentsContent) {
        this.CommentsContent = CommentsContent;
    }

    public void setCommentsID(String CommentsID) {
        this.CommentsID = CommentsID;
    }

    public void setCommentsType(String CommentsType) {
        this.CommentsType = CommentsType;
    }

    public void setCommentsUserID(String CommentsUserID) {
        this.CommentsUserID = CommentsUserID;
    }

    public void setHuiFuCireleCommentsCount(String HuiFuCireleCommentsCount) {
        this.HuiFuCireleCommentsCount = HuiFuCireleCommentsCount;
    }

    public void setIsRead(String IsRead) {
        this.IsRead = IsRead;
    }

    public void setIsShowAdd(String IsShowAdd) {
        this.IsShowAdd = IsShowAdd;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setRemindUserID(String RemindUserID) {
        this.RemindUserID = RemindUserID;
    }

    public void setUserHeadImg(String UserHeadImg) {
        this.UserHeadImg = UserHeadImg;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    /**
     * Static nested, so entries hold no reference to an outer instance and can be created and
     * serialized on their own. It must stay Serializable, or writing an outer bean whose list has
     * entries throws NotSerializableException.
     */
    public static class CircleCommentsListBean implements Serializable{

        private String AddTime;
        /**
         * Unlike the outer field of the same name, this one is a String, so a reply entry cannot
         * carry its own list of entries.
         */
        private String CircleCommentsList;
        private String CircleFloor;
        private String CircleID;
        private String CommentsContent;
        private String CommentsID;
        private String CommentsType;
        private String CommentsUserID;
        private String HuiFuCireleCommentsCount;
        private String IsRead;
        private String Name;
        private String RemindUserID;
        private String UserHeadImg;
        public String getAddTime() {
            return AddTime;
        }

        public String getCircleCommentsList() {
            return CircleCommentsList;
        }

        public String getCircleFloor() {
            return CircleFloor;
        }

        public String getCircleID() {
            return CircleID;
        }

        public String getCommentsContent() {
            return CommentsContent;
        }

        public String getCommentsID() {
            return CommentsID;
        }

        public String getCommentsType() {
            return CommentsType;
        }

        public String getCommentsUserID() {
            return CommentsUserID;
        }

        public String getHuiFuCireleCommentsCount() {
            return HuiFuCireleCommentsCount;
        }

        public String getIsRead() {
            return IsRead;
        }

        public String getName() {
            return Name;
        }

        public String getRemindUserID() {
            return RemindUserID;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        /**
         * Takes a String to match the field, so code that copies an outer bean into an entry
         * cannot pass the outer List here.
         */
        public void setCircleCommentsList(String CircleCommentsList) {
            this.CircleCommentsList = CircleCommentsList;
        }

        public void setCircleFloor(String CircleFloor) {
            this.CircleFloor = CircleFloor;
        }

        public void setCircleID(String CircleID) {
            this.CircleID = CircleID;
        }

        public void setCommentsContent(String CommentsContent) {
            this.CommentsContent = CommentsContent;
        }

        public void setCommentsID(String CommentsID) {
            this.CommentsID = CommentsID;
        }

        public void setCommentsType(String CommentsType) {
            this.CommentsType = CommentsType;
        }

        public void setCommentsUserID(String CommentsUserID) {
            this.CommentsUserID = CommentsUserID;
        }

        public void setHuiFuCireleCommentsCount(String HuiFuCireleCommentsCount) {
            this.HuiFuCireleCommentsCount = HuiFuCireleCommentsCount;
        }

        public void setIsRead(String IsRead) {
            this.IsRead = IsRead;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRemindUserID(String RemindUserID) {
            this.RemindUserID = RemindUserID;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }
    }
}
