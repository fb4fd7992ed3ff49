/*
 * Declares two parameterless refresh hooks, reload and onRefresh, for implementers to supply.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

/**
 * 刷新回调
 */
public interface ShopPerformanceRecordRefreshCallback {
    void reload();

    void onRefresh();
}
