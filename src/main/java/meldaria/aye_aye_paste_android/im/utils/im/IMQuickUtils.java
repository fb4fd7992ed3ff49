/*
 * Connects the app's login data and local IM database to the RongIM caches and to server fetch
 * requests. Refresh methods build a display name from a fixed candidate order of remark, nick name
 * and user name, plus an avatar with a default, and pass both to CacheUtils. Most update methods
 * first change a row through ImDatabaseOperator and then run the matching refresh. The fetch
 * checks pair a stored success flag in SharedPreferences with an in-memory ImUtils flag: a full
 * list is requested only while the stored flag is unset, and at most once while a request is in
 * flight, otherwise only a single item is asked for. Other helpers classify RichContentMessage by
 * title and look up the current process name.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator.UpdateField;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

/**
 * detail: IM的工具类
 */
public final class IMQuickUtils {

    /**
     * Tag for this class's DevLogger output. It is package-private, so other classes in this
     * package can log under it.
     */
    static final String LOG_TAG = "IMQuickUtils";

    private IMQuickUtils() {
    }

    // =

    /**
     * detail: 初始化 IM（空实现）
     *
     * @param context 上下文
     */
    public static void initIm(Context context) {
    }

    // =

    /**
     * detail: 清除IM缓存（空实现）
     */
    public static void clearImCache() {
    }

    // =

