// Stand-in for DevUtils (dev.utils.common): deep copies of objects and lists.
package dev.utils.common;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public final class CloneUtils {

    private static final Gson GSON = new Gson();

    private CloneUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T object) {
        if (object == null) return null;
        if (object instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(object);
                }
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                    return (T) in.readObject();
                }
            } catch (Exception ignored) {
            }
        }
        try {
            return (T) GSON.fromJson(GSON.toJson(object), object.getClass());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> boolean deepCloneAll(Collection<T> target, Collection<? extends T> source) {
        if (target == null || source == null) return false;
        for (T item : source) {
            target.add(deepClone(item));
        }
        return true;
    }
}
