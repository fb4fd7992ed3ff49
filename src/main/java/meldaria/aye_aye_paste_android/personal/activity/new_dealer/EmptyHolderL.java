/*
 * Declares an empty final class with no fields or methods.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

public final class EmptyHolderL {
}
