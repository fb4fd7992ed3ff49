/*
 * A final class with no fields, constructors or methods.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

public final class CurrencyFeedbackNavigator {
}
