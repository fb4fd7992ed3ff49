/*
 * Tracks paging with a fixed first page of 1 and 10 items a page; the current page and the
 * last-page flag change only through setters that return this for chaining.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

/**
 * detail: 分页辅助类
 * @param <T> 分页数据类型
 */
public class DevPage<T> {

    /** 起始页 */
    private final int mConfigPage = 1;
    /** 每页条数 */
    private final int mPageSize = 10;
    private int mPage = mConfigPage;
    private boolean mLastPage;

    /** 起始页 */
    public int getConfigPage() {
        return mConfigPage;
    }

    /** 每页条数 */
    public int getPageSize() {
        return mPageSize;
    }

    /** 下一页 */
    public int getNextPage() {
        // Does not advance mPage: from page 1 it returns 2 every time until setPage is called.
        return mPage + 1;
    }

    public DevPage<T> setPage(int page) {
        this.mPage = page;
        return this;
    }

    /** 是否起始页 */
    public boolean isFirstPage() {
        return mPage == mConfigPage;
    }

    public boolean isLastPage() {
        return mLastPage;
    }

    public DevPage<T> setLastPage(boolean lastPage) {
        this.mLastPage = lastPage;
        return this;
    }
}
