/*
 * Receives IM messages for an abstract Android service and turns custom control messages into
 * local database updates, server refresh requests and numbered events posted on
 * ImUtils.imObserver. dealIMListener is the entry point: it installs a connection-status callback,
 * calls initIMParams to configure the IM kit and swap its extension modules, then registers this
 * service as the receive-message listener and unread-count observer. Each incoming message reaches
 * onReceived, which first handles administrator pushes and then passes CustomizeMessage content to
 * dealCustomMessage when the static isDealNotify flag allows. CustomMessageType maps the content
 * text to an action, and checkIsNotify uses the static hashCheckRef map to drop repeated nickname
 * and avatar changes.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.NotifyManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.im.bean.NotifyBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.TokenListener;
import meldaria.aye_aye_paste_android.im.utils.base.rim.extension.RIMExtensionModule;
import meldaria.aye_aye_paste_android.im.utils.im.ImConnectUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImOperateLogger;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.GroupNotifyUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.item.CustomizeMessage;
import meldaria.aye_aye_paste_android.im.utils.item.FriendStatus;

import com.google.gson.Gson;
import com.ixdetec.bqmmplugin.emoji.BqmmExtensionModule;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import listener.RIMListener;

/**
 * Declared abstract, so a concrete subclass is what runs as the service; one instance acts as the
 * callback target for every registration made in dealIMListener.
 */
public abstract class RIMService extends Service implements RIMListener, RongIMClient.OnReceiveMessageListener, IUnReadMessageObserver {

    /**
     * Log tag passed to DevLogger and ImOperateLogger calls throughout the class.
     */
    static final String TAG = "RIMService";

    /** 是否监听IM */
    static boolean isIMListener = true;

    /** 检查- 接收到重复消息操作 */
    static final HashMap<CustomMessageType, HashMap<String, String>> hashCheckRef = new HashMap<>();

    /** 是否进行消息通知处理 */
    static boolean isDealNotify = true;

    /**
     * Forgets every remembered value, so the next nickname or avatar change for any user is
     * applied even if it equals one seen before.
     */
    public static void clear() {
        hashCheckRef.clear();
    }

    /**
     * Turns custom-message processing back on for messages that arrive from now on.
     */
    public static void dealNotify() {
        isDealNotify = true;
    }

    /**
     * Suspends custom-message processing; nothing here queues the messages skipped meanwhile, so
     * dealNotify does not replay them.
     */
    public static void reDealNotify() {
        isDealNotify = false;
    }

