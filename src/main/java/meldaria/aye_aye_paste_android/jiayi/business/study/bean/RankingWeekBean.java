/*
 * Weekly ranking payload shaped like the overall one, except that the time field is longTime both
 * at the summary level and in each WeekRankListBean entry.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class RankingWeekBean {

    public int total;
    public int praiseNum;
    public int rankingNo;
    public int longTime;
    public List<WeekRankListBean> weekRankList;

    public static class WeekRankListBean {

        public int id;
        public int userId;
        public String nickName;
        public String userPic;
        public int longTime;
        public int praiseNum;
        public int rankingNo;
        public int isPraise;
    }
}
