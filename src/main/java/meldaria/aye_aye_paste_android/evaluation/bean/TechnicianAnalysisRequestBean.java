/*
 * Paging request for the technician analysis of one shop: current page, page size and shop id.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

public class TechnicianAnalysisRequestBean {
    public int current;
    public int pageSize;
    public int shopId;

    public TechnicianAnalysisRequestBean(int current, int pageSize, int shopId) {
        this.current = current;
        this.pageSize = pageSize;
        this.shopId = shopId;
    }
}
