/*
 * Response envelope for a paged list of TimesCardBean entries; its paging flags and counts are
 * boxed, so each can be null.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class TimesOrderListBean {

    public String code;
    public Boolean success;
    public String msg;
    public ListBean data;

    /**
     * Not static, so each ListBean holds a reference to an enclosing TimesOrderListBean and cannot
     * be created without one.
     */
    public class ListBean {

        public Boolean isLastPage;
        public Boolean hasPreviousPage;
        public Boolean isFirstPage;
        public Integer pageNum;
        public Integer nextPage;
        public Integer pageSize;
        public Boolean hasNextPage;
        public Integer pages;
        public List<TimesCardBean> list;

    }

}
