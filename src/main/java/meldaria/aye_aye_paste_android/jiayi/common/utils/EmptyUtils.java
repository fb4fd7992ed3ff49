/*
 * Declares an empty final utility class with no fields or methods.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

public final class EmptyUtils {

}
