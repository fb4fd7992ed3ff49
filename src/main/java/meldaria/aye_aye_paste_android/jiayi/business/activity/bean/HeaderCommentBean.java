/*
 * Holds one comment with its author, counts, parent ids and like flag, all as public fields.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

public class HeaderCommentBean {

    public int id;
    public int userId;
    public String userName;
    public String userPic;
    public String gmtCreate;
    public String comment;
    public int replyNum;
    public int praiseNum;
    public String classesName;
    public int parentId;
    public int parentUserId;
    public String parentUserName;
    public String parentUserPic;
    public int isPraise;

}
