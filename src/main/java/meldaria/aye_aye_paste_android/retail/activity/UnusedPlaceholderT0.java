/*
 * An empty final class that declares no members at all.
 */
package meldaria.aye_aye_paste_android.retail.activity;

public final class UnusedPlaceholderT0 {
}
