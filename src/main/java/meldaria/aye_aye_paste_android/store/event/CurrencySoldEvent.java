package meldaria.aye_aye_paste_android.store.event;

/**
 * Posted after stock is put up for sale; the sale order list reloads on it.
 */
public class CurrencySoldEvent extends RefreshSellListEvent {
}
