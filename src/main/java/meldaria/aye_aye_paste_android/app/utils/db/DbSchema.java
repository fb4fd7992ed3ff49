/*
 * Holds the SQLite database name and schema version, plus the table names, column names and SQL
 * text for the _friend, _groupMembers, _groupInfos, _phone_contacts, _acupoint,
 * _acupoint_search_history, _address and _circleDraft tables. Every statement is built once, when
 * the class loads, by String.format or concatenation of the name constants, so changing a constant
 * changes the table definition and every statement that uses it. NewLaiaiDatabaseHelper runs the
 * CREATE statements and passes the name and version to SQLiteOpenHelper. The INSERT, SELECT and
 * DELETE strings take their values through ? placeholders, which callers bind in the order the
 * columns are listed.
 */
package meldaria.aye_aye_paste_android.app.utils.db;

/**
 * 类描述：数据库表常量，表名、表列名、删除、新增、查询等常用SQL语句
 */
public final class DbSchema {
	/**
	 * SQLiteOpenHelper opens or creates a database file under this name in the app's databases
	 * directory.
	 */
	public final static String DATABASE_NAME = "NEW_LAIAI.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: a new file goes through
	 * onCreate, and a lower stored version goes through onUpgrade with that value as oldVersion.
	 * Raising this number therefore needs a matching case in onUpgrade's switch; at 22, upgrades
	 * start from stored versions 1 to 21.
	 */
	public final static int DATABASE_VERSION = 22;
	
	/**
	 * The leading underscore is part of each table name; these same strings appear literally in
	 * onUpgrade's migration SQL.
	 */
	public final static String ACUPOINT_SEARCH_HISTORY_TABLE = "_acupoint_search_history";
	public final static String ACUPOINT_TABLE = "_acupoint";
	public final static String FRIEND_TABLE = "_friend";
	public final static String GROUP_MEMBERS_TABLE = "_groupMembers";
	public final static String GROUP_INFOS_TABLE = "_groupInfos";
	public final static String PHONE_CONTACTS_TABLE = "_phone_contacts";
	public final static String ADDRESS_TABLE = "_address";
	public final static String CIRCLE_DRAFT_TABLE = "_circleDraft";
	
	// 好友表、群成员表、群信息表、手机联系人表
	public final static String ID_COLUMN = "id";
	/**
	 * Several constants below share one string, for example MOBILE_COLUMN, CONTACT_MOBILE_COLUMN
	 * and FRIEND_MOBILE_COLUMN are all "mobile", so they are interchangeable in SQL. Editing only
	 * one of them would split a column name between a CREATE statement and the statements built
	 * from its twin.
	 */
	public final static String MOBILE_COLUMN = "mobile";
	public final static String CONTACT_MOBILE_COLUMN = "mobile";
	public final static String USER_HEAD_IMG_COLUMN = "userHeadImg";
	public final static String CONTACT_USER_HEAD_IMG_COLUMN = "userHeadImg";
	public final static String NICK_NAME_COLUMN = "nickName";
	public final static String CONTACT_NICK_NAME_COLUMN = "nickName";
	public final static String USER_NAME_COLUMN = "userName";
	public final static String CONTACT_NAME_COLUMN = "contactName";
	public final static String REMARK_COLUMN = "remark";
	public final static String U_REMARK_COLUMN = "u_remark";
	public final static String FILE_PATH_COLUMN="filePath";
	public final static String AGENT_LEVEL_ALT_COLUMN = "agentLevel";
	public final static String STATE_COLUMN = "state";
	public final static String CONTACT_STATE_COLUMN = "state";
	public final static String GROUP_ID_COLUMN = "groupId";
	public final static String GROUP_ID_COLUMN_ALT = "groupId";
	/**
	 * Declared TEXT in _groupInfos, so a number bound here is stored with text affinity and
	 * compares as text, for example "10" sorts before "9".
	 */
	public final static String COUNT_COLUMN = "count";
	public final static String GROUP_REMARK_COLUMN = "groupRemark";
	public final static String GROUP_NAME_COLUMN = "groupName";
	public final static String GROUP_HEAD_COLUMN = "groupHead";
	public final static String GROUP_FOUNDER_COLUMN = "groupFounder";
	public final static String GROUP_TYPE_COLUMN = "groupType";
	public final static String GROUP_IS_ALLOW_ADD_COLUMN = "groupIsAllowAdd";

