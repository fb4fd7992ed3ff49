/*
 * Holds one page of top material classes as parsed from the server. It has the paging state and,
 * for each class, its id, title and picture address.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of the top material classes.
 */
public class MaterialBigClassifyBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        /**
         * Tells whether another page can be requested after pageNum.
         */
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String title;
            public String picUrl;
        }
    }
}
