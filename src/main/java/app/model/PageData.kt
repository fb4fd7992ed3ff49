/*
 * One page of results with paging figures derived from the total.
 */
package app.model

data class PageData<T>(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val list: List<T> = emptyList()
) {
    // Number of pages, rounded up
    val pages: Int get() = (total + pageSize - 1) / pageSize
    
    /**
     * Total 25 with size 10 gives 3 pages, so page 3 is last.
     */
    val hasNextPage: Boolean get() = pageNum < pages
    val isLastPage: Boolean get() = pageNum >= pages
}
