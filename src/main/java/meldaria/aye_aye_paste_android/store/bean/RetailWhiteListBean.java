/*
 * Holds one page of white-listed dealers, with the paging state. Each dealer has a user id, real
 * name, laiaiNumber, head picture address, user code and phone.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of the dealers on the retail white list.
 */
public class RetailWhiteListBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * The numeric id. userCode below is a separate text code.
             */
            public int userId;
            public String realName;
            public String laiaiNumber;
            public String headUrl;
            public String userCode;
            public String phone;
        }
    }
}
