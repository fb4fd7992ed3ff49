/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

public final class PlaceholderWidgetB {
}
