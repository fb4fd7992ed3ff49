package meldaria.aye_aye_paste_android.store.event;

/**
 * Posted after stock is converted, so that screens showing the stock count reload it.
 */
public class CurrencyConvertEvent {
}
