/*
 * Declares an empty final class with no members or behavior.
 */
package meldaria.aye_aye_paste_android.im.widget;

public final class EmptyPlaceholder {}
