/*
 * Holds a total and the list of users shown by MorePraiseAdapter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class MorePraiseBean {

    public int total;
    public List<CommentPraiseUserListBean> commentPraiseUserList;

    public static class CommentPraiseUserListBean {

        public int userId;
        public String nickName;
        public String userPic;
    }
}
