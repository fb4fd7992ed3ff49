/*
 * Stores the chat module's friends, group members, group info and phone contacts in a local SQLite
 * database and reads them back as bean objects. INSTANCE.open(context) must run first: it builds
 * the NewLaiaiDatabaseHelper and puts the database in a static field that every static method
 * checks. Until open succeeds, or after close, writes return false, single lookups return null,
 * lists come back empty and the member count is 0. Each save* method runs a judge* query and then
 * the matching update or insert method, each write in its own transaction. Exceptions inside
 * queries and writes are caught and logged through ImOperateLogger rather than thrown.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.db.NewLaiaiDatabaseHelper;
import meldaria.aye_aye_paste_android.im.adapter.ChatMessageListAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.utils.item.FriendStatus;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevConvertUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * detail: 操作数据库的工具类
 */
public enum ImDatabaseOperator {

    /**
     * The single enum constant. open and close are instance methods reached through it, while
     * every data method is static and shares the static database field, so one open call serves
     * the whole class.
     */
    INSTANCE;

    // TAG
    static final String TAG = "IMDBOperateUtils";
    // 数据库Helper类
    NewLaiaiDatabaseHelper dbHelp;
    // 数据库对象
    static SQLiteDatabase database;

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public void open(Context context) {
        // 判断上下文是否为空
        if (context == null) return;
        // Any exception from building the helper or opening the database is swallowed here. If it
        // happens before the database is assigned, the field stays null and later calls take their
        // failure results.
        try {
            // 实例化数据库的工具类
            if (dbHelp == null) {
                // A helper is built only when none is held. A database still open in the static
                // field at this moment is closed right after the new helper is created.
                dbHelp = new NewLaiaiDatabaseHelper(context);
                // 判断是否为null或者是否打开
                if (database != null && database.isOpen()) database.close();
            }
            // 判断是否为null
            if (database == null) database = dbHelp.getReadableDatabase();
        } catch (Exception ignored) {
        }
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closing the helper also closes the database it handed out. Both references are cleared
        // so the static methods see null and stop touching the database until open runs again.
        if (dbHelp != null) {
            dbHelp.close();
            dbHelp = null;
            database = null;
        }
        // Reached only when no helper is held. It closes and clears a database reference that was
        // left on its own.
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
            database = null;
        }
    }

    /**
     * Empties a table and resets that table's entry in SQLite's sqlite_sequence table, so
     * AUTOINCREMENT row ids start again from 1 on the next insert. Both statements share one
     * transaction: if the second one throws, the delete is rolled back too and false is returned.
     * The table name goes straight into the SQL text, which is why the clear* methods below pass
     * only fixed table names.
     */
    static boolean clearTable(String table) {
        // Logged before the null check, so the attempt is recorded even when no database is open.
        ImOperateLogger.logDbHelperSql(TAG, "clearTable", "delete from", true, table);
        if (database != null) {
            database.beginTransaction();
            try {
                database.execSQL("delete from " + table);
                database.execSQL("update sqlite_sequence SET seq = 0 where name ='" + table + "'");
                database.setTransactionSuccessful();
                // The return inside try still runs finally. There endTransaction commits, because
                // the transaction was marked successful just above.
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "clearTable", e);
            } finally {
                // Without setTransactionSuccessful, endTransaction rolls back. It has to run on
                // every path, or the transaction stays open on this connection.
                database.endTransaction();
            }
        }
        // Reached when no database is open or when a statement failed.
        return false;
    }

    // ==========【检查】==========

    /**
     * detail: 判断是否为好友
     *
     * @param laiaiNumber 好友id
     * @return true为好友 false非好友
     */
    public static synchronized boolean judgeFriend(String laiaiNumber) {
        // Existence test that saveFriend and saveSearchFriend use to choose between update and
        // insert. As a static synchronized method it locks on the class object, like the other
        // judge* methods and saveGroupInfo, so these calls never overlap; the other methods take
        // no lock.
        if (database != null) {
            Cursor cursor = null;
            try {
                // laiaiNumber is bound as a parameter. A null value makes the bind throw, which is
                // caught below and reported as not a friend.
                cursor = database.rawQuery("SELECT * from _friend where laiaiNumber=?", new String[]{laiaiNumber});
                // 判断好友是否存在, 有记录代表有
                if (cursor.moveToNext()) return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "judgeFriend", e);
            } finally {
                // The cursor is closed on every path, including the early return true, because
                // finally runs after that return.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "judgeFriend", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * detail: 判断好友是否为群成员
     *
     * @param groupId 群id
     * @param memberId  好友id
     * @return true为好友是群成员 false不是群成员
     */
    public static synchronized boolean judgeGroupMember(String groupId, String memberId) {
        // True only when the group id and member id match the same row. The same laiaiNumber in a
        // different group does not count. saveGroupMember and saveGroupMemberByNumber use this
        // test to choose between update and insert.
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _groupMembers where groupId=? and laiaiNumber=?", new String[]{groupId, memberId});
                // 判断群用户id是否存在, 有记录代表有
                if (cursor.moveToNext()) return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "judgeGroupMembers", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "judgeGroupMembers", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * detail: 判断该用户是否在手机通讯录存在
     *
     * @param laiaiNumber 来来号
     * @return true为存在 false不存在
     */
    public static synchronized boolean judgePhoneContact(String laiaiNumber) {
        // Matches on laiaiNumber, not on mobile, so savePhoneContact treats laiaiNumber as the
        // contact's key when choosing between update and insert.
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _phone_contacts where laiaiNumber=?", new String[]{laiaiNumber});
                // 判断好友在通讯录是否存在, 有记录代表有
                if (cursor.moveToNext()) return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "judgePhoneContacts", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "judgePhoneContacts", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * detail: 判断群信息是否存在
     *
     * @param groupId 群id
     * @return true为存在 false不存在
     */
    public static synchronized boolean judgeGroupInfo(String groupId) {
        // Unlike the other judge* methods, this one logs its parameter before querying.
        // saveGroupInfo relies on it to choose between updateGroupInfoRow and insertGroupInfoRow.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "judgeGroupInfo", groupId);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _groupInfos where groupId=?", new String[]{groupId});
                // 判断群信息是否存在, 有记录代表有
                if (cursor.moveToNext()) return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "judgeGroupInfo", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "judgeGroupInfo", e);
                    }
                }
            }
        }
        return false;
    }

    // ==========【好友】==========

    /**
     * detail: 添加好友信息（增）
     *
     * @param item 好友对象
     * @return true添加成功false添加失败
     */
    public static boolean saveFriend(FriendBean item) {
        // A null bean is rejected before any database or cache work.
        if (item == null) {
            return false;
        }
        // All three fields must be non-empty. Otherwise nothing is written and the agent level
        // cache in ChatMessageListAdapter is left as it was.
        if (TextUtils.isEmpty(item.getLaiaiNumber()) || TextUtils.isEmpty(item.getMobile()) || TextUtils.isEmpty(item.getAgentLevel())) {
            return false;
        }

        // 添加好友信息(已存在则更新)
        boolean insertFriend;
        // 查询好友是否存在
        boolean exist = judgeFriend(item.getLaiaiNumber());
        // The existence check and the write are separate steps, with no lock held across both. The
        // choice between update and insert reflects the table as it was at check time.
        if (exist) {
            // 这里做下更新的逻辑
            int pingyinSort = SortKeyUtils.getFriendSortKey(item);
            // The sort key from SortKeyUtils is an int turned into its decimal string; for example
            // 12 becomes "12", and the select methods read it back with getInt. updateFriendRow
            // matches on laiaiNumber and rewrites the row's columns from this bean.
            insertFriend = updateFriendRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getAgentLevel(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertFriend - 更新结果：" + insertFriend);
        } else {
            int pingyinSort = SortKeyUtils.getFriendSortKey(item);
            insertFriend = insertFriendRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getAgentLevel(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertFriend - 添加结果：" + insertFriend);
        }

        // A failed write is logged with the whole bean, but the agent level below is still cached.
        if (!insertFriend) {
            ImOperateLogger.logDbEntity(TAG, "insertFriend", exist ? "更新好友数据失败" : "添加好友数据失败", item);
        }
        // 保存经销商等级
        try {
            // Caches the agent level for a private conversation, with the laiaiNumber used as both
            // the target id and the user id. Any Throwable is caught, so this step never changes
            // the returned result.
            ChatMessageListAdapter.putAgentLevel(item.getLaiaiNumber(), Conversation.ConversationType.PRIVATE, item.getLaiaiNumber(), item.getAgentLevel());
        } catch (Throwable e) {
            DevLogger.eTag(TAG, e, "insertFriend - putAgentLevel - 保存经销商等级");
        }
        // True only if the update changed at least one row, or the insert ran without an
        // exception.
        return insertFriend;
    }


    /**
     * 保存 Search 返回的用户朋友
     *
     * @param item 搜索结果的好友对象
     * @return true保存成功false保存失败
     */
    public static boolean saveSearchFriend(SearchFriendBean.AllBean item) {
        // Same flow as saveFriend, but it reads a search-result bean and takes its sort key from
        // SortKeyUtils.getSearchFriendSortKey. Rows written either way land in the same _friend
        // table.
        if (item == null) {
            return false;
        }
        // The same three required fields as saveFriend. A search result missing any of them is not
        // stored.
        if (TextUtils.isEmpty(item.getLaiaiNumber()) || TextUtils.isEmpty(item.getMobile()) || TextUtils.isEmpty(item.getAgentLevel())) {
            return false;
        }

        // 添加好友信息(已存在则更新)
        boolean insertFriend;
        // 查询好友是否存在
        boolean exist = judgeFriend(item.getLaiaiNumber());
        // A friend already stored through saveFriend is updated here rather than duplicated,
        // because both methods check the same laiaiNumber column.
        if (exist) {
            // 这里做下更新的逻辑
            int pingyinSort = SortKeyUtils.getSearchFriendSortKey(item);
            insertFriend = updateFriendRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getAgentLevel(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertFriend - 更新结果：" + insertFriend);
        } else {
            int pingyinSort = SortKeyUtils.getSearchFriendSortKey(item);
            insertFriend = insertFriendRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getAgentLevel(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertFriend - 添加结果：" + insertFriend);
        }

        if (!insertFriend) {
            ImOperateLogger.logDbEntity(TAG, "insertFriend", exist ? "更新好友数据失败" : "添加好友数据失败", item);
        }
        // 保存经销商等级
        try {
            // The cache key is the same as in saveFriend, so a later save from either path
            // overwrites the cached level.
            ChatMessageListAdapter.putAgentLevel(item.getLaiaiNumber(), Conversation.ConversationType.PRIVATE, item.getLaiaiNumber(), item.getAgentLevel());
        } catch (Throwable e) {
            DevLogger.eTag(TAG, e, "insertFriend - putAgentLevel - 保存经销商等级");
        }
        return insertFriend;
    }


    /**
     * detail: 添加好友信息(增)
     *
     * @param mobile         手机号码
     * @param userHeadImg    头像
     * @param nickName       昵称
     * @param userRemark     备注
     * @param userName       小么名
     * @param agentLevel     代理等级
     * @param provinceId     省市id
     * @param laiaiNumber    laiai
     * @param pingyinSort    拼音
     * @param UserGender     性别
     * @param userBackPicURL 背景图片的url
     * @return true为添加成功 false为添加失败
     */
    public static boolean insertFriendRow(String mobile, String userHeadImg, String nickName, String userRemark, String userName, String agentLevel, String provinceId, String laiaiNumber, String pingyinSort, String UserGender, String userBackPicURL) {
        // Inserts one _friend row from eleven bound values whose order must match the column list
        // in the SQL. It does not look for an existing row, so callers check with judgeFriend
        // first, as saveFriend does.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "insertFriend", mobile, userHeadImg, nickName, userRemark, userName, agentLevel, provinceId, laiaiNumber, pingyinSort, UserGender, userBackPicURL);
            // The single insert runs in its own transaction. It is marked successful only if
            // execSQL returns; otherwise endTransaction rolls it back.
            database.beginTransaction();
            try {
                // Values are bound by position. Swapping two array entries writes values into the
                // wrong columns without raising any error.
                database.execSQL("INSERT INTO _friend(mobile,userHeadImg,nickName,remark,userName,agentLevel,provinceId,laiaiNumber,pinyinSort,sex,userBackPic) values(?,?,?,?,?,?,?,?,?,?,?)",
                        new String[]{mobile, userHeadImg, nickName, userRemark, userName, agentLevel, provinceId, laiaiNumber, pingyinSort, UserGender, userBackPicURL});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "insertFriend", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }

    /**
     * detail: 根据好友id获取数据
     *
     * @param laiaiNumber 好友id
     * @return FriendBean
     */
    public static FriendBean selectFriend(String laiaiNumber) {
        // Returns the first _friend row whose laiaiNumber matches. Returns null when no row
        // matches, when no database is open, or when a read fails.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectFriend", laiaiNumber);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _friend where laiaiNumber=?", new String[]{laiaiNumber});
                // Only the first matching row is mapped; any later rows with the same laiaiNumber
                // are ignored.
                if (cursor.moveToNext()) {
                    // 好友对象
                    FriendBean item = new FriendBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 省市id
                    item.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    // finally still closes the cursor after this return.
                    return item;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectFriend", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectFriend", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * detail: 获取好友列表
     *
     * @return ArrayList<FriendBean>
     */
    public static ArrayList<FriendBean> selectFriendList() {
        // The list is created before the null check, so callers get a non-null list, which is
        // empty when no database is open.
        ArrayList<FriendBean> mFriendList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectFriendLists");
            Cursor cursor = null;
            try {
                // Rows are ordered by the stored pinyinSort value, so the list follows the sort
                // keys written by the save and update methods.
                cursor = database.rawQuery("select * from _friend order by pinyinSort", null);
                while (cursor.moveToNext()) {
                    // 好友对象
                    FriendBean item = new FriendBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 省市id
                    item.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mFriendList.add(item);
                }
            } catch (Exception e) {
                // If a read throws partway through the loop, the rows already added stay in the
                // list and are returned.
                ImOperateLogger.logDbHelperError(TAG, "selectFriendLists", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectFriendLists", e);
                    }
                }
            }
        }
        return mFriendList;
    }

    /**
     * detail: 根据关键字模糊搜索好友列表
     *
     * @param word  关键字
     * @param limit 数量上限, -1 为不限
     * @return ArrayList<FriendBean>
     */
    public static ArrayList<FriendBean> selectFriendListLike(String word, int limit) {
        // Returns a new list on every call, empty when no database is open or nothing matches.
        ArrayList<FriendBean> mFriendList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectFriendListsLike", word, limit);
            Cursor cursor = null;
            try {
                int count = 0;
                // The keyword is wrapped in % on both sides for a substring match; for example
                // "li" matches both "Ali" and "lily". A % or _ inside the keyword also acts as a
                // LIKE wildcard, and a null keyword becomes the text "%null%".
                String like = "%" + word + "%";
                // One keyword is tested against four columns. A row that matches any of them is
                // returned once.
                cursor = database.rawQuery("select * from _friend where nickName like ? " +
                        "or remark like ? " +
                        "or laiaiNumber like ? " +
                        "or userName like ?", new String[]{like, like, like, like});
                while (cursor.moveToNext()) {
                    // 好友对象
                    FriendBean item = new FriendBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 省市id
                    item.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mFriendList.add(item);

                    count++;
                    // A limit of -1 returns every match. Otherwise the loop stops when count
                    // reaches the limit; for example, limit 3 stops after the third row. Because
                    // count is at least 1 when it is compared, a limit of 0, or any negative value
                    // other than -1, never stops the loop.
                    if ((limit != -1) && (count == limit)) break;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectFriendListsLike", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectFriendListsLike", e);
                    }
                }
            }
        }
        return mFriendList;
    }

    /**
     * 清空:好友表
     *
     * @return true是,false否
     */
    public static boolean clearFriendTable() {
        // Deletes every friend row through clearTable and resets the table's id sequence.
        return clearTable("_friend");
    }

    /**
     * Deletes every _friend row with this laiaiNumber. execSQL reports no row count, so true means
     * only that the statement ran, even if no row matched.
     */
    public static boolean deleteFriend(String memberId) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "deleteFriend", memberId);
            database.beginTransaction();
            try {
                // The id is bound, so any characters in it are compared as text.
                database.execSQL("DELETE from _friend where laiaiNumber=?", new String[]{memberId});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "deleteFriend", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Applies one change to the bean, then writes it back through updateFriendPartial. Accepts
     * only USER_HEAD, NICK_NAME and USER_REMARK; any other field is logged and returns false
     * without a write. A null field makes the switch throw NullPointerException, which is not
     * caught here.
     */
    public static boolean updateFriendByField(FriendBean item, String value, UpdateField field) {
        // The bean is changed in place before the write, so it keeps the new value even if the
        // database update fails.
        if (item != null) {
            boolean hasField = true;
            switch (field) {
                case USER_HEAD:
                    // 用户的头像
                    item.setUserHeadImg(value);
                    break;
                case NICK_NAME:
                    // 用户的昵称
                    item.setNickName(value);
                    break;
                case USER_REMARK:
                    // 用户的备注
                    item.setRemark(value);
                    break;
                default:
                    hasField = false;
                    break;
            }
            if (hasField) {
                // The sort key is recomputed from the changed bean on every accepted change, so
                // the pinyinSort that is stored agrees with the bean that is written.
                int pingyinSort = SortKeyUtils.getFriendSortKey(item);
                boolean updateFriend = updateFriendPartial(
                        item.getMobile(),
                        item.getUserHeadImg(),
                        item.getNickName(),
                        item.getRemark(),
                        item.getAgentLevel(),
                        item.getLaiaiNumber(),
                        pingyinSort + "",
                        item.getSex(),
                        item.getBackgroundPicture()
                );
                if (!updateFriend) {
                    ImOperateLogger.logDbEntity(TAG, "updateFriend", "更新好友数据失败, 更新内容: " + value, item);
                }
                // True only if at least one _friend row with the bean's laiaiNumber was changed.
                return updateFriend;
            } else {
                ImOperateLogger.logDbEntity(TAG, "updateFriend", "更新好友数据失败(查无数据), 更新内容: " + value, item);
            }
        }
        return false;
    }

    /**
     * detail: 修改好友头像、昵称、备注、排序号(改)
     *
     * @param mobile      手机号码
     * @param userHeadImg 头像
     * @param nickName    昵称
     * @param userRemark  备注
     * @param agentLevel  代理等级
     * @param laiaiNumber laiai
     * @param pingyinSort 拼音
     * @param UserGender  性别
     * @return 修改是否成功
     */
    public static boolean updateFriendPartial(String mobile, String userHeadImg, String nickName, String userRemark, String agentLevel, String laiaiNumber, String pingyinSort, String UserGender, String userBackPicURL) {
        // Rewrites four columns of the _friend rows that match laiaiNumber: userHeadImg, nickName,
        // remark and pinyinSort. The other stored columns keep their values whatever arguments are
        // passed.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updateFriend", mobile, userHeadImg, nickName, userRemark, pingyinSort);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();
                c.put("userHeadImg", userHeadImg);
                c.put("nickName", nickName);
                c.put("remark", userRemark);
                c.put("pinyinSort", pingyinSort);
                // update returns the number of rows changed; 0 means no row has this laiaiNumber.
                long row = database.update("_friend", c, "laiaiNumber=?", new String[]{laiaiNumber});
                // The transaction commits before the row count is checked. An update that matched
                // no rows still commits, changes nothing and returns false.
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updateFriend", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }

    /**
     * detail: 修改好友信息(改)
     *
     * @param mobile         手机号码
     * @param userHeadImg    头像
     * @param nickName       昵称
     * @param userRemark     备注
     * @param userName       小么名
     * @param agentLevel     代理等级
     * @param provinceId     省市id
     * @param laiaiNumber    laiai
     * @param pingyinSort    拼音
     * @param sex            性别
     * @param userBackPicURL 背景图片的url
     * @return 修改是否成功
     */
    public static boolean updateFriendRow(String mobile, String userHeadImg, String nickName, String userRemark, String userName, String agentLevel, String provinceId, String laiaiNumber, String pingyinSort, String sex, String userBackPicURL) {
        // Full-row update that saveFriend and saveSearchFriend use once the friend exists. It
        // writes ten columns, including laiaiNumber with the same value it matches on, so the key
        // does not change.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updateFriend", mobile, userHeadImg, nickName, userRemark, agentLevel, provinceId, laiaiNumber, pingyinSort, sex, userBackPicURL);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();
                c.put("userHeadImg", userHeadImg);
                c.put("nickName", nickName);
                c.put("remark", userRemark);
                c.put("userName", userName);
                c.put("agentLevel", agentLevel);
                c.put("laiaiNumber", laiaiNumber);
                c.put("provinceId", provinceId);
                c.put("pinyinSort", pingyinSort);
                c.put("sex", sex);
                c.put("userBackPic", userBackPicURL);
                // The match is by laiaiNumber alone; every _friend row with that number receives
                // the same values.
                long row = database.update("_friend", c, "laiaiNumber=?", new String[]{laiaiNumber});
                // The commit comes before the count check, so zero matching rows gives a committed
                // no-op and a false result.
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updateFriend", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }

    // ==========【群成员】==========

    /**
     * 添加(群成员)
     *
     * @param uID            手机号码
     * @param userHeadImg    用户头像
     * @param nickName       用户昵称
     * @param remark         用户备注
     * @param userName       用户小么名
     * @param uRemark        群名片
     * @param groupId        群id
     * @param state          状态
     * @param provinceId     省市id
     * @param laiaiNumber    lai ai
     * @param agentLevel     经销商等级
     * @param pinyinStr      拼音排序号
     * @param sex            男女
     * @param userBackPicURL 背景图片的url
     * @return false是则失败
     */
    public static boolean insertGroupMemberRow(String uID, String userHeadImg, String nickName, String remark, String userName, String uRemark, String groupId, String state, String provinceId, String laiaiNumber, String agentLevel, String pinyinStr, String sex, String userBackPicURL) {
        // Inserts a _groupMembers row from fourteen bound values. groupId and laiaiNumber together
        // identify a member in the judge, select, update and delete methods. Nothing here checks
        // for an existing row.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "insertGroupMembers", uID, userHeadImg, nickName, remark, userName, uRemark, groupId, state, provinceId, laiaiNumber, agentLevel, pinyinStr, sex, userBackPicURL);
            database.beginTransaction();
            try {
                // uID fills the mobile column, and pinyinStr fills pinyinSort.
                database.execSQL("INSERT INTO _groupMembers(mobile,userHeadImg,nickName,remark,userName,u_remark,groupId,state,provinceId,laiaiNumber,agentLevel,pinyinSort,sex,userBackPic) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new String[]{uID, userHeadImg, nickName, remark, userName, uRemark, groupId, state, provinceId, laiaiNumber, agentLevel, pinyinStr, sex, userBackPicURL});
                // The insert is committed by endTransaction in finally once the transaction is
                // marked successful.
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "insertGroupMembers", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Upserts one member of group gid. judgeGroupMember chooses between updateGroupMemberRow and
     * insertGroupMemberRow, both keyed by gid and the bean's laiaiNumber. gid is used in place of
     * any group id on the bean. Apart from the null-bean check, no field is checked for emptiness,
     * unlike saveFriend.
     */
    public static boolean saveGroupMember(String gid, GroupMemberBean item) {
        if (item == null) return false;

        // 添加群成员信息(已存在则更新)
        boolean insertGroupMemberInfo;
        // 判断群成员是否存在
        boolean exist = judgeGroupMember(gid, item.getLaiaiNumber());
        if (exist) {
            // 这里做下更新的逻辑
            int pingyinSort = SortKeyUtils.getGroupMemberSortKey(item);
            insertGroupMemberInfo = updateGroupMemberRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getUremark(), gid, item.getState(), item.getProvinceId(), item.getLaiaiNumber(), item.getAgentLevel(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertGroupUserInfo - 更新结果：" + insertGroupMemberInfo);
        } else {
            // 添加群成员信息
            int pingyinSort = SortKeyUtils.getGroupMemberSortKey(item);
            insertGroupMemberInfo = insertGroupMemberRow(item.getMobile(), item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getUremark(), gid, item.getState(), item.getProvinceId(), item.getLaiaiNumber(), item.getAgentLevel(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertGroupUserInfo - 添加结果：" + insertGroupMemberInfo);
        }
        if (!insertGroupMemberInfo) {
            ImOperateLogger.logDbEntity(TAG, "insertGroupUserInfo", (exist ? "更新群成员数据失败" : "添加群成员数据失败") + ", 群id: " + gid, item);
        }
        // 保存经销商等级
        try {
            // Caches the member's agent level under the group conversation, with gid as the target
            // and the member's laiaiNumber as the user. Failures are logged and ignored.
            ChatMessageListAdapter.putAgentLevel(gid, Conversation.ConversationType.GROUP, item.getLaiaiNumber(), item.getAgentLevel());
        } catch (Throwable e) {
            DevLogger.eTag(TAG, e, "insertGroupUserInfo - putAgentLevel - 保存经销商等级");
        }
        return insertGroupMemberInfo;
    }
    /**
     * Variant of saveGroupMember in which memberId drives the existence check and the agent level
     * cache. memberId is also passed in the first argument slot, which the insert writes to
     * mobile. The update still matches by the bean's laiaiNumber and gid, so memberId and the
     * bean's laiaiNumber must agree for the update to reach the row the check found.
     */
    public static boolean saveGroupMemberByNumber(String gid, String memberId, GroupMemberBean item) {
        if (item == null) return false;

        // 添加群成员信息(已存在则更新)
        boolean insertGroupMemberInfo;
        // 判断群成员是否存在
        boolean exist = judgeGroupMember(gid, memberId);
        if (exist) {
            // 这里做下更新的逻辑
            int pingyinSort = SortKeyUtils.getGroupMemberSortKey(item);
            insertGroupMemberInfo = updateGroupMemberRow(memberId, item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getUremark(), gid, item.getState(), item.getProvinceId(), item.getLaiaiNumber(), item.getAgentLevel(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertGroupUserInfo - 更新结果：" + insertGroupMemberInfo);
        } else {
            // 添加群成员信息
            int pingyinSort = SortKeyUtils.getGroupMemberSortKey(item);
            insertGroupMemberInfo = insertGroupMemberRow(memberId, item.getUserHeadImg(), item.getNickName(), item.getRemark(), item.getUserName(), item.getUremark(), gid, item.getState(), item.getProvinceId(), item.getLaiaiNumber(), item.getAgentLevel(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
            DevLogger.dTag(TAG, "insertGroupUserInfo - 添加结果：" + insertGroupMemberInfo);
        }
        if (!insertGroupMemberInfo) {
            ImOperateLogger.logDbEntity(TAG, "insertGroupUserInfo", (exist ? "更新群信息数据失败" : "添加群信息数据失败") + ", 群id: " + gid, item);
        }
        // 保存经销商等级
        try {
            // memberId, not the bean's laiaiNumber, is the user key in the cached agent level.
            ChatMessageListAdapter.putAgentLevel(gid, Conversation.ConversationType.GROUP, memberId, item.getAgentLevel());
        } catch (Throwable e) {
            DevLogger.eTag(TAG, e, "insertGroupUserInfo - putAgentLevel - 保存经销商等级");
        }
        return insertGroupMemberInfo;
    }

    /**
     * 获取群成员详情
     *
     * @param gid       群id
     * @param number 群成员id
     * @return 群成员详情对象
     */
    public static GroupMemberBean selectGroupMember(String gid, String number) {
        // Returns the first row matching both group and member. Returns null if none matches, if
        // no database is open, or if a read fails.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupMembers", gid, number);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _groupMembers where groupId=? and laiaiNumber=?", new String[]{gid, number});
                if (cursor.moveToNext()) {
                    // 群成员对象
                    GroupMemberBean item = new GroupMemberBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 群名片
                    item.setUremark(cursor.getString(cursor.getColumnIndex("u_remark")));
                    // 群id
                    item.setGroupId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 省市id
                    item.setProvinceId(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    return item;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupMembers", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupMembers", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取某用户在各群中的群成员记录
     *
     * @param laiaiNumber 来来号
     * @return 群成员列表
     */
    public static ArrayList<GroupMemberBean> selectGroupMemberList(String laiaiNumber) {
        // Unsorted shortcut that lists this user's rows across every group, in the order the table
        // returns them.
        return selectGroupMemberListOrdered(laiaiNumber, false);
    }

    /**
     * 获取某用户在各群中的群成员记录
     *
     * @param laiaiNumber 来来号
     * @param sorted      是否按拼音排序
     * @return 群成员列表
     */
    public static ArrayList<GroupMemberBean> selectGroupMemberListOrdered(String laiaiNumber, boolean sorted) {
        // Collects every _groupMembers row for one laiaiNumber, one for each group that holds a
        // row for this user.
        ArrayList<GroupMemberBean> mGroupUserList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupMembers", laiaiNumber, sorted);
            Cursor cursor = null;
            try {
                // 可选按 pinyinSort 排序
                String sql = "SELECT * from _groupMembers where laiaiNumber=?"
                        + (sorted ? " order by pinyinSort" : "");
                // Only a fixed ORDER BY clause is appended to the SQL; laiaiNumber stays a bound
                // parameter.
                cursor = database.rawQuery(sql, new String[]{laiaiNumber});
                while (cursor.moveToNext()) {
                    // 群成员对象
                    GroupMemberBean item = new GroupMemberBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 群名片
                    item.setUremark(cursor.getString(cursor.getColumnIndex("u_remark")));
                    // 群id
                    item.setGroupId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 省市id
                    item.setProvinceId(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mGroupUserList.add(item);
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupMembers", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupMembers", e);
                    }
                }
            }
        }
        return mGroupUserList;
    }
    /**
     * All members of one group, unsorted and with no limit (-1).
     */
    public static ArrayList<GroupMemberBean> selectAllGroupMembers(String gid) {
        return selectAllGroupMembersToGId(gid, false);
    }
    /**
     * 获取某个数量的群成员列表
     *
     * @param gid   群id
     * @param limit 数量
     * @return 群成员列表
     */
    public static ArrayList<GroupMemberBean> selectGroupMembersToGIdLimit(String gid, int limit) {
        // Unsorted and capped at limit rows; -1 means no cap.
        return selectGroupMembersToGId(gid, limit, false);
    }
    /**
     * Core member query for one group, shared by selectAllGroupMembers,
     * selectGroupMembersToGIdLimit and selectAllGroupMembersToGId. When sorted is true, rows
     * follow pinyinSort. The limit is applied while rows are read, not in the SQL.
     */
    public static ArrayList<GroupMemberBean> selectGroupMembersToGId(String gid, int limit, boolean sorted) {
        ArrayList<GroupMemberBean> mGroupUserList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupMembersToGId", gid, limit, sorted);
            Cursor cursor = null;
            try {
                int count = 0;
                String sql = "SELECT * from _groupMembers where groupId=?"
                        + (sorted ? " order by pinyinSort" : "");
                // gid is bound, and the optional ORDER BY is a fixed string, so the SQL text
                // varies only by the sorted flag.
                cursor = database.rawQuery(sql, new String[]{gid});
                while (cursor.moveToNext()) {
                    // 群成员对象
                    GroupMemberBean item = new GroupMemberBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 群名片
                    item.setUremark(cursor.getString(cursor.getColumnIndex("u_remark")));
                    // 群id
                    item.setGroupId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 省市id
                    item.setProvinceId(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mGroupUserList.add(item);

                    count++;
                    // A limit of -1 reads every row. A positive limit stops after that many; for
                    // example, 9 returns at most nine members. A limit of 0, or any negative value
                    // other than -1, never stops the loop, because count is at least 1 when it is
                    // compared.
                    if ((limit != -1) && (count == limit)) break;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGId", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGId", e);
                    }
                }
            }
        }
        return mGroupUserList;
    }

    /**
     * 获取某群的全部群成员
     *
     * @param gid    群id
     * @param sorted 是否按拼音排序
     * @return 群成员列表
     */
    public static ArrayList<GroupMemberBean> selectAllGroupMembersToGId(String gid, boolean sorted) {
        // -1 is the no-limit value that selectGroupMembersToGId checks.
        return selectGroupMembersToGId(gid, -1, sorted);
    }

    /**
     * 获取某群除了某个群成员的其他群成员
     *
     * @param gid       群id
     * @param laiaiNumber 群成员id
     * @return 群成员列表
     */
    public static ArrayList<GroupMemberBean> selectGroupMembersExcluding(String gid, String laiaiNumber) {
        // Unsorted form of selectGroupMembersExcludingOrdered.
        return selectGroupMembersExcludingOrdered(gid, laiaiNumber, false);
    }
    /**
     * Lists a group's members minus one laiaiNumber. The exclusion is done in Java while reading,
     * not in the SQL.
     */
    public static ArrayList<GroupMemberBean> selectGroupMembersExcludingOrdered(String gid, String laiaiNumber, boolean sorted) {
        ArrayList<GroupMemberBean> mGroupUserList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupMembersToGId", gid, laiaiNumber, sorted);
            Cursor cursor = null;
            try {
                String sql = "SELECT * from _groupMembers where groupId=?"
                        + (sorted ? " order by pinyinSort" : "");
                cursor = database.rawQuery(sql, new String[]{gid});
                while (cursor.moveToNext()) {
                    GroupMemberBean item = new GroupMemberBean();
                    // laiaiNumber is read first, so a skipped row costs no other column reads.
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // Rows with a null laiaiNumber are always left out. Example: excluding "A"
                    // from rows A, B and a row with a null number returns only B. With a null
                    // argument, equals never matches, so only rows with a null number are dropped.
                    if ((item.getLaiaiNumber() == null) || (item.getLaiaiNumber().equals(laiaiNumber))) {
                        continue;
                    }
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 备注
                    item.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                    // 小么名
                    item.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                    // 群名片
                    item.setUremark(cursor.getString(cursor.getColumnIndex("u_remark")));
                    // 群id
                    item.setGroupId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 省市id
                    item.setProvinceId(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 代理等级
                    item.setAgentLevel(cursor.getString(cursor.getColumnIndex("agentLevel")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mGroupUserList.add(item);
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGId", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGId", e);
                    }
                }
            }
        }
        return mGroupUserList;
    }

    /**
     * 获取该群的成员数量
     *
     * @param gid 群id
     * @return 数量
     */
    public static int selectGroupMembersCount(String gid) {
        // count(*) always yields one row, so there is no row only when the query fails. The result
        // is 0 for an empty group, a closed database or an error alike.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupMembersToGIdCount", gid);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT count(*) from _groupMembers where groupId=?", new String[]{gid});
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGIdCount", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupMembersToGIdCount", e);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Removes one member from one group; the same user's rows in other groups are kept. Arguments
     * go member first, then group id. True means only that the statement ran, not that a row
     * existed.
     */
    public static boolean deleteGroupMember(String number, String gid) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "deleteGroupMember", number, gid);
            database.beginTransaction();
            try {
                // Both values are bound in the order of the WHERE clause: laiaiNumber first, then
                // groupId.
                database.execSQL("DELETE from _groupMembers where laiaiNumber=?  and groupId=?", new String[]{number, gid});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "deleteGroupMember", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Removes every member row of one group. The group's row in _groupInfos is left in place.
     */
    public static boolean deleteGroupMembers(String gid) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "deleteGroupMembers", gid);
            database.beginTransaction();
            try {
                database.execSQL("DELETE from _groupMembers where groupId=?", new String[]{gid});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "deleteGroupMembers", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }

    /**
     * 清空:群成员表
     *
     * @return true是,false否
     */
    public static boolean clearGroupMemberTable() {
        // Deletes every group member row through clearTable and resets the id sequence.
        return clearTable("_groupMembers");
    }

    /**
     * detail: 修改群成员信息（改）
     *
     * @param mobile      手机电话
     * @param userHeadImg 头像
     * @param nickName    昵称
     * @param remark      备注
     * @param userName    小么名
     * @param provinceId  省市id
     * @param laiaiNumber 来来号
     * @param agentLevel  经销商等级
     * @param pingyinSort 拼音
     * @param sex         性别
     * @return true修改成功false修改失败
     */
    public static boolean updateGroupMemberPartial(String mobile, String userHeadImg, String nickName, String remark, String userName, String provinceId, String laiaiNumber, String agentLevel, String pingyinSort, String sex, String userBackPicURL) {
        // Matches on laiaiNumber alone, so it rewrites this user's rows in every group at once.
        // Group-specific columns such as u_remark, groupId and state are not set here.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updateGroupMembers", mobile, userHeadImg, nickName, remark, userName, provinceId, laiaiNumber, agentLevel, pingyinSort, sex, userBackPicURL);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();
                c.put("userHeadImg", userHeadImg);
                c.put("nickName", nickName);
                c.put("remark", remark);
                c.put("userName", userName);
                c.put("provinceId", provinceId);
                c.put("laiaiNumber", laiaiNumber);
                c.put("agentLevel", agentLevel);
                c.put("pinyinSort", pingyinSort);
                c.put("sex", sex);
                c.put("userBackPic", userBackPicURL);
                // Every row with this laiaiNumber, across all groups, receives the same values.
                long row = database.update("_groupMembers", c, "laiaiNumber=?", new String[]{laiaiNumber});
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updateGroupMembers", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Full update of one member in one group, matched by laiaiNumber and groupId together. It
     * writes thirteen columns, including groupId and laiaiNumber with the values it matches on, so
     * the key stays the same. Used by saveGroupMember, saveGroupMemberByNumber and
     * updateGroupMemberByField.
     */
    public static boolean updateGroupMemberRow(String mobile, String userHeadImg, String nickName, String remark, String userName, String uRemark, String groupId, String state, String provinceId, String laiaiNumber, String agentLevel, String pingyinSort, String sex, String userBackPicURL) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updateGroupMembers", mobile, userHeadImg, nickName, remark, userName, uRemark, groupId, state, provinceId, laiaiNumber, agentLevel, pingyinSort, sex, userBackPicURL);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();

                c.put("userHeadImg", userHeadImg);
                c.put("nickName", nickName);
                c.put("remark", remark);
                c.put("userName", userName);
                c.put("u_remark", uRemark);
                c.put("groupId", groupId);
                c.put("state", state);
                c.put("provinceId", provinceId);
                c.put("laiaiNumber", laiaiNumber);
                c.put("agentLevel", agentLevel);
                c.put("pinyinSort", pingyinSort);
                c.put("sex", sex);
                c.put("userBackPic", userBackPicURL);

                // Both key parts are bound in WHERE order. A row for the same user in another
                // group is not touched.
                long row = database.update("_groupMembers", c, "laiaiNumber=? and groupId=?", new String[]{laiaiNumber, groupId});

                // The commit comes before the count check: zero matching rows commits nothing and
                // returns false.
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updateGroupMembers", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Accepts USER_HEAD, NICK_NAME, USER_REMARK and GROUP_USER_REMARK; the last one sets the
     * member's group card, stored in u_remark. The bean must carry its groupId, as one from
     * selectGroupMember does, because the update matches on the bean's groupId and laiaiNumber.
     */
    public static boolean updateGroupMemberByField(GroupMemberBean item, String value, UpdateField field) {
        if (item != null) {
            boolean hasField = true;
            switch (field) {
                case USER_HEAD:
                    // 用户的头像
                    item.setUserHeadImg(value);
                    break;
                case NICK_NAME:
                    // 用户的昵称
                    item.setNickName(value);
                    break;
                case USER_REMARK:
                    // 用户的备注
                    item.setRemark(value);
                    break;
                case GROUP_USER_REMARK:
                    // 群成员的备注
                    item.setUremark(value);
                    break;
                default:
                    hasField = false;
                    break;
            }
            if (hasField) {
                // Recomputed from the changed bean, so the stored sort key agrees with the new
                // values.
                int pingyinSort = SortKeyUtils.getGroupMemberSortKey(item);
                boolean updateGroupMemberRow = updateGroupMemberRow(
                        item.getMobile(),
                        item.getUserHeadImg(),
                        item.getNickName(),
                        item.getRemark(),
                        item.getUserName(),
                        item.getUremark(),
                        item.getGroupId(),
                        item.getState(),
                        item.getProvinceId(),
                        item.getLaiaiNumber(),
                        item.getAgentLevel(),
                        pingyinSort + "",
                        item.getSex(),
                        item.getBackgroundPicture()
                );
                if (!updateGroupMemberRow) {
                    ImOperateLogger.logDbEntity(TAG, "updateGroupMembers", "更新群成员数据失败, 更新内容: " + value, item);
                }
                return updateGroupMemberRow;
            } else {
                // Reached for any group-info field value; the bean has already not been changed by
                // the switch.
                ImOperateLogger.logDbEntity(TAG, "updateGroupMembers", "更新群成员数据失败(查无数据), 更新内容: " + value, item);
            }
        }
        return false;
    }

    // ==========【群】==========

    /**
     * 新建群信息
     *
     * @param groupId         群id
     * @param count           群人数
     * @param groupName       群昵称
     * @param groupFounder    群主
     * @param groupRemark     备注
     * @param groupHead       群头像
     * @param groupType       群类型
     * @param groupIsAllowAdd 是否允许群用户添加群
     * @return false为失败
     */
    public static boolean insertGroupInfoRow(String groupId, String count, String groupName, String groupFounder, String groupRemark, String groupHead, String groupType, String groupIsAllowAdd) {
        // Inserts one _groupInfos row from eight bound values, with count stored as text. Nothing
        // here checks for an existing row; saveGroupInfo checks first.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "insertGroupInfo", groupId, count, groupName, groupFounder, groupRemark, groupHead, groupType, groupIsAllowAdd);
            database.beginTransaction();
            try {
                // Values are bound by position; their order must match the column list.
                database.execSQL("INSERT INTO _groupInfos(groupId,count,groupName,groupFounder,groupRemark,groupHead,groupType,groupIsAllowAdd) values (?,?,?,?,?,?,?,?)",
                        new String[]{groupId, count, groupName, groupFounder, groupRemark, groupHead, groupType, groupIsAllowAdd});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "insertGroupInfo", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Synchronized on the class, so two saveGroupInfo calls cannot interleave their check and
     * write; other writers to _groupInfos are not locked. item.getId() supplies the groupId key,
     * and the bean's uremark goes into the groupRemark column.
     */
    public static synchronized boolean saveGroupInfo(GroupInfoBean item) {
        if (item == null) return false;

        // 添加群信息(已存在则更新)
        boolean insertGroupInfo;
        // 判断群信息是否存在
        boolean exist = judgeGroupInfo(item.getId());
        if (exist) {
            // 这里做下更新的逻辑
            insertGroupInfo = updateGroupInfoRow(item.getId(), item.getCount(), item.getGroupName(), item.getFounder(), item.getUremark(), item.getGroupHeadImg(), item.getGroupType(), item.getIsAllowAdd());
            DevLogger.dTag(TAG, "insertGroupInfo - 更新结果：" + insertGroupInfo);
        } else {
            // 添加群信息
            insertGroupInfo = insertGroupInfoRow(item.getId(), item.getCount(), item.getGroupName(), item.getFounder(), item.getUremark(), item.getGroupHeadImg(), item.getGroupType(), item.getIsAllowAdd());
            DevLogger.dTag(TAG, "insertGroupInfo - 添加结果：" + insertGroupInfo);
        }
        if (!insertGroupInfo) {
            ImOperateLogger.logDbEntity(TAG, "insertGroupInfo", exist ? "更新群信息数据失败" : "添加群信息数据失败", item);
        }
        return insertGroupInfo;
    }

    /**
     * detail: 获取群信息
     *
     * @param groupId 群id
     * @return GroupInfoBean
     */
    public static GroupInfoBean selectGroupInfo(String groupId) {
        // Maps columns back the opposite way from insertGroupInfoRow: groupFounder to founder,
        // groupRemark to uremark, groupHead to groupHeadImg.
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupInfo", groupId);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * from _groupInfos where groupId=?", new String[]{groupId});
                // Only the first row with this groupId is mapped.
                if (cursor.moveToNext()) {
                    // 群对象
                    GroupInfoBean item = new GroupInfoBean();
                    // 群id
                    item.setId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 群人数
                    item.setCount(cursor.getString(cursor.getColumnIndex("count")));
                    // 群名称
                    item.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
                    // 群主
                    item.setFounder(cursor.getString(cursor.getColumnIndex("groupFounder")));
                    // 群备注
                    item.setUremark(cursor.getString(cursor.getColumnIndex("groupRemark")));
                    // 群头像
                    item.setGroupHeadImg(cursor.getString(cursor.getColumnIndex("groupHead")));
                    // 群类型
                    item.setGroupType(cursor.getString(cursor.getColumnIndex("groupType")));
                    // 是否允许群用户添加群
                    item.setIsAllowAdd(cursor.getString(cursor.getColumnIndex("groupIsAllowAdd")));
                    return item;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupInfo", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupInfo", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取群列表
     *
     * @return 群列表
     */
    public static ArrayList<GroupListBean.AllBean> selectGroupList() {
        // Returns every stored group in table order, as list beans; the list is empty when no
        // database is open.
        ArrayList<GroupListBean.AllBean> mGroupList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupList");
            Cursor cursor = null;
            try {
                // No WHERE and no ORDER BY, so rows come in whatever order SQLite returns them.
                cursor = database.rawQuery("SELECT * from _groupInfos", null);
                while (cursor.moveToNext()) {
                    // 群对象
                    GroupListBean.AllBean item = new GroupListBean.AllBean();
                    // 群id
                    item.setId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 群人数
                    item.setCount(cursor.getString(cursor.getColumnIndex("count")));
                    // 群名称
                    item.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
                    // 群主
                    item.setFounder(cursor.getString(cursor.getColumnIndex("groupFounder")));
                    // 群备注
                    item.setUremark(cursor.getString(cursor.getColumnIndex("groupRemark")));
                    // 群头像
                    item.setGroupHeadImg(cursor.getString(cursor.getColumnIndex("groupHead")));
                    // 群类型
                    item.setGroupType(cursor.getString(cursor.getColumnIndex("groupType")));
                    mGroupList.add(item);
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupList", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupList", e);
                    }
                }
            }
        }
        return mGroupList;
    }
    /**
     * Substring search on groupName only. The key is wrapped as %key%; for example, "team" finds
     * "A team chat". The limit works as in the other like methods, with -1 for all rows.
     */
    public static ArrayList<GroupListBean.AllBean> selectGroupListLike(String key, int limit) {
        ArrayList<GroupListBean.AllBean> mGroupList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectGroupListsLike", key, limit);
            Cursor cursor = null;
            try {
                int count = 0;
                // A null key becomes the pattern "%null%" through string concatenation.
                cursor = database.rawQuery("select * from _groupInfos where groupName like ?", new String[]{"%" + key + "%"});
                while (cursor.moveToNext()) {
                    // 群对象
                    GroupListBean.AllBean item = new GroupListBean.AllBean();
                    // 群id
                    item.setId(cursor.getString(cursor.getColumnIndex("groupId")));
                    // 群人数
                    item.setCount(cursor.getString(cursor.getColumnIndex("count")));
                    // 群名称
                    item.setGroupName(cursor.getString(cursor.getColumnIndex("groupName")));
                    // 群主
                    item.setFounder(cursor.getString(cursor.getColumnIndex("groupFounder")));
                    // 群备注
                    item.setUremark(cursor.getString(cursor.getColumnIndex("groupRemark")));
                    // 群头像
                    item.setGroupHeadImg(cursor.getString(cursor.getColumnIndex("groupHead")));
                    // 群类型
                    item.setGroupType(cursor.getString(cursor.getColumnIndex("groupType")));
                    mGroupList.add(item);
                    // 数量限制
                    count++;
                    // count goes up after each add, so a positive limit stops the loop exactly at
                    // that many rows.
                    if ((limit != -1) && (count == limit)) break;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectGroupListsLike", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectGroupListsLike", e);
                    }
                }
            }
        }
        return mGroupList;
    }
    /**
     * Deletes the group's info row. Its members in _groupMembers stay until deleteGroupMembers
     * runs. True means only that the statement ran.
     */
    public static boolean deleteGroupInfo(String gid) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "deleteGroupInfo", gid);
            database.beginTransaction();
            try {
                database.execSQL("DELETE from _groupInfos where groupId=?", new String[]{gid});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "deleteGroupInfo", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Rewrites seven columns of the group matched by groupId. groupId itself is not rewritten, so
     * the key cannot change through this method.
     */
    public static boolean updateGroupInfoRow(String groupId, String count, String groupName, String groupFounder, String groupRemark, String groupHead, String groupType, String groupIsAllowAdd) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updateGroupInfo", groupId, count, groupName, groupFounder, groupRemark, groupHead);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();

                c.put("count", count);
                c.put("groupName", groupName);
                c.put("groupFounder", groupFounder);
                c.put("groupRemark", groupRemark);
                c.put("groupHead", groupHead);
                c.put("groupType", groupType);
                c.put("groupIsAllowAdd", groupIsAllowAdd);

                // update returns the changed row count; 0 means no group has this id.
                long row = database.update("_groupInfos", c, "groupId=?", new String[]{groupId});

                // The commit comes before the count check, so an unknown groupId commits nothing
                // and returns false.
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updateGroupInfo", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Changes one group property on the bean, then writes the whole row back. isByAdd matters only
     * for GROUP_MEMBERS_COUNT. Six fields are accepted; USER_HEAD, NICK_NAME and USER_REMARK fall
     * through to the default and return false.
     */
    public static boolean updateGroupInfoByField(GroupInfoBean item, String value, UpdateField field, boolean isByAdd) {
        if (item != null) {
            boolean hasField = true;
            switch (field) {
                case GROUP_USER_REMARK:
                    // 修改群备注
                    item.setUremark(value);
                    break;
                case GROUP_MEMBERS_COUNT:
                    // 修改群人数
                    int currCount;
                    // Count arithmetic on text: the stored count and the value are parsed with 0
                    // as the fallback argument. For example, "10" plus "3" gives 13, and "10"
                    // minus "3" gives 7.
                    if (isByAdd) {
                        // 添加
                        currCount = DevConvertUtils.toInt(item.getCount(), 0) + DevConvertUtils.toInt(value, 0);
                    } else {
                        // 删除
                        currCount = DevConvertUtils.toInt(item.getCount(), 0) - DevConvertUtils.toInt(value, 0);
                        // A removal larger than the count is clamped: "2" minus "5" gives -3,
                        // which is stored as 0. Adding has no upper clamp.
                        if (currCount <= -1) {
                            currCount = 0;
                        }
                    }
                    // Stored back as a decimal string, matching how count is kept in the table.
                    item.setCount(currCount + "");
                    break;
                case GROUP_NAME:
                    // 修改群名称
                    item.setGroupName(value);
                    break;
                case GROUP_HEAD:
                    // 修改群头像
                    item.setGroupHeadImg(value);
                    break;
                case GROUP_FOUNDER:
                    // 修改群主
                    item.setFounder(value);
                    break;
                // Stored in the groupIsAllowAdd column.
                case GROUP_MANAGE_STATUS:
                    // 修改群管理的状态
                    item.setIsAllowAdd(value);
                    break;
                default:
                    hasField = false;
                    break;
            }
            // The bean was already changed above, so it keeps the new value even if the row update
            // then fails.
            if (hasField) {
                boolean updateGroupInfoRow = updateGroupInfoRow(
                        item.getId(),
                        item.getCount(),
                        item.getGroupName(),
                        item.getFounder(),
                        item.getUremark(),
                        item.getGroupHeadImg(),
                        item.getGroupType(),
                        item.getIsAllowAdd()
                );
                if (!updateGroupInfoRow) {
                    ImOperateLogger.logDbEntity(TAG, "updateGroupInfo", "更新群信息失败, 更新内容: " + value, item);
                }
                return updateGroupInfoRow;
            } else {
                ImOperateLogger.logDbEntity(TAG, "updateGroupInfo", "更新群信息数据失败(查无数据), 更新内容: " + value, item);
            }
        }
        return false;
    }

    /**
     * 清空:群表
     *
     * @return true是,false否
     */
    public static boolean clearGroupInfoTable() {
        // Deletes every group info row through clearTable and resets the id sequence.
        return clearTable("_groupInfos");
    }

    // ==========【通讯录】==========

    public static ArrayList<PhoneContactBean.AllBean> selectPhoneContactList() {
        // Reads every contact row into beans, unsorted. The list is empty when no database is
        // open, and holds the rows read so far if a read fails partway.
        ArrayList<PhoneContactBean.AllBean> mPhoneContactList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectPhoneContactsLists");
            Cursor cursor = null;
            try {
                // No ORDER BY, so pinyinSort is read into the beans but does not order the list.
                cursor = database.rawQuery("select * from _phone_contacts", null);
                while (cursor.moveToNext()) {
                    // 通讯录对象
                    PhoneContactBean.AllBean item = new PhoneContactBean.AllBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 手机联系人名
                    item.setContactName(cursor.getString(cursor.getColumnIndex("contactName")));
                    // 省市id
                    item.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mPhoneContactList.add(item);
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectPhoneContactsLists", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectPhoneContactsLists", e);
                    }
                }
            }
        }
        return mPhoneContactList;
    }

    /**
     * 清空:通讯录表
     *
     * @return true是, false否
     */
    public static boolean clearPhoneContactTable() {
        // Deletes every contact row through clearTable and resets the id sequence.
        return clearTable("_phone_contacts");
    }

    /**
     * All contacts whose mobile starts with the prefix, with -1 meaning no limit.
     */
    public static ArrayList<PhoneContactBean.AllBean> selectPhoneContactListPrefix(String phonePrefix) {
        return selectPhoneContactListLike(phonePrefix, -1);
    }
    /**
     * Unlike the other like methods, the pattern here is prefix + "%", so it matches only at the
     * start: "139" matches mobiles beginning with 139, not mobiles that merely contain it. The
     * limit follows the same -1 rule as the others.
     */
    public static ArrayList<PhoneContactBean.AllBean> selectPhoneContactListLike(String phonePrefix, int limit) {
        ArrayList<PhoneContactBean.AllBean> mPhoneContactList = new ArrayList<>();
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "selectPhoneContactsListsLike", phonePrefix, limit);
            Cursor cursor = null;
            try {
                int count = 0;
                // A null prefix becomes the pattern "null%" through string concatenation.
                cursor = database.rawQuery("select * from _phone_contacts where mobile like ?", new String[]{phonePrefix + "%"});
                while (cursor.moveToNext()) {
                    // 通讯录对象
                    PhoneContactBean.AllBean item = new PhoneContactBean.AllBean();
                    // 手机号码
                    item.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                    // 状态
                    item.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // 头像
                    item.setUserHeadImg(cursor.getString(cursor.getColumnIndex("userHeadImg")));
                    // 昵称
                    item.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
                    // 手机联系人名
                    item.setContactName(cursor.getString(cursor.getColumnIndex("contactName")));
                    // 省市id
                    item.setProvinceID(cursor.getString(cursor.getColumnIndex("provinceId")));
                    // 来来号
                    item.setLaiaiNumber(cursor.getString(cursor.getColumnIndex("laiaiNumber")));
                    // 排序号
                    item.setPingyinSort(cursor.getInt(cursor.getColumnIndex("pinyinSort")));
                    // 性别
                    item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    // 背景图片
                    item.setBackgroundPicture(cursor.getString(cursor.getColumnIndex("userBackPic")));
                    mPhoneContactList.add(item);

                    count++;
                    // A positive limit stops at exactly that many contacts.
                    if ((limit != -1) && (count == limit)) break;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "selectPhoneContactsListsLike", e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        ImOperateLogger.logDbHelperError(TAG, "selectPhoneContactsListsLike", e);
                    }
                }
            }
        }
        return mPhoneContactList;
    }

    /**
     * 添加（通讯录）
     *
     * @param item 通讯录对象
     * @return false是失败
     */
    public static boolean savePhoneContact(PhoneContactBean.AllBean item) {
        // Stays false unless a write succeeds; a null bean returns false with no database work.
        boolean is = false;
        if (item != null) {
            // 判断通讯录记录是否存在
            boolean exist = judgePhoneContact(item.getLaiaiNumber());
            // The existence check and the sort key are both computed before the branch, so either
            // path stores the same key.
            int pingyinSort = SortKeyUtils.getPhoneContactSortKey(item);
            if (exist) {
                // 这里做下更新的逻辑
                is = updatePhoneContact(item.getMobile(), item.getState(), item.getUserHeadImg(), item.getNickName(), item.getContactName(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
                DevLogger.dTag(TAG, "insertPhoneContacts - 更新结果：" + is);
            } else {
                // 添加通讯录信息
                is = insertPhoneContactRow(item.getMobile(), item.getState(), item.getUserHeadImg(), item.getNickName(), item.getContactName(), item.getProvinceID(), item.getLaiaiNumber(), pingyinSort + "", item.getSex(), item.getBackgroundPicture());
                DevLogger.dTag(TAG, "insertPhoneContacts - 添加结果：" + is);
            }
        }
        return is;
    }

    /**
     * 修改通信录关系
     *
     * @param laiaiNumber 来来号
     * @param status      好友关系状态
     * @return true修改成功false修改失败
     */
    public static boolean updatePhoneContactState(String laiaiNumber, FriendStatus status) {
        // Needs a non-null status and a non-empty laiaiNumber; the stored state becomes
        // status.getVal().
        if (status != null && !TextUtils.isEmpty(laiaiNumber)) {
            return updatePhoneContactStateRow(laiaiNumber, status.getVal());
        }
        return false;
    }

    /**
     * Inserts one _phone_contacts row from ten bound values. Nothing here checks for an existing
     * row, so savePhoneContact checks first.
     */
    public static boolean insertPhoneContactRow(String mobile, String state, String userHeadImg, String nickName, String contactName, String provinceId, String laiaiNumber, String pingyinSort, String sex, String userBackPicURL) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "insertPhoneContacts", mobile, state, userHeadImg, nickName, contactName, provinceId, laiaiNumber, pingyinSort, sex, userBackPicURL);
            database.beginTransaction();
            try {
                database.execSQL("INSERT INTO _phone_contacts(mobile, state, userHeadImg, nickName,contactName,provinceId,laiaiNumber,pinyinSort,sex,userBackPic) values(?,?,?,?,?,?,?,?,?,?)",
                        new String[]{mobile, state, userHeadImg, nickName, contactName, provinceId, laiaiNumber, pingyinSort, sex, userBackPicURL});
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "insertPhoneContacts", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Rewrites nine columns of the contact rows that match laiaiNumber. Returns true only when at
     * least one row changed.
     */
    public static boolean updatePhoneContact(String mobile, String state, String userHeadImg, String nickName, String contactName, String provinceId, String laiaiNumber, String pingyinSort, String sex, String userBackPicURL) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updatePhoneContacts", mobile, state, userHeadImg, nickName, contactName, provinceId, laiaiNumber, pingyinSort, sex, userBackPicURL);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();

                c.put("state", state);
                c.put("userHeadImg", userHeadImg);
                c.put("nickName", nickName);
                c.put("contactName", contactName);
                c.put("provinceId", provinceId);
                c.put("laiaiNumber", laiaiNumber);
                c.put("pinyinSort", pingyinSort);
                c.put("sex", sex);
                c.put("userBackPic", userBackPicURL);

                // Every contact row with this laiaiNumber receives the same values.
                long row = database.update("_phone_contacts", c, "laiaiNumber=?", new String[]{laiaiNumber});

                // The commit comes before the count check, so a laiaiNumber with no row commits
                // nothing and returns false.
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updatePhoneContacts", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }
    /**
     * Changes only the state column. The first argument is matched against the laiaiNumber column;
     * updatePhoneContactState passes a laiaiNumber here.
     */
    public static boolean updatePhoneContactStateRow(String mobile, String state) {
        if (database != null) {
            ImOperateLogger.logDbHelperParams(TAG, "updatePhoneContacts", mobile, state);
            database.beginTransaction();
            try {
                ContentValues c = new ContentValues();
                c.put("state", state);
                long row = database.update("_phone_contacts", c, "laiaiNumber=?", new String[]{mobile});
                database.setTransactionSuccessful();
                if (row > 0) {
                    return true;
                }
            } catch (Exception e) {
                ImOperateLogger.logDbHelperError(TAG, "updatePhoneContacts", e);
            } finally {
                database.endTransaction();
            }
        }
        return false;
    }

    /**
     * Names the single property a *ByField method should change. updateFriendByField handles the
     * first three values, and updateGroupMemberByField handles those three plus GROUP_USER_REMARK.
     * updateGroupInfoByField handles GROUP_MEMBERS_COUNT, GROUP_FOUNDER, GROUP_HEAD, GROUP_NAME,
     * GROUP_USER_REMARK and GROUP_MANAGE_STATUS. A value a method does not handle makes it return
     * false without writing.
     */
    public enum UpdateField {
        /**
         * 用户的头像
         */
        USER_HEAD,


        /**
         * 用户的昵称
         */
        NICK_NAME,


        /**
         * 用户的备注
         */
        USER_REMARK,

        // ==========【群】==========


        /**
         * 群人数
         */
        GROUP_MEMBERS_COUNT,
        /**
         * 群主
         */
        GROUP_FOUNDER,


        /**
         * 群头像
         */
        GROUP_HEAD,
        /**
         * 群昵称
         */
        GROUP_NAME,
        /**
         * 群备注
         */
        GROUP_USER_REMARK,
        /**
         * 群管理状态
         */
        GROUP_MANAGE_STATUS;
    }
}