	public final static String FRIEND_MOBILE_COLUMN = "mobile";
	public final static String FRIEND_USER_HEAD_IMG_COLUMN = "userHeadImg";
	public final static String FRIEND_USER_NAME_COLUMN = "userName";
	public final static String FRIEND_NICK_NAME_COLUMN = "nickName";
	public final static String FRIEND_REMARK_COLUMN = "remark";
	public final static String AGENT_LEVEL_COLUMN = "agentLevel";
	public final static String PROVINCE_ID_COLUMN = "provinceId";
	public final static String CONTACT_PROVINCE_ID_COLUMN = "provinceId";
	public final static String FRIEND_PROVINCE_ID_COLUMN = "provinceId";
	public final static String LAIAI_NUMBER_COLUMN = "laiaiNumber";
	public final static String CONTACT_LAIAI_NUMBER_COLUMN = "laiaiNumber";
	public final static String FRIEND_LAIAI_NUMBER_COLUMN = "laiaiNumber";
    /**
     * pinyinSort is the only INTEGER column in the _friend, _groupMembers and _phone_contacts
     * tables, so sorting on it is numeric rather than textual.
     */
    public final static String PINYIN_SORT_COLUMN="pinyinSort";
	public final static String CONTACT_PINYIN_SORT_COLUMN="pinyinSort";
	public final static String FRIEND_PINYIN_SORT_COLUMN="pinyinSort";
    public final static String SEX_COLUMN="sex";
	public final static String CONTACT_SEX_COLUMN="sex";
	public final static String FRIEND_SEX_COLUMN="sex";
	public final static String USER_BACK_PIC_COLUMN="userBackPic";
	public final static String CONTACT_USER_BACK_PIC_COLUMN="userBackPic";
	public final static String FRIEND_USER_BACK_PIC_COLUMN="userBackPic";
	
