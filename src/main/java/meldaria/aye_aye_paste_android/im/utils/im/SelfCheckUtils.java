/*
 * Periodically re-downloads the friend list, the group list and per-group member lists from the
 * server and rewrites the local IM database from them. runSelfCheck, throttled to one pass per
 * CHECK_INTERVAL, drives the friend and group-list checks, while judgeGroupMembers is called per
 * group. A check runs only when the timestamp stored in SharedPreferences under its key is older
 * than its interval and requestingFlags shows no request of that kind in progress. It then pages
 * through the server, gathers results in static buffers and, after the last page, writes them on a
 * new thread, clears the flag and stores a new timestamp. The check is abandoned whenever the
 * current account differs from the one it started for.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * detail: 自检工具类
 */
public final class SelfCheckUtils {

    private SelfCheckUtils() {
    }

    static final String TAG = "IMSelfCheckUtils";

    /**
     * 保存自检的相关SP Key
     */
    final static String FRIEND_LIST_KEY  = "scFriendLists";
    final static String GROUP_LIST_KEY   = "scGroupLists";
    /**
     * Used as a prefix: the group id is appended, giving each group its own SharedPreferences
     * timestamp and its own requestingFlags entry.
     */
    final static String GROUP_MEMBER_LIST_KEY = "scGroupMemberLists";

    /**
     * Minimum gap in milliseconds (20 s) between two runSelfCheck passes, measured from
     * lastCheckTime.
     */
    final static long CHECK_INTERVAL  = 20_000L;

    /**
     * 时间间隔
     */
    final static long FRIEND_LIST_INTERVAL = 6 * 86400L * 1000;  // 所有好友列表的时间间隔 6 天
    final static long GROUP_LIST_INTERVAL  = 108 * 3600L * 1000;  // 群组信息列表的时间间隔 4.5 天
    final static long GROUP_MEMBER_INTERVAL= 36 * 3600L * 1000;  // 群成员列表的时间间隔   1.5 天

    /**
     * 是否正在请求列表的标记
     */
    static HashMap<String, Boolean> requestingFlags = new HashMap<String, Boolean>() {
        // The overridden methods are synchronized on the map itself, the same monitor
        // isCheckingAnyGroupMembers locks before iterating, so puts from network callbacks and
        // save threads cannot change the map during that scan. A key never put reads as null,
        // which isChecking treats as false.
        @Override
        public synchronized Boolean get(Object key) {
            return super.get(key);
        }

        @Override
        public synchronized Boolean put(String key, Boolean value) {
            return super.put(key, value);
        }

        @Override
        public synchronized Boolean remove(Object key) {
            return super.remove(key);
        }

        @Override
        public synchronized boolean containsKey(Object key) {
            return super.containsKey(key);
        }
    };

    /**
     * 用于临时存储列表数据
     */
    static ArrayList<FriendBean> pendingFriends = new ArrayList<>();
    /**
     * One buffer shared by all groups, which is why judgeGroupMembers refuses to start while any
     * group's member load is flagged.
     */
    static ArrayList<GroupMemberBean> pendingGroupMembers = new ArrayList<>();

    /**
     * 上次触发自检的时间
     */
    static long lastCheckTime;

    /**
     * Removes the stored last-check times for the three base keys. Afterwards isIntervalElapsed
     * finds no time, reads -1 and returns false, so that check stays idle until a time is saved
     * again, for example by resetFriendListTime. Exceptions are ignored.
     */
    public static void clearCaches(Context context){
        // A null context falls back to the application context.
        if (context == null) context = BaseApplication.getAppContext();
        try {
            SharedPreferencesUtils.removeKey(context, FRIEND_LIST_KEY);
            SharedPreferencesUtils.removeKey(context, GROUP_LIST_KEY);
            SharedPreferencesUtils.removeKey(context, GROUP_MEMBER_LIST_KEY);
        } catch (Exception e){}
    }

