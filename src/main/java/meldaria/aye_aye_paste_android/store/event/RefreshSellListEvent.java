package meldaria.aye_aye_paste_android.store.event;

/**
 * Asks the sale order list to reload from its first page.
 */
public class RefreshSellListEvent {
}
