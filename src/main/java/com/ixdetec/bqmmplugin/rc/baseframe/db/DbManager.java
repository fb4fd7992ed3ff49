/*
 * A process-wide singleton wraps one SQLiteOpenHelper over a single database file and maps plain
 * objects to rows by reflection through TableInfo. Every operation first goes through db(), which
 * opens the writable database and runs CREATE TABLE for a class the first time TableInfo reports
 * its table missing. Writes turn fields into ContentValues by runtime type; reads build each
 * object with its no-argument constructor and fill fields by column name. init has to run before
 * the first getInstance, because the helper takes the version when it is built.
 */
package com.ixdetec.bqmmplugin.rc.baseframe.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.UrlEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import orm.TableInfo;

/**
 * Stores objects in SQLite, one table per class (see TableInfo and SqlBuilder), made on first use.
 * Strings are stored URL-encoded (UrlEncoder), which is the form the callers' where clauses
 * compare against, and decoded again when read.
 */
public class DbManager {
    private static final String DB_NAME = "bqmm_cache.db";
    /**
     * Read only when the helper is constructed, so an init call after getInstance no longer
     * changes the version.
     */
    private static int version = 1;
    /**
     * Read when the upgrade happens, so it only has to be set before the database is first opened.
     */
    private static DbUpgradeListener upgradeListener;
    private static DbManager instance;

    private final SQLiteOpenHelper helper;

    private DbManager(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, version) {
            // No tables are made here; db() creates each class's table lazily.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener, an upgrade changes only the stored version and leaves the old
                // tables as they are.
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
    }

    /**
     * Sets the schema version and the upgrade step for the database opened by getInstance.
     */
    public static synchronized void init(Context context, int dbVersion, DbUpgradeListener listener) {
        version = dbVersion;
        upgradeListener = listener;
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    /**
     * Synchronized so two threads can't both see a new class's table as missing. IF NOT EXISTS in
     * the generated SQL makes a repeated create harmless.
     */
    private synchronized SQLiteDatabase db(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = TableInfo.of(clazz);
        if (!table.isExists()) {
            db.execSQL(SqlBuilder.createTableSql(clazz));
            table.setExists(true);
        }
        return db;
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null);
    }

    public <T> List<T> query(Class<T> clazz, String where) {
        return select(clazz, where, null);
    }

    public <T> List<T> queryLimit(Class<T> clazz, int limit) {
        // Like any select without its own ORDER BY, this orders by id, so a limit of 5 returns the
        // five lowest ids.
        return select(clazz, null, String.valueOf(limit));
    }

