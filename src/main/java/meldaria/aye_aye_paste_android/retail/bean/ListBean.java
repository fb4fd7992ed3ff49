package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * Page wrapper. Every paging field is boxed and null when absent, so test flags with
 * Boolean.TRUE.equals(hasNextPage).
 */
public class ListBean<T> {

    /**
     * list : []
     * pageNum : 0
     * pageSize : 0
     * pages : 0
     * isLastPage : true
     * isFirstPage : true
     * hasNextPage : true
     * hasPreviousPage : true
     * nextPage : 0
     */

    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Boolean isLastPage;
    public Boolean isFirstPage;
    public Boolean hasNextPage;
    public Boolean hasPreviousPage;
    public Integer nextPage;
    public List<T> list;
}
