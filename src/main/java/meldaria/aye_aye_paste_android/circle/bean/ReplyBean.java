/*
 * Parcelable record of one reply under a comment: who wrote it, whom it reminds, its id, its text
 * and its time. The getters and setters pass fields through as they are. writeToParcel and the
 * protected Parcel constructor serialize the nine fields in one fixed sequence, and CREATOR routes
 * unparceling through that constructor so replies can travel in Intents or Bundles.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyBean implements Parcelable {
    private int remindUserId;
    private String remindUserName;
    private String replyId;
    private int userId;
    private String laiaiNo;
    private String nickName;
    private String avatar;
    /**
     * Starts as an empty string only for beans built with the no-arg constructor; a parceled copy
     * gets whatever was written, which may be null.
     */
    private String msgTime = "";
    private String content;

    public ReplyBean() {
    }

    public static final Creator<ReplyBean> CREATOR = new Creator<ReplyBean>() {
        @Override
        public ReplyBean createFromParcel(Parcel in) {
            return new ReplyBean(in);
        }

        @Override
        public ReplyBean[] newArray(int size) {
            return new ReplyBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getLaiaiNo() {
        return laiaiNo;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRemindUserId() {
        return remindUserId;
    }

    public String getRemindUserName() {
        return remindUserName;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLaiaiNo(String laiaiNo) {
        this.laiaiNo = laiaiNo;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemindUserId(int remindUserId) {
        this.remindUserId = remindUserId;
    }

    public void setRemindUserName(String remindUserName) {
        this.remindUserName = remindUserName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file-descriptor fields are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remindUserId);
        dest.writeString(this.remindUserName);
        dest.writeString(this.replyId);
        dest.writeInt(this.userId);
        dest.writeString(this.laiaiNo);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.msgTime);
        dest.writeString(this.content);
    }

    /**
     * Reads fields back in writeToParcel's order; reading an int where a string was written
     * misaligns the rest of the parcel.
     */
    protected ReplyBean(Parcel in) {
        this.remindUserId = in.readInt();
        this.remindUserName = in.readString();
        this.replyId = in.readString();
        this.userId = in.readInt();
        this.laiaiNo = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.msgTime = in.readString();
        this.content = in.readString();
    }
}
