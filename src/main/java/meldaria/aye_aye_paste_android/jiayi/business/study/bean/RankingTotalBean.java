/*
 * Overall ranking payload: the current user's total, praiseNum, rankingNo and totalTime, plus a
 * list of ranked users, each with its own time, praise count, rank and isPraise flag.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class RankingTotalBean {

    public int total;
    public int praiseNum;
    public int rankingNo;
    public int totalTime;
    public List<ListenRankListBean> listenRankList;

    public static class ListenRankListBean {

        public int id;
        public int userId;
        public String nickName;
        public String userPic;
        public int totalTime;
        public int praiseNum;
        public int rankingNo;
        public int isPraise;
    }
}
