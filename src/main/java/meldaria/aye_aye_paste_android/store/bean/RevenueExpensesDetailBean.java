/*
 * Holds one page of income and expense entries, with the paging state. Each entry has a title, an
 * amount, a type, an order code, a time and a state.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of income and expense entries.
 */
public class RevenueExpensesDetailBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            /**
             * A double, so totals built by adding entries are open to binary rounding.
             */
            public double money;
            /**
             * 1 income, 2 expense
             */
            public int budgetType;
            /**
             * The order the entry belongs to, as text.
             */
            public String orderCode;
            public String gmtCreate;
            /**
             * 1 frozen
             */
            public int state;
        }
    }
}
