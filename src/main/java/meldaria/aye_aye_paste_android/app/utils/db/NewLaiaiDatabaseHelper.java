/*
 * Opens the app's SQLite database under DbSchema's name and version and uses SQLiteOpenHelper's
 * callbacks to build the tables on first open or migrate an older file. onCreate runs DbSchema's
 * CREATE statements. onUpgrade replays hand-written migration steps from the stored version
 * upward, then calls DbVersionChecker with the old version. Both callbacks log their start and any
 * exception to Logcat, ImLogger and ErrorLogger, then swallow the exception, so opening the
 * database completes even when a statement fails.
 */
package meldaria.aye_aye_paste_android.app.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.DbVersionChecker;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;

import dev.utils.common.ThrowableUtils;

/**
 * 类描述：莱爱数据库版本控制和表创建
 */
public final class NewLaiaiDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The null factory selects SQLite's default cursors. No file is opened here; the first
	 * getReadableDatabase or getWritableDatabase call opens it and triggers onCreate or onUpgrade.
	 */
	public NewLaiaiDatabaseHelper(Context context) {
		super(context, DbSchema.DATABASE_NAME, null, DbSchema.DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this only for a file with no stored version, inside a transaction,
	 * and records version 22 once it returns.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(DbSchema.DATABASE_NAME, "onCreate() - databaseVersion: " + DbSchema.DATABASE_VERSION);
		ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - onCreate - databaseVersion: " + DbSchema.DATABASE_VERSION);
		ErrorLogger.writeLog("\nDB - onCreate - databaseVersion: " + DbSchema.DATABASE_VERSION, ErrorLogger.LogType.DB);
		
		// Tables are created in this order, and a failing statement skips all the ones after it.
		// Because the exception is caught, the open still succeeds and version 22 is recorded, so
		// onCreate does not run again for that file.
		try {
			db.execSQL(DbSchema.CREATE_FRIEND_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_GROUP_MEMBERS_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_GROUP_INFOS_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_PHONE_CONTACTS_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_ACUPOINT_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_ACUPOINT_SEARCH_HISTORY_TABLE_SQL);
			db.execSQL(DbSchema.CREATE_ADDRESS_TABLE_SQL);
		} catch (Exception e) {
			// Each failure goes to three sinks: Logcat under the database name, ImLogger as a
			// database operation, and ErrorLogger's DB log, the last two with the full stack trace
			// text.
			Log.e(DbSchema.DATABASE_NAME, "onCreate()", e);
			ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - onCreate error: " + ThrowableUtils.getThrowableStackTrace(e));
			ErrorLogger.writeLog("\nDB - onCreate error: " + ThrowableUtils.getThrowableStackTrace(e), ErrorLogger.LogType.DB);
		}
	}

	/**
	 * SQLiteOpenHelper calls this only when the stored version is nonzero and below 22, so
	 * oldVersion lies between 1 and 21 and newVersion is 22.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(DbSchema.DATABASE_NAME, "数据库版本信息 - oldVersion: " + oldVersion + ", newVersion: " + newVersion);
		ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - onUpgrade - oldVersion: " + oldVersion + ", newVersion: " + newVersion);
		ErrorLogger.writeLog("\nDB - onUpgrade - oldVersion: " + oldVersion + ", newVersion: " + newVersion, ErrorLogger.LogType.DB);
		
		// One try wraps the whole switch, so the first failing statement skips every later step.
		// SQLiteOpenHelper still records newVersion afterwards, so skipped steps are not retried
		// on a later open.
		try {
			// 数据库版本控制：从旧版本依次执行之后所有版本的升级语句
			switch (oldVersion) {
				// The cases have no break, so control enters at oldVersion and falls through every
				// later case. For example, oldVersion 17 runs the groupHead, agentLevel, version
				// 19, groupIsAllowAdd and draft-table steps, while oldVersion 21 runs only the
				// final drop.
				case 1:
					db.execSQL("create table _group(id integer primary key autoincrement,groupId text,groupName text)");
				case 2:
					db.execSQL("alter table _group add column userHeadImgs text");
					
				case 3:
					db.execSQL("create table _groupMembers(id integer primary key autoincrement,mobile text,userHeadImg text,nickName text,remark text,userName text,u_remark text,groupId text,state text)");
					db.execSQL("create table _groupInfos(id integer primary key autoincrement,groupId text,count text,groupName text,groupFounder text,groupRemark text)");
					
				case 4:
					db.execSQL("alter table _friend add column agentLevel text");
					db.execSQL("alter table _friend add column provinceId text");
					db.execSQL("alter table _groupMembers add column provinceId text");
					
				case 5:
					db.execSQL("create table _user(id integer primary key autoincrement,mobile text,agentLevel text)");
					
				case 6:
					db.execSQL("create table _acupoint(id integer primary key autoincrement,articleId text,acupointName text,classId text,channel text,acupointPingyin text)");
				
				case 7:
					db.execSQL("create table _acupoint_search_history(id integer primary key autoincrement,articleId text,acupointName text,classId text,channel text,acupointPingyin text)");
					
				case 8:
					db.execSQL("alter table _friend add column laiaiNumber text");
					
				case 9:
					// Dropping and recreating _group, _friend and _user discards their rows. The
					// new _friend definition already includes the columns added by the version 4
					// and 8 steps.
					db.execSQL("drop table _group");
					db.execSQL("create table _group(id integer primary key autoincrement,groupId text,groupName text,userHeadImgs text)");
					db.execSQL("drop table _friend");
					db.execSQL("create table _friend(id integer primary key autoincrement,mobile text,userHeadImg text,nickName text,remark text,userName text,agentLevel text,provinceId text,laiaiNumber text)");
					db.execSQL("drop table _user");
					db.execSQL("create table _user(id integer primary key autoincrement,mobile text,agentLevel text)");
					
				case 10:
					db.execSQL("create table _circleDraft(id integer primary key autoincrement,userId text,textContent text,picContent text, circlePermission text,topicId text,filePath text)");
				
				case 11:
					db.execSQL("alter table _groupMembers add column laiaiNumber text");
					
				case 12:
					// Discards all stored group members; the new definition includes the
					// provinceId and laiaiNumber columns added earlier by the version 4 and 11
					// steps.
					db.execSQL("drop table _groupMembers");
					db.execSQL("create table _groupMembers(id integer primary key autoincrement,mobile text,userHeadImg text,nickName text,remark text,userName text,u_remark text,groupId text,state text,provinceId text,laiaiNumber text)");
					
				case 13:
					db.execSQL("alter table _user add column groupId text");
					
				case 14:
					db.execSQL("create table _address(id integer primary key autoincrement,addressId text,userId text,name text,tel text,address text,addTime text,addressType text,provinceId text,provinceName text,cityId text,cityName text,areaId text,areaName text,isDefaultAddress text)");
					
				case 15:
					db.execSQL("alter table _groupInfos add column laiaiNumber text");
					
				case 16:
					// Recreates _address with the same columns as the version 14 step, which
					// leaves the table empty.
					db.execSQL("drop table _address");
					db.execSQL("create table _address(id integer primary key autoincrement,addressId text,userId text,name text,tel text,address text,addTime text,addressType text,provinceId text,provinceName text,cityId text,cityName text,areaId text,areaName text,isDefaultAddress text)");
					
				case 17:
					db.execSQL("ALTER TABLE _groupInfos add column groupHead text");
					
				case 18:
					db.execSQL("alter table _groupMembers add column agentLevel text");
                case 19:
                    // ALTER TABLE appends columns at the end, so upgraded _friend and
                    // _groupMembers tables end with pinyinSort, sex and userBackPic in that order.
                    db.execSQL("alter table _friend add column pinyinSort integer");
					db.execSQL("alter table _groupMembers add column pinyinSort integer");
					db.execSQL("alter table _groupInfos add column groupType text");
					db.execSQL("alter table _friend add column sex text");
					db.execSQL("alter table _friend add column userBackPic text");
					db.execSQL("alter table _groupMembers add column sex text");
					db.execSQL("alter table _groupMembers add column userBackPic text");
					// Every older version falls through to this check. Files from before 19 have
					// no _phone_contacts table and get DbSchema's full definition, already
					// including sex and userBackPic. A file at exactly 19 only lacks those two
					// columns: for example, oldVersion 18 creates the table, while 19 runs the two
					// ALTER statements.
					if (oldVersion < 19) {
						db.execSQL(DbSchema.CREATE_PHONE_CONTACTS_TABLE_SQL);
					} else {
						db.execSQL("alter table _phone_contacts add column sex text");
						db.execSQL("alter table _phone_contacts add column userBackPic text");
					}
				case 20:
					db.execSQL("alter table _groupInfos add column groupIsAllowAdd text");
				case 21:
					// This is the last step. When the upgrade reaches it without an earlier
					// failure, the file has no _circleDraft table, just like a file built by
					// onCreate.
					db.execSQL("drop table _circleDraft");
			}
		} catch (Exception e) {
			Log.e(DbSchema.DATABASE_NAME, "onUpgrade()", e);
			ImLogger.log(OperateLogType.IM_DB_OPERATE, "DB - onUpgrade - oldVersion: " + oldVersion + ", newVersion: " + newVersion + ", error: " + 
					ThrowableUtils.getThrowableStackTrace(e));
			ErrorLogger.writeLog("\nDB - onUpgrade - oldVersion: " + oldVersion + ", newVersion: " + newVersion + ", error: " + 
					ThrowableUtils.getThrowableStackTrace(e), ErrorLogger.LogType.DB);
		}
		
		// Runs after the try/catch whether or not a migration step failed, and receives only the
		// old version.
		DbVersionChecker.checkVersion(oldVersion);
	}
}
