/*
 * Holds only the URL for a shop performance export.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class StoreExportPerformanceVO {
    /** 导出门店业绩网址 */
    public String exportPerformanceUrl;
}
