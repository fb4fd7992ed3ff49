/*
 * Persists app settings and playback, homework-draft and search-history state in shared
 * preferences through static get/put pairs keyed by the string constants below. Most values are
 * stored directly. Play lists and homework drafts are serialised to JSON with one shared Gson and
 * read back as whole lists, so each draft update reads, edits and rewrites the full list. Search
 * history is a single separator-joined string in a separate no-clear store, under a key suffixed
 * with the logged-in user's id so each account keeps its own list. Getters fall back to per-key
 * defaults when nothing has been saved.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

import android.text.TextUtils;
import android.util.Log;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.WorkManuscript;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据存储 工具类
 */
public class StorageUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every JSON read and write in
     * this class.
     */
    private static final Gson GSON = new Gson();

    /*暂停请求佳益token*/
    private static final String REQUEST_JIAYI_TOKEN = "request_jiayi_token";
    /*临时数据 恢复界面重新请求佳益token*/
    private static final String RESUME_REQUEST_JIAYI_TOKEN = "resume_request_jiayi_token";
    /*佳益token*/
    private static final String JIAYI_TOKEN = "jiayi_token";
    /*佳益head*/
    private static final String JIAYI_HEAD = "jiayi_head";
    /*佳益nick*/
    private static final String JIAYI_NICK = "jiayi_nick";
    /*能否播放下一个视频*/
    private static final String VIDEO_PLAY_NEXT = "video_play_next";
    /*下载所有课程状态*/
    private static final String DOWNLOAD_STATE_ALL_START = "download_state_all_start";
    /*播放列表*/
    public static final String PLAY_LIST = "play_list";
    /*播放课程在列表中position*/
    private static final String PLAY_PARENT_POSITION = "play_position";
    /*退出视频页面后视频播放的位置*/
    private static final String SAVE_PLAY_LAST_PROGRESS = "save_play_last_progress";
    /*显示播放notification*/
    private static final String SHOW_PLAYER_NOTIFICATION = "show_player_notification";
    /*退出APP前最后一次上传的课程的CourseCatalogueId*/
    public static final String VIDEO_LAST_COURSECATALOGUEID = "video_last_coursecatalogueid";
    /*退出APP前最后一次上传的听课时间*/
    public static final String VIDEO_LAST_THIS_LASTTIME = "video_last_lastTime";
    /*退出APP前最后一次上传的视频总时长*/
    public static final String VIDEO_LAST_DURATION = "video_last_duration";
    /*退出APP前最后一次上传的听课时间*/
    public static final String VIDEO_LAST_THIS_LISTEN_TIME = "video_last_this_listen_time";
    /**
     * 启动悬浮焦点
     */
    private static final String PLAYER_FLOATIN_OPEN = "player_floatin_open";

    /**
     * 播放器倍数
     */
    private static final String PLAYER_MULTIPLE = "player_multiple";

    //视频清晰度缓存
    private static final String VIDEO_COURSE_CURRENT_CLARITY = "video_course_current_clarity";

    /**
     * 重启启动检测定时结束
     */
    private static final String CHAPTER_GRADE_TIMER_END = "chapter_grade_timer_end";

    /**
     * 播放倍数
     */
    private static final String VIDEO_SPEED = "video_speed";

    /**
     * 仍在播放--
     */
    public static final int VIDEO_TIMING_DONT = -1;
    /**
     * 播放完本节
     */
    public static final int VIDEO_TIMING_CURRENT = -2;

    /**
     * Timer durations in milliseconds: 1000 * 60 * 30 = 1,800,000 and 1000 * 60 * 60 = 3,600,000.
     * Both are positive, so they never clash with the negative sentinels VIDEO_TIMING_DONT (-1)
     * and VIDEO_TIMING_CURRENT (-2) stored under the same key.
     */
    public static final int VIDEO_TIMING_30_MIN = 1000 * 60 * 30;
    public static final int VIDEO_TIMING_60_MIN = 1000 * 60 * 60;

    /**
     * 定时播放
     */
    private static final String VIDEO_TIMING = "video_timing";
    /**
     * Absolute end of the timer in epoch milliseconds, written together with VIDEO_TIMING by
     * setVideoTimingTime.
     */
    private static final String VIDEO_TIMING_END_TIME = "video_timing_end_time";

    /**
     * Playback speed multipliers; 1 matches the default returned by getVideoSpeed and
     * getPlayerMultiple when nothing is saved.
     */
    public static final float VIDEO_SPEED_1O = 1;
    public static final float VIDEO_SPEED_1O25 = 1.25f;
    public static final float VIDEO_SPEED_1O5 = 1.5f;
    public static final float VIDEO_SPEED_2O = 2;




    /**
     * 搜索记录 分隔符
     */
    private static final String JIAYI_SEARCH_HISTORY_FLAG = ";";

    /**
     * Cap on stored search keywords; once this many are held, putSearchHistory drops the oldest
     * entry for each new one.
     */
    private static final int MAX_SEARCH_HISTORY_COUNT = 10;

    /**
     * 保存搜索记录
     */
    private static final String JIAYI_SEARCH_HISTORY = "jiayi_search_history";

    public static void putIsRequestJiaYiToken(boolean isRequestJiaYiToken) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), REQUEST_JIAYI_TOKEN, isRequestJiaYiToken);
    }

    public static boolean getIsRequestJiaYiToken() {
        return SharedPreferencesUtils.getBoolean(REQUEST_JIAYI_TOKEN, false);
    }

    public static void putIsResumeRequestJiaYiToken(boolean isResumeRequestJiaYiToken) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), RESUME_REQUEST_JIAYI_TOKEN, isResumeRequestJiaYiToken);
    }

    public static boolean getIsResumeRequestJiaYiToken() {
        return SharedPreferencesUtils.getBoolean(RESUME_REQUEST_JIAYI_TOKEN, false);
    }

    public static void putJiaYiToken(String jiaYiToken) {
        // Only the method name is logged, never the token value.
        Log.i("StorageUtils","putJiaYiToken");
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), JIAYI_TOKEN, jiaYiToken);
    }

    public static String getJiaYiToken() {
        Log.i("StorageUtils","getJiaYiToken");
        // Returns an empty string when no token has been saved.
        return SharedPreferencesUtils.getString(JIAYI_TOKEN, "");
    }

    public static boolean getPlayNext() {
        return SharedPreferencesUtils.getBoolean(VIDEO_PLAY_NEXT, false);
    }

    public static void putPlayNext(boolean playNext) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_PLAY_NEXT, playNext);
    }

    public static void putPlayList(List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean> playList) {
        // A null list leaves the previously stored play list untouched.
        if (playList == null) {
            return;
        }
        // Flattens every parent's children, in parent order, into one list, so the stored play
        // list holds only child items. For example, parents with 2 and 3 children give a stored
        // list of 5. A parent whose children list is null makes addAll throw a
        // NullPointerException.
        List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> mChildList = new ArrayList<>();
        for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean bean : playList) {
            mChildList.addAll(bean.courseCatalogueChildrenList);
        }
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), PLAY_LIST, GSON.toJson(mChildList));
    }

    public static void putPlayLists(List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> playList) {
        // Writes to the same PLAY_LIST key as putPlayList, so whichever of the two ran last
        // decides what getPlayList returns.
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), PLAY_LIST, GSON.toJson(playList));
    }

    public static List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> getPlayList() {
        // The "[]" default makes the result an empty list, not null, when nothing has been stored.
        String playListJson = SharedPreferencesUtils.getString(PLAY_LIST, "[]");
        // The TypeToken keeps the generic element type, so Gson builds child beans rather than
        // untyped maps.
        List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> playList = GSON.fromJson(playListJson, new TypeToken<List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean>>() {
        }.getType());
        return playList;
    }

    public static void putPlayPosition(int position) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), PLAY_PARENT_POSITION, position);
    }

    public static int getPlayPosition() {
        // Returns -1 when no position has been saved, a value that no valid list index can take.
        return SharedPreferencesUtils.getIntFromDefaultPrefs(PLAY_PARENT_POSITION, -1);
    }

    public static void putPlayLastProgress(int progress) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), SAVE_PLAY_LAST_PROGRESS, progress);
    }

    public static int getPlayLastProgress() {
        return SharedPreferencesUtils.getIntFromDefaultPrefs(SAVE_PLAY_LAST_PROGRESS, 0);
    }

    public static void putJiaYiNick(String nick) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), JIAYI_NICK, nick);
    }

    public static String getJiaYiNick() {
        return SharedPreferencesUtils.getString(JIAYI_NICK, "");
    }

    public static void putJiaYiHead(String head) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), JIAYI_HEAD, head);
    }

    public static String getJiaYiHead() {
        return SharedPreferencesUtils.getString(JIAYI_HEAD, "");
    }

    public static void setDownloadStateAllStart(boolean state) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), DOWNLOAD_STATE_ALL_START, state);
    }

    public static boolean getDownloadStateAllStart() {
        return SharedPreferencesUtils.getBoolean(DOWNLOAD_STATE_ALL_START, false);
    }

    public static void putShowPlayerNotification(boolean show) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), SHOW_PLAYER_NOTIFICATION, show);
    }

    public static boolean getShowPlayerNotification() {
        // Defaults to true, unlike the other boolean flags here, so the notification shows until
        // it is switched off.
        return SharedPreferencesUtils.getBoolean(SHOW_PLAYER_NOTIFICATION, true);
    }

    public static void putVideoLastCoursecatalogueid(int courseCatalogueId) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_LAST_COURSECATALOGUEID, courseCatalogueId);
    }

    public static int getVideoLastCoursecatalogueid() {
        // Returns -1 when no catalogue id has been recorded.
        return SharedPreferencesUtils.getIntFromDefaultPrefs(VIDEO_LAST_COURSECATALOGUEID, -1);
    }

    public static void putVideoLastLastTime(long time) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_LAST_THIS_LASTTIME, time);
    }

    public static long getVideoLastLastTime() {
        return SharedPreferencesUtils.getLong(VIDEO_LAST_THIS_LASTTIME, 0);
    }

    public static void putVideoLastDuration(long duration) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_LAST_DURATION, duration);
    }

    public static long getVideoLastDuration() {
        return SharedPreferencesUtils.getLong(VIDEO_LAST_DURATION, 0);
    }

    public static void putVideoLastThisListenTime(int time) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_LAST_THIS_LISTEN_TIME, time);
    }

    public static int getVideoLastThisListenTime() {
        return SharedPreferencesUtils.getIntFromDefaultPrefs(VIDEO_LAST_THIS_LISTEN_TIME, 0);
    }

    public static void putPlayerFloating(boolean playerFloating) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), PLAYER_FLOATIN_OPEN, playerFloating);
    }

    public static boolean getPlayerFloating() {
        return SharedPreferencesUtils.getBoolean(PLAYER_FLOATIN_OPEN, false);
    }

    public static void putCurrentClarity(String currentClarity) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_COURSE_CURRENT_CLARITY, currentClarity);
    }

    public static String getCurrentClarity() {
        return SharedPreferencesUtils.getString(VIDEO_COURSE_CURRENT_CLARITY, "");
    }

    public static void putTimerEndStatus(boolean timerEnd) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), CHAPTER_GRADE_TIMER_END, timerEnd);
    }

    public static boolean getTimerEndStatus() {
        return SharedPreferencesUtils.getBoolean(CHAPTER_GRADE_TIMER_END, false);
    }

    public static void putPlayerMultiple(float multiple) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), PLAYER_MULTIPLE, multiple);
    }

    public static float getPlayerMultiple() {
        // Defaults to 1, normal speed, the same value as VIDEO_SPEED_1O.
        return SharedPreferencesUtils.getFloat(PLAYER_MULTIPLE, 1);
    }

    public static void setVideoSpeed(float speed){
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_SPEED, speed);
    }

    public static float getVideoSpeed(){
         return SharedPreferencesUtils.getFloat(VIDEO_SPEED, 1);
    }

    public static void setVideoTimingTime(int millisecond) {
        // Saves the chosen duration, then derives the absolute end time from the current clock.
        // Example: 1,800,000 ms chosen at time 5,000,000 stores an end time of 6,800,000. A
        // sentinel of -1 or -2 gives an end time 1 or 2 ms before now.
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_TIMING, millisecond);
        setVideoTimingEndTime(System.currentTimeMillis() + millisecond);
    }

    public static int getVideoTimingTime() {
        // With nothing stored, the timer reads as VIDEO_TIMING_DONT (-1).
        return SharedPreferencesUtils.getIntFromDefaultPrefs(VIDEO_TIMING, VIDEO_TIMING_DONT);
    }

    public static void setVideoTimingEndTime(long millisecond) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_TIMING_END_TIME, millisecond);
    }

    public static long getVideoTimingEndTime() {
        // The default is the current time, so with no saved end time the timer appears to end at
        // the moment of the call.
        return SharedPreferencesUtils.getLong(VIDEO_TIMING_END_TIME, System.currentTimeMillis());
    }

    private static String VIDEO_MOBILE_PLAY = "video_mobile_play";

    public static void putVideoMobilePlay(boolean play) {
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), VIDEO_MOBILE_PLAY, play);
    }

    public static boolean getVideoMobilePlay() {
        return SharedPreferencesUtils.getBoolean(VIDEO_MOBILE_PLAY, false);
    }

    /*
    课后作业 相关
     */

    /**
     * 保存课后作业
     */
    public static final String CHAPTER_WORK_MANUSCRIPT = "chapter_work_manuscript";

    public static void putChapterWorkManuscript(WorkManuscript workManuscript) {
        // Loads the whole draft list so it can be edited and written back in one piece; "[]" gives
        // an empty list on first use.
        String workManuscriptJson = SharedPreferencesUtils.getString(CHAPTER_WORK_MANUSCRIPT, "[]");
        List<WorkManuscript> manuscriptList = GSON.fromJson(workManuscriptJson, new TypeToken<List<WorkManuscript>>() {
        }.getType());
        // indexOf, and remove below, match by WorkManuscript.equals, so that method decides what
        // counts as the same draft.
        int index = manuscriptList.indexOf(workManuscript);
        if (index == -1) {
            // A draft that is not yet stored is appended as is, even when its text is empty.
            manuscriptList.add(workManuscript);
        } else {
            if (TextUtils.isEmpty(workManuscript.manuscript)) {
                // An existing draft saved again with empty or null text is deleted instead of
                // stored blank.
                manuscriptList.remove(workManuscript);
            } else {
                // 只更新已有条目的内容
                manuscriptList.get(index).manuscript = workManuscript.manuscript;
            }
        }
        // Serialises the edited list back under the same key, replacing the previous JSON.
        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), CHAPTER_WORK_MANUSCRIPT, GSON.toJson(manuscriptList));
    }

    public static String getChapterWorkManuscript(int courseCatalogueId) {
        String workManuscriptJson = SharedPreferencesUtils.getString(CHAPTER_WORK_MANUSCRIPT, "[]");
        List<WorkManuscript> manuscriptList = GSON.fromJson(workManuscriptJson, new TypeToken<List<WorkManuscript>>() {
        }.getType());
        // Linear scan that returns the text of the first draft whose catalogue id matches; "" when
        // none does.
        for (int i = 0; i < manuscriptList.size(); i++) {
            WorkManuscript act = manuscriptList.get(i);
            if (act.courseCatalogueId == courseCatalogueId) {
                return act.manuscript;
            }
        }
        return "";
    }

    /**
     * 保存搜索记录
     *
     * @param keyword 搜索关键词
     */
    public static void putSearchHistory(String keyword) {
        // Null or empty keywords are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Raw stored string, used below as the base to append to; the key carries the user id, so
        // each account keeps its own history in the no-clear store.
        String searchHistoryString = SharedPreferencesUtils.getNoClearString(JIAYI_SEARCH_HISTORY+getUserId(), "");
        String[] searchHistory = getSearchHistory();
        if (searchHistory != null) {
            // An exact duplicate returns early, so repeating a search neither re-adds nor reorders
            // the keyword.
            for (String aSearchHistory : searchHistory) {
                if (TextUtils.equals(aSearchHistory, keyword)) {
                    return;
                }
            }
        }
        if (searchHistory == null) {
            // The first entry is stored with a trailing separator, for example "java" becomes
            // "java;".
            searchHistoryString = keyword + JIAYI_SEARCH_HISTORY_FLAG;
            SharedPreferencesUtils.putObjectToNoClearPrefs(JIAYI_SEARCH_HISTORY+getUserId(), searchHistoryString);
        } else {
            int lengthOfHistoryList = searchHistory.length;
            // Below the cap, the keyword is appended at the end: with "a;b;" and keyword "c" the
            // result is "a;b;c;".
            if (lengthOfHistoryList < MAX_SEARCH_HISTORY_COUNT) {
                searchHistoryString += keyword + JIAYI_SEARCH_HISTORY_FLAG;
                SharedPreferencesUtils.putObjectToNoClearPrefs(JIAYI_SEARCH_HISTORY+getUserId(), searchHistoryString);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                if (lengthOfHistoryList >= MAX_SEARCH_HISTORY_COUNT) {
                    // At or above the cap, copies the entries from startIndex + 1 to the end, then
                    // adds the new keyword. Example: ten entries a0..a9 give startIndex 0, so
                    // a1..a9 are kept, a0, the oldest, is dropped, and ten entries remain.
                    int startIndex = lengthOfHistoryList - MAX_SEARCH_HISTORY_COUNT;
                    for (int i = startIndex + 1; i < lengthOfHistoryList; i++) {
                        stringBuilder.append(searchHistory[i]).append(JIAYI_SEARCH_HISTORY_FLAG);
                    }
                }
                SharedPreferencesUtils.putObjectToNoClearPrefs(JIAYI_SEARCH_HISTORY+getUserId(), stringBuilder.toString() + keyword);
            }

        }
    }
    private static String getUserId(){
        // Returns "" when nobody is logged in, so logged-out searches share the bare key; a null
        // user id would add the text "null" to the key when concatenated.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        if(loginBean == null){
            return "";
        }
        String userId=loginBean.getUserID();
        return userId;
    }
    public static void clearSearchHistory() {
        // Stores an empty string, which getSearchHistory reports as null.
        SharedPreferencesUtils.putObjectToNoClearPrefs(JIAYI_SEARCH_HISTORY+getUserId(), "");
    }

    /**
     * 获取搜索记录 String 数组
     *
     * @return 搜索记录数组，无记录时为 null
     */
    public static String[] getSearchHistory() {
        // Logs the per-user key at error level on every call.
        LogUtils.e(JIAYI_SEARCH_HISTORY+getUserId()+ " 甲乙 ");
        String searchHistoryString = SharedPreferencesUtils.getNoClearString(JIAYI_SEARCH_HISTORY+getUserId(), "");
        if (TextUtils.isEmpty(searchHistoryString)) {
            return null;
        }
        // String.split drops trailing empty strings, so "a;b;" yields ["a", "b"], not three
        // elements.
        return searchHistoryString.split(JIAYI_SEARCH_HISTORY_FLAG);
    }
}
