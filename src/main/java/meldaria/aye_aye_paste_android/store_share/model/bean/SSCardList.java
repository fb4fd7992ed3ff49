/*
 * Paged response for card activities; data carries the page number, a last-page flag and the rows.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.util.List;

public class SSCardList {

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
     * Declared beside PageBean rather than inside it, so rows are referenced as
     * SSCardList.ListBean; each row holds the activity's state, time window and share, receive,
     * visit and help counters.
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


    }
}