    /**
     * detail: 获取token
     */
    public static HttpRequest2 reqToken() {
        // Null is returned both when nobody is logged in and when building the request throws, so
        // callers must null-check the result.
        if (UserLoginManager.INSTANCE.loginBean != null) {
            try {
                String cLaiaiNumber = PreDealUtils.withAccountNumber("");

                // The account number is logged before the request is built, so the log keeps it
                // even when the build then fails.
                ErrorLogger.writeLog("getTokenReqMsg - laiaiNumber: " + cLaiaiNumber, ErrorLogger.LogType.IM);

                return ApiRequests.queryLaiaiNumberInfo(cLaiaiNumber);

            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "reqToken");
            }
        }
        return null;
    }

    // =

    /**
     * detail: 判断是否为个人名片图文消息
     *
     * @param richContentMessage RichContentMessage
     */
    public static boolean isBusinessCardMessage(RichContentMessage richContentMessage) {
        // There is no null check here. A null message or null title throws, is printed, and yields
        // false. Only the exact title "个人名片" matches.
        try {
            String title = richContentMessage.getTitle();
            if (title.equals("个人名片")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * detail: 判断是否为学院图文消息
     *
     * @param richContentMessage RichContentMessage
     */
    public static boolean isCollegeRichMessage(RichContentMessage richContentMessage) {
        // A null message returns false without reaching the catch, unlike isBusinessCardMessage.
        if (richContentMessage != null) {
            try {
                String title = richContentMessage.getTitle();
                if (title.equals("甲乙学院")) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * detail: 判断是否为知识库图文消息
     *
     * @param richContentMessage RichContentMessage
     */
    public static boolean isKnowledgeRichMessage(RichContentMessage richContentMessage) {
        if (richContentMessage != null) {
            try {
                String title = richContentMessage.getTitle();
                // Any one of three exact titles counts as a knowledge message.
                if (title.equals("艾百科") || title.equals("穴位") || title.equals("常见问题")) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * detail: 判断是否为非名片、非知识库的图文消息
     *
     * @param richContentMessage RichContentMessage
     * @return {@code true} 是，{@code false} 否
     */
    public static boolean isPlainRichMessage(RichContentMessage richContentMessage) {
        // College titles are not excluded, so a "甲乙学院" message counts as plain. A null message
        // also counts as plain, because both checks return false for it.
        if (!isBusinessCardMessage(richContentMessage) &&
                !isKnowledgeRichMessage(richContentMessage)) {
            return true;
        }
        return false;
    }

    // =

    /**
     * 刷新当前登录用户缓存
     *
     */
    public static void refreshCurrentUserCache() {
        // Reads the live LoginBean on each call, so a setter run on it just before, as in
        // updateUserHeadImg, is picked up here.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        if (loginBean != null) {
            try {
                String cLaiaiNumber = loginBean.getLaiaiNumber();
                String cUserName = loginBean.getUserName();
                String cNickName = loginBean.getNickName();
                String cUserHeadImg = loginBean.getUserHeadImg();
                // Candidates are the nick name first, then the user name, with "" passed as the
                // default. For example, an empty nick name with user name "U" caches "U". The
                // avatar goes through getUserHeadImgOrDefault.
                String newNickName = DevCommonUtils.toCheckValues("", cNickName, cUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(cUserHeadImg);
                CacheUtils.refreshUserInfo(cLaiaiNumber, newNickName, newUserHeadImg);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refCurUserInfo");
            }
        } else {
            DevLogger.dTag(LOG_TAG, "refCurUserInfo - 用户没登录");
        }
    }

    // =

    /**
     * 刷新好友用户缓存
     *
     * @param friendBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshFriendUserCache(FriendBean friendBean) {
        // Every path ends at the return false below, including a successful refresh.
        if (friendBean != null) {
            try {
                String userLaiaiNumber = friendBean.getLaiaiNumber();
                String userHeadImg = friendBean.getUserHeadImg();
                String userNickName = friendBean.getNickName();
                String userName = friendBean.getRemark();
                String userUserName = friendBean.getUserName();
                // For friends the remark comes first, then nick name, then user name. A remark "R"
                // wins over a nick name "N".
                String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                CacheUtils.refreshUserInfo(userLaiaiNumber, newNickName, newUserHeadImg);
                // Every refresh in this class except refreshCurrentUserCache follows the cache
                // update by telling RongIM not to attach user info to messages.
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refFriendUserCache");
            }
        }
        return false;
    }

    /**
     * 刷新搜索到的用户缓存
     *
     * @param searchFriendBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshSearchedUserCache(SearchFriendBean.AllBean searchFriendBean) {
        // Same name and avatar rules as refreshFriendUserCache, applied to a search result. It
        // also returns false on every path.
        if (searchFriendBean != null) {
            try {
                String userLaiaiNumber = searchFriendBean.getLaiaiNumber();
                String userHeadImg = searchFriendBean.getUserHeadImg();
                String userNickName = searchFriendBean.getNickName();
                String userName = searchFriendBean.getRemark();
                String userUserName = searchFriendBean.getUserName();
                String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                CacheUtils.refreshUserInfo(userLaiaiNumber, newNickName, newUserHeadImg);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refFriendUserCache");
            }
        }
        return false;
    }

    // =

    /**
     * 刷新群组信息缓存
     *
     * @param groupInfoBean 群信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupInfoCache(GroupInfoBean groupInfoBean) {
        // An empty group name is cached as "群聊". A missing head image falls back to a fixed
        // default group image.
        if (groupInfoBean != null) {
            try {
                String groupId = groupInfoBean.getId();            // 群id
                String groupName = groupInfoBean.getGroupName();      // 群名字
                String groupHeadImg = groupInfoBean.getGroupHeadImg();    // 群头像
                String newGroupName = DevCommonUtils.toCheckValue("群聊", groupName);
                String newGroupHeadImg = PreDealUtils.getImageUrlOrDefault(groupHeadImg,
                        "https://files.example/APPFiles/GroupImg/Group5x.png");
                CacheUtils.refreshGroupInfo(groupId, newGroupName, newGroupHeadImg);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refGroupInfoCache");
            }
        }
        return false;
    }

    /**
     * 刷新群组信息缓存
     *
     * @param groupId   群Id
     * @param groupName 群名称
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupInfoCacheById(String groupId, String groupName) {
        // A null groupId skips everything and returns false. An empty one is passed on unchanged.
        if (groupId != null) {
            try {
                String newGroupName = DevCommonUtils.toCheckValue("群聊", groupName);
                // Both arguments are the same constant, so the avatar cached here is the default
                // group image, not the group's own. refreshGroupInfoCache uses the bean's image
                // instead.
                String newGroupHeadImg = PreDealUtils.getImageUrlOrDefault(
                        "https://files.example/APPFiles/GroupImg/Group5x.png",
                        "https://files.example/APPFiles/GroupImg/Group5x.png");
                CacheUtils.refreshGroupInfo(groupId, newGroupName, newGroupHeadImg);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
                // Among the refresh methods, only this one reports success with true.
                return true;
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refGroupInfoCache");
            }
        }
        return false;
    }

    /**
     * 刷新群成员用户缓存
     *
     * @param groupMemberBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupUserCache(GroupMemberBean groupMemberBean) {
        // Caches only the member's global name and avatar. The group-specific nickname is left to
        // refreshGroupMemberCacheEx.
        if (groupMemberBean != null) {
            try {
                String userLaiaiNumber = groupMemberBean.getLaiaiNumber();
                String userHeadImg = groupMemberBean.getUserHeadImg();
                String userNickName = groupMemberBean.getNickName();
                String userName = groupMemberBean.getRemark();
                String userUserName = groupMemberBean.getUserName();
                String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                CacheUtils.refreshUserInfo(userLaiaiNumber, newNickName, newUserHeadImg);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refGroupUserCache");
            }
        }
        return false;
    }

    // =

    /**
     * 刷新群成员用户缓存
     *
     * @param groupId         群Id
     * @param groupMemberBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupMemberCache(String groupId, GroupMemberBean groupMemberBean) {
        // Passes cacheUserInfo as true, so both the global user entry and this group's nickname
        // are refreshed.
        return refreshGroupMemberCacheEx(groupId, groupMemberBean, true);
    }

    /**
     * 刷新群成员用户缓存
     *
     * @param groupId         群Id
     * @param groupMemberBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupMemberCacheEx(String groupId, GroupMemberBean groupMemberBean, boolean cacheUserInfo) {
        if (groupMemberBean != null) {
            try {
                String userLaiaiNumber = groupMemberBean.getLaiaiNumber();
                String userHeadImg = groupMemberBean.getUserHeadImg();
                String userNickName = groupMemberBean.getNickName();
                String userName = groupMemberBean.getRemark();
                String userUserName = groupMemberBean.getUserName();
                String groupNickName = groupMemberBean.getUremark();
                // False skips the global user entry. updateUserInfo passes false because
                // refreshSearchedUserCache has already written that entry.
                if (cacheUserInfo) {
                    String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                    String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                    CacheUtils.refreshUserInfo(userLaiaiNumber, newNickName, newUserHeadImg);
                }
                // The in-group name puts the personal remark ahead of the group remark from
                // getUremark. With remark empty, group remark "G" and nick name "N", the result is
                // "G"; with remark "R" set, "R" wins. The global name from the same bean would be
                // "N".
                String newGroupNickName = DevCommonUtils.toCheckValues("", userName, groupNickName, userNickName, userUserName);
                CacheUtils.refreshGroupUserInfo(groupId, userLaiaiNumber, newGroupNickName);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refGroupUserCache");
            }
        }
        // As with the other member refreshes, a successful run still ends here with false.
        return false;
    }

    /**
     * 刷新群成员用户缓存
     *
     * @param groupId         群Id
     * @param userLaiaiNumber 用户laiaiNumber
     * @param groupMemberBean 用户信息
     * @return {@code true} 结果成功, {@code false} 结果失败
     */
    public static boolean refreshGroupMemberCacheFor(String groupId, String userLaiaiNumber, GroupMemberBean groupMemberBean) {
        // Works like refreshGroupMemberCacheEx with cacheUserInfo true, except the cache key is
        // the userLaiaiNumber argument, not the bean's own laiaiNumber.
        if (groupMemberBean != null) {
            try {
                String userHeadImg = groupMemberBean.getUserHeadImg();
                String userNickName = groupMemberBean.getNickName();
                String userName = groupMemberBean.getRemark();
                String userUserName = groupMemberBean.getUserName();
                String groupNickName = groupMemberBean.getUremark();
                String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                CacheUtils.refreshUserInfo(userLaiaiNumber, newNickName, newUserHeadImg);
                String newGroupNickName = DevCommonUtils.toCheckValues("", userName, groupNickName, userNickName, userUserName);
                CacheUtils.refreshGroupUserInfo(groupId, userLaiaiNumber, newGroupNickName);
                RongIM.getInstance().setMessageAttachedUserInfo(false);
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "refGroupUserCache");
            }
        }
        return false;
    }

    // =

    /**
     * detail: 设置@提醒的用户信息
     *
     * @param groupMemberBean 群成员用户信息
     */
    public static boolean setMentionMember(GroupMemberBean groupMemberBean) {
        // Builds a RongIM UserInfo with the same name and avatar rules as the friend refresh and
        // hands it to the mention manager. It returns true only when nothing throws.
        if (groupMemberBean != null) {
            try {
                String userLaiaiNumber = groupMemberBean.getLaiaiNumber();
                String userHeadImg = groupMemberBean.getUserHeadImg();
                String userNickName = groupMemberBean.getNickName();
                String userName = groupMemberBean.getRemark();
                String userUserName = groupMemberBean.getUserName();
                String newNickName = DevCommonUtils.toCheckValues("", userName, userNickName, userUserName);
                String newUserHeadImg = PreDealUtils.getUserHeadImgOrDefault(userHeadImg);
                // Uri.parse receives whatever getUserHeadImgOrDefault returned. A throw anywhere
                // in this block leads to false.
                UserInfo userInfo = new UserInfo(userLaiaiNumber, newNickName,
                        Uri.parse(newUserHeadImg));
                RongMentionManager.getInstance().mentionMember(userInfo);
                return true;
            } catch (Exception e) {
                DevLogger.eTag(LOG_TAG, e, "setMentionMember");
            }
        }
        return false;
    }

    // =

    /**
     * detail: 更新群组资料
     *
     * @param groupId    群 id
     * @param updateInfo 更新内容
     * @param field      更新字段
     */
    public static void updateGroupInfo(String groupId,
                                       String updateInfo,
                                       UpdateField field) {
        // upCache false is passed on to ImDatabaseOperator.updateGroupInfoByField.
        updateGroupInfoAndCache(groupId, updateInfo, field, false);
    }

    /**
     * detail: 更新群组资料
     *
     * @param groupId    群 id
     * @param updateInfo 更新内容
     * @param field      更新字段
     */
    public static void updateGroupInfoAndCache(String groupId,
                                               String updateInfo,
                                               UpdateField field,
                                               boolean upCache) {
        // With no stored group row, there is neither a database update nor a cache refresh.
        GroupInfoBean groupInfoBean = ImDatabaseOperator.selectGroupInfo(groupId);
        if (groupInfoBean != null) {
            // The database update runs inside this log argument, so removing the log line would
            // drop the update. updateGroupMember, updateUserInAllGroups, updateFriend and
            // updateUserInfo follow the same pattern.
            DevLogger.dTag(LOG_TAG, "updateGroupInfo -> " +
                    ImDatabaseOperator.updateGroupInfoByField(groupInfoBean,
                            updateInfo, field, upCache));
            // Only name and head image changes touch the RongIM group cache. Other fields change
            // the database row alone.
            switch (field) {
                case GROUP_NAME:
                case GROUP_HEAD:
                    // The refresh rebuilds name and image from groupInfoBean, the same object
                    // handed to updateGroupInfoByField above.
                    refreshGroupInfoCache(groupInfoBean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * detail: 更新群成员信息
     *
     * @param groupId    群 id
     * @param userId     用户 id
     * @param updateInfo 更新内容
     * @param field      更新字段
     */
    public static void updateGroupMember(String groupId,
                                          String userId,
                                          String updateInfo,
                                          UpdateField field) {
        // Nothing happens when this user has no stored row in that group.
        GroupMemberBean groupMemberBean = ImDatabaseOperator.selectGroupMember(groupId, userId);
        if (groupMemberBean != null) {
            DevLogger.dTag(LOG_TAG, "updateGroupMember(单条) -> " +
                    ImDatabaseOperator.updateGroupMemberByField(groupMemberBean,
                            updateInfo, field));
            // Refreshes both the global user entry and this group's nickname.
            refreshGroupMemberCache(groupId, groupMemberBean);
        }
    }

    /**
     * detail: 更新群成员信息（多个）
     *
     * @param userId     用户 id
     * @param updateInfo 更新内容
     * @param field      更新字段
     */
    public static void updateUserInAllGroups(String userId,
                                           String updateInfo,
                                           UpdateField field) {
        // There is one row per group the user belongs to, and each is updated and then refreshed.
        ArrayList<GroupMemberBean> groupMemberList = ImDatabaseOperator.selectGroupMemberList(userId);
        if (groupMemberList != null) {
            if (groupMemberList.size() != 0) {
                // Null entries are skipped without stopping the loop.
                for (GroupMemberBean groupMemberBean : groupMemberList) {
                    if (groupMemberBean != null) {
                        DevLogger.dTag(LOG_TAG, "updateGroupMembers(多条) -> " +
                                ImDatabaseOperator.updateGroupMemberByField(groupMemberBean,
                                        updateInfo, field));
                        // refreshGroupUserCache writes only the global name and avatar, so group
                        // nicknames are not rebuilt in this loop.
                        refreshGroupUserCache(groupMemberBean);
                    }
                }
            }
        }
    }

    // =

    /**
     * detail: 修改头像后更新到群聊、通讯录
     *
     * @param updateInfo 更新内容
     */
    public static void updateUserHeadImg(String updateInfo) {
        // An empty value returns before anything changes, so a blank avatar is never written.
        if (TextUtils.isEmpty(updateInfo)) {
            return;
        }
        LoginBean loginBean = UserLoginManager.INSTANCE.getLoginBean();
        if (loginBean != null) {
            // The login bean is changed before refreshCurrentUserCache, which reads it, so the
            // cache gets the new avatar. Swapping the two lines would cache the old one.
            loginBean.setUserHeadImg(updateInfo);
            refreshCurrentUserCache();
            String userId = PreDealUtils.withAccountNumber("");
            // The friend row, the group member rows and event 30013 follow only with a non-empty
            // account number. The message-thread notice below is sent either way.
            if (!TextUtils.isEmpty(userId)) {
                updateFriend(userId, updateInfo, UpdateField.USER_HEAD);
                updateUserInAllGroups(userId, updateInfo, UpdateField.USER_HEAD);
                // Event 30013 goes through ImUtils.imObserver after both database updates have
                // run.
                ImUtils.imObserver.notifyEventWithArgs(30013);
            }
            MsgThreadUserNotifier.getInstance().notifyMsgThreadUserHead(updateInfo);
        }
    }

    /**
     * detail: 修改昵称后更新到群聊、通讯录
     *
     * @param updateInfo 更新内容
     */
    public static void updateNickName(String updateInfo) {
        // Same steps as updateUserHeadImg, applied to the nick name.
        if (TextUtils.isEmpty(updateInfo)) {
            return;
        }
        LoginBean loginBean = UserLoginManager.INSTANCE.getLoginBean();
        if (loginBean != null) {
            loginBean.setNickName(updateInfo);
            refreshCurrentUserCache();
            String userId = PreDealUtils.withAccountNumber("");
            if (!TextUtils.isEmpty(userId)) {
                updateFriend(userId, updateInfo, UpdateField.NICK_NAME);
                updateUserInAllGroups(userId, updateInfo, UpdateField.NICK_NAME);
                ImUtils.imObserver.notifyEventWithArgs(30013);
            }
            MsgThreadUserNotifier.getInstance().notifyMsgThreadUserNickName(updateInfo);
        }
    }

    // =

    /**
     * detail: 更新用户信息到好友及其所在的群成员
     *
     * @param searchFriendBean SearchFriendBean.AllBean
     */
    public static void updateUserInfo(SearchFriendBean.AllBean searchFriendBean) {
        // Two separate try blocks, so a failure in the friend part does not stop the group member
        // part.
        if (searchFriendBean != null) {
            try {
                String userId = searchFriendBean.getLaiaiNumber();
                // Only an existing friend gets its friend row rewritten. The sort key from
                // SortKeyUtils is passed as a string via key + "".
                if (ImDatabaseOperator.judgeFriend(userId)) {
                    int key = SortKeyUtils.getSearchFriendSortKey(searchFriendBean);
                    DevLogger.dTag(LOG_TAG, "updateUserInfo - 更新结果：" +
                            ImDatabaseOperator.updateFriendRow(searchFriendBean.getMobile(),
                                    searchFriendBean.getUserHeadImg(),
                                    searchFriendBean.getNickName(),
                                    searchFriendBean.getRemark(),
                                    searchFriendBean.getUserName(),
                                    searchFriendBean.getAgentLevel(),
                                    searchFriendBean.getProvinceID(),
                                    searchFriendBean.getLaiaiNumber(),
                                    key + "",
                                    searchFriendBean.getSex(),
                                    searchFriendBean.getBackgroundPicture()));
                }
                // Runs for friends and non-friends alike. If anything above throws, this global
                // refresh is skipped, and the loop below, with cacheUserInfo false, does not make
                // it up.
                refreshSearchedUserCache(searchFriendBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                int key = SortKeyUtils.getSearchFriendSortKey(searchFriendBean);
                // Runs whether or not the user is a friend. The member rows are then read back, so
                // each group's cache entry is rebuilt from them.
                DevLogger.dTag(LOG_TAG, "updateGroupMembers - 更新结果：" +
                        ImDatabaseOperator.updateGroupMemberPartial(searchFriendBean.getMobile(),
                                searchFriendBean.getUserHeadImg(),
                                searchFriendBean.getNickName(),
                                searchFriendBean.getRemark(),
                                searchFriendBean.getUserName(),
                                searchFriendBean.getProvinceID(),
                                searchFriendBean.getLaiaiNumber(),
                                searchFriendBean.getAgentLevel(),
                                key + "",
                                searchFriendBean.getSex(),
                                searchFriendBean.getBackgroundPicture()));
                String userId = searchFriendBean.getLaiaiNumber();
                // A null list makes the for loop throw, which the outer catch absorbs.
                ArrayList<GroupMemberBean> groupMemberList = ImDatabaseOperator.selectGroupMemberList(userId);
                for (GroupMemberBean groupMemberBean : groupMemberList) {
                    // 单个成员失败不影响其他成员
                    try {
                        refreshGroupMemberCacheEx(groupMemberBean.getGroupId(), groupMemberBean, false);
                    } catch (Exception ignore) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sent even for a null searchFriendBean, and after both blocks have finished or failed.
        ImUtils.imObserver.notifyEventWithArgs(20002);
    }

    // =

    /**
     * detail: 检验当前登录用户所在群的成员列表，必要时发起请求
     *
     * @param groupId 群聊 id
     * @return 始终为 {@code false}
     */
    public static boolean checkGroupMembers(String groupId) {
        // Always checks the logged-in user, so an unloaded member list leads to a full-list
        // request.
        String cLaiaiNumber = PreDealUtils.withAccountNumber("");
        return getGroupMembers(groupId, cLaiaiNumber, false);
    }


    /**
     * detail: 检验群中某个用户的成员信息，必要时发起请求
     *
     * @param groupId 群聊 id
     * @return 始终为 {@code false}
     */
    public static boolean checkGroupMembersForUser(String groupId, String userId) {
        // Passing true asks for this one member once the group's list has loaded. Before that,
        // only a userId equal to the login number starts the full request.
        return getGroupMembers(groupId, userId, true);
    }

    /**
     * Every path returns false, since result is never set to true. The stored flag
     * isReqGroupMembersSuc_ plus the group id picks the branch. When set, only single-member
     * requests are made, and only if getForNoLocalSave is true. When unset, the full list may be
     * requested. Example: flag unset, login "u1", and checkGroupMembersForUser("g1", "u2") does
     * nothing, because "u2" is not the login number.
     */
    private static boolean getGroupMembers(String groupId, String userId, boolean getForNoLocalSave) {
        boolean result = false;
        String cLaiaiNumber = PreDealUtils.withAccountNumber("");
        String isReqGroupMembersSucKey = "isReqGroupMembersSuc_" + groupId;
        // With no login number, nothing is requested.
        if (!TextUtils.isEmpty(cLaiaiNumber)) {
            boolean isReqGroupMembersSuc = SharedPreferencesUtils.getBoolean(isReqGroupMembersSucKey, false);   // 记录群下用户列表请求是否成功
            if (isReqGroupMembersSuc) {
                if (getForNoLocalSave) {
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE, "checkGroupMembers - 检验某个群成员列表," +
                            "单个群成员 -> 查询的 groupId: " + groupId +
                            ", 登录的 cLaiaiNumber: " + cLaiaiNumber + ", 查询的 userId: " + userId);
                    ImRequestUtils.getGroupMember(cLaiaiNumber, groupId, userId);
                }
            } else {
                // The full member list is requested only when BarUtils.P holds for userId and the login
                // number.
                if (DevCommonUtils.isEquals(userId, cLaiaiNumber)) {
                    // The ImUtils guard is set before the request is sent, so repeated calls while
                    // it is in flight only log. resetGroupMembersState clears the guard again.
                    if (!ImUtils.isRequestDone(groupId)) {
                        ImUtils.setRequestDone(true, groupId);
                        ImLogger.log(OperateLogType.IM_OTHER_OPERATE,
                                "checkGroupMembers - 检验某个群成员列表,开始请求... -> " +
                                        "查询的 groupId: " + groupId + ", 登录的 cLaiaiNumber: " + cLaiaiNumber);
                        ImRequestUtils.getGroupMemberList(cLaiaiNumber, 0, groupId);
                    } else {
                        ImLogger.log(OperateLogType.IM_OTHER_OPERATE, "checkGroupMembers - 检验某个群成员列表,请求中... -> " +
                                "查询的 groupId: " + groupId + ", 登录的 cLaiaiNumber: " + cLaiaiNumber);
                    }
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 登录用户进入群
     *
     * @param context       Context
     * @param userId        登录用户 Id
     * @param groupCreateId 群创建人Id
     * @param groupId       群Id
     * @param groupName     群名称
     */

    public static void refreshLoginUser(final Context context, final String userId, final String groupCreateId,
                                        final String groupId, final String groupName) {
        // Runs in this order: fetch the group's info, check members, cache the name with the
        // default avatar, send the create-group message, then open the chat. The member check asks
        // for a full list only when userId is the login number. The cache is filled before the
        // chat is started.
        ImRequestUtils.refreshGroupInfo(userId, groupId);
        getGroupMembers(groupId, userId, false);
        refreshGroupInfoCacheById(groupId, groupName);
        RongImQuickUtils.sendCreateGroupMessage(groupId, groupCreateId);
        RongImQuickUtils.startGroupChat(context, groupId, groupName);
    }

    /**
     * detail: 重置群请求状态
     */
    public static void resetGroupMembersState(String groupId) {
        // Clears both the stored success flag and the in-memory request guard, so the next
        // checkGroupMembers by the login user requests the full list again. Separate try blocks
        // keep one failure from skipping the other.
        String isReqGroupMembersSucKey = "isReqGroupMembersSuc_" + groupId;
        try {
            SharedPreferencesUtils.putBoolean(isReqGroupMembersSucKey, false);
        } catch (Exception ignore) {
        }
        try {
            ImUtils.setRequestDone(false, groupId);
        } catch (Exception ignore) {
        }
    }

    // =

    /**
     * detail: 获取当前进程名称
     *
     * @param context 上下文
     * @return 进程名称
     */
    public static String getCurProcessName(Context context) {
        // Matches the current pid against the running processes. Returns null when no entry
        // matches or when the lookup throws, for example on a null context or a null process list.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            DevLogger.eTag(LOG_TAG, e, "getCurProcessName");
        }
        return null;
    }

    // =

    /**
     * detail: 检验获取好友列表
     *
     * @param filterLaiaiNumber 筛选的 laiaiNumber
     * @return {@code true} 正确，{@code false} 错误
     */
    public static boolean getFriendLists(String filterLaiaiNumber) {
        // Same gating as getGroupMembers, but with one global flag, and the result is also false
        // on every path. With the flag set, an empty filterLaiaiNumber requests nothing.
        boolean result = false;
        String cLaiaiNumber = PreDealUtils.withAccountNumber("");
        String isReqFriendListSucKey = "isReqFriendListSuc";
        if (!TextUtils.isEmpty(cLaiaiNumber)) {
            boolean isReqFriendListSuc = SharedPreferencesUtils.getBoolean(isReqFriendListSucKey, false);   // 记录好友列表请求是否成功
            if (isReqFriendListSuc) {
                if (!TextUtils.isEmpty(filterLaiaiNumber)) {
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE,
                            "getFriendLists - 检验获取好友列表,单个好友 -> " +
                                    "查询的 laiaiNumber: " + filterLaiaiNumber +
                                    ", 登录的 laiaiNumber: " + cLaiaiNumber);
                    // With the flag set, one friend is fetched by filterLaiaiNumber instead of the
                    // whole list.
                    ImRequestUtils.getFriend(cLaiaiNumber, filterLaiaiNumber);
                }
            } else {
                if (!ImUtils.isFriendListLoaded()) {
                    ImUtils.setFriendListLoaded(true);
                    // The saved page lets a load resume. At page 0 the friend table is wiped
                    // first, while a saved page of 3 requests page 3 and keeps the rows already
                    // stored.
                    int pageNo = SharedPreferencesUtils.getIntFromDefaultPrefs("getFriendListPage", 0);
                    if (pageNo == 0) {
                        ImDatabaseOperator.clearFriendTable();
                    }
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE, "getFriendLists - 检验获取好友列表,开始请求... -> " +
                            "登录的 laiaiNumber: " + cLaiaiNumber + ", 页数: " + pageNo);
                    ImRequestUtils.getFriendLists(cLaiaiNumber, pageNo);
                } else {
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE, "getFriendLists - 检验获取好友列表,请求中... -> " +
                            "登录的 laiaiNumber: " + cLaiaiNumber);
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * detail: 检验获取群列表
     *
     * @return {@code true} 正确，{@code false} 错误
     */
    public static boolean getGroupInfoLists(String groupId) {
        // Same gating as getFriendLists, keyed by isReqGroupInfoListSuc and
        // ImUtils.isGroupInfoListLoaded. It also returns false on every path.
        boolean result = false;
        String cLaiaiNumber = PreDealUtils.withAccountNumber("");
        String isReqGroupInfoListSucKey = "isReqGroupInfoListSuc";
        if (!TextUtils.isEmpty(cLaiaiNumber)) {
            boolean isReqGroupInfoSuc = SharedPreferencesUtils.getBoolean(isReqGroupInfoListSucKey, false);   // 记录群列表请求是否成功
            if (isReqGroupInfoSuc) {
                if (!TextUtils.isEmpty(groupId)) {
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE, "getGroupInfoLists - 检验获取群列表,单个群 -> " +
                            "查询的 groupId: " + groupId + ", 登录的 userId: " + cLaiaiNumber);
                    // With the flag set, a non-empty groupId fetches that one group's info again.
                    // An empty one requests nothing.
                    ImRequestUtils.refreshGroupInfo(cLaiaiNumber, groupId);
                }
            } else {
                if (!ImUtils.isGroupInfoListLoaded()) {
                    ImUtils.setGroupInfoListLoaded(true);
                    // There is no paging here: the group table is cleared on every full request
                    // before it is sent.
                    ImDatabaseOperator.clearGroupInfoTable();
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE,
                            "getGroupInfoLists - 检验获取群列表,开始请求... -> " +
                                    "登录的 userId: " + cLaiaiNumber);
                    ImRequestUtils.getGroupInfoLists(cLaiaiNumber);
                } else {
                    ImLogger.log(OperateLogType.IM_OTHER_OPERATE,
                            "getGroupInfoLists - 检验获取群列表,请求中... -> " +
                                    "登录的 userId: " + cLaiaiNumber);
                    result = false;
                }
            }
        }
        return result;
    }

    // =

    /**
     * detail: 更新好友信息
     *
     * @param userId     用户 id
     * @param updateInfo 更新内容
     * @param field      更新字段
     */
    public static void updateFriend(String userId,
                                    String updateInfo,
                                    UpdateField field) {
        // With no stored friend row for userId, nothing changes. The self-updates in
        // updateUserHeadImg and updateNickName reach this with the login number.
        FriendBean friendBean = ImDatabaseOperator.selectFriend(userId);
        if (friendBean != null) {
            DevLogger.dTag(LOG_TAG, "updateFriend -> " +
                    ImDatabaseOperator.updateFriendByField(friendBean, updateInfo, field));
            refreshFriendUserCache(friendBean);
        }
    }

}
