// Stand-in for DevUtils (dev.utils.app): wraps text in an HTML font colour.
package dev.utils.app;

public final class y_2 {

    private y_2() {
    }

    public static String b(String text, String color) {
        return "<font color=\"" + color + "\">" + (text == null ? "" : text) + "</font>";
    }
}
