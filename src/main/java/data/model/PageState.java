/*
 * Paging snapshot whose page, limit and hasMore flag are fixed at construction, with no setters.
 */
package data.model;

public class PageState {
    private int page;
    /**
     * Stays 0, since no constructor or method assigns it.
     */
    private int offset = 0;
    private int limit;
    private boolean hasMore;

    public PageState(int limit, int page, boolean hasMore) {
        this.limit = limit;
        this.page = page;
        this.hasMore = hasMore;
    }

    public int getPage() {
        return page;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasMore() {
        return hasMore;
    }


}