    /** 检查是否接收到重复消息 */
    boolean checkIsNotify(CustomMessageType type, String operator, String value) {
        // Returns true when value differs from the one last stored for this type and operator,
        // storing the new value first; false means a repeat. Example: nickname "A" from operator
        // 123 returns true and is stored, a second "A" returns false, then "B" returns true and
        // replaces it. An operator missing from the inner map reads as null, so its first non-null
        // value counts as new. Any exception is swallowed and the method returns false.
        try {
            HashMap<CustomMessageType, HashMap<String, String>> map = hashCheckRef;
            HashMap<String, String> maps = map.get(type);
            if (maps == null) {
                maps = new HashMap<>();
                maps.put(operator, value);
                map.put(type, maps);
                return true; // 缓存中无数据则直接返回处理
            } else {
                String vla = maps.get(operator);
                if (!DevCommonUtils.isEquals(vla, value)) { // 如果不相等则更新到缓存中
                    maps.put(operator, value);
                    map.put(type, maps);
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** 处理自定义消息 */
    void dealCustomMessage(String messageId, String unknowDatabase, String operator, String operatorId) {
        // The content text is matched by substring against the keys in CustomMessageType; text
        // with no known key gives null and nothing happens. onReceived passes the sender's user id
        // as operator and the message target id as operatorId, and the group branches below use
        // operatorId as the group id.
        CustomMessageType type = CustomMessageType.getCustomMessageType(unknowDatabase);
        if (type == null) return;
        ImOperateLogger.logMessageTrigger(TAG, "dealCustomMessage", type.getVal(), operatorId);
        // Current account number. Several branches stop when it is empty, others use it to ignore
        // changes the current user made or to parameterise server requests.
        String currentLaiAiNumber = PreDealUtils.withAccountNumber(""); // 当前用户赖爱号
        switch (type) {
            case ADD_FRIEND: // 收到发添加好友请求
                // Re-fetches the pending invite count and marks the contact entry for operatorId,
                // both only when an account number is present.
                if (!TextUtils.isEmpty(currentLaiAiNumber)) {
                    // 重新获取好友邀请列表
                    ImRequestUtils.getInviteMessageCount(currentLaiAiNumber);
                    // 删除好友请求 - 数据加操作
                    ImDatabaseOperator.updatePhoneContactState(operatorId, FriendStatus.PC_IS_ACCEPT_ACCEPTANCE);
                }
                break;
            case UPDATE_GROUP_NAME: // 更改群名称
                // The result of ImUtils.removeString on the raw content and the type key is
                // treated as the payload. An empty name or a missing group id ends processing
                // before the database is touched.
                String groupName = ImUtils.removeString(unknowDatabase, "updateGroupName");
                if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(operatorId)) return;
                // 更新 - 通讯录群信息表
                IMQuickUtils.updateGroupInfo(operatorId, groupName, ImDatabaseOperator.UpdateField.GROUP_NAME);
                // 设置 - 通知更新群信息
                ImUtils.imObserver.notifyEventWithArgs(30009, operatorId);
                break;
            case UPDATE_FRIEND_NICK_NAME: // 更改好友昵称
                String nickName = ImUtils.removeString(unknowDatabase, "updateFriendNickName");
                // A change whose sender equals the current account is ignored. checkIsNotify then
                // filters repeats, so the friend table, the member rows in every group and the
                // observers are updated once per distinct nickname from each sender.
                if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(operator)
                        && !TextUtils.isEmpty(currentLaiAiNumber) && !operator.equals(currentLaiAiNumber)) {
                    // 判断是否已经接收到消息
                    if (checkIsNotify(type, operator, nickName)) {
                        ImDatabaseOperator.UpdateField field = ImDatabaseOperator.UpdateField.NICK_NAME;
                        // 更新 - 数据库好友表
                        IMQuickUtils.updateFriend(operator, nickName, field);
                        // 更新 - 群成员表
                        IMQuickUtils.updateUserInAllGroups(operator, nickName, field);
                        // 通知更新好友资料
                        ImUtils.imObserver.notifyEventWithArgs(30013, operator);
                    }
                }
                break;
            case UPDATE_FRIEND_HEAD: // 更改好友头像
                String imgUrl = ImUtils.removeString(unknowDatabase, "updatePortrait");
                // Same guards and duplicate check as the nickname branch, keyed on the avatar URL
                // instead of the name.
                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(operator)
                        && !TextUtils.isEmpty(currentLaiAiNumber) && !operator.equals(currentLaiAiNumber)) {
                    // 判断是否已经接收到消息
                    if (checkIsNotify(type, operator, imgUrl)) {
                        ImDatabaseOperator.UpdateField field = ImDatabaseOperator.UpdateField.USER_HEAD;
                        // 更新 - 数据库好友表
                        IMQuickUtils.updateFriend(operator, imgUrl, field);
                        // 更新 - 群成员表
                        IMQuickUtils.updateUserInAllGroups(operator, imgUrl, field);
                        // 通知更新好友资料
                        ImUtils.imObserver.notifyEventWithArgs(30013, operator);
                    }
                }
                break;
            case UPDATE_GROUP_UREMARK: // 更改群备注
                String remake = ImUtils.removeString(unknowDatabase, "updateGroupNickName");
                // Only the group id and the sender are required; remake may be empty or null and
                // is still written as that member's remark.
                if (!TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(operator)) {
                    IMQuickUtils.updateGroupMember(operatorId, operator, remake, ImDatabaseOperator.UpdateField.GROUP_USER_REMARK);
                }
                break;
            case DELETE_FRIEND: // 删除好友
                String laiaiNumber = ImUtils.removeString(unknowDatabase, "deleteFriend");
                // operatorId drives every step here; laiaiNumber parsed from the payload is only
                // forwarded with event 30016. The contact state is set to not-a-friend last, after
                // the friend row, the conversation, its messages and the group-member remarks are
                // cleared.
                if (!DevCommonUtils.isAnyEmpty(currentLaiAiNumber, operatorId)) {
                    // 更改数据库状态 -> 取消好友
                    ImDatabaseOperator.deleteFriend(operatorId);
                    // 重新获取好友数据
                    ImRequestUtils.getFriend(currentLaiAiNumber, operatorId);
                    // 删除好友的会话
                    RongImQuickUtils.deleteFriendConversation(operatorId, false);
                    // 删除好友IM收发消息
                    RongImQuickUtils.removeConversationAll(Conversation.ConversationType.PRIVATE, operatorId);
                    // 修改群成员表取消好友
                    IMQuickUtils.updateUserInAllGroups(operatorId, "", ImDatabaseOperator.UpdateField.GROUP_USER_REMARK);
                    // 通知删除好友
                    ImUtils.imObserver.notifyEventWithArgs(30016, operatorId, laiaiNumber);
                    // 更新好友状态 -> 不是好友
                    ImDatabaseOperator.updatePhoneContactState(operatorId, FriendStatus.PC_NOT_FRIEND);
                }
                break;
            case RECALL_MSG: // 撤回消息
                // The extracted payload is not used; recalls change no local state here.
                ImUtils.removeString(unknowDatabase, "recallMsg");
                break;
            case CREATE_GROUP: // 创建群
                String laiaiNumberc = ImUtils.removeString(unknowDatabase, "createGroup");
                // Needs both the payload and an account number. A failure in the refresh request
                // is logged rather than thrown, so onReceived still returns true.
                if (DevCommonUtils.isAnyEmpty(laiaiNumberc, currentLaiAiNumber)) return;
                try {
                    ImRequestUtils.refreshGroupInfo(currentLaiAiNumber, operatorId);
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, type.getVal());
                }
                break;
            case AGREE_UPGRADE_APPLY: // 经销商升级被同意
                // Ignored when the current account sent it or when either id is missing.
                if (DevCommonUtils.isAnyEmpty(operator, currentLaiAiNumber) || operator.equals(currentLaiAiNumber)) return;
                ImUtils.imObserver.notifyEventWithArgs(30005);
                break;
            case CIRCLE_MSG: // 朋友圈动态消息
                // Broadcasts the MY_MSG_SET_DOT action with no extras for receivers elsewhere in
                // the app.
                sendBroadcast(new Intent("MY_MSG_SET_DOT")); // 设置小红点
                break;
            case ACCEPT_FRIEND: // 接受好友
                // 更新 - 接口好友
                IMQuickUtils.getFriendLists(operatorId);
                // 更新好友状态 -> 已是好友
                ImDatabaseOperator.updatePhoneContactState(operatorId, FriendStatus.PC_FRIEND);
                break;
            case DISMISS_GROUP: // 解散群
                // Runs without emptiness checks. The dismissal notice is inserted first, using the
                // extracted payload, and then the conversation, group row and member rows are
                // removed before observers receive event 30011.
                String group = ImUtils.removeString(unknowDatabase, "dismissGroup");
                // 获得信息 - 群解散通知
                GroupNotifyUtils.insertGroupDismissMessage("groupDismiss", operatorId, PreDealUtils.withAccountNumber(""), group);
                // 从会话列表中移除群会话
                RongImQuickUtils.deleteGroupConversation(operatorId);
                // 删除通讯录群
                ImDatabaseOperator.deleteGroupInfo(operatorId);
                // 删除数据库群成员表
                ImDatabaseOperator.deleteGroupMembers(operatorId);
                // 重置从通讯录移除标识
                IMQuickUtils.resetGroupMembersState(operatorId);
                // 通知解散群
                ImUtils.imObserver.notifyEventWithArgs(30011, operatorId);
                break;
            case UPDATE_GROUP_MANAGE_STATUS: // 更改群管理状态
                String string = ImUtils.removeString(unknowDatabase, "updateGroupManageStatus");
                // Only a null payload is skipped; an empty string is still written as the manage
                // status.
                if (string != null) {
                    IMQuickUtils.updateGroupInfo(operatorId, string, ImDatabaseOperator.UpdateField.GROUP_MANAGE_STATUS);
                    // 状态有改变
                    ImUtils.imObserver.notifyEventWithArgs(30019, operatorId);
                }
                break;
            case UPDATE_GROUP_HEAD: // 更改群头像
                String groupUrl = ImUtils.removeString(unknowDatabase, "updateGroupHead");
                // Same guards as the group-name branch, applied to the new avatar URL.
                if (TextUtils.isEmpty(groupUrl) || TextUtils.isEmpty(operatorId)) return;
                // 更新 - 通讯录群信息表
                IMQuickUtils.updateGroupInfo(operatorId, groupUrl, ImDatabaseOperator.UpdateField.GROUP_HEAD);
                // 设置 - 通知更新群信息
                ImUtils.imObserver.notifyEventWithArgs(30009, operatorId);
                break;
            case UPDATE_GROUP_FOUNDER: // 更改群创建者
                String foundr = ImUtils.removeString(unknowDatabase, "updateGroupFounder");
                // Same guards again, here for the new founder value.
                if (TextUtils.isEmpty(foundr) || TextUtils.isEmpty(operatorId)) return;
                IMQuickUtils.updateGroupInfo(operatorId, foundr, ImDatabaseOperator.UpdateField.GROUP_FOUNDER);
                // 设置 - 通知更新群信息
                ImUtils.imObserver.notifyEventWithArgs(30009, operatorId);
                break;
            case DISASSOCIATE: // 解除关联
                ImUtils.imObserver.notifyEventWithArgs(30006);
                break;
            case USER_ASSOCIATE: // 关联
                ImUtils.imObserver.notifyEventWithArgs(30007);
                break;
            case UPDATE_GROUP_NOTICE: // 更改群公告(特殊处理)
                String noticeText = ImUtils.removeString(unknowDatabase, "updateGroupNotice");
                // The notice text is only logged. Observers receive the group id alone, not the
                // text.
                if (TextUtils.isEmpty(operatorId)) return;
                DevLogger.dTag(TAG, "群公告：" + noticeText);
                ImUtils.imObserver.notifyEventWithArgs(30015, operatorId);
                break;
            case JOIN_GROUP: // 加入群
                String joinG = ImUtils.removeString(unknowDatabase, "joinGroup");
                if (DevCommonUtils.isAnyEmpty(joinG, currentLaiAiNumber)) return;
                // The payload is a comma-separated list of joined account numbers. The group count
                // grows by the split length (true marks an increase), so empty or non-numeric
                // pieces that the loop skips are still counted. Example: "111,222" adds 2. Any
                // exception inside is logged and stops the remaining steps, including the final
                // event.
                try {
                    // 把群成员字符串转为数组
                    String[] sJoinG = joinG.split(",");
                    // 消息通知提醒
                    GroupNotifyUtils.updateGroupCount(operatorId, sJoinG.length, true);
                    for (String s : sJoinG) {
                        if (!TextUtils.isEmpty(s) && ValidateUtils.isValidNumber(s)) {
                            // Example: with current account 111 and payload "111,222", piece 111
                            // triggers a full group-info refresh because this user is the one
                            // joining, while 222 only fetches that single member.
                            if (DevCommonUtils.isEquals(currentLaiAiNumber, s)) { // 如果是我加入群
                                // 获取 - 群信息详情并更新群信息表
                                ImRequestUtils.refreshGroupInfo(s, operatorId);
                            } else { // 如果其它人加入群
                                // 获取 - 群成员
                                ImRequestUtils.getGroupMember(currentLaiAiNumber, operatorId, s);
                            }
                        }
                    }
                    // 更新 - 群人数记录
                    IMQuickUtils.updateGroupInfoAndCache(operatorId, sJoinG.length + "", ImDatabaseOperator.UpdateField.GROUP_MEMBERS_COUNT, true);
                    // 通知加入群成功
                    ImUtils.imObserver.notifyEventWithArgs(30014, operatorId);
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, type.getVal());
                }
                break;
            case QUIT_GROUP: // 退群
                String outGroup = ImUtils.removeString(unknowDatabase, "quitGroup");
                // Needs the payload and an account number. The payload is split like the join
                // case, and the count shrinks by the split length (false marks a decrease).
                if (DevCommonUtils.isAnyEmpty(outGroup, currentLaiAiNumber)) return;
                try {
                    // 把群成员字符串转为数组
                    String[] out = outGroup.split(",");
                    // 消息通知提醒
                    GroupNotifyUtils.updateGroupCount(operatorId, out.length, false);
                    // isDel[0] records that the current user left and isDel[1] that someone else
                    // did. Both can be set by one message, and each fires its own event after the
                    // loop. Example: "111,222" with current account 111 deletes the whole local
                    // group, removes member 222, then posts 30012 followed by 30010.
                    boolean[] isDel = new boolean[]{false, false};
                    for (String s : out) {
                        // Unlike the join branch, pieces are not validated; any piece other than
                        // the current account is deleted as a member.
                        if (currentLaiAiNumber.equals(s)) { // 自己退出群
                            // 删除通讯录群
                            ImDatabaseOperator.deleteGroupInfo(operatorId);
                            // 删除数据库群成员表
                            ImDatabaseOperator.deleteGroupMembers(operatorId);
                            // 重置从通讯录移除标识
                            IMQuickUtils.resetGroupMembersState(operatorId);
                            isDel[0] = true;
                        } else { // 其他群成员退出群 - 从数据库中删除该成员
                            ImDatabaseOperator.deleteGroupMember(s, operatorId);
                            isDel[1] = true;
                        }
                    }
                    // Runs after all deletions, so the stored count is reduced even when the
                    // current user's group rows were just removed.
                    IMQuickUtils.updateGroupInfoAndCache(operatorId, out.length + "", ImDatabaseOperator.UpdateField.GROUP_MEMBERS_COUNT, false);
                    if (isDel[0]) {
                        ImUtils.imObserver.notifyEventWithArgs(30012, operatorId);
                    }
                    if (isDel[1]) {
                        // 退出群成功，移除群详情中退出的成员数据
                        ImUtils.imObserver.notifyEventWithArgs(30010, operatorId);
                    }
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, type.getVal());
                }
                break;
            case MESSAGE_NOTIFY: // 活动通知
                // Payload extracted but its result is not used.
                ImUtils.removeString(unknowDatabase, "MessageNotify");
                break;
            // Matched explicitly so that OTHER ends the switch with no action.
            case OTHER: // 其他消息
                break;
        }
    }

    /**
     * Registration order: the connection callback, then enabling status reporting, then
     * initIMParams, then the receive listener and the unread observer for PRIVATE and GROUP
     * conversations. With isIMListener false it disables status reporting and removes the unread
     * observer, then returns without registering anything.
     */
    @Override
    public void dealIMListener() {
        if (!isIMListener) {
            ImConnectUtils.getInstance().enableStatusListener(false);
            // 未读消息变化通知
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
            return;
        }
        // 连接状态结果监听
        ImConnectUtils.getInstance().setConnListener(new TokenListener() {
            @Override
            public void onIMConnResult(String laiaiNumber, RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                ErrorLogger.writeLog("laiaiNumber : " + laiaiNumber + ", 是否连接：" + ImConnectUtils.getInstance().isConnected()
                        + ", connectionStatus: " + status.getMessage(), ErrorLogger.LogType.IM);
                DevLogger.d("laiaiNumber : " + laiaiNumber + ", 是否连接：" + ImConnectUtils.getInstance().isConnected() + ", connectionStatus: " + status.getMessage());
                // On CONNECTED both the friend list and the group list are re-fetched, so every
                // reconnect resyncs them. Being kicked by another client only posts event 30008;
                // other statuses are just logged.
                switch (status) {
                    case CONNECTED:// 连接成功
                        // 获取 - 通讯录好友
                        IMQuickUtils.getFriendLists("");
                        // 获取 - 群列表
                        IMQuickUtils.getGroupInfoLists("");
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT: // 回调 -> 通知踢下线
                        ImUtils.imObserver.notifyEventWithArgs(30008);
                        break;
                    default:
                        break;
                }
            }
        });
        ImConnectUtils.getInstance().enableStatusListener(true);
        initIMParams();
        RongIM.setOnReceiveMessageListener(this);
        // 未读消息数量监听 PRIVATE 单聊会话类型, GROUP群组会话类型
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * Seeds the kit's user cache for id 10000 with a fixed administrator name and avatar, stops
     * attaching user info to messages, and enables read receipts for private, group and discussion
     * conversations.
     */
    @Override
    public void initIMParams() {
        // 刷新 - 管理员用户缓存
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("10000", "系统管理员",
                Uri.parse("https://cdn.example/APPFiles/DefaultImg/AdminImg.png")));
        RongIM.getInstance().setMessageAttachedUserInfo(false);
        // 设置接收的消息是否需要发送回执
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION};
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
        // 处理自定义 + 工具栏
        IExtensionModule extensionModuleHasDefaultModule = null;
        // 获得所有扩展模块
        List<IExtensionModule> moduleList = null;
        // The swap happens only while a DefaultExtensionModule is still registered. Once it has
        // been unregistered, later calls find none and return without registering the custom
        // modules again. A null module list returns early, and any exception is swallowed.
        try {
            moduleList = RongExtensionManager.getInstance().getExtensionModules();
            if (moduleList == null) return;
            for (IExtensionModule e : moduleList) {
                if (e instanceof DefaultExtensionModule) {
                    extensionModuleHasDefaultModule = e;
                    break;
                }
            }
            if (extensionModuleHasDefaultModule != null) {
                // 移除融云默认扩展模块
                RongExtensionManager.getInstance().unregisterExtensionModule(extensionModuleHasDefaultModule);
                // 注册自己定义的扩展模块
                RongExtensionManager.getInstance().registerExtensionModule(new RIMExtensionModule());
                RongExtensionManager.getInstance().registerExtensionModule(new BqmmExtensionModule());
            } else {
                return;
            }
        } catch (Exception e) {
        }
    }

    // 未读消息数量变化的时候回调
    @Override
    public void onCountChanged(int i) {
        // i is the unread count that the kit reports for the conversation types registered in
        // dealIMListener; it is forwarded unchanged with event 9979.
        DevLogger.dTag(TAG, "onCountChanged: " + i);
        // 通知底部菜单选中状态改变
        ImUtils.imObserver.notifyEventWithArgs(9979, i);
    }

    // 匹配自定义消息格式
    enum CustomMessageType {
        /**
         * Each constant carries a Chinese label used in logs. The text keys that select a constant
         * are in getCustomMessageType, not in these labels.
         */
        OTHER("其他"), // 其他
        RECALL_MSG("撤回消息"), // 撤回消息
        DELETE_FRIEND("删除好友"), // 删除好友
        ACCEPT_FRIEND("接受好友"), // +1 添加好友  接受好友  - 邀请界面的添加好友
        AGREE_UPGRADE_APPLY("经销商升级被同意"), // 经销商升级被同意
        ADD_FRIEND("收到发送添加好友请求"), // 添加好友  收到发送添加好友请求  - 添加人页面的添加好友
        MESSAGE_NOTIFY("活动通知自定义消息"), // 活动通知自定义消息
        JOIN_GROUP("加入群"), // 加入群
        QUIT_GROUP("退群"), // 退群
        CREATE_GROUP("创建群"), // 创建群
        DISMISS_GROUP("解散群"), // 解散群
        UPDATE_GROUP_NAME("更改群名称"), // 更改群名称
        UPDATE_GROUP_UREMARK("更改群内备注"), // 更改群内备注
        UPDATE_GROUP_NOTICE("更新群公告"), // 更新群公告
        UPDATE_GROUP_HEAD("更改群头像"), // 更改群名头像
        UPDATE_GROUP_FOUNDER("更改群创建者"), // 更改群创建者
        UPDATE_GROUP_MANAGE_STATUS("更改群管理状态"), // 更改群管理状态
        UPDATE_FRIEND_HEAD("更改好友头像"), // 更改好友头像
        UPDATE_FRIEND_NICK_NAME("更改好友昵称"), // 更改好友昵称
        ORDER_MSG("订单信息"), // 订单信息
        CIRCLE_MSG("圈子信息"), // 圈子信息
        DISASSOCIATE("解除关联"), // 解除关联
        USER_ASSOCIATE("关联"); // 关联

        /**
         * Display label, read through getVal for logging.
         */
        String value;

        CustomMessageType(String value) {
            this.value = value;
        }

        static CustomMessageType getCustomMessageType(String typeString) {
            // Empty or null input gives null, the same as unmatched text.
            if (TextUtils.isEmpty(typeString)) return null;
            /* 消息类别：updatePortrait 好友头像
             * updateFriendNickName 好友昵称
             * addFriend 添加好友
             * updateGroupName 更改群组名称
             * updateGroupNickName 更改群内备注
             * updateGroupHead 更改群头像
             * updateGroupFounder 更改群创建者
             * dismissGroup 解散群
             * createGroup 创建群
             * quitGroup 退群
             * joinGroup 加入群
             * recallMsg 撤回消息
             * deleteFriend 删除好友
             * MessageNotify 通知消息
             * + 1 */
            if (typeString.indexOf("other") != -1) return OTHER;
            // Keys are tested in this order and the first substring hit wins. Text containing
            // "other" anywhere maps to OTHER before any specific key is tried, and "+1" is checked
            // before "addFriend", "deleteFriend" and the keys after it. Matching is
            // case-sensitive, so "CIRCLE_MSG" and "CircleMsg" select different constants.
            if (typeString.indexOf("updateFriendNickName") != -1) return UPDATE_FRIEND_NICK_NAME; // 更改好友昵称
            if (typeString.indexOf("updatePortrait") != -1) return UPDATE_FRIEND_HEAD; // 更改好友头像
            if (typeString.indexOf("updateGroupNickName") != -1) return UPDATE_GROUP_UREMARK; // 更改群内备注
            if (typeString.indexOf("updateGroupName") != -1) return UPDATE_GROUP_NAME; // 更改群组名称
            if (typeString.indexOf("updateGroupManageStatus") != -1) return UPDATE_GROUP_MANAGE_STATUS;// 更改群管理状态
            if (typeString.indexOf("updateGroupNotice") != -1) return UPDATE_GROUP_NOTICE; // 更新群公告
            if (typeString.indexOf("updateGroupHead") != -1) return UPDATE_GROUP_HEAD; // 更改群头像
            if (typeString.indexOf("updateGroupFounder") != -1) return UPDATE_GROUP_FOUNDER; // 更改群创建者
            if (typeString.indexOf("dismissGroup") != -1) return DISMISS_GROUP; // 解散群
            if (typeString.indexOf("createGroup") != -1) return CREATE_GROUP; // 创建群
            if (typeString.indexOf("quitGroup") != -1) return QUIT_GROUP; // 退群
            if (typeString.indexOf("joinGroup") != -1) return JOIN_GROUP; // 加入群
            if (typeString.indexOf("MessageNotify") != -1) return MESSAGE_NOTIFY; // 活动通知
            if (typeString.indexOf("+1") != -1) return ACCEPT_FRIEND; // 接受好友
            if (typeString.indexOf("addFriend") != -1) return ADD_FRIEND; // 收到发送添加好友请求
            if (typeString.indexOf("agreeUpgradeApply") != -1) return AGREE_UPGRADE_APPLY; // 经销商升级被同意
            if (typeString.indexOf("deleteFriend") != -1) return DELETE_FRIEND; // 删除好友
            if (typeString.indexOf("recallMsg") != -1) return RECALL_MSG; // 撤回消息
            if (typeString.indexOf("CIRCLE_MSG") != -1) return ORDER_MSG; // 订单消息
            if (typeString.indexOf("CircleMsg") != -1) return CIRCLE_MSG; // 圈子消息
            if (typeString.indexOf("UserDisassociate") != -1) return DISASSOCIATE; //  解除关联
            if (typeString.indexOf("Associate") != -1) return USER_ASSOCIATE; //  关联
            // No key matched; dealCustomMessage treats null as nothing to do.
            return null;
        }

        public String getVal() {
            return value;
        }
    }

    /* ========== 接收到消息监听器 ========== */

    /** 当接收到消息时执行，并且返回一个布尔值。 */
    @Override
    public boolean onReceived(Message message, int i) {
        // A null message is declined with false.
        if (message == null) return false;
        MessageContent content = message.getContent();
        // Messages whose target id ImUtils.isResultCode10000 accepts are parsed as
        // RIMCustomizeModel JSON and routed by its numeric type, and unlisted types do nothing.
        // Content that is not a CustomizeMessage, or JSON that fails to parse, throws and is
        // silently skipped. This block does not return, so the same message also reaches the
        // CustomizeMessage branch below.
        if (ImUtils.isResultCode10000(message.getTargetId())) { // 管理员消息 CustomizeMessage - Code: 10000
            ImOperateLogger.logCustomMessageReceived(TAG, "onReceived - 管理员信息", message, null);
            try {
                String jsonString = ((CustomizeMessage) content).getContent();
                RIMCustomizeModel imCustomizeModel = new Gson().fromJson(jsonString, RIMCustomizeModel.class);
                switch (imCustomizeModel.getType()) {
                    case 1: // 消息推送
                        // 通知更新 - 我的页面
                        ImUtils.imObserver.notifyEventWithArgs(30002, imCustomizeModel.getMsg());
                        break;
                    case 2: // 通知推送
                        // For type 2 the same JSON is parsed a second time as NotifyBean, given
                        // the original Message, and handed to NotifyManager.
                        if (!TextUtils.isEmpty(jsonString)) {
                            DevLogger.jsonTag(TAG, jsonString);
                            NotifyBean notifyBean = new Gson().fromJson(jsonString, NotifyBean.class);
                            notifyBean.setMessage(message);
                            NotifyManager.pushNotify(notifyBean);
                        }
                        break;
                    case 3: // 合作卡片消息 推送合作卡片信息
                        ImUtils.imObserver.notifyEventWithArgs(30021, imCustomizeModel.getMsg());
                        break;
                }
            } catch (Exception e) {
            }
        }
        // Any CustomizeMessage is consumed with true, including ones with empty content and ones
        // that arrive while isDealNotify is false.
        if (content instanceof CustomizeMessage) {
            CustomizeMessage typeCustomizeMessage = (CustomizeMessage) content; // 自定义消息
            if (typeCustomizeMessage == null || TextUtils.isEmpty(typeCustomizeMessage.getContent())) return true;
            ImOperateLogger.logCustomMessageReceived(TAG, "onReceived - 接收到自定义消息", message, typeCustomizeMessage);
            try {
                // 判断是否进行消息通知处理
                if (isDealNotify) {
                    // The numeric message id is converted to text. The raw content string is what
                    // CustomMessageType matches, and errors thrown while handling it are logged
                    // rather than rethrown.
                    dealCustomMessage(message.getMessageId() + "", typeCustomizeMessage.getContent(), message.getSenderUserId(), message.getTargetId());
                }
            } catch (Exception e) {
                ImOperateLogger.logMessageError(TAG, "onReceived - 接收到自定义消息", e);
            }
            return true; // 当自定义消息时，返回true忽略本次消息（不存数据库）。
        }
        // Content of any other type returns false, so the kit's default handling still applies.
        return false;
    }

}
