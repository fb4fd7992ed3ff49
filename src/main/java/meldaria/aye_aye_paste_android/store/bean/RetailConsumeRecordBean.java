package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of dealers with the retail stock that each used up.
 */
public class RetailConsumeRecordBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public int staffId;
            public String realName;
            public String phone;
            public String userCode;
            public int totalConsume;
        }
    }
}