    /**
     * 检测的入口
     */
    public static void runSelfCheck(Context context){

        // 先保证SP不为null
        if (context != null) SharedPreferencesUtils.init(context);

        // 判断是否已登录
        if (!UserLoginManager.INSTANCE.isLoggedIn()) return;

        // 检查账号是否存在
        String accountNumber = PreDealUtils.withAccountNumber(null);
        // An empty account ends the pass before lastCheckTime is updated, so the next call may try
        // again without waiting out the 20 s gap.
        if (TextUtils.isEmpty(accountNumber)) return;

        // 需要大于上次自检的时间间隔
        if (System.currentTimeMillis() - lastCheckTime < CHECK_INTERVAL) return;
        // 自检间隔成功后, 记录本次整理间隔的时间
        lastCheckTime = System.currentTimeMillis();

        // 检查群和好友列表
        long currentTimeMillis = System.currentTimeMillis();

        // 自检好友列表
        judgeFriendList(currentTimeMillis, accountNumber);
        // 自检群信息列表
        judgeGroupList(currentTimeMillis, accountNumber);
    }

    /**
     * A flag that was never set counts as not requesting.
     */
    static boolean isChecking(String flagKey){
        Boolean flag = requestingFlags.get(flagKey);
        return flag == null ? false : flag;
    }

    /**
     * True when any key with the member prefix is set to true, meaning some group's member load is
     * in progress; the scan holds the map's own monitor, so concurrent puts wait until it ends.
     */
    private static boolean isCheckingAnyGroupMembers(){
        synchronized (requestingFlags) {
            for (Map.Entry<String, Boolean> entry : requestingFlags.entrySet()) {
                if (entry.getKey() != null && entry.getKey().startsWith(GROUP_MEMBER_LIST_KEY)
                        && Boolean.TRUE.equals(entry.getValue())) return true;
            }
        }
        return false;
    }

    /**
     * 是否触发自检时间间隔
     * @param spKey      本地存储的key值, 存储上次自检的时间戳
     * @param now        本次时间戳(自检发起时间)
     * @param durationMS 自检时间间隔
     * @return           true:超过自检时间间隔
     */
    static boolean isIntervalElapsed(String spKey, long now, long durationMS){
        // -1 is the default when no time has been stored, for instance after clearCaches.
        long last = SharedPreferencesUtils.getLong(spKey, -1L);
        long duration = now - last;
        // Example with GROUP_MEMBER_INTERVAL of 129,600,000 ms: last 1,000,000 and now 130,600,000
        // give a duration of exactly 129,600,000, so the check is due; one millisecond earlier it
        // is not. A clock set back gives a negative duration and also returns false.
        return last != -1 /*数据未被清空*/ && duration > 1 && duration >= durationMS;
    }

    /**
     * 自检 - 好友列表
     */
    static void judgeFriendList(long now, String accountNumber){
        // 是否好友请求已经成功了
        boolean isSuc = SharedPreferencesUtils.getBoolean("isReqFriendListSuc", false);
        // Without a true isReqFriendListSuc value in SharedPreferences, no friend self-check runs
        // at all.
        if (isSuc){
            boolean isElapsed = isIntervalElapsed(FRIEND_LIST_KEY, now, FRIEND_LIST_INTERVAL);
            // When the check is not yet due, the else branch also forces the friend flag to false,
            // so a flag left true is released by a later pass inside the interval.
            if (isElapsed){ // 超过自检时间间隔
                // A chain already in flight is left alone; starting a second one would interleave
                // its pages into the same pendingFriends buffer.
                if (!isChecking(FRIEND_LIST_KEY)){
                    ImOperateLogger.logSelfCheckStart(TAG, "judgeFriendListSelfCheck", "好友列表自检", now);
                    // 清空临时数据
                    pendingFriends.clear();
                    // 标记正在自检好友
                    requestingFlags.put(FRIEND_LIST_KEY, true);
                    // 请求好友列表
                    requestFriendPage(accountNumber, 0/*上次的page*/);
                } else {
                    DevLogger.dTag(TAG, "自检好友列表 - 正在请求中");
                }
            } else {
                // 将自检好友的标记修改
                requestingFlags.put(FRIEND_LIST_KEY, false);
                DevLogger.dTag(TAG, "自检好友列表 - 时间间隔未到");
            }
        } else DevLogger.dTag(TAG, "自检好友列表 - 好友请求未成功,无法自测");
    }

