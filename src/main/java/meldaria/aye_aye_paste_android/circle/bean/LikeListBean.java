/*
 * Holds a list of likers, each with avatar, nickname and number as strings. The list is null until
 * setData is called.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class LikeListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike LikesBean, this entry has no userId, so a liker here can only be matched to a
     * LikesBean through laiaiNo.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickName;
        private String laiaiNo;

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

        public String getLaiaiNo() {
            return laiaiNo;
        }

        public void setLaiaiNo(String laiaiNo) {
            this.laiaiNo = laiaiNo;
        }
    }
}
