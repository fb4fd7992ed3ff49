/*
 * SQLiteOpenHelper for LOCAL_LAIAI.db, at schema version 1. Its onCreate runs the create
 * statements for three tables from DbSchema the first time the file is opened.
 */
package meldaria.aye_aye_paste_android.app.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * detail: 本地数据库 (圈子草稿、穴位与穴位搜索历史)
 */
public final class LocalDatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "LOCAL_LAIAI.db";
    private static final int DATABASE_VERSION = 1;

    public LocalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(DbSchema.CREATE_CIRCLE_DRAFT_TABLE_SQL);
        db.execSQL(DbSchema.CREATE_ACUPOINT_TABLE_SQL);
        db.execSQL(DbSchema.CREATE_ACUPOINT_SEARCH_HISTORY_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
