/*
 * Deletes all rows from local tables through short-lived database helpers, so that user data does
 * not stay on the device after logout. Each method opens its own helper, runs the deletes and
 * closes the helper in a finally block.
 */
package meldaria.aye_aye_paste_android.app.utils.db;

import android.database.sqlite.SQLiteDatabase;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

/**
 * detail: 清除本地数据 (退出登录时)
 */
public final class DatabaseHelper {

    private DatabaseHelper() {
    }

    /**
     * 清空好友、群与通讯录表
     */
    public static void clearTables() {
        NewLaiaiDatabaseHelper helper = new NewLaiaiDatabaseHelper(BaseApplication.getAppContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            for (String table : new String[]{DbSchema.FRIEND_TABLE, DbSchema.GROUP_MEMBERS_TABLE,
                    DbSchema.GROUP_INFOS_TABLE, DbSchema.PHONE_CONTACTS_TABLE}) {
                // A null where clause deletes every row; the table itself and its schema stay.
                db.delete(table, null, null);
            }
        } finally {
            // Runs even if a delete throws, so the database handle is released on every path.
            helper.close();
        }
    }

    /**
     * 清空圈子草稿与穴位搜索历史
     */
    public static void clearData() {
        // These tables live in the separate LOCAL_LAIAI.db database, so they need their own
        // helper.
        LocalDatabaseHelper helper = new LocalDatabaseHelper(BaseApplication.getAppContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.delete(DbSchema.CIRCLE_DRAFT_TABLE, null, null);
            db.delete(DbSchema.ACUPOINT_SEARCH_HISTORY_TABLE, null, null);
        } finally {
            helper.close();
        }
    }
}
