package com.ixdetec.bqmmplugin.rc.baseframe.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Brings the tables of an older database version up to the new one.
 */
public interface DbUpgradeListener {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
