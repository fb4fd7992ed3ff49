// Stand-in for DevUtils (dev.utils.common): null-safe list checks, sizes and edits.
package dev.utils.common;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class f_2 {

    private f_2() {
    }

    public static boolean S(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean W(Collection<?> collection) {
        return !S(collection);
    }

    public static int X(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> T s(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }

    public static <T> boolean g(Collection<T> collection, Collection<? extends T> values) {
        if (collection == null || values == null) return false;
        return collection.addAll(values);
    }

    public static void n(Collection<?> collection) {
        if (collection != null) collection.clear();
    }

    public static void p(Collection<?> collection) {
        if (collection == null) return;
        Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) iterator.remove();
        }
    }

    public static <T> T b0(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.remove(index);
    }
}
