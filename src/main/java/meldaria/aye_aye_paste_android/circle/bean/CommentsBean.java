/*
 * Models one comment on a circle post: author ID, number, name and avatar, message time, text, a
 * reply count and a list of ReplyBean replies.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class CommentsBean implements Serializable {
    private String commentId;
    private int userId;
    private String laiaiNo;
    private String nickName;
    private String avatar;
    /**
     * msgTime starts as an empty string rather than null, so getMsgTime() stays non-null until
     * setMsgTime(null) is called. Every other object field here starts null.
     */
    private String msgTime = "";
    private String content;
    /**
     * replyCount is an int kept apart from replys, and nothing here makes it match replys.size().
     * Unlike the lists in CircleBean, replys is null until set.
     */
    private int replyCount;
    private List<ReplyBean> replys;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLaiaiNo() {
        return laiaiNo;
    }

    public void setLaiaiNo(String laiaiNo) {
        this.laiaiNo = laiaiNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<ReplyBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplyBean> replys) {
        this.replys = replys;
    }
}
