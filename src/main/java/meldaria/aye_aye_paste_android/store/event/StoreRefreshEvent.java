package meldaria.aye_aye_paste_android.store.event;

/**
 * Asks the customer list to reload from its first page.
 */
public class StoreRefreshEvent {
}