    public long count(Class<?> clazz) {
        // Going through db() means counting a class with no table yet creates the table and gives
        // 0.
        Cursor cursor = db(clazz).rawQuery("SELECT COUNT(*) FROM " + TableInfo.of(clazz).getName(), null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void insert(Object entity) {
        TableInfo table = TableInfo.of(entity.getClass());
        // insert returns the new row id, or -1 on failure. setId writes the id back into the
        // entity so later update and delete calls can find its row.
        long id = db(entity.getClass()).insert(table.getName(), null, toValues(entity, table));
        setId(entity, table, id);
    }

    public void insertAll(List<?> entities) {
        for (Object entity : entities) {
            // Each entity is a separate insert with no transaction around the loop, so a failure
            // partway leaves the earlier rows stored.
            insert(entity);
        }
    }

    /**
     * Rewrites the row with the entity's id.
     */
    public void update(Object entity) {
        TableInfo table = TableInfo.of(entity.getClass());
        // The id is bound as a string. An entity never inserted still has id 0, which matches no
        // row because AUTOINCREMENT ids start at 1.
        db(entity.getClass()).update(table.getName(), toValues(entity, table),
                table.getIdField().getName() + "=?", new String[]{String.valueOf(idOf(entity, table))});
    }

    public void delete(Object entity) {
        TableInfo table = TableInfo.of(entity.getClass());
        db(entity.getClass()).delete(table.getName(), table.getIdField().getName() + "=?",
                new String[]{String.valueOf(idOf(entity, table))});
    }

    public void deleteWhere(Class<?> clazz, String where) {
        // The where text goes into the SQL unchanged; null deletes every row of the table.
        db(clazz).delete(TableInfo.of(clazz).getName(), where, null);
    }

    /**
     * Deletes the first limit rows in id order, the ones queryLimit returns.
     */
    public void deleteLimit(Class<?> clazz, int limit) {
        TableInfo table = TableInfo.of(clazz);
        String id = table.getIdField().getName();
        // Example: limit 3 over ids 4, 7, 9 and 12 deletes 4, 7 and 9.
        db(clazz).execSQL("DELETE FROM " + table.getName() + " WHERE " + id + " IN (SELECT " + id
                + " FROM " + table.getName() + " ORDER BY " + id + " LIMIT ?)", new Object[]{limit});
    }

    private <T> List<T> select(Class<T> clazz, String where, String limit) {
        TableInfo table = TableInfo.of(clazz);
        // A caller's where may end in its own " order by " clause. The default id order is then
        // dropped so the query doesn't end up with two ORDER BY clauses.
        boolean ordered = where != null && where.toLowerCase().contains(" order by ");
        // A table without an Id field gets no ordering at all.
        String order = table.getIdField() == null || ordered ? null : table.getIdField().getName();
        List<T> result = new ArrayList<>();
        Cursor cursor = db(clazz).query(table.getName(), null, where, null, null, null, order, limit);
        try {
            while (cursor.moveToNext()) {
                // Each row needs an accessible no-argument constructor. A reflection failure ends
                // the loop, is logged, and the rows built so far are returned.
                T entity = clazz.newInstance();
                if (table.getIdField() != null) {
                    // setInt is used here, so the Id field must be an int.
                    table.getIdField().setInt(entity, cursor.getInt(cursor.getColumnIndex(table.getIdField().getName())));
                }
                for (Field field : table.getFields()) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A field with no column in the table, or with SQL NULL, keeps its constructor
                    // default.
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            Logger.error("DbManager query " + table.getName() + ": " + e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static ContentValues toValues(Object entity, TableInfo table) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : table.getFields()) {
                Object value = field.get(entity);
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    // read() decodes this again, so "a b" is stored as a%20b and comes back as "a
                    // b".
                    values.put(column, UrlEncoder.encode((String) value));
                } else if (value instanceof Integer || value instanceof Short) {
                    // Short is widened to int, and Boolean below becomes 1 or 0, which read()
                    // turns back with its != 0 test.
                    values.put(column, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    // Float is stored as a double; read() narrows it again with getFloat.
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Date) {
                    // Dates become epoch milliseconds, which match the INTEGER column and new
                    // Date(long) in read().
                    values.put(column, ((Date) value).getTime());
                } else {
                    // Any other type is Java-serialized into a BLOB. A value that can't be
                    // serialized throws, and the IllegalStateException below aborts the insert or
                    // update.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    ObjectOutputStream out = new ObjectOutputStream(bytes);
                    out.writeObject(value);
                    out.close();
                    values.put(column, bytes.toByteArray());
                }
            }
        } catch (Exception e) {
            Logger.error("DbManager values " + table.getName() + ": " + e);
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            try {
                // URLDecoder turns a literal '+' into a space, which is why UrlEncoder.encode
                // stores '+' escaped.
                return URLDecoder.decode(cursor.getString(index), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return cursor.getString(index);
            }
        }
        // Each branch accepts both the primitive and the boxed type, so either field declaration
        // works with field.set.
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        // This handles BLOB columns. A blob that no longer deserializes yields null and a log line
        // rather than failing the whole query.
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.error("DbManager read: " + e);
            return null;
        }
    }

    /**
     * update and delete need an Id field; without one, getIdField() is null and they throw.
     */
    private static int idOf(Object entity, TableInfo table) {
        try {
            return table.getIdField().getInt(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Object entity, TableInfo table, long id) {
        // -1 is SQLite's result for a failed insert; the entity then keeps its old id. The int
        // cast wraps any row id above Integer.MAX_VALUE.
        if (table.getIdField() != null && id != -1) {
            try {
                table.getIdField().setInt(entity, (int) id);
            } catch (IllegalAccessException e) {
                Logger.error("DbManager id: " + e);
            }
        }
    }
}
