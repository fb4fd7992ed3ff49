package meldaria.aye_aye_paste_android.store.event;

/**
 * Asks the sell inventory screen to reload the stock count and certification status.
 */
public class RefreshSellInventoryEvent {
}
