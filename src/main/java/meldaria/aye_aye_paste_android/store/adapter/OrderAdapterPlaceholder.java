/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package meldaria.aye_aye_paste_android.store.adapter;

public final class OrderAdapterPlaceholder {

}
