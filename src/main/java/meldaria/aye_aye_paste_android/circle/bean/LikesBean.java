/*
 * Models one like on a circle post: user ID, number, avatar and nickname.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class LikesBean implements Serializable {
    /**
     * userId is a boxed Integer, so it can be null. Unboxing it into an int, as in int id =
     * getUserId(), throws NullPointerException when it is unset.
     */
    private Integer userId;
    private String laiaiNo;
    private String avatar;
    private String nickName;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getLaiaiNo() {
        return laiaiNo;
    }

    public void setLaiaiNo(String laiaiNo) {
        this.laiaiNo = laiaiNo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
