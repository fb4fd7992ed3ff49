/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

public final class AdapterUtils2 {
}
