// Stand-in for DevUtils (dev.utils.common): null-safe map copying.
package dev.utils.common;

import java.util.Map;

public final class r_2 {

    private r_2() {
    }

    public static <K, V> boolean G(Map<K, V> map, Map<? extends K, ? extends V> values) {
        if (map == null || values == null) return false;
        map.putAll(values);
        return true;
    }
}
