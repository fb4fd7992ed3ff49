// Stand-in for DevUtils (dev.utils.common): null-safe map copying.
package dev.utils.common;

import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> boolean putAll(Map<K, V> map, Map<? extends K, ? extends V> values) {
        if (map == null || values == null) return false;
        map.putAll(values);
        return true;
    }
}
