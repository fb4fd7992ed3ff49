/*
 * Persists the emoji SDK's cache in SQLite through a shared DbManager: emojis, emoji packages, URL
 * cache entries and queued EventRecord resources. init registers schema version 3 with
 * CacheUpgradeHandler, whose callbacks use the static addEmojiColumns and addPreloadColumn
 * helpers. Those helpers check sqlite_master through hasColumn and tableExists, creating a missing
 * table before altering it. Instance methods run through the lazily created singleton and build
 * WHERE clauses as strings, URL-encoding string keys before quoting them. The save methods look a
 * row up by guid or URL hash, then update, replace or insert it.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.baseframe.db.DbManager;
import com.ixdetec.bqmmplugin.rc.baseframe.db.DbUpgradeListener;
import com.ixdetec.bqmmplugin.rc.baseframe.db.SqlBuilder;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.UrlEncoder;

import data.Emoji;
import data.EmojiPackage;
import data.CacheEntry;
import orm.DbUtils;
import orm.TableInfo;
import data2.EventRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmojiCacheDao {
	/**
	 * Database helper taken once from the SDK manager's context when the singleton is built.
	 */
	private DbManager cacheDao;
	/**
	 * Lazily created by getInstance, which is synchronized so that concurrent first calls build
	 * only one instance.
	 */
	private static EmojiCacheDao instance;

	private EmojiCacheDao() {
		cacheDao = DbManager.getInstance(BQMMSdkManager.getInstance()
				.getContext());
	}

	public synchronized static EmojiCacheDao getInstance() {
		if (instance == null) {
			instance = new EmojiCacheDao();
		}
		return instance;
	}

	public static void init(Context context) {
		// Version 3 is the highest version that CacheUpgradeHandler migrates to.
		int version = 3;
		DbUpgradeListener listener = new CacheUpgradeHandler();
		DbManager.init(context, version, listener);
	}

	/**
	 * Creates the table for clazz only when tableExists reports it missing, so any ALTER TABLE
	 * that follows has a target.
	 */
	private static void createTableIfMissing(Class<?> clazz, SQLiteDatabase db) {
		TableInfo tableInfo = TableInfo.of(clazz);
		if (!tableExists(tableInfo, db)) {
			String sql = SqlBuilder.createTableSql(clazz);
			db.execSQL(sql);
		}
	}

	/**
	 * Checks the flag cached in TableInfo before querying sqlite_master, and a positive count sets
	 * that flag so later calls skip the query. Query errors are printed and yield false.
	 */
	private static boolean tableExists(TableInfo tableInfo, SQLiteDatabase db) {
		if (tableInfo.isExists()) {
			return true;
		}
		Cursor cursor = null;
		try {
			String sql = "SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='"
					+ tableInfo.getName() + "' ";
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					tableInfo.setExists(true);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return false;
	}

	/**
	 * Tells whether colName appears in the table's stored CREATE text. It is a plain substring
	 * test, so it is also true when colName is part of a longer name or appears elsewhere in that
	 * text, and false when no CREATE text is found.
	 */
	private static boolean hasColumn(SQLiteDatabase db, String colName,
			Class<?> clz) {
		String sql = null;
		// Ensures the table exists so that its CREATE statement is present in sqlite_master.
		createTableIfMissing(clz, db);
		String tabName = DbUtils.getTableName(clz);
		String checkSql = String.format(
				"select sql from sqlite_master where type = 'table' and name = '%s'",
				tabName);
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(checkSql, null);
			if (cursor != null && cursor.moveToFirst()) {
				sql = cursor.getString(cursor.getColumnIndex("sql"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return sql != null && sql.contains(colName);
	}

	/**
	 * Each column is added only when hasColumn finds it absent, because SQLite rejects ADD COLUMN
	 * for a name the table already has.
	 */
	static void addEmojiColumns(SQLiteDatabase db) {
		String sqlTabType = "ALTER TABLE " + DbUtils.getTableName(EmojiPackage.class)
				+ " ADD COLUMN tab_type";
		String sqlPromotion = "ALTER TABLE " + DbUtils.getTableName(EmojiPackage.class)
				+ " ADD COLUMN promotion";
		String sqlIsEmojiPackage = "ALTER TABLE " + DbUtils.getTableName(EmojiPackage.class)
				+ " ADD COLUMN is_emoji";
		String sqlRecommendPic = "ALTER TABLE " + DbUtils.getTableName(EmojiPackage.class)
				+ " ADD COLUMN recommend_pic";
		if (!hasColumn(db, "tab_type", EmojiPackage.class)) {
			db.execSQL(sqlTabType);
		}
		if (!hasColumn(db, "promotion", EmojiPackage.class)) {
			db.execSQL(sqlPromotion);
		}
		if (!hasColumn(db, "is_emoji", EmojiPackage.class)) {
			db.execSQL(sqlIsEmojiPackage);
		}
		if (!hasColumn(db, "recommend_pic", EmojiPackage.class)) {
			db.execSQL(sqlRecommendPic);
		}
		String sqlEmojiIsEmoji = "ALTER TABLE " + DbUtils.getTableName(Emoji.class)
				+ " ADD COLUMN isEmoji";
		if (!hasColumn(db, "isEmoji", Emoji.class)) {
			db.execSQL(sqlEmojiIsEmoji);
		}
		// Backfills the new flag as the inverse of the default marker: isDefaultPackage '1' gives
		// is_emoji 0, '0' gives 1, and any other value leaves it untouched. These updates run on
		// every call, not only when columns were added.
		String sqlPackageIs0 = "UPDATE "
				+ DbUtils.getTableName(EmojiPackage.class)
				+ " SET is_emoji= 0 WHERE isDefaultPackage = '1'";
		String sqlPackageIs1 = "UPDATE "
				+ DbUtils.getTableName(EmojiPackage.class)
				+ " SET is_emoji= 1 WHERE isDefaultPackage = '0'";
		db.execSQL(sqlPackageIs0);
		db.execSQL(sqlPackageIs1);
		// Applies the same inversion to emojis, from isDefaultEmoji into isEmoji.
		String sqlEmoIs0 = "UPDATE " + DbUtils.getTableName(Emoji.class)
				+ " SET isEmoji= 0 WHERE isDefaultEmoji = '1'";
		String sqlEmoIs1 = "UPDATE " + DbUtils.getTableName(Emoji.class)
				+ " SET isEmoji= 1 WHERE isDefaultEmoji = '0'";
		db.execSQL(sqlEmoIs0);
		db.execSQL(sqlEmoIs1);
	}

	/**
	 * Adds preload to the package table unless hasColumn already finds it.
	 */
	static void addPreloadColumn(SQLiteDatabase db) {
		final String sqlPreload = "ALTER TABLE " + DbUtils.getTableName(EmojiPackage.class)
				+ " ADD COLUMN preload";
		if (!hasColumn(db, "preload", EmojiPackage.class)) {
			db.execSQL(sqlPreload);
		}
	}

	/**
	 * Returns up to three emojis that match the text ignoring case, have an image path and have
	 * isEmoji 0, highest id first.
	 */
	public List<Emoji> findEmojisByText(String text) {
		StringBuilder where = new StringBuilder();

		// The comparison uses the URL-encoded text, not the raw string.
		String entext = UrlEncoder.encode(text);
		where.append("emoText='");
		where.append(entext);
		where.append("' COLLATE NOCASE ");
		where.append(" AND pathofImage is not null AND isEmoji = 0");
		where.append(" order by id");
		where.append(" DESC");
		where.append(" limit 3");
		List<Emoji> emojiList = cacheDao.query(Emoji.class, where.toString());
		return emojiList;
	}

	public List<EmojiPackage> findAllPackages() {
		List<EmojiPackage> emojiPackageList = cacheDao
				.findAll(EmojiPackage.class);
		return emojiPackageList;
	}

	/**
	 * Deletes every emoji whose packageId equals the URL-encoded id.
	 */
	public void deleteEmojisByPackage(String packageId) {
		StringBuilder where = new StringBuilder();
		where.append("packageId='");
		where.append(UrlEncoder.encode(packageId));
		where.append("'");
		cacheDao.deleteWhere(Emoji.class, where.toString());
	}

	/**
	 * Counts EventRecord rows, the same records that saveResource adds and popResources removes.
	 */
	public long countResources() {
		return cacheDao.count(EventRecord.class);
	}

	public List<EmojiPackage> findPackagesByGuid(String guid) {
		StringBuilder where = new StringBuilder();
		where.append("guid='");
		where.append(UrlEncoder.encode(guid));
		where.append("'");
		List<EmojiPackage> emojiPackageList = cacheDao.query(
				EmojiPackage.class, where.toString());
		return emojiPackageList;
	}

	public void deletePackageByGuid(String guid) {
		StringBuilder where = new StringBuilder();
		where.append("guid='");
		where.append(UrlEncoder.encode(guid));
		where.append("'");
		cacheDao.deleteWhere(EmojiPackage.class, where.toString());
	}

	/**
	 * The int hash is appended unquoted, so urlHash is compared as a number.
	 */
	public List<CacheEntry> findUrlCacheByHash(int hash) {
		List<CacheEntry> entries = cacheDao.query(CacheEntry.class,
				"urlHash=" + hash);
		return entries;
	}

	/**
	 * A null or empty code returns an empty list without a query, which findFirstEmojisByCodes
	 * relies on when it checks size.
	 */
	public List<Emoji> findEmojisByCode(String code) {
		if (TextUtils.isEmpty(code)) {
			return new ArrayList<Emoji>();
		}
		StringBuilder where = new StringBuilder();
		where.append("emoCode='");
		where.append(UrlEncoder.encode(code));
		where.append("'");
		List<Emoji> emojis = cacheDao.query(Emoji.class, where.toString());
		return emojis;
	}

	/**
	 * Updates every stored emoji that has the same guid, giving emoji each row's id in turn. With
	 * matching rows 4 and 9, it is written to both and ends holding id 9. With no match, it is
	 * inserted.
	 */
	public void saveEmoji(Emoji emoji) {
		List<Emoji> result = cacheDao.query(Emoji.class, "guid='"
				+ UrlEncoder.encode(emoji.getGuid()) + "'");
		if (result != null && result.size() > 0) {
			for (int i = 0; i < result.size(); i++) {
				Emoji tempEmoji = result.get(i);
				emoji.setId(tempEmoji.getId());
				cacheDao.update(emoji);
			}
		} else {
			cacheDao.insert(emoji);
		}
	}

	/**
	 * Unlike saveEmoji, only the first guid match is updated and any further matches are left as
	 * they are.
	 */
	public void savePackage(EmojiPackage emojiPackage) {
		List<EmojiPackage> result = cacheDao.query(EmojiPackage.class, "guid='"
				+ UrlEncoder.encode(emojiPackage.getGuid()) + "'");
		if (result != null && result.size() > 0) {
			EmojiPackage tempEmojiPackage = result.get(0);
			emojiPackage.setId(tempEmojiPackage.getId());
			cacheDao.update(emojiPackage);
		} else {
			cacheDao.insert(emojiPackage);
		}
	}

	/**
	 * Each stored entry with the same urlHash has its id copied onto entry, which is then passed
	 * to delete. After that, entry is inserted.
	 */
	public void saveUrlCache(CacheEntry entry) {
		List<CacheEntry> list = cacheDao.query(CacheEntry.class,
				"urlHash=" + entry.getUrlHash());
		if (list != null && list.size() > 0) {
			for (CacheEntry record : list) {
				entry.setId(record.getId());
				cacheDao.delete(entry);
			}
		}
		cacheDao.insert(entry);
	}

	/**
	 * Passes each element to delete in list order.
	 */
	public void deleteAll(List<?> entities) {
		for (Object e : entities) {
			cacheDao.delete(e);
		}
	}

	public void saveResource(EventRecord record) {
		cacheDao.insert(record);
	}

	public List<CacheEntry> findCacheUrls() {
		List<CacheEntry> CacheUrls = cacheDao.query(CacheEntry.class,
				"stance='CACHE'");
		return CacheUrls;
	}

	/**
	 * 获取并删除掉
	 */
	public List<EventRecord> popResources(int limit) {
		// The read happens before the delete, so the records are captured before removal.
		List<EventRecord> record = cacheDao.queryLimit(EventRecord.class,
				limit);
		cacheDao.deleteLimit(EventRecord.class, limit);
		return record;
	}

	public List<Emoji> findEmojisByGuid(String guid) {
		StringBuilder where = new StringBuilder();
		where.append("guid='");
		where.append(UrlEncoder.encode(guid));
		where.append("'");
		List<Emoji> emojis = cacheDao.query(Emoji.class, where.toString());
		return emojis;
	}

	/**
	 * Collects the first match for each code in input order. An empty list gives null, and codes
	 * with no match are skipped. For codes a and b, where only a matches two rows, one emoji is
	 * returned.
	 */
	public List<Emoji> findFirstEmojisByCodes(List<String> codes) {
		if (codes.size() <= 0)
			return null;
		List<Emoji> emojis = new ArrayList<Emoji>();
		for (int i = 0; i < codes.size(); i++) {
			List<Emoji> ems = this.findEmojisByCode(codes.get(i));
			if (ems.size() > 0 && ems.get(0) != null)
				emojis.add(ems.get(0));
		}
		return emojis;
	}

	public List<Emoji> findEmojisNotInPackages() {
		List<EmojiPackage> packages = cacheDao.findAll(EmojiPackage.class);
		// Returns null, not an empty list, when no packages are stored.
		if (packages == null || packages.size() == 0)
			return null;
		Set<String> ids = new HashSet<String>();
		for (EmojiPackage emojiPackage : packages) {
			ids.add(emojiPackage.getGuid());
		}
		// Distinct package guids are joined without URL encoding: guids g1 and g2 give packageId
		// not in ('g1','g2').
		String[] array = ids.toArray(new String[ids.size()]);
		List<Emoji> result = cacheDao.query(Emoji.class, "packageId not in ('"
				+ TextUtils.join("','", array) + "')");
		return result;
	}

	/**
	 * Matches the encoded image against either mainImage or thumbail.
	 */
	public List<Emoji> findEmojisByImage(String image) {
		image = UrlEncoder.encode(image);
		StringBuilder where = new StringBuilder();
		where.append("mainImage='");
		where.append(image);
		where.append("'");
		where.append(" or ");
		where.append("thumbail='");
		where.append(image);
		where.append("'");
		List<Emoji> emojis = cacheDao.query(Emoji.class, where.toString());
		return emojis;
	}

	public void saveResources(List<EventRecord> records) {
		cacheDao.insertAll(records);
	}

	public List<Emoji> findAllEmojis() {
		List<Emoji> emojiPackageList = cacheDao.findAll(Emoji.class);
		return emojiPackageList;
	}

	public List<Emoji> findEmojisByPackage(String packageId) {
		StringBuilder where = new StringBuilder();
		where.append("packageId='");
		where.append(UrlEncoder.encode(packageId));
		where.append("'");
		List<Emoji> emojis = cacheDao.query(Emoji.class, where.toString());
		return emojis;
	}

	/**
	 * Returns emojis flagged isEmoji = 1, the value that addEmojiColumns gives rows whose
	 * isDefaultEmoji is '0'.
	 */
	public List<Emoji> findEmojiOnly() {
		StringBuilder where = new StringBuilder();
		where.append("isEmoji = 1");
		List<Emoji> emojis = cacheDao.query(Emoji.class, where.toString());
		return emojis;
	}
}
