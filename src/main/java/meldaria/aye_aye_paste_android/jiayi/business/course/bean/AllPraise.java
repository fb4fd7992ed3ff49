/*
 * Holds one page of praising users: a total count plus each user's id, nickname and picture.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class AllPraise {

    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public int praiseUserId;
        public String nickName;
        public String userPic;
    }
}
