// Stand-in for DevUtils (dev.utils.common): null-safe list checks, sizes and edits.
package dev.utils.common;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int length(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> T get(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }

    public static <T> boolean addAll(Collection<T> collection, Collection<? extends T> values) {
        if (collection == null || values == null) return false;
        return collection.addAll(values);
    }

    public static void clear(Collection<?> collection) {
        if (collection != null) collection.clear();
    }

    public static void clearNull(Collection<?> collection) {
        if (collection == null) return;
        Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) iterator.remove();
        }
    }

    public static <T> T remove(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.remove(index);
    }
}
