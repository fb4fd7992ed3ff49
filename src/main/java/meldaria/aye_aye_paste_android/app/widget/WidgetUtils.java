/*
 * Declares an empty final class with no utility methods or fields.
 */
package meldaria.aye_aye_paste_android.app.widget;

public final class WidgetUtils {
}
