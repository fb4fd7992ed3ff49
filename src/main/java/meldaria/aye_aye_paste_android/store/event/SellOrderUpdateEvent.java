package meldaria.aye_aye_paste_android.store.event;

/**
 * Posted after a sale order changes state; the sale order list reloads on it.
 */
public class SellOrderUpdateEvent extends RefreshSellListEvent {
}
