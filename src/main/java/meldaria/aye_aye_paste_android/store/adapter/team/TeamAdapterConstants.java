/*
 * Declares a final class with no fields or methods.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

public final class TeamAdapterConstants {
}
