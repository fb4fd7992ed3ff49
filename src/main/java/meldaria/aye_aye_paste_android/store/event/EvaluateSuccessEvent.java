package meldaria.aye_aye_paste_android.store.event;

/**
 * Posted after an order's products are evaluated; the shop order list reloads on it.
 */
public class EvaluateSuccessEvent extends RimOrderRefreshEvent {
}
