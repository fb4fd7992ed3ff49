package meldaria.aye_aye_paste_android.store.event;

/**
 * Asks the shop order list to reload.
 */
public class RimOrderRefreshEvent {
}
