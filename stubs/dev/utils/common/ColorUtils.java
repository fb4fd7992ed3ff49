// Stand-in for DevUtils (dev.utils.common): parses colour strings such as "#A1672B".
package dev.utils.common;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int parseColor(String color) {
        if (color == null) return 0;
        String value = color.startsWith("#") ? color.substring(1) : color;
        try {
            if (value.length() == 3) {
                value = "" + value.charAt(0) + value.charAt(0) + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2);
            }
            long parsed = Long.parseLong(value, 16);
            if (value.length() == 6) parsed |= 0xFF000000L;
            return (int) parsed;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
