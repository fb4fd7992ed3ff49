// Stand-in for DevUtils (dev.utils.common): index-safe array access.
package dev.utils.common;

public final class a_2 {

    private a_2() {
    }

    public static <T> T f0(T[] array, int index) {
        if (array == null || index < 0 || index >= array.length) return null;
        return array[index];
    }
}
