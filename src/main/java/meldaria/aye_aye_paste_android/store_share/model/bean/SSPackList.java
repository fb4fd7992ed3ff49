/*
 * Paged response for pack activities, with the same page layout as SSCardList.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.List;

public class SSPackList {

    public String code;
    public String msg;
    public PageBean data;
    public boolean success;



    public static class PageBean {

        public int pageNum;
        public boolean isLastPage;
        public List<ListBean> list;


    }

    /**
     * Matches SSCardList.ListBean plus frontCoverImg and shareBizId; the two classes are separate,
     * so changing one does not change the other.
     */
    public static class ListBean {

        public int activityId;
        public int state;
        public String activityStartTime;
        public String activityEndTime;
        public int shareCount;
        public int receiveCount;
        public int pageUv;
        public int helpCount;
        public String activityName;
        public int activityTimeStatus;
        public String frontCoverImg;
        public String shareBizId;


    }
}