    /**
     * 自检 - 群列表
     */
    static void judgeGroupList(long now, String accountNumber){
        // 是否群组信息请求已经成功了
        boolean isSuc = SharedPreferencesUtils.getBoolean("isReqGroupInfoListSuc", false);
        // Same gating as judgeFriendList, keyed on isReqGroupInfoListSuc and GROUP_LIST_INTERVAL;
        // the group list comes in one request, so there is no buffer to clear first.
        if (isSuc){
            boolean isElapsed = isIntervalElapsed(GROUP_LIST_KEY, now, GROUP_LIST_INTERVAL);
            if (isElapsed){
                // 超过自检时间间隔
                if (!isChecking(GROUP_LIST_KEY)){
                    ImOperateLogger.logSelfCheckStart(TAG, "judgeGroupListSelfCheck", "群列表自检", now);
                    // 请求群组列表
                    requestingFlags.put(GROUP_LIST_KEY, true);
                    requestGroupLists(accountNumber);
                } else {
                    DevLogger.dTag(TAG, "自检群列表 - 正在请求中");
                }
            } else {
                // 将自检群组信息的标记修改
                requestingFlags.put(GROUP_LIST_KEY, false);
                DevLogger.dTag(TAG, "自检群列表 - 时间间隔未到");
            }
        } else DevLogger.dTag(TAG, "自检群列表 - 好友请求未成功,无法自测");
    }

    /**
     * 自检 - 群成员列表
     */
    public static void judgeGroupMembers(String groupId){

        // Unlike runSelfCheck, this entry has no 20 s throttle; only the per-group interval and
        // a member load of any group in flight limit it.
        if (!UserLoginManager.INSTANCE.isLoggedIn()) return;

        String accountNumber = PreDealUtils.withAccountNumber(null);
        if (TextUtils.isEmpty(accountNumber)) return;

        long now = System.currentTimeMillis();
        // Each group has its own timestamp, so one group can be due while another is not.
        boolean isElapsed = isIntervalElapsed(GROUP_MEMBER_LIST_KEY + groupId, now, GROUP_MEMBER_INTERVAL);
        if (isElapsed){ // 超过自检时间间隔
            // The check covers every group, not just this one, because all groups share
            // pendingGroupMembers; a second load would mix members of two groups into one save.
            if (!isCheckingAnyGroupMembers()){
                ImOperateLogger.logSelfCheckStart(TAG, "judgeGroupMembersListSelfCheck", "群成员列表自检",
                        now, groupId, true);
                // 清除待处理的数据
                pendingGroupMembers.clear();
                // 将自检群成员的标记修改
                requestingFlags.put(GROUP_MEMBER_LIST_KEY + groupId, true);
                // 请求群成员列表
                requestGroupMemberPage(accountNumber, 0/*上次的page*/, groupId);
            } else {
                DevLogger.dTag(TAG, "自检群成员列表 - 正在请求中");
            }
        } else {
            // 将自检群成员的标记修改
            requestingFlags.put(GROUP_MEMBER_LIST_KEY + groupId, false);
            DevLogger.dTag(TAG, "自检群成员列表 - 时间间隔未到");
        }
    }

    /**
     * 记录好友列表的自检时间
     */
    public static void resetFriendListTime(){
        // Storing the current time postpones the next friend self-check by a full
        // FRIEND_LIST_INTERVAL and gives isIntervalElapsed a timestamp again after clearCaches.
        saveCheckTime(FRIEND_LIST_KEY);
    }

    public static void resetGroupListTime(){
        saveCheckTime(GROUP_LIST_KEY);
    }

    /**
     * 存储自检时间间隔的key
     * @param key 存储的key
     */
    static void saveCheckTime(String key){
        try {
            // A failed write is ignored; the interval then keeps counting from the older stored
            // time.
            SharedPreferencesUtils.putLong(key, System.currentTimeMillis());
        } catch (Exception e){}
    }

