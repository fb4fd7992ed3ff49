/*
 * Holds one page of the user's clients, each with an id, name, phone and time added, plus whether
 * another page follows.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 我的客户 */
public class MyClientListBean {
    public DataBean data;

    public static class DataBean {
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String name;
            public String phone;
            public String createTime; // 添加时间
        }
    }
}
