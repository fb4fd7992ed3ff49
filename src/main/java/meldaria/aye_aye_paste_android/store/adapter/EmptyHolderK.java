/*
 * Empty final class with no fields or methods declared.
 */
package meldaria.aye_aye_paste_android.store.adapter;

public final class EmptyHolderK {
}