    /**
     * 自检请求 - 好友列表
     * @param accountNumber 账号
     * @param page          上次请求的page
     */
    static void requestFriendPage(String accountNumber, int page){

        // 检测当前账号是否可用
        String temp = PreDealUtils.withAccountNumber("-1");
        // Checked before every page, so a chain started for one account stops, clearing its buffer
        // and flag, once another account is current.
        if (!DevCommonUtils.isEquals(accountNumber, temp)){
            pendingFriends.clear();
            requestingFlags.put(FRIEND_LIST_KEY, false);
            ImOperateLogger.logAccountMismatch(TAG, "reqFriendLists", accountNumber, temp);
            return;
        }

        // page is the last page fetched; 0 starts at page 1, and each following call passes the
        // page just received.
        int nextPage = page + 1; // 自增
        HttpRequest2 url = ApiRequests.getFriendListPage(accountNumber, nextPage + "");
        HttpRequest.request(url, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 response, Exception e) {
                // 清空临时数据
                pendingFriends.clear();
                // 清空自检好友标记
                requestingFlags.put(FRIEND_LIST_KEY, false);

                ImOperateLogger.logSelfCheckError(TAG, "reqFriendLists", "自检好友列表 - 自检失败",
                        accountNumber, null, false, nextPage, e);
            }

            @Override
            public void onSuccess(HttpRequest2 response, String results) {

                ImOperateLogger.logSelfCheckData(TAG, "reqFriendLists", "自检好友列表 - 自检数据",
                        accountNumber, null, false, nextPage, results);

                // 判断处理中的好友数据是否是指定的
                String temp = PreDealUtils.withAccountNumber("-1");
                // Repeated after the reply because the account can change while the request is in
                // flight.
                if (!DevCommonUtils.isEquals(accountNumber, temp)){
                    pendingFriends.clear();
                    requestingFlags.put(FRIEND_LIST_KEY, false);
                    ImOperateLogger.logAccountMismatch(TAG, "reqFriendLists", accountNumber, temp);
                    return;
                }

                ResultCode code = ResultCode.getResultCode(results);
                if (code.isSuccess()){
                    try {
                        Gson gson = new Gson();
                        // Any exception from parsing, or from starting the next page request,
                        // lands in the catch and goes to onFailure.
                        List<FriendBean> list = Arrays.asList(gson.fromJson(code.getPageList(), FriendBean[].class));

                        // 将数据存储到待使用的里面
                        pendingFriends.addAll(list);

                        if (code.isLastPage()) {
                            // The database rewrite runs on its own thread, off the callback's
                            // thread; an exception there reaches the callback's onFailure, which
                            // clears the buffer and flag but stores no check time.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 清除好友表
                                        ImDatabaseOperator.clearFriendTable();

                                        long s = System.currentTimeMillis();

                                        for (int i = 0, size = pendingFriends.size(); i < size; i++) {
                                            FriendBean bean = pendingFriends.get(i);
                                            ImDatabaseOperator.saveFriend(bean);
                                            IMQuickUtils.refreshFriendUserCache(bean);
                                        }

                                        long e = System.currentTimeMillis();

                                        // 使用完后清空临时集合的数据
                                        pendingFriends.clear();

                                        // 请求结束 设置标记
                                        requestingFlags.put(FRIEND_LIST_KEY, false);
                                        // 请求结束 存储本次时间戳
                                        saveCheckTime(FRIEND_LIST_KEY);

                                        // 更新数据
                                        ImUtils.imObserver.notifyStateChanged(nextPage, true);

                                        // 打印链式操作
                                        ImOperateLogger.logSelfCheckDuration(TAG, "reqFriendLists", "自检好友列表",
                                                accountNumber, s, e);
                                    } catch (Exception e) {
                                        onFailure(response, e);
                                    }
                                }
                            }).start();
                        } else {
                            // 请求下一页
                            requestFriendPage(accountNumber, nextPage);
                        }
                    } catch (Exception e){
                        onFailure(response, e);
                    }
                } else {
                    onFailure(response, null);
                }
            }
        });
    }

    /**
     * 自检请求 - 群组信息列表
     */
    static void requestGroupLists(String accountNumber){

        // 检测当前账号是否可用
        String temp = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(accountNumber, temp)){
            requestingFlags.put(GROUP_LIST_KEY, false);
            ImOperateLogger.logAccountMismatch(TAG, "reqGroupInfoLists", accountNumber, temp);
            return;
        }

        // The group list is fetched in a single request, without paging.
        HttpRequest.request(ApiRequests.getGroupInfoList(accountNumber), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 response, Exception e) {
                // 清空自检群组标记
                requestingFlags.put(GROUP_LIST_KEY, false);

                ImOperateLogger.logSelfCheckError(TAG, "reqFriendLists", "自检群列表 - 自检失败",
                        accountNumber, null, false, -1, e);
            }

            @Override
            public void onSuccess(HttpRequest2 response, String results) {

                ImOperateLogger.logSelfCheckData(TAG, "reqGroupInfoLists", "自检群列表 - 自检数据",
                        accountNumber, null, false, -1, results);

                // 检测当前账号是否可用
                String temp = PreDealUtils.withAccountNumber("-1");
                if (!DevCommonUtils.isEquals(accountNumber, temp)){
                    requestingFlags.put(GROUP_LIST_KEY, false);
                    ImOperateLogger.logAccountMismatch(TAG, "reqGroupInfoLists", accountNumber, temp);
                    return;
                }

                ResultCode code = ResultCode.getResultCode(results);
                if (code.isSuccess()){
                    try {

                        // Parsing and database work both run on the new thread; the surrounding
                        // catch only covers creating and starting it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    long s = System.currentTimeMillis();

                                    boolean isNotify = false;

                                    Gson gson = new Gson();
                                    // The whole reply is parsed as GroupListBean here, unlike the
                                    // paged lists, which parse getPageList.
                                    GroupListBean data = gson.fromJson(results, GroupListBean.class);
                                    List<GroupListBean.AllBean> beans = data.getData();

                                    // An empty or missing list leaves the stored groups untouched
                                    // and skips the notification, but the flag is still cleared
                                    // and the check time still saved below.
                                    if (beans != null && beans.size() != 0){
                                        // 清除群信息表
                                        ImDatabaseOperator.clearGroupInfoTable();

                                        GroupInfoBean infoBean;
                                        for (int i = 0, size = beans.size(); i < size; i++) {
                                            infoBean = ImUtils.convertGroupBean(beans.get(i));
                                            // Beans that convertGroupBean turns into null are
                                            // skipped.
                                            if (infoBean != null){
                                                ImDatabaseOperator.saveGroupInfo(infoBean);
                                                IMQuickUtils.refreshGroupInfoCache(infoBean);
                                            }
                                        }

                                        isNotify = true;
                                    }

                                    long e = System.currentTimeMillis();

                                    // 请求结束 设置标记
                                    requestingFlags.put(GROUP_LIST_KEY, false);
                                    // 请求结束 存储本次时间戳
                                    saveCheckTime(GROUP_LIST_KEY);

                                    // 通知群组数据更新
                                    if (isNotify) {
                                        ImUtils.imObserver.notifyFlagChanged(true);
                                    }

                                    // 打印链式操作
                                    ImOperateLogger.logSelfCheckDuration(TAG, "reqGroupInfoLists", "自检群列表", accountNumber, s, e);
                                } catch (Exception e) {
                                    onFailure(response, e);
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        onFailure(response, e);
                    }
                } else {
                    onFailure(response, null);
                }
            }
        });
    }

    /**
     * 自检请求 - 群成员列表
     */
    static void requestGroupMemberPage(String accountNumber, int page, String groupId){

        // 检测当前账号是否可用
        String temp = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(accountNumber, temp)){
            pendingGroupMembers.clear();
            requestingFlags.put(GROUP_MEMBER_LIST_KEY + groupId, false);
            ImOperateLogger.logAccountMismatchWithGroup(TAG, "reqGroupMemberList", accountNumber, temp, groupId);
            return;
        }

        int nextPage = page + 1;
        final HttpRequest2 URL = ApiRequests.getGroupMembers(accountNumber, groupId, nextPage + "", "200");
        // The callback receives nextPage, which it passes back here to ask for the page after it.
        HttpRequest.request(URL, new GroupMemberCallback(accountNumber, groupId, nextPage));
    }

}
