/*
 * One page of customer applications under data. hasNextPage, rather than a total count, tells a
 * caller whether another page exists. Every field is public and there are no accessors.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 客户申请列表 */
public class NewCustomerApplyListBean {
    /**
     * Null when data was never assigned, so callers check it before reading hasNextPage or list.
     */
    public DataBean data;

    public static class DataBean {
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String applyRealName;
            public String phoneMobile;
            public String gmtCreate;
            public int applyAgentLevel;
            public String superiorAgentNumber;
        }
    }
}
