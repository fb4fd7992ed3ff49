package com.ixdetec.bqmmplugin.rc.baseframe.db;

import java.lang.reflect.Field;
import java.util.Date;

import orm.TableInfo;

public class SqlBuilder {

    /**
     * CREATE TABLE for a class: the Id field as INTEGER PRIMARY KEY AUTOINCREMENT, numbers and
     * booleans as INTEGER or REAL, dates as INTEGER milliseconds, strings as TEXT and anything
     * else as a serialized BLOB.
     */
    public static String createTableSql(Class<?> clazz) {
        TableInfo table = TableInfo.of(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(table.getName()).append(" (");
        String separator = "";
        if (table.getIdField() != null) {
            sql.append(table.getIdField().getName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            separator = ", ";
        }
        for (Field field : table.getFields()) {
            sql.append(separator).append(field.getName()).append(' ').append(columnType(field.getType()));
            separator = ", ";
        }
        return sql.append(')').toString();
    }

    static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class
                || type == Short.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return "BLOB";
    }
}