	/**
	 * Arguments fill the placeholders by position: after the table name come id and eleven
	 * columns. The INTEGER slot falls on the tenth argument, PINYIN_SORT_COLUMN, so moving or
	 * inserting an argument shifts which column gets INTEGER and which gets TEXT.
	 */
	public final static String CREATE_FRIEND_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT,%s INTEGER, %s TEXT, %s TEXT" +
	        ")",
	        FRIEND_TABLE, 
	        ID_COLUMN, MOBILE_COLUMN, USER_HEAD_IMG_COLUMN, NICK_NAME_COLUMN, USER_NAME_COLUMN, REMARK_COLUMN,
	        AGENT_LEVEL_COLUMN, LAIAI_NUMBER_COLUMN, PROVINCE_ID_COLUMN,PINYIN_SORT_COLUMN,SEX_COLUMN,USER_BACK_PIC_COLUMN);
	/**
	 * id plus fourteen columns, with the INTEGER slot on the thirteenth argument,
	 * PINYIN_SORT_COLUMN. Here userName comes before remark, while onUpgrade's version 12 rebuild
	 * puts remark first, so the SELECT * column positions differ between new and upgraded files.
	 */
	public final static String CREATE_GROUP_MEMBERS_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT,%s INTEGER, %s TEXT, %s TEXT" +
	        ")", 
	        GROUP_MEMBERS_TABLE, ID_COLUMN, MOBILE_COLUMN, USER_HEAD_IMG_COLUMN, NICK_NAME_COLUMN, USER_NAME_COLUMN, REMARK_COLUMN, U_REMARK_COLUMN, GROUP_ID_COLUMN, STATE_COLUMN, PROVINCE_ID_COLUMN
	        , LAIAI_NUMBER_COLUMN, AGENT_LEVEL_COLUMN,PINYIN_SORT_COLUMN,SEX_COLUMN,USER_BACK_PIC_COLUMN);
	
	/**
	 * Every column after id is TEXT, including count and groupIsAllowAdd. An upgraded file also
	 * carries a laiaiNumber column that this definition lacks; INSERT_GROUP_INFO_SQL names its
	 * columns, so it fits both layouts.
	 */
	public final static String CREATE_GROUP_INFOS_TABLE_SQL = String.format(
	        "CREATE TABLE %s(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)", GROUP_INFOS_TABLE, 
	        ID_COLUMN, GROUP_ID_COLUMN, COUNT_COLUMN, GROUP_NAME_COLUMN, GROUP_FOUNDER_COLUMN, GROUP_REMARK_COLUMN, GROUP_HEAD_COLUMN,GROUP_TYPE_COLUMN,GROUP_IS_ALLOW_ADD_COLUMN);
	
	/**
	 * The INTEGER slot falls on the ninth argument, CONTACT_PINYIN_SORT_COLUMN. onUpgrade also
	 * runs this statement when upgrading from below version 19, so new and upgraded files get the
	 * same _phone_contacts layout.
	 */
	public final static String CREATE_PHONE_CONTACTS_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s TEXT" +
	        ")", 
	        PHONE_CONTACTS_TABLE, ID_COLUMN, CONTACT_MOBILE_COLUMN, STATE_COLUMN, CONTACT_USER_HEAD_IMG_COLUMN, CONTACT_NICK_NAME_COLUMN, CONTACT_NAME_COLUMN, 
	        CONTACT_PROVINCE_ID_COLUMN, CONTACT_LAIAI_NUMBER_COLUMN,CONTACT_PINYIN_SORT_COLUMN,CONTACT_SEX_COLUMN,CONTACT_USER_BACK_PIC_COLUMN);


	// 寻穴表
	public final static String ARTICLE_ID_COLUMN = "articleId";
	public final static String ACUPOINT_ARTICLE_ID_COLUMN = "articleId";
	public final static String ACUPOINT_NAME_COLUMN = "acupointName";
	public final static String ACUPOINT_NAME_COLUMN_ALT = "acupointName";
	public final static String CLASS_ID_COLUMN = "classId";
	public final static String ACUPOINT_CLASS_ID_COLUMN = "classId";
	public final static String CHANNEL_COLUMN = "channel";
	public final static String ACUPOINT_CHANNEL_COLUMN = "channel";
	public final static String ACUPOINT_PINGYIN_COLUMN = "acupointPingyin";
	public final static String ACUPOINT_PINGYIN_COLUMN_ALT = "acupointPingyin";
	
	/**
	 * Same five columns, in the same order, as the search history table below, so both tables take
	 * identical bind lists.
	 */
	public final static String CREATE_ACUPOINT_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT" +
	        ")", 
	        ACUPOINT_TABLE, 
	        ID_COLUMN, ARTICLE_ID_COLUMN, ACUPOINT_NAME_COLUMN, CLASS_ID_COLUMN, 
	        CHANNEL_COLUMN, ACUPOINT_PINGYIN_COLUMN);
	
	public final static String CREATE_ACUPOINT_SEARCH_HISTORY_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT" +
	        ")", 
	        ACUPOINT_SEARCH_HISTORY_TABLE, 
	        ID_COLUMN, ARTICLE_ID_COLUMN, ACUPOINT_NAME_COLUMN, 
	        CLASS_ID_COLUMN, CHANNEL_COLUMN, ACUPOINT_PINGYIN_COLUMN);
	
	// 收货地址表
	public final static String ADDRESS_ID_COLUMN = "addressId";
	public final static String ADDRESS_USER_ID_COLUMN = "userId";
	public final static String ADDRESS_TYPE_COLUMN = "addressType";
	public final static String ADDRESS_PROVINCE_ID_COLUMN = "provinceId";
	public final static String PROVINCE_NAME_COLUMN = "provinceName";
	public final static String CITY_ID_COLUMN = "cityId";
	public final static String CITY_NAME_COLUMN = "cityName";
	public final static String AREA_ID_COLUMN = "areaId";
	public final static String AREA_NAME_COLUMN = "areaName";
	public final static String IS_DEFAULT_ADDRESS_COLUMN = "isDefaultAddress";
	public final static String ADD_TIME_COLUMN = "addTime";
	public final static String TEL_COLUMN = "tel";
	public final static String NAME_COLUMN = "name";
	public final static String ADDRESS_COLUMN = "address";
	
	/**
	 * id plus fourteen TEXT columns, including isDefaultAddress and addTime; onUpgrade's version
	 * 14 and 16 steps create _address with the same column order.
	 */
	public final static String CREATE_ADDRESS_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT" +
	        ")", 
	        ADDRESS_TABLE, 
	        ID_COLUMN, ADDRESS_ID_COLUMN, ADDRESS_USER_ID_COLUMN, NAME_COLUMN, 
	        TEL_COLUMN, ADDRESS_COLUMN, ADD_TIME_COLUMN, ADDRESS_TYPE_COLUMN,
	        ADDRESS_PROVINCE_ID_COLUMN, PROVINCE_NAME_COLUMN, CITY_ID_COLUMN,
	        CITY_NAME_COLUMN, AREA_ID_COLUMN, AREA_NAME_COLUMN,IS_DEFAULT_ADDRESS_COLUMN);

	// 动态草稿表
	public final static String CIRCLE_DRAFT_USER_ID_COLUMN = "userId";
	public final static String TEXT_CONTENT_COLUMN = "textContent";
	public final static String PIC_CONTENT_COLUMN = "picContent";
	public final static String CIRCLE_PERMISSION_COLUMN = "circlePermission";
	public final static String TOPIC_ID_COLUMN = "topicId";

	/**
	 * Uses literal names instead of the constants; each literal equals the constant of the same
	 * meaning, for example "filePath" equals FILE_PATH_COLUMN. The result is id plus six TEXT
	 * columns.
	 */
	public final static String CREATE_CIRCLE_DRAFT_TABLE_SQL = String.format(
	        "CREATE TABLE %s(" +
	        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT" +
	        ")", 
	        "_circleDraft", 
	        "id", "userId", "textContent", 
			"picContent", "circlePermission", "topicId","filePath");
	/**
	 * The six placeholders bind in order: userId, textContent, picContent, circlePermission,
	 * topicId, filePath. id is filled by AUTOINCREMENT.
	 */
	public final static String INSERT_CIRCLE_DRAFT_SQL = "INSERT INTO " + CIRCLE_DRAFT_TABLE + "(" +
	        CIRCLE_DRAFT_USER_ID_COLUMN + ", " + TEXT_CONTENT_COLUMN + ", " + PIC_CONTENT_COLUMN + ", " +
			CIRCLE_PERMISSION_COLUMN + ", " + TOPIC_ID_COLUMN + ", " + FILE_PATH_COLUMN + ") VALUES(?,?,?,?,?,?)";
	/**
	 * Cursor indexes 0 to 5 follow the listed column order, and the single ? is the userId. With
	 * no ORDER BY, SQLite guarantees no order among several drafts of one user.
	 */
	public final static String SELECT_CIRCLE_DRAFT_SQL = "SELECT " +
	        CIRCLE_DRAFT_USER_ID_COLUMN + ", " + TEXT_CONTENT_COLUMN + ", " + PIC_CONTENT_COLUMN + ", " +
			CIRCLE_PERMISSION_COLUMN + ", " + TOPIC_ID_COLUMN + ", " + FILE_PATH_COLUMN +
			" FROM " + CIRCLE_DRAFT_TABLE + " where " + CIRCLE_DRAFT_USER_ID_COLUMN + "=?";
	/**
	 * Removes every draft row of the bound userId; if no row matches, nothing is deleted and no
	 * error is raised.
	 */
	public final static String DELETE_CIRCLE_DRAFT_SQL = "delete from " + CIRCLE_DRAFT_TABLE + " where " + CIRCLE_DRAFT_USER_ID_COLUMN + "=?";
	
	/**
	 * Ascending order on pinyinSort, which is numeric in a new _friend table; SQLite puts NULL
	 * values first in ascending order.
	 */
	public final static String SELECT_FRIENDS_ORDERED_SQL = "select * from " + FRIEND_TABLE + " order by " + PINYIN_SORT_COLUMN;
	
	/**
	 * No constraint keeps groupId unique, so repeated inserts for one group return several rows
	 * here.
	 */
	public final static String SELECT_GROUP_INFO_SQL = "SELECT * from " + GROUP_INFOS_TABLE + " where " + GROUP_ID_COLUMN + "=?";
	public final static String SELECT_ALL_GROUP_INFOS_SQL = "SELECT * from " + GROUP_INFOS_TABLE;
	public final static String DELETE_GROUP_INFO_SQL = "DELETE from " + GROUP_INFOS_TABLE + " where " + GROUP_ID_COLUMN + "=?";
	/**
	 * Eight placeholders, bound in order: groupId, count, groupName, groupFounder, groupRemark,
	 * groupHead, groupType, groupIsAllowAdd.
	 */
	public final static String INSERT_GROUP_INFO_SQL = "INSERT INTO " + GROUP_INFOS_TABLE + "(" + GROUP_ID_COLUMN + "," + COUNT_COLUMN + "," + GROUP_NAME_COLUMN + "," + GROUP_FOUNDER_COLUMN + "," + GROUP_REMARK_COLUMN + "," + 
	        GROUP_HEAD_COLUMN + "," + GROUP_TYPE_COLUMN + "," + GROUP_IS_ALLOW_ADD_COLUMN + ") values (?,?,?,?,?,?,?,?)";
	/**
	 * Always returns one row with one column, holding 0 when the group has no stored members.
	 */
	public final static String COUNT_GROUP_MEMBERS_SQL = "SELECT count(*) from " + GROUP_MEMBERS_TABLE + " where " + GROUP_ID_COLUMN + "=?";
	public final static String SELECT_GROUP_MEMBERS_SQL = "SELECT * from " + GROUP_MEMBERS_TABLE + " where " + GROUP_ID_COLUMN + "=?";
	/**
	 * Binds groupId first, then laiaiNumber.
	 */
	public final static String SELECT_GROUP_MEMBER_SQL = "SELECT * from " + GROUP_MEMBERS_TABLE + " where " + GROUP_ID_COLUMN + "=? and " + LAIAI_NUMBER_COLUMN + "=?";
	public final static String SELECT_GROUP_MEMBER_BY_LAIAI_SQL = "SELECT * from " + GROUP_MEMBERS_TABLE + " where " + LAIAI_NUMBER_COLUMN + "=?";
	/**
	 * Fourteen placeholders in the listed order. That order puts remark before userName, unlike
	 * the new table layout, so values must follow this list, not the CREATE statement.
	 */
	public final static String INSERT_GROUP_MEMBERS_SQL = "INSERT INTO " + GROUP_MEMBERS_TABLE + "(" + 
	        MOBILE_COLUMN + "," + USER_HEAD_IMG_COLUMN + "," + NICK_NAME_COLUMN + "," + REMARK_COLUMN + "," + 
	        USER_NAME_COLUMN + "," + U_REMARK_COLUMN + "," + GROUP_ID_COLUMN + "," + STATE_COLUMN + "," + 
	        PROVINCE_ID_COLUMN + "," + LAIAI_NUMBER_COLUMN + "," + AGENT_LEVEL_COLUMN+","+
			PINYIN_SORT_COLUMN+","+SEX_COLUMN+","+USER_BACK_PIC_COLUMN
	        + ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	public final static String DELETE_GROUP_MEMBERS_BY_GROUP_SQL = "DELETE from " + GROUP_MEMBERS_TABLE + " where " + GROUP_ID_COLUMN + "=?";
	/**
	 * Binds laiaiNumber first, then groupId, which is the reverse of SELECT_GROUP_MEMBER_SQL.
	 */
	public final static String DELETE_GROUP_MEMBER_SQL = "DELETE from " + GROUP_MEMBERS_TABLE + " where " + LAIAI_NUMBER_COLUMN + "=? " + " and " + GROUP_ID_COLUMN + "=?";
    
	/**
	 * Eleven placeholders, bound in order: mobile, userHeadImg, nickName, remark, userName,
	 * agentLevel, provinceId, laiaiNumber, pinyinSort, sex, userBackPic.
	 */
	public final static String INSERT_FRIEND_SQL = "INSERT INTO " + FRIEND_TABLE + "(" + 
	        MOBILE_COLUMN + "," + USER_HEAD_IMG_COLUMN + "," + NICK_NAME_COLUMN + "," + 
			REMARK_COLUMN + "," + USER_NAME_COLUMN + "," + AGENT_LEVEL_COLUMN + "," + 
			PROVINCE_ID_COLUMN + "," + LAIAI_NUMBER_COLUMN + ","+PINYIN_SORT_COLUMN+","+SEX_COLUMN+","+USER_BACK_PIC_COLUMN
			+ ") values(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * laiaiNumber is not unique, so every matching row is removed.
	 */
	public final static String DELETE_FRIEND_SQL = "DELETE from " + FRIEND_TABLE + " where " + LAIAI_NUMBER_COLUMN + "=?";
	/**
	 * SELECT * positions depend on how the file was built: a new _friend table has userName at
	 * index 4 and laiaiNumber at 7, while one rebuilt by onUpgrade's version 9 step has remark at
	 * 4 and laiaiNumber at 8. Read columns by name.
	 */
	public final static String SELECT_FRIEND_SQL = "SELECT * from " + FRIEND_TABLE + " where " + LAIAI_NUMBER_COLUMN + "=?";
	
	/**
	 * Ten placeholders, in the same order as the table's columns after id.
	 */
	public final static String INSERT_PHONE_CONTACTS_SQL = "INSERT INTO " + PHONE_CONTACTS_TABLE + "(" + 
	        CONTACT_MOBILE_COLUMN + ", " + CONTACT_STATE_COLUMN + ", " + CONTACT_USER_HEAD_IMG_COLUMN + ", " + 
			CONTACT_NICK_NAME_COLUMN + "," + CONTACT_NAME_COLUMN + "," + CONTACT_PROVINCE_ID_COLUMN + "," + 
			CONTACT_LAIAI_NUMBER_COLUMN + ","+CONTACT_PINYIN_SORT_COLUMN+","+CONTACT_SEX_COLUMN+","+CONTACT_USER_BACK_PIC_COLUMN+
			") values(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * LAIAI_NUMBER_COLUMN and CONTACT_LAIAI_NUMBER_COLUMN are both "laiaiNumber", so this filters
	 * the contacts table's own column.
	 */
	public final static String SELECT_PHONE_CONTACTS_SQL = "SELECT * from " + PHONE_CONTACTS_TABLE + " where " + LAIAI_NUMBER_COLUMN + "=?";
	
	/**
	 * Five placeholders, bound in order: articleId, acupointName, classId, channel,
	 * acupointPingyin.
	 */
	public final static String INSERT_ACUPOINT_SQL = "INSERT INTO " + ACUPOINT_TABLE + "(" + 
	        ARTICLE_ID_COLUMN + ", " + ACUPOINT_NAME_COLUMN + ", " + CLASS_ID_COLUMN + ", " + 
			CHANNEL_COLUMN + ", " + ACUPOINT_PINGYIN_COLUMN + ") VALUES(?,?,?,?,?)";
	public final static String INSERT_ACUPOINT_SEARCH_HISTORY_SQL = "INSERT INTO " + ACUPOINT_SEARCH_HISTORY_TABLE + "(" + 
	        ARTICLE_ID_COLUMN + ", " + ACUPOINT_NAME_COLUMN + ", " + CLASS_ID_COLUMN + ", " + 
			CHANNEL_COLUMN + ", " + ACUPOINT_PINGYIN_COLUMN + ") VALUES(?,?,?,?,?)";
}
