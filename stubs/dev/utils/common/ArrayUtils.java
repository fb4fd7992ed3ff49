// Stand-in for DevUtils (dev.utils.common): index-safe array access.
package dev.utils.common;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> T get(T[] array, int index) {
        if (array == null || index < 0 || index >= array.length) return null;
        return array[index];
    }
}
