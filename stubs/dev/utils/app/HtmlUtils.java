// Stand-in for DevUtils (dev.utils.app): wraps text in an HTML font colour.
package dev.utils.app;

public final class HtmlUtils {

    private HtmlUtils() {
    }

    public static String addHtmlColor(String text, String color) {
        return "<font color=\"" + color + "\">" + (text == null ? "" : text) + "</font>";
    }
}
