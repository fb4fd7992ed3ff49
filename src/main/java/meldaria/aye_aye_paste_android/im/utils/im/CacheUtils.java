/*
 * Serves user, group and group-member data to RongIM and pushes updates into its cache. init
 * registers this one shared instance as all three providers, but only in the process whose name
 * matches the package. It then opens the IM database in every process. Each provider call returns
 * null and instead looks the id up in the local database. A stored row refreshes the RongIM cache,
 * and a missing one is fetched through IMQuickUtils. The static refresh methods wrap RongIM cache
 * updates and log their failures.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.utils.item.CustomizeMessage;

import dev.utils.app.logger.DevLogger;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

/**
 * detail: 缓存工具类
 */
public final class CacheUtils implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider, RongIM.GroupUserInfoProvider {
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CacheUtils() {
    }

    // 日志 TAG
    static final String LOG_TAG = "IMCacheUtils";

    static CacheUtils instance;

    /**
     * detail: 获取 CacheUtils 对象
     *
     * @return CacheUtils
     */
    public static CacheUtils getInstance() {
        // Created on the first call and reused afterwards; init and all three providers work on
        // this instance.
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    /**
     * detail: 初始化
     *
     * @param context Context
     */
    public void init(Context context) {
        // 初始化融云会话
        try { // 判断：非主进程则不初始化
            String processName = IMQuickUtils.getCurProcessName(context);
            // Matching the process name to the package name limits RongIM setup to the app's main
            // process; a null name skips setup entirely.
            if (processName != null && context.getApplicationInfo().packageName.equals(processName)) {
                RongIM.init(context);
                try {
                    // A failing manifest check is printed and does not stop the provider
                    // registration that follows.
                    RongPushClient.checkManifest(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 获取用户缓存信息
                RongIM.setUserInfoProvider(this, true);
                // 获取群组成员缓存信息
                RongIM.setGroupUserInfoProvider(this, true);
                // 获取群组缓存信息
                RongIM.setGroupInfoProvider(this, true);
                // 自定义消息
                RongIM.registerMessageType(CustomizeMessage.class);
            }
        } catch (Exception e) {
            // Errors from RongIM setup are logged and do not prevent the database from being
            // opened below.
            DevLogger.eTag(LOG_TAG, e, "rongIMInit");
        }
        // 打开数据库
        ImDatabaseOperator.INSTANCE.open(context);
    }

    /**
     * detail: 刷新返回群组信息 Bean 信息, 融云调用方法
     *
     * @param id 群组 ID
     * @return Group
     */
    @Override
    public Group getGroupInfo(String id) {
        DevLogger.dTag(LOG_TAG, "getGroupInfo - groupId: " + id);
        // Empty ids, the id "rong" and ids rejected by ValidateUtils.isValidId cause no lookup.
        if (!TextUtils.isEmpty(id) && !"rong".equals(id) && ValidateUtils.isValidId(id)) {
            // 从数据库获取群信息
            GroupInfoBean groupInfoBean = ImDatabaseOperator.selectGroupInfo(id);
            if (groupInfoBean != null) {
                // 刷新群缓存
                IMQuickUtils.refreshGroupInfoCache(groupInfoBean);
            } else {
                // 获取群信息
                IMQuickUtils.getGroupInfoLists(id);
            }
        }
        // Always null; data reaches RongIM only through the refresh calls above.
        return null;
    }

    /**
     * detail: 刷新群成员 Item 信息
     *
     * @param laiaiNumber 来哎号, 这里使用融云的 userId, 来哎号等同融云返回的 userId
     * @return GroupUserInfo
     */
    @Override
    public GroupUserInfo getGroupUserInfo(String groupId, String laiaiNumber) {
        // Both ids must pass the same checks, including ImUtils.isRequestSuccess being false for
        // each, before the database is read.
        DevLogger.dTag(LOG_TAG, "getGroupUserInfo - groupId: " + groupId + ", laiaiNumber: " + laiaiNumber);
        // 无效判断
        if (!TextUtils.isEmpty(laiaiNumber) && ValidateUtils.isValidId(laiaiNumber)
                && !"rong".equals(laiaiNumber)
                && !ImUtils.isRequestSuccess(laiaiNumber)
                && !TextUtils.isEmpty(groupId)
                && !"rong".equals(groupId)
                && ValidateUtils.isValidId(groupId)
                && !ImUtils.isRequestSuccess(groupId)
        ) {
            // 获取群组成员信息
            GroupMemberBean groupMemberBean = ImDatabaseOperator.selectGroupMember(groupId, laiaiNumber);
            // A stored member is pushed to the cache; otherwise IMQuickUtils checks the group's
            // members for this user.
            if (groupMemberBean != null) {
                // 刷新群缓存--群组成员
                IMQuickUtils.refreshGroupUserCache(groupMemberBean);
            } else {
                // 检查群成员
                IMQuickUtils.checkGroupMembersForUser(groupId, laiaiNumber);
            }
        }
        return null;
    }

    /**
     * detail: 刷新用户信息 userId, 其实等同来哎号(laiaiNumber)
     *
     * @param laiaiNumber 来哎号, 这里使用融云的 userId, 来哎号等同融云返回的 userId
     * @return UserInfo
     */
    @Override
    public UserInfo getUserInfo(String laiaiNumber) {
        // A random-chat id is first given its random nickname and a fixed portrait, then still
        // goes through the checks below.
        DevLogger.dTag(LOG_TAG, "getUserInfo - laiaiNumber: " + laiaiNumber);

        // 判断是不是匿名用户
        if (ConversationItem.isRandomChat(laiaiNumber)) {
            // 匿名会话
            refreshUserInfo(laiaiNumber,
                    ConversationItem.getRandomNickName(laiaiNumber),
                    "http://file.app.example/APPFiles/DefaultImg/randomUserIcon.png");
        }

        // 无效判断
        if (!TextUtils.isEmpty(laiaiNumber) && ValidateUtils.isValidId(laiaiNumber)
                && !"rong".equals(laiaiNumber) && !ImUtils.isRequestSuccess(laiaiNumber)
        ) {
            // 获取好友信息
            FriendBean friendBean = ImDatabaseOperator.selectFriend(laiaiNumber);
            if (friendBean != null) {
                // 刷新用户缓存
                IMQuickUtils.refreshFriendUserCache(friendBean);
            } else {
                // 获取好友信息
                IMQuickUtils.getFriendLists(laiaiNumber);
            }
        }
        return null;
    }

    /**
     * detail: 刷新群组信息
     *
     * @param targetId     会话目标 ID
     * @param groupName    会话名称
     * @param groupPortrait 群头像 URL 地址
     */
    public static void refreshGroupInfo(String targetId, String groupName, String groupPortrait) {
        try {
            // Any exception while building the Group or refreshing is logged under refGroupInfo
            // rather than thrown.
            RongIM.getInstance().refreshGroupInfoCache(new Group(targetId, groupName, Uri.parse(groupPortrait)));
        } catch (Exception e) {
            DevLogger.eTag(LOG_TAG, e, "refGroupInfo");
        }
    }

    /**
     * detail: 刷新群成员名称
     *
     * @param groupId       群 ID
     * @param laiaiNumber   来哎号
     * @param groupNickname 群昵称
     */
    public static void refreshGroupUserInfo(String groupId, String laiaiNumber, String groupNickname) {
        try {
            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, laiaiNumber, groupNickname));
        } catch (Exception e) {
            DevLogger.eTag(LOG_TAG, e, "refGroupUserInfo");
        }
    }

    /**
     * detail: 刷新用户信息
     *
     * @param userId       来哎号
     * @param nickName     用户昵称
     * @param portraitUrl 头像地址 URL
     */
    public static void refreshUserInfo(String userId, String nickName, String portraitUrl) {
        // The portrait string is parsed inside the try, so any failure while building the UserInfo
        // or refreshing is only logged.
        try {
            Uri uri = Uri.parse(portraitUrl);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, nickName, uri));
        } catch (Exception e) {
            DevLogger.eTag(LOG_TAG, e, "refUserInfo");
        }
    }
}
