// Stand-in for DevUtils (dev.utils.common): reads and writes fields through reflection.
package dev.utils.common;

import java.lang.reflect.Field;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> cls = type; cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getFieldValue(Object target, String name) {
        if (target == null || name == null) return null;
        try {
            return field(target.getClass(), name).get(target);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean setFieldValue(Object target, String name, Object value) {
        if (target == null || name == null) return false;
        try {
            field(target.getClass(), name).set(target, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
