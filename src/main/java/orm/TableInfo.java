/*
 * Builds and caches, per class, the table description the orm code reads: the table name from
 * DbUtils, the Id field and the other stored fields, found by reflection. of is the only way to
 * obtain one; it is synchronized and builds each class's TableInfo once, so every caller shares
 * the same object, including its mutable exists flag.
 */
package orm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table of a class: its name, its id field, its stored fields (neither static nor
 * Transient), and whether the table is known to exist.
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private final String name;
    private final List<Field> fields = new ArrayList<>();
    private Field idField;
    /**
     * False until setExists is called; nothing in this class checks the database.
     */
    private boolean exists;

    private TableInfo(Class<?> clazz) {
        name = DbUtils.getTableName(clazz);
        // Walks from the class up through its superclasses, so inherited fields are stored too; if
        // several fields carry Id, the last one met, in the furthest superclass, is kept.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class)) {
                    continue;
                }
                // Made accessible here so callers can read and write private fields without
                // further setup.
                field.setAccessible(true);
                if (field.isAnnotationPresent(Id.class)) {
                    idField = field;
                } else {
                    fields.add(field);
                }
            }
        }
    }

    public static synchronized TableInfo of(Class<?> clazz) {
        TableInfo info = tables.get(clazz);
        if (info == null) {
            info = new TableInfo(clazz);
            tables.put(clazz, info);
        }
        return info;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Field> getFields() {
        return fields;
    }

    public Field getIdField() {
        return idField;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
