/*
 * Declares a final class that holds no fields and no methods.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

public final class AdapterUtils {
}
