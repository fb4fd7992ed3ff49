// Stand-in for DevUtils (dev.utils.common): a width and height scaled down to a maximum width.
package dev.utils.common;

public final class ScaleUtils {

    private ScaleUtils() {
    }

    public static int[] calcScaleToMaxWidth(int maxWidth, int width, int height) {
        if (maxWidth <= 0 || width <= maxWidth || width <= 0) return new int[]{width, height};
        return new int[]{maxWidth, (int) ((long) height * maxWidth / width)};
    }
}
