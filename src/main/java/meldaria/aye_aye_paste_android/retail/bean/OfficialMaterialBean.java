/*
 * Holds one response for a paged list of official materials, where each entry carries only a
 * banner image path.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class OfficialMaterialBean {

    public String code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int pageNum;
        public int total;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {

            public String bannerPath;
        }
    }
}
