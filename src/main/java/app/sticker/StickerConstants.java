/*
 * Shared constants for the sticker code: string keys and action names, numeric states and codes,
 * timeouts, retry limits and cache sizing, plus a few mutable statics. All members except
 * maxRetryCount, currentPrefix, sessionCounterA, sessionCounterB and SDK_TAG are compile-time
 * constants.
 */
package app.sticker;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageDownloader;

public class StickerConstants {
    /**
     * Compile-time String constants like these are copied into each class that reads them, so
     * changing one requires recompiling those classes as well.
     */
    public static final String PACKAGE_STATE_KEY = "package_downstate";
    public static final String PACKAGE_CHANGE_ACTION = "packagechange_action";
    public static final String PACKAGE_CHANGE_CONTENT = "packagechange_content";
    public static final String PACKAGE_CHANGE_PACKAGE = "packagechange_package";
    public static final String ACTION_ADD = "packagechange_action_add";
    public static final String ACTION_REMOVE = "packagechange_action_remove";
    public static final String ACTION_QUERY_PRELOAD = "packagechange_action_queryrecommendandpreload";
    public static final String ACTION_ADD_PRESET = "packagechange_action_add_presetemojipackage";
    public static final String RECOMMEND_PACKAGE_KEY = "recommend_package";
    public static final String RECOMMEND_PACKAGE_ALL_DOWN_KEY = "recommend_package_isalldown";
    public static final String SHOWING_EMOJI_PACKAGE_KEY = "showing_emoji_package";
    public static final String DELETED_EMOJI_PACKAGE_KEY = "deleted_emoji_package";
    public static final String DELETED_EMOJI_PACKAGE_IDS_KEY = "deleted_emoji_package_ids";
    public static final String SHOWING_EMOJI_PACKAGE_IDS_KEY = "showing_emoji_package_ids";
    public static final String KEY_ORDER_KEY = "key_order";
    public static final String KEY_ORDER_FILE = "key_order_file";
    public static final String SDK_VERSION_NAME = "1.7.5";
    public static final String SDK_VERSION_KEY = "BQMMSDKVersion";
    public static final String SDK_NAME = "sdk";
    public static final String KEYWORD_EMOJIS_KEY = "bqmm_keyword_emojis";
    public static final String LAST_LOAD_TIME_KEY = "bqmm_last_load_time";
    public static final String EXPIRE_TIME_KEY = "expiretime";
    public static final String KEYBOARD_INIT_KEY = "keyboard_init";
    public static final String KEYBOARD_INIT_FAIL_KEY = "keyboard_init_fail";
    public static final String TASK_PACKAGE_KEY = "task_package";
    public static final String TASK_ZIP_KEY = "task_zip";
    public static final String TASK_EMOJIS_KEY = "task_emojis";
    public static final String NOTIFICATION_PACKAGE_KEY = "notification_package";
    public static final String NEW_EMOJI_COUNT_TIMESTAMP_KEY = "newEmojiCountTimestamp";
    public static final String NEW_EMOJI_PROMPT_KEY = "newEmojiPrompt";
    public static final String COUNT_KEY = "count";
    public static final String PAGE_VIEW_KEY = "pageView";
    public static final String STATE_NORMAL = "nomal";
    public static final String STATE_DOWNLOADING = "downloading";
    /**
     * STATE_ONE to STATE_TEN equal the numbers their names spell, 1 through 10, each one distinct.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;
    public static final int STATE_NINE = 9;
    public static final int STATE_TEN = 10;
    public static final String FACE_FOLDER_PATH_KEY = "face_folder_path";
    public static final String RECOMMEND_PACKAGES_KEY = "recommend_packages";
    public static final String PRELOAD_PACKAGES_KEY = "preload_packages";
    public static final String RECOMMEND_CATEGORY_EXPIRE_KEY = "recommend_and_preload_category_expiretime";
    public static final String RECOMMEND_CATEGORY_FILE_KEY = "recommend_and_preload_category_file";
    public static final String EMOJI_KEYWORD_EXPIRE_KEY = "emoji_keyword_expiretime";
    public static final String EMOJI_KEYWORD_FILE_KEY = "emoji_keyword_file";
    public static final String CLOSE_BRACKET = "]";
    public static final String OPEN_BRACKET = "[";
    public static final int NOTIFICATION_ID = 1000021;
    /**
     * The VALUE_, MODE_ and label constants here and further down repeat a few values (0, 1, 2, 3,
     * 4, 8 or their text forms); equal values under different names cannot both be case labels in
     * one switch.
     */
    public static final int VALUE_TWO_D = 2;
    public static final int VALUE_ONE_C = 1;
    public static final int VALUE_ZERO_B = 0;
    public static final int VALUE_FOUR_N = 4;
    public static final int VALUE_THREE_M = 3;
    public static final int VALUE_TWO_L = 2;
    public static final int VALUE_ONE_K = 1;
    public static final int VALUE_TWO_A = 2;
    public static final int VALUE_ONE_P = 1;
    public static final int VALUE_ZERO_O = 0;
    public static final int MODE_TWO_ALT = 2;
    public static final String ZERO_STR_U = "0";
    public static final String TWO_STR_W = "2";
    public static final String ONE_STR_V = "1";
    public static final String LABEL_THREE_A = "3";
    public static final String LABEL_TWO_A = "2";
    public static final String LABEL_ONE_A = "1";
    public static final String LABEL_ONE_H = "1";
    public static final String LABEL_ZERO_I = "0";
    public static final int VALUE_ZERO_R = 0;
    public static final String ONE_STR_Y = "1";
    public static final String ZERO_STR_X = "0";
    public static final String ZERO_STR_Z = "0";
    public static final int MODE_TWO = 2;
    public static final String IM_PREFIX = "bqmm_im";
    public static final String CM_PREFIX = "bqmm_cm";
    /**
     * TIMEOUT_LONG_MS, at 20000, is exactly twice TIMEOUT_SHORT_MS, at 10000.
     */
    public static final int TIMEOUT_SHORT_MS = 10000;
    public static final int TIMEOUT_LONG_MS = 20000;
    /**
     * CODE_TIMEOUT and CODE_C both hold 74599, so a switch can list only one of them, while
     * CODE_A, CODE_B and CODE_D hold distinct values.
     */
    public static final int CODE_TIMEOUT = 74599;
    public static final int MAX_RETRY = 3;
    public static final int VALUE_TWO_Q = 2;
    public static final int VALUE_ONE_S = 1;
    public static final int VALUE_TWO_T = 2;
    public static final int VALUE_EIGHT_H = 8;
    public static final int CODE_A = 74503;
    public static final int CODE_B = 74504;
    public static final int CODE_C = 74599;
    public static final int CODE_D = 74502;
    /**
     * Unlike the final MAX_RETRY (3), this is a mutable static that starts at 10; any code can
     * reassign it at run time, and all users share that one value.
     */
    public static int maxRetryCount = 10;
    /**
     * 服务器请求地址
     */
    public static final String API_BASE_URL = "http://sop.biaoqingmm.com/api";
    /**
     * GIF_DIR_NAME and CACHE_DIR_NAME are bare names with no path separator.
     */
    public static final String GIF_DIR_NAME = "bqmm_gif";
    public static final String CACHE_DIR_NAME = "mmemoji_cache";
    /**
     * The product is evaluated in int arithmetic, 20 × 1024 × 1024 = 20,971,520, which fits in an
     * int before widening to long; larger factors could overflow before the widening happens.
     */
    public static final long MAX_CACHE_BYTES = 20 * 1024 * 1024;
    public static final String TOKEN_KEY = "token";
    public static final String ACCESS_TOKEN_KEY = "accessToken";

    public static final String APP_ID_KEY = "appId";
    /**
     * Starts as IM_PREFIX; being volatile, a new value written by one thread is seen by later
     * reads on any other thread.
     */
    public static volatile String currentPrefix = IM_PREFIX;
    /**
     * Not a compile-time constant: it is computed when this class is first initialized.
     */
    public static final String SDK_TAG = ImageDownloader.class.getSimpleName() + ": ";
    /**
     * sessionCounterA and sessionCounterB start at 0 and are volatile, so each read sees the
     * latest write, but volatile alone does not make a read-then-write increment atomic.
     */
    public static volatile int sessionCounterA = 0;
    /**
     * REQUEST_CODE_A to REQUEST_CODE_E hold the consecutive values 11 to 15, each one distinct.
     */
    public static final int REQUEST_CODE_A = 11;
    public static volatile int sessionCounterB = 0;
    public static final int REQUEST_CODE_B = 12;
    public static final int REQUEST_CODE_C = 13;
    public static final int REQUEST_CODE_D = 14;
    public static final int REQUEST_CODE_E = 15;
}
