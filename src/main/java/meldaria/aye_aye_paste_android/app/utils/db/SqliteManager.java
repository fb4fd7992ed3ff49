/*
 * Keeps one shared SQLiteDatabase, opened by init and released by close, and offers static methods
 * that read and write circle drafts, acupoints with their search history, and user addresses.
 * Every data method checks the static db first; while it is null they return an empty result or
 * false and touch no storage, so INSTANCE.init must run before any call has effect. Reads copy
 * each cursor row onto a bean by column name and close the cursor in a finally block. Writes run
 * in a transaction that is marked successful only after all statements succeed, so an exception is
 * logged, rolled back and reported as false. tableHasRows and clearTable are shared helpers used
 * by the acupoint and address sections.
 */
package meldaria.aye_aye_paste_android.app.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import meldaria.aye_aye_paste_android.app.bean.AcupointBean;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.bean.CircleDraftBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Enum singleton for SQLite operations.
 */

public enum SqliteManager {

    /**
     * The only constant; the enum guarantees one instance, which holds the helper while the
     * database handle itself is static.
     */
    INSTANCE;

    private static final String TAG = "SqlIteOperate";

    /**
     * Static so the static data methods can use it; it is only set through init and cleared
     * through close on INSTANCE.
     */
    private static SQLiteDatabase db = null;
    private LocalDatabaseHelper dbHelp;

    public void init(Context context) {
        if (context == null) {
            return;
        }
        // A helper is built once per init/close cycle; calling init again while a helper exists
        // leaves helper and handle as they are.
        if (dbHelp == null) {
            dbHelp = new LocalDatabaseHelper(context);
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        // The handle is opened only when not yet set, so repeat calls to init keep the same
        // handle.
        if (db == null) {
            // getReadableDatabase returns a writable database whenever the disk allows it, and the
            // insert, update and delete methods below depend on that.
            db = dbHelp.getReadableDatabase();
        }
    }

    public void close() {
        // Closing the helper also closes the database it opened, so both fields are cleared
        // together.
        SQLiteOpenHelper helper = dbHelp;
        if (helper != null) {
            helper.close();
            dbHelp = null;
            db = null;
        }
        // Reached with db still set only when no helper existed, e.g. close called twice or before
        // any init.
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
            db = null;
        }
    }

    /****************** CircleDraft *******************************/

