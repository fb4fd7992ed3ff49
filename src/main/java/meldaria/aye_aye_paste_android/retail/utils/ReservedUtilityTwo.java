/*
 * Declares an empty final class with no members or behavior.
 */
package meldaria.aye_aye_paste_android.retail.utils;

public final class ReservedUtilityTwo {
}
