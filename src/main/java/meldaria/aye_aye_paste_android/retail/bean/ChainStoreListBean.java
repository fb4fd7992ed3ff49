/*
 * Holds one response for a paged list of chain stores being recruited, each with its shop, its
 * address and a recruit status code. These sit beneath the call's code, msg and success flag.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ChainStoreListBean {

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

            public int recruitId;
            public int shopId;
            public String shopName;
            public String detailAddress;
            public int recruitStatus;
        }
    }
}