    public static ArrayList<CircleDraftBean> getCircleDrafts(String userId) {
        // Returns all drafts stored for the user, or an empty list when none exist or db is not
        // open.
        ArrayList<CircleDraftBean> list = new ArrayList<CircleDraftBean>();
        if (db != null) {
            String sql = "SELECT userId, textContent, picContent, circlePermission, topicId, filePath FROM _circleDraft where userId=?";
            Cursor cursor = db.rawQuery(sql, new String[]{userId});
            try {
                // If reading a row throws, the exception is printed and the rows copied so far are
                // still returned.
                while (cursor.moveToNext()) {
                    CircleDraftBean bean = new CircleDraftBean();
                    bean.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    bean.setTextContent(cursor.getString(cursor.getColumnIndex("textContent")));
                    bean.setPicContent(cursor.getString(cursor.getColumnIndex("picContent")));
                    bean.setCirclePermission(cursor.getString(cursor.getColumnIndex("circlePermission")));
                    bean.setTopicId(cursor.getString(cursor.getColumnIndex("topicId")));
                    bean.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * A plain INSERT, so each call adds a row instead of replacing an earlier draft for the same
     * user; a constraint failure is caught and yields false.
     */
    public static boolean insertCircleDraft(String userId, String textContent, String picContent, String circlePermission, String topicId, String filePath) {
        boolean flag = false;
        if (db != null) {
            // endTransaction rolls back unless setTransactionSuccessful was reached, so flag is
            // true only when the row was committed.
            db.beginTransaction();
            try {
                String sql = "INSERT INTO _circleDraft(userId, textContent, picContent, circlePermission, topicId, filePath) VALUES(?,?,?,?,?,?)";
                db.execSQL(sql, new String[]{userId, textContent, picContent, circlePermission, topicId, filePath});
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    /**
     * Removes every draft of the user; returns true even when no row matched.
     */
    public static boolean deleteCircleDrafts(String userId) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                String sql = "delete from _circleDraft where userId=?";
                db.execSQL(sql, new String[]{userId});
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    /****************** Acupoint *******************************/

    public static boolean hasAcupoints() {
        // True only when count(*) on the table is above zero; false also when db is not open or
        // the query fails.
        return tableHasRows("_acupoint");
    }

    public static ArrayList<AcupointBean> searchAcupoints(String keyWords) {
        ArrayList<AcupointBean> list = new ArrayList<AcupointBean>();
        if (db != null) {
            String sqlStr = "select * from _acupoint where acupointName like ? or acupointPingyin like ?";
            // Matches the keyword anywhere in the name or its pinyin: "he" becomes "%he%". A '%'
            // or '_' typed by the user also acts as a wildcard, and a null keyword becomes the
            // text "%null%".
            String pattern = "%" + keyWords + "%";
            Cursor cursor = db.rawQuery(sqlStr, new String[]{pattern, pattern});
            try {
                while (cursor.moveToNext()) {
                    AcupointBean bean = new AcupointBean();
                    bean.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
                    bean.acupointName = cursor.getString(cursor.getColumnIndex("acupointName"));
                    bean.classId = cursor.getString(cursor.getColumnIndex("classId"));
                    bean.channel = cursor.getString(cursor.getColumnIndex("channel"));
                    bean.acupointPingyin = cursor.getString(cursor.getColumnIndex("acupointPingyin"));
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    public static ArrayList<AcupointBean> getAcupointsByChannel(String channel) {
        ArrayList<AcupointBean> list = new ArrayList<AcupointBean>();
        if (db != null) {
            String sqlStr = "select * from _acupoint where channel=?";
            // String.valueOf turns a null channel into the text "null", so only rows whose channel
            // is literally "null" match.
            Cursor cursor = db.rawQuery(sqlStr, new String[]{String.valueOf(channel)});
            try {
                while (cursor.moveToNext()) {
                    AcupointBean bean = new AcupointBean();
                    bean.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
                    bean.acupointName = cursor.getString(cursor.getColumnIndex("acupointName"));
                    bean.classId = cursor.getString(cursor.getColumnIndex("classId"));
                    bean.channel = cursor.getString(cursor.getColumnIndex("channel"));
                    bean.acupointPingyin = cursor.getString(cursor.getColumnIndex("acupointPingyin"));
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Fills the caller's list and map in place; both are cleared first, so they come back empty
     * when db is not open.
     */
    public static void loadAcupointSearchHistory(ArrayList<AcupointBean> list, HashMap<String, String> map) {
        map.clear();
        list.clear();
        if (db != null) {
            // Ordered by id descending, so rows with higher ids come first in the list.
            String sqlStr = "select * from _acupoint_search_history order by id desc";
            Cursor cursor = db.rawQuery(sqlStr, new String[]{});
            try {
                while (cursor.moveToNext()) {
                    AcupointBean bean = new AcupointBean();
                    bean.articleId = cursor.getString(cursor.getColumnIndex("articleId"));
                    bean.acupointName = cursor.getString(cursor.getColumnIndex("acupointName"));
                    bean.classId = cursor.getString(cursor.getColumnIndex("classId"));
                    bean.channel = cursor.getString(cursor.getColumnIndex("channel"));
                    bean.acupointPingyin = cursor.getString(cursor.getColumnIndex("acupointPingyin"));
                    list.add(bean);
                    // The map works as a set of article ids: an article saved twice in history
                    // appears twice in the list but once in the map.
                    map.put(bean.articleId, bean.articleId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the whole list all-or-nothing: any failure rolls back every row and returns false.
     * An empty list commits nothing and returns true; a null list throws inside the try and
     * returns false.
     */
    public static boolean insertAcupoints(ArrayList<AcupointBean> list) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            SQLiteStatement statement = null;
            try {
                String sql = "INSERT INTO _acupoint(articleId, acupointName, classId, channel, acupointPingyin) VALUES(?,?,?,?,?)";
                // Compiled once and re-bound for each row, avoiding a new parse per insert.
                statement = db.compileStatement(sql);
                for (int i = 0, size = list.size(); i < size; i++) {
                    AcupointBean bean = list.get(i);
                    // bindString throws on a null value, so one bean with a null field aborts and
                    // rolls back the whole batch.
                    statement.bindString(1, bean.articleId);
                    statement.bindString(2, bean.acupointName);
                    statement.bindString(3, bean.classId);
                    statement.bindString(4, bean.channel);
                    statement.bindString(5, bean.acupointPingyin);
                    statement.executeInsert();
                }
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                // The statement is released before the transaction ends, on both success and
                // failure.
                if (statement != null) {
                    statement.close();
                }
                db.endTransaction();
            }
        }
        return flag;
    }

    public static boolean addAcupointSearchHistory(AcupointBean acupointBean) {
        boolean flag = false;
        // A null bean returns false without touching the database.
        if (acupointBean == null) {
            return flag;
        }
        return insertAcupointSearchHistory(acupointBean.articleId, acupointBean.acupointName, acupointBean.classId, acupointBean.channel, acupointBean.acupointPingyin);
    }

    /**
     * Plain INSERT, so adding the same article again creates another history row rather than
     * moving the old one.
     */
    static boolean insertAcupointSearchHistory(String articleId, String acupointName, String classId, String channel, String acupointPingyin) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                String sql = "INSERT INTO _acupoint_search_history(articleId, acupointName, classId, channel, acupointPingyin) VALUES(?,?,?,?,?)";
                db.execSQL(sql, new String[]{articleId, acupointName, classId, channel, acupointPingyin});
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    /**
     * Deletes every history row for the article, including repeats.
     */
    public static boolean deleteAcupointSearchHistory(String articleId) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                String sql = "delete from _acupoint_search_history where articleId=?";
                db.execSQL(sql, new String[]{articleId});
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    public static boolean clearAcupointSearchHistory() {
        // Empties the history and restarts its autoincrement counter.
        return clearTable("_acupoint_search_history");
    }

    /****************** Address *******************************/

    public static ArrayList<AddressBean.DataBean> getAddresses(String userID) {
        ArrayList<AddressBean.DataBean> list = new ArrayList<AddressBean.DataBean>();
        if (db != null) {
            // isDefaultAddress is compared as stored, so rows holding '1' sort before those
            // holding '0', putting the default address first.
            String sqlStr = "select * from _address where userId=? order by isDefaultAddress desc";
            Cursor cursor = db.rawQuery(sqlStr, new String[]{String.valueOf(userID)});
            try {
                while (cursor.moveToNext()) {
                    AddressBean.DataBean bean = new AddressBean.DataBean();
                    bean.setUserAddrID(cursor.getString(cursor.getColumnIndex("addressId")));
                    bean.setUserID(cursor.getString(cursor.getColumnIndex("userId")));
                    bean.setRealName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setTel(cursor.getString(cursor.getColumnIndex("tel")));
                    bean.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    bean.setAddTime(cursor.getString(cursor.getColumnIndex("addTime")));
                    bean.setAddressType(cursor.getString(cursor.getColumnIndex("addressType")));
                    bean.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    bean.setProvinceName(cursor.getString(cursor.getColumnIndex("provinceName")));
                    bean.setCityID(cursor.getString(cursor.getColumnIndex("cityId")));
                    bean.setCityName(cursor.getString(cursor.getColumnIndex("cityName")));
                    bean.setAreaID(cursor.getString(cursor.getColumnIndex("areaId")));
                    bean.setAreaName(cursor.getString(cursor.getColumnIndex("areaName")));
                    bean.setIsDefaultAddress(cursor.getString(cursor.getColumnIndex("isDefaultAddress")));
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Upserts an address keyed by addressId. The update runs first, and the insert runs only when
     * no row changed. Example: saving id "7" the first time updates 0 rows and inserts; saving it
     * again updates 1 row and skips the insert. Both steps share one transaction.
     */
    public static boolean saveAddress(String addressId, String userId, String name, String tel, String address, String addTime,
                                      String addressType, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String isDefaultAddress) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("addressId", addressId);
                values.put("userId", userId);
                values.put("name", name);
                values.put("tel", tel);
                values.put("address", address);
                values.put("addTime", addTime);
                values.put("addressType", addressType);
                values.put("provinceId", provinceId);
                values.put("provinceName", provinceName);
                values.put("cityId", cityId);
                values.put("cityName", cityName);
                values.put("areaId", areaId);
                values.put("areaName", areaName);
                values.put("isDefaultAddress", isDefaultAddress);
                // The where argument goes through String.valueOf, so a null addressId is matched
                // as the text "null".
                long res = db.update("_address", values, "addressId=?", new String[]{String.valueOf(addressId)});

                // Insert when no existing row was updated
                if (res <= 0) {
                    String sql = "insert into _address(addressId,userId,name,tel,address,addTime,addressType,provinceId,provinceName,cityId,cityName,areaId,areaName,isDefaultAddress) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    db.execSQL(sql, new String[]{addressId, userId, name, tel, address, addTime, addressType, provinceId, provinceName, cityId, cityName, areaId, areaName, isDefaultAddress});
                }
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    /**
     * Deletes each given id inside one transaction, so either all deletes commit or none do. A
     * null array returns false; an empty array commits nothing and returns true.
     */
    public static boolean deleteAddresses(String... addressId) {
        boolean flag = false;
        if (addressId == null) {
            return flag;
        }
        if (db != null) {
            db.beginTransaction();
            try {
                for (String id : addressId) {
                    String sql = "delete from _address where addressId=?";
                    // A null entry in the array is turned into the text "null" and deletes only a
                    // row with that literal id.
                    db.execSQL(sql, new Object[]{String.valueOf(id)});
                }
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    public static boolean clearAddresses() {
        return clearTable("_address");
    }

    /**
     * Marks the given address as default; with null, resets all default addresses.
     */
    public static boolean setDefaultAddress(String addressId) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                if (addressId == null) {
                    // With no id, every row flagged '1' is reset to '0', leaving no default
                    // address.
                    db.execSQL("UPDATE _address set isDefaultAddress = '0' where isDefaultAddress ='1'");
                } else {
                    // Sets the flag on that row only; other rows keep their current flag.
                    db.execSQL("UPDATE _address set isDefaultAddress = '1' where addressId=?", new Object[]{addressId});
                }
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    public static boolean clearDefaultAddress() {
        return setDefaultAddress(null);
    }

    /****************** Common *******************************/

    static boolean tableHasRows(String tableName) {
        // Starts from false, so the helper can only raise it to true when rows exist.
        boolean flag = false;
        return checkTableHasRows(tableName, flag);
    }

    /**
     * hasRows is the fallback result: it is returned unchanged when db is not open, the count is
     * zero or the query throws, and set to true only for a count above zero.
     */
    static boolean checkTableHasRows(String tableName, boolean hasRows) {
        if (db != null) {
            // The table name is concatenated because SQL parameters cannot stand for identifiers;
            // the callers shown pass literal names.
            String sqlStr = "SELECT count(*) FROM " + tableName;
            Cursor cursor = db.rawQuery(sqlStr, null);
            try {
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        hasRows = true;
                    }
                }
            } catch (Exception e) {
                logError(e);
            } finally {
                cursor.close();
            }
        }
        return hasRows;
    }

    /**
     * Deletes all rows and resets the table's autoincrement counter.
     */
    static boolean clearTable(String tableName) {
        boolean flag = false;
        if (db != null) {
            db.beginTransaction();
            try {
                // The delete and the counter reset share one transaction, so a failure in either
                // leaves the table as it was.
                db.execSQL("delete from " + tableName);
                // Resets the AUTOINCREMENT counter so new rows number from 1 again; if the table
                // has no entry in sqlite_sequence, the update matches no row.
                db.execSQL("update sqlite_sequence SET seq = 0 where name ='" + tableName + "'");
                db.setTransactionSuccessful();
                flag = true;
            } catch (Exception e) {
                logError(e);
            } finally {
                db.endTransaction();
            }
        }
        return flag;
    }

    /**
     * Logs with an empty message; the tag and the stack trace identify the failure.
     */
    private static void logError(Exception e) {
        Log.e(TAG, "", e);
    }

}
