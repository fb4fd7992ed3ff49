/*
 * Empty class with no fields; an instance carries only its type.
 */
package meldaria.aye_aye_paste_android.store.event;

public class PlaceholderEventL {
}
