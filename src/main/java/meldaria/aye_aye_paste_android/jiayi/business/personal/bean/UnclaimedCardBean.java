/*
 * Holds a page of learning-card give records with a total; each entry has product, lecturer, share
 * time, int give count and status.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class UnclaimedCardBean {

    public int total;
    public List<UserLearnCardGiveRecordListBean> userLearnCardGiveRecordList;

    public static class UserLearnCardGiveRecordListBean {

        public int id;
        public String productName;
        public String productPic;
        public String lecturerName;
        public String shareTime;
        public int giveNum;
        public int status;
    }
}
