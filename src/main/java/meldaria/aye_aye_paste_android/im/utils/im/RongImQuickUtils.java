/*
 * Wraps RongCloud IM SDK calls in static helpers. They send custom control messages to group or
 * private conversations, where each payload is a keyword with a value appended. They also send
 * image, location, rich-content and text notices, read or change a conversation's pin and
 * do-not-disturb state, clear or remove conversations, and open chat screens. Each helper issues
 * one or more asynchronous SDK calls and returns at once. Outcomes reach the caller only through
 * an optional listener, while each callback also writes an entry through ImOperateLogger under
 * TAG, with an operation name and the ids involved. Listener-based state helpers pass a fixed
 * numeric code that depends on the method and on whether the type is PRIVATE. The chat launchers
 * first close open ConversationActivity screens, then start the SDK screen and return whether that
 * call completed.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.text.TextUtils;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.item.CustomizeMessage;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

/**
 * <p>
 * 快速启动个人, 融云云消息
 * </p>
 */
public final class RongImQuickUtils {
    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private RongImQuickUtils() {
    }

    /**
     * Log tag for every ImOperateLogger and DevLogger entry in this class. It is package-private,
     * so other classes in this package can read it too.
     */
    static final String TAG = "RIMQuickUtils";

    /**
     * 自定义消息 - 转群主(updateGroupFounder)
     *
     * @param groupId      groupId
     * @param nLiaiaiNumber 新群主来爱爱号
     */
    public static void sendUpdateGroupFounder(final String groupId, final String nLiaiaiNumber) {
        // The try only covers issuing the send, such as RongIMClient.getInstance() and building
        // the payload. The callbacks run after this block has exited, so an exception thrown
        // inside them is not caught here.
        try {
            // The payload is the keyword updateGroupFounder followed directly by the new owner's
            // number, with nothing between them. For example, number 10086 sent to a group is
            // delivered as updateGroupFounder10086. If the number is null, Java string
            // concatenation appends the four letters null. The two null arguments leave the SDK's
            // optional string fields unset.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupFounder" + nLiaiaiNumber), null, null,
                    new RongIMClient.SendMessageCallback() {
                        // Two callbacks report on the same send independently. Both log under the
                        // operation name updateGroupFounder, and the context text starts with
                        // SendMessageCallback or ResultCallback so their entries can be told
                        // apart.
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The Integer handed to onError is not logged. Only the error code,
                            // the group id and the new number go into the entry.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupFounder", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", nLiaiaNumber: " + nLiaiaiNumber);
                        }

                        // The caller is never told of success or failure, so the outcome of this
                        // method can only be read from the log.
                        @Override
                        public void onSuccess(Integer integer) {
                            // The Integer result is appended to the context text as result, after
                            // the group id and number.
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupFounder", "SendMessageCallback - GROUP - groupId: " + groupId + ", nLiaiaNumber: " + nLiaiaiNumber + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        // This second channel receives the whole Message object, which the success
                        // branch passes to logRequestSuccessWithMessage.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupFounder", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", nLiaiaNumber: " + nLiaiaiNumber);
                        }

                        // This success branch logs the Message itself rather than an integer
                        // result, so its entry differs in shape from the SendMessageCallback entry
                        // above.
                        @Override
                        public void onSuccess(Message message) {
                            // The context text here has no result suffix, because the Message is
                            // passed to the logger as a separate argument.
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupFounder", "ResultCallback - GROUP - groupId: " + groupId + ", nLiaiaNumber: " + nLiaiaiNumber, message);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while issuing the call are logged with the same operation name the
            // callbacks use. This lets one search cover both synchronous and asynchronous
            // failures.
            DevLogger.eTag(TAG, e, "updateGroupFounder");
        }
    }

    /**
     * 自定义消息 - 群名变更(updateGroupName)
     *
     * @param groupId   groupId
     * @param groupName groupName
     */
    public static void sendUpdateGroupName(final String groupId, final String groupName) {
        try {
            // Same two-callback pattern as the founder send, with the keyword updateGroupName. For
            // example, renaming the group to Team sends updateGroupNameTeam to every member of
            // groupId.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupName" + groupName), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry records the group id and the requested name, so a
                            // failed rename can be matched to its input.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupName", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", groupName: " + groupName);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            // On success the result integer is logged together with the group id
                            // and the new name. No listener exists, so nothing else happens.
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupName", "SendMessageCallback - GROUP - groupId: " + groupId + ", groupName: " + groupName + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // This is the ResultCallback failure path. Its entry uses the same
                            // operation name updateGroupName as the SendMessageCallback path, and
                            // differs only in its prefix.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupName", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", groupName: " + groupName);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The Message returned by the SDK is logged alongside the group id and
                            // the name.
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupName", "ResultCallback - GROUP - groupId: " + groupId + ", groupName: " + groupName, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 群公告变更(updateGroupNotice)
     *
     * @param groupId groupId
     * @param notice  notice
     */
    public static void sendUpdateGroupNotice(final String groupId, final String notice) {
        try {
            // The notice text is appended verbatim after updateGroupNotice, so line breaks inside
            // the notice travel inside the custom payload unchanged. sendGroupNotice further down
            // sends the visible text message for the same kind of change.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupNotice" + notice), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The full notice is written into the error log entry, so long notices
                            // produce long log lines.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupNotice", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", notice: " + notice);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            // The success entry repeats the notice text and adds the integer
                            // result.
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupNotice", "SendMessageCallback - GROUP - groupId: " + groupId + ", notice: " + notice + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupNotice", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", notice: " + notice);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupNotice", "ResultCallback - GROUP - groupId: " + groupId + ", notice: " + notice, message);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while issuing the send are logged under updateGroupNotice,
            // matching the callbacks.
            DevLogger.eTag(TAG, e, "updateGroupNotice");
        }
    }

    /**
     * 自定义消息 - 更新群名片(updateGroupNickName)
     *
     * @param groupId groupId
     * @param gRemark gRemark
     */
    public static void sendUpdateGroupRemark(final String groupId, final String gRemark) {
        try {
            // The payload keyword is updateGroupNickName, but every log entry for this method uses
            // updateGroupRemark. A log search must therefore use the method-style name, not the
            // payload keyword.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupNickName" + gRemark), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry records the group id and the card text that failed
                            // to send.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupRemark", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", gRemark: " + gRemark);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupRemark", "SendMessageCallback - GROUP - groupId: " + groupId + ", gRemark: " + gRemark + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupRemark", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", gRemark: " + gRemark);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The success entry includes the returned Message, the group id and
                            // the card text.
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupRemark", "ResultCallback - GROUP - groupId: " + groupId + ", gRemark: " + gRemark, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 更新群成员头像(updatePortrait)
     *
     * @param groupId  groupId
     * @param userHead userHead
     */
    public static void sendUpdateGroupUserHead(final String groupId, final String userHead) {
        try {
            // The payload is updatePortrait followed directly by the avatar value, sent to the
            // whole group. sendUpdatePriUserHead uses the same keyword for a single friend, so the
            // conversation type is the only difference between the two.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updatePortrait" + userHead), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // Log entries use the name updateGroupUserHead rather than the payload
                            // keyword updatePortrait.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupUserHead", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", userHead: " + userHead);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupUserHead", "SendMessageCallback - GROUP - groupId: " + groupId + ", userHead: " + userHead + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupUserHead", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", userHead: " + userHead);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The ResultCallback success logs the Message together with the group
                            // id and the avatar value.
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupUserHead", "ResultCallback - GROUP - groupId: " + groupId + ", userHead: " + userHead, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 更新群成员备注(updateFriendNickName)
     *
     * @param groupId  groupId
     * @param nickName nickName
     */
    public static void sendUpdateGroupUserNickName(final String groupId, final String nickName) {
        try {
            // The keyword updateFriendNickName is shared with sendUpdatePriUserNickName. Here it
            // goes to a group, and the log entries use the name updateGroupUserNickName.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateFriendNickName" + nickName), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry records the group id and the nickname that was being
                            // announced.
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupUserNickName", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", nickName: " + nickName);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "updateGroupUserNickName", "SendMessageCallback - GROUP - groupId: " + groupId + ", nickName: " + nickName + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updateGroupUserNickName", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", nickName: " + nickName);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updateGroupUserNickName", "ResultCallback - GROUP - groupId: " + groupId + ", nickName: " + nickName, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 更新个人头像(updatePortrait)
     *
     * @param fLaiaiNumber fLaiaiNumber
     * @param userHead    userHead
     */
    public static void sendUpdatePriUserHead(final String fLaiaiNumber, final String userHead) {
        try {
            // For a PRIVATE conversation the target id is the friend's number itself. The payload
            // is built as in the group variant, for example updatePortrait followed immediately by
            // the image value.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, fLaiaiNumber, CustomizeMessage.obtain("updatePortrait" + userHead), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The log context is labelled PRIVATE and carries fLaiaiNumber instead
                            // of a group id, which separates these entries from the group avatar
                            // ones.
                            ImOperateLogger.logMessageResultError(TAG, "updatePriUserHead", errorCode, "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", userHead: " + userHead);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            // The success entry logs the friend's number, the avatar value and the
                            // integer result.
                            ImOperateLogger.logRequestSuccess(TAG, "updatePriUserHead", "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", userHead: " + userHead + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updatePriUserHead", errorCode, "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", userHead: " + userHead);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updatePriUserHead", "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", userHead: " + userHead, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 更新个人备注(updateFriendNickName)
     *
     * @param fLaiaiNumber fLaiaiNumber
     * @param nickName    nickName
     */
    public static void sendUpdatePriUserNickName(final String fLaiaiNumber, final String nickName) {
        try {
            // Same keyword as the group nickname send, but addressed to one friend. The log
            // entries use the name updatePriUserNickName.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, fLaiaiNumber, CustomizeMessage.obtain("updateFriendNickName" + nickName), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry records the friend's number and the nickname.
                            ImOperateLogger.logMessageResultError(TAG, "updatePriUserNickName", errorCode, "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", nickName: " + nickName);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "updatePriUserNickName", "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", nickName: " + nickName + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "updatePriUserNickName", errorCode, "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", nickName: " + nickName);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "updatePriUserNickName", "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", nickName: " + nickName, message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 自定义消息 - 通过验证客户端通知(addFriend)
     *
     * @param fLaiaiNumber fLaiaiNumber
     */
    public static void sendVerifyFriendNotify(final String fLaiaiNumber) {
        try {
            // The bare keyword addFriend is sent with no value appended. The receiver is
            // identified only by the conversation target fLaiaiNumber.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, fLaiaiNumber, CustomizeMessage.obtain("addFriend"), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry has only the friend's number, since the payload
                            // carries no other value.
                            ImOperateLogger.logMessageResultError(TAG, "verifyFriendNotify", errorCode, "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            // The success entry records the friend's number and the integer
                            // result.
                            ImOperateLogger.logRequestSuccess(TAG, "verifyFriendNotify", "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "verifyFriendNotify", errorCode, "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            // The returned Message is logged for the friend's number under
                            // verifyFriendNotify.
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "verifyFriendNotify", "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber, message);
                        }
                    });
        } catch (Exception e) {
            // Synchronous failures are logged under verifyFriendNotify, the same name the
            // callbacks use.
            DevLogger.eTag(TAG, e, "verifyFriendNotify");
        }
    }

    /**
     * 自定义消息 - 添加好友客户端通知(+1)
     *
     * @param fLaiaiNumber fLaiaiNumber
     */
    public static void sendAddFriendNotify(final String fLaiaiNumber) {
        try {
            // The sender's own account value is read once, before the send. The payload and every
            // log line below then use this same captured value, even if the account changes while
            // the callbacks are pending.
            final String laiaiNumber = PreDealUtils.withAccountNumber("");
            // The payload is +1 immediately followed by the captured value. For example, a value
            // of 10001 would make the friend receive +110001, with no separator between keyword
            // and value.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, fLaiaiNumber, CustomizeMessage.obtain("+1" + laiaiNumber), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The error entry records both numbers: the friend who was addressed
                            // and the captured sender value.
                            ImOperateLogger.logMessageResultError(TAG, "addFriendNotify", errorCode, "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", laiaiNumber: " + laiaiNumber);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            // The success entry records both numbers and the integer result.
                            ImOperateLogger.logRequestSuccess(TAG, "addFriendNotify", "SendMessageCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", laiaiNumber: " + laiaiNumber + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "addFriendNotify", errorCode, "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", laiaiNumber: " + laiaiNumber);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "addFriendNotify", "ResultCallback - PRIVATE - fLaiaiNumber: " + fLaiaiNumber + ", laiaiNumber: " + laiaiNumber, message);
                        }
                    });
        } catch (Exception e) {
            // This exception entry uses addFriendSendMessage, while the callbacks use
            // addFriendNotify, so both names must be searched to see every outcome of this method.
            DevLogger.eTag(TAG, e, "addFriendSendMessage");
        }
    }

    /**
     * 根据 会话类型 和 关系Id, 删除会话消息内容
     *
     * @param type        ConversationType
     * @param laiaiNumber laiaiNumber
     * @param listener    listener
     */
    public static void clearConversationMessages(final Conversation.ConversationType type, final String laiaiNumber, final GenericCallback<Boolean> listener) {
        // Selects the code passed to the listener. PRIVATE gives 9981, while GROUP and any other
        // type, including a null type, give 9980.
        final int notifyCode = (type == Conversation.ConversationType.PRIVATE) ? 9981 : 9980;
        // clearMessages deletes the messages stored for the conversation. deleteFriendConversation
        // pairs it with removeConversation to also drop the conversation entry.
        RongIM.getInstance().clearMessages(type, laiaiNumber,
                new RongIMClient.ResultCallback<Boolean>() {

                    // Called with the SDK's Boolean result for the clear.
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The listener is called before logging, and the log call sits in its own
                        // try. A failure while building the log text, such as type.getName() on a
                        // null type, therefore cannot stop the caller from receiving the result.
                        // The Boolean is forwarded unchanged.
                        if (listener != null) listener.onResult(notifyCode, aBoolean);
                        try {
                            ImOperateLogger.logRequestSuccess(TAG, "clearMessages", "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber + ", result: " + aBoolean);
                        } catch (Exception e) {
                        }
                    }

                    // Called when the SDK rejects the clear.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Errors are reported as false with the same code as success. The listener
                        // cannot tell a failed request from one that returned false.
                        if (listener != null) listener.onResult(notifyCode, false);
                        try {
                            ImOperateLogger.logMessageResultError(TAG, "clearMessages", e, "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber);
                        } catch (Exception e2) {
                        }
                    }
                });
    }

    /**
     * 自定义消息 - 创建群通知(createGroup)
     *
     * @param groupId groupId
     * @param userIds userIds
     */
    public static void sendCreateGroupMessage(final String groupId, final String userIds) {
        // There is no try around this send, so an exception while issuing it propagates to the
        // caller. The payload is createGroup followed directly by userIds, in whatever list format
        // the caller built.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("createGroup" + userIds), null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        // The error entry is logged under creGroupMessage and records the group id
                        // and the member list.
                        ImOperateLogger.logMessageResultError(TAG, "creGroupMessage", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The success entry records the integer result together with the group id
                        // and the member list.
                        ImOperateLogger.logRequestSuccess(TAG, "creGroupMessage", "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds + ", result: " + integer);
                    }
                },
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "creGroupMessage", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "creGroupMessage", "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds, message);
                    }
                });
    }

    /**
     * 删除好友关系
     *
     * @param laiaiNumber laiaiNumber
     */
    public static void deleteFriend(final String laiaiNumber) {
        // Delegates with isNotify set to true, so the friend is always sent the deleteFriend
        // notice.
        deleteFriendConversation(laiaiNumber, true);
    }

    /**
     * 清除会话列表/消息, 通知好友
     *
     * @param laiaiNumber    laiaiNumber
     * @param isNotify 是否通知好友
     */
    public static void deleteFriendConversation(final String laiaiNumber, final boolean isNotify) {
        // Three asynchronous calls are issued back to back without waiting: remove the private
        // conversation entry, clear its messages, and optionally notify the friend. None of them
        // waits for another's result, and nothing here orders their callbacks.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, laiaiNumber,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // All three steps log under the name deleteFriendNotify. The removal and
                        // clear entries have identical context text, and only the notify step adds
                        // (isNotify).
                        ImOperateLogger.logRequestSuccess(TAG, "deleteFriendNotify", "ResultCallback - PRIVATE - fLaiaiNumber: " + laiaiNumber + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify", e, "ResultCallback - PRIVATE - fLaiaiNumber: " + laiaiNumber);
                    }
                });
        // The stored messages for the same friend are cleared in parallel with the entry removal
        // above.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, laiaiNumber,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ImOperateLogger.logRequestSuccess(TAG, "deleteFriendNotify", "ResultCallback - PRIVATE - fLaiaiNumber: " + laiaiNumber + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify", e, "ResultCallback - PRIVATE - fLaiaiNumber: " + laiaiNumber);
                    }
                });
        // With isNotify false nothing is sent, and only the local conversation data for the friend
        // is removed.
        if (isNotify) {
            // The payload is deleteFriend followed by the sender's nickname and user-name value
            // from PreDealUtils, read at the moment the send is issued.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, laiaiNumber, CustomizeMessage.obtain("deleteFriend" + PreDealUtils.withNickNameAndUserName("")), "", null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // Notify-step failures are logged with the (isNotify) marker, which
                            // separates them from the removal and clear entries.
                            ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify", errorCode, "SendMessageCallback - PRIVATE - fLaiaiNumber(isNotify): " + laiaiNumber);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "deleteFriendNotify", "SendMessageCallback - PRIVATE - fLaiaiNumber(isNotify): " + laiaiNumber + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify", errorCode, "ResultCallback - PRIVATE - fLaiaiNumber(isNotify): " + laiaiNumber);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "deleteFriendNotify", "ResultCallback - PRIVATE - fLaiaiNumber(isNotify): " + laiaiNumber, message);
                        }
                    });
        }
    }

    /**
     * 删除群组会话
     *
     * @param groupId groupId
     */
    public static void deleteGroupConversation(final String groupId) {
        if (!TextUtils.isEmpty(groupId) && TextUtils.isEmpty(groupId)) {
            try {
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId,
                        new RongIMClient.ResultCallback<Boolean>() {

                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ImOperateLogger.logRequestSuccess(TAG, "deleteGroup", "ResultCallback - GROUP - groupId: " + groupId + ", result: " + aBoolean);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ImOperateLogger.logMessageResultError(TAG, "deleteGroup", e, "ResultCallback - GROUP - groupId: " + groupId);
                            }
                        });
            } catch (Exception e) {
                DevLogger.eTag(TAG, e, "deleteGroup");
            }
        }
    }

    /**
     * 自定义消息 - 解散群提醒消息(dismissGroup)
     *
     * @param groupId  groupId
     * @param content  content
     * @param listener listener
     */
    public static void sendDismissGroupMessage(final String groupId, final String content, final GenericCallback<String> listener) {
        // The payload is dismissGroup followed by content. There is no try, so a synchronous
        // exception reaches the caller.
        RongIMClient.getInstance()
                .sendMessage(Conversation.ConversationType.GROUP, groupId,
                        CustomizeMessage.obtain("dismissGroup" + content), null, null,
                        new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                // Send failures are only logged. A caller waiting on the listener
                                // receives no call when the send fails.
                                ImOperateLogger.logMessageResultError(TAG, "dismissGroupMessage", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId);
                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                // The listener is called only from the SendMessageCallback
                                // success, with code -1 and the group id as its value. The
                                // ResultCallback never calls it.
                                if (listener != null) {
                                    listener.onResult(-1, groupId);
                                }
                                ImOperateLogger.logRequestSuccess(TAG, "dismissGroupMessage", "SendMessageCallback - GROUP - groupId: " + groupId + ", result: " + integer);
                            }
                        },
                        new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                // This failure is logged only, under dismissGroupMessage, with the
                                // group id.
                                ImOperateLogger.logMessageResultError(TAG, "dismissGroupMessage", errorCode, "ResultCallback - GROUP - groupId: " + groupId);
                            }

                            @Override
                            public void onSuccess(Message message) {
                                ImOperateLogger.logRequestSuccessWithMessage(TAG, "dismissGroupMessage", "ResultCallback - GROUP - groupId: " + groupId, message);
                            }
                        });
    }

    /**
     * 获取会话的置顶状态
     *
     * @param type       ConversationType
     * @param targetId   targetId
     * @param listener   listener
     */
    public static void getConversationTopState(final Conversation.ConversationType type, final String targetId, final GenericCallback<Boolean> listener) {
        // 9989 for PRIVATE, 9987 for any other type.
        final int notifyCode = (type == Conversation.ConversationType.PRIVATE) ? 9989 : 9987;
        // Reads the conversation record the SDK holds for this type and target. Its pin flag is
        // then passed to the listener.
        RongIM.getInstance().getConversation(type, targetId,
                new RongIMClient.ResultCallback<Conversation>() {

                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (listener != null) {
                            // A null conversation is reported as not pinned, with the same code.
                            if (conversation != null) {
                                listener.onResult(notifyCode, conversation.isTop());
                            } else {
                                listener.onResult(notifyCode, false);
                            }
                        }
                        try {
                            // When conversation is null, conversation.isTop() throws here. The
                            // surrounding try makes that skip only the log entry, because the
                            // listener was already answered above.
                            ImOperateLogger.logRequestSuccess(TAG, "getConversation - 获取会话置顶状态", "ResultCallback - " + type.getName() + " - result: " + conversation.isTop());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Errors are reported as not pinned, with the same code as success, so
                        // false covers both cases.
                        if (listener != null) listener.onResult(notifyCode, false);
                        try {
                            ImOperateLogger.logMessageResultError(TAG, "getConversation - 获取会话置顶状态", e, "ResultCallback - " + type.getName() + " - laiaiNumber: " + targetId);
                        } catch (Exception e2) {
                        }
                    }
                });
    }

    /**
     * 获取会话的免打扰状态
     *
     * @param type       ConversationType
     * @param targetId   targetId
     * @param listener   listener
     */
    public static void getConversationDndState(final Conversation.ConversationType type, final String targetId, final GenericCallback<Boolean> listener) {
        // 9988 for PRIVATE, 9986 for any other type.
        final int notifyCode = (type == Conversation.ConversationType.PRIVATE) ? 9988 : 9986;
        // Reads the notification setting for this conversation, then reduces it to one Boolean for
        // the listener.
        RongIM.getInstance().getConversationNotificationStatus(type, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (listener != null) {
                            if (conversationNotificationStatus != null) {
                                // The result is true only for DO_NOT_DISTURB. NOTIFY or any other
                                // status gives false, as does a null status from the check above.
                                listener.onResult(notifyCode, conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                            } else {
                                listener.onResult(notifyCode, false);
                            }
                        }
                        try {
                            // The logged result repeats the same comparison, so a null status is
                            // logged as false and cannot throw here.
                            ImOperateLogger.logRequestSuccess(TAG, "getConversationNotificationStatus", "ResultCallback - " + type.getName() + " - laiaiNumber: " + targetId + ", result: " + (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On error the listener receives false with the same code, the same value
                        // as an ordinary NOTIFY status.
                        if (listener != null) listener.onResult(notifyCode, false);
                        try {
                            ImOperateLogger.logMessageResultError(TAG, "getConversationNotificationStatus", e, "ResultCallback - " + type.getName() + " - laiaiNumber: " + targetId);
                        } catch (Exception e2) {
                        }
                    }
                });
    }

    /**
     * 清除会话中的所有消息并移除该会话
     *
     * @param type     ConversationType
     * @param targetId targetId
     */
    public static void removeConversationAll(final Conversation.ConversationType type, final String targetId) {
        // A null type or an empty or null target id returns before any SDK call, so nothing is
        // logged either.
        if (type == null || TextUtils.isEmpty(targetId)) return;
        // Entry removal and message clearing are issued without waiting for each other, and each
        // logs only its own outcome.
        RongIM.getInstance().removeConversation(type, targetId,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ImOperateLogger.logRequestSuccess(TAG, "removeConversation - All", "ResultCallback - " + targetId + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "removeConversation - All", e, "ResultCallback - " + targetId);
                    }
                });
        // This clear logs under the name deleteFriendNotify - All, the same entry name family used
        // by the friend-deletion flow.
        RongIM.getInstance().clearMessages(type, targetId,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ImOperateLogger.logRequestSuccess(TAG, "deleteFriendNotify - All", "ResultCallback - " + targetId + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify - All", e, "ResultCallback - " + targetId);
                    }
                });
        // Only PRIVATE conversations have their text draft overwritten with an empty draft. Group
        // drafts are left unchanged.
        if (type == Conversation.ConversationType.PRIVATE) {
            // Saving an empty draft replaces any unsent text the user had typed for this friend.
            RongIM.getInstance().saveTextMessageDraft(type, targetId, "",
                    new RongIMClient.ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ImOperateLogger.logRequestSuccess(TAG, "saveTextMessageDraft - All", "ResultCallback - " + targetId + ", result: " + aBoolean);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            ImOperateLogger.logRequestSuccess(TAG, "saveTextMessageDraft - All", "ResultCallback - " + targetId + ", result: " + e);
                        }
                    });
        }
        RongIM.getInstance().removeConversation(type, targetId,
                new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ImOperateLogger.logRequestSuccess(TAG, "removeConversation - All", "ResultCallback - " + targetId + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "removeConversation - All", e, "ResultCallback - " + targetId);
                    }
                });
        RongIM.getInstance().clearMessages(type, targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ImOperateLogger.logRequestSuccess(TAG, "deleteFriendNotify - All", "ResultCallback - " + targetId + ", result: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ImOperateLogger.logMessageResultError(TAG, "deleteFriendNotify - All", e, "ResultCallback - " + targetId);
                    }
                });
    }

    /**
     * 发送图片推荐消息(3)
     *
     * @param targetId targetId
     * @param content  content
     * @param type     ConversationType
     * @param listener listener
     */
    public static void sendRecommendImageMessage(final String targetId, ImageMessage content, final Conversation.ConversationType type,
                                                 final RongIMClient.SendImageMessageCallback listener) {
        // Forwards the image send to RongIM for the given type and target, with the two optional
        // string arguments null.
        RongIM.getInstance().sendImageMessage(type, targetId, content, null, null,
                new RongIMClient.SendImageMessageCallback() {
                    // Attach events are consumed here and never reach the caller's listener.
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // A null listener does not stop the send. The outcome is still logged.
                        if (listener != null) {
                            listener.onError(message, errorCode);
                        }
                        try {
                            ImOperateLogger.logMessageResultErrorWithMessage(TAG, "sendImageMessage - 发送图片推荐消息(3)", errorCode, "SendImageMessageCallback - " + type.getName() + " - laiaiNumber: " + targetId, message);
                        } catch (Exception e) {
                        }
                    }

                    // Upload progress is dropped, so a caller cannot follow progress through this
                    // helper.
                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The caller's onSuccess runs before the logging, and the logging is
                        // wrapped, so a log failure cannot prevent the callback.
                        if (listener != null) {
                            listener.onSuccess(message);
                        }
                        try {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendImageMessage - 发送图片推荐消息(3)", "SendImageMessageCallback - " + type.getName() + " - laiaiNumber: " + targetId, message);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 发送地理位置
     *
     * @param content  content
     * @param listener listener
     */
    public static void sendLocationMessage(Message content, final IRongCallback.ISendMediaMessageCallback listener) {
        // The prepared Message already carries the target and conversation type, so no id
        // parameter is needed. The two null arguments leave the optional string fields unset.
        RongIM.getInstance().sendLocationMessage(content, null, null,
                new IRongCallback.ISendMediaMessageCallback() {

                    @Override
                    public void onSuccess(Message message) {
                        if (listener != null) {
                            listener.onSuccess(message);
                        }
                        // This logging is not wrapped in a try, unlike the image helper. A logger
                        // exception would surface inside the SDK callback after the listener has
                        // already run.
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendLocationMessage - 发送定位消息", "ISendMediaMessageCallback", message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        // The listener receives the failed Message and the error code before the
                        // failure is logged.
                        if (listener != null) {
                            listener.onError(message, e);
                        }
                        ImOperateLogger.logMessageResultErrorWithMessage(TAG, "sendLocationMessage - 发送定位消息", e, "ISendMediaMessageCallback", message);
                    }

                    // Attach, progress and cancel events are consumed silently and never reach the
                    // listener.
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onProgress(Message message, int arg1) {

                    }

                    @Override
                    public void onCanceled(Message message) {

                    }
                });
    }

    /**
     * 发送推荐消息(2)
     *
     * @param content  content
     * @param listener listener
     */
    public static void sendRecommendMessage(Message content, final IRongCallback.ISendMediaMessageCallback listener) {
        // Sends any prepared Message through the general send path, with the same forwarding as
        // sendLocationMessage: success and error only.
        RongIM.getInstance().sendMessage(content, null, null,
                new IRongCallback.ISendMediaMessageCallback() {

                    @Override
                    public void onSuccess(Message message) {
                        if (listener != null) {
                            listener.onSuccess(message);
                        }
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessage - 发送推荐消息(2)", "ISendMediaMessageCallback", message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        if (listener != null) {
                            listener.onError(message, e);
                        }
                        // The error is logged after the listener call, and this is not wrapped in
                        // a try.
                        ImOperateLogger.logMessageResultErrorWithMessage(TAG, "sendMessage - 发送推荐消息(2)", e, "ISendMediaMessageCallback", message);
                    }

                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onProgress(Message message, int arg1) {

                    }

                    // Cancellation is not forwarded, so a caller's onCanceled is never invoked by
                    // this helper.
                    @Override
                    public void onCanceled(Message message) {

                    }
                });
    }

    /**
     * 发送推荐消息(1)
     *
     * @param laiaiNumber laiaiNumber
     * @param message  message
     * @param type     ConversationType
     * @param listener listener
     */
    public static void sendRichContentMessage(final String laiaiNumber, final Conversation.ConversationType type, RichContentMessage message,
                                              final IRongCallback.ISendMessageCallback listener) {
        // Wraps the rich content into a Message addressed to laiaiNumber, with the given
        // conversation type.
        Message content = Message.obtain(laiaiNumber, type, message);
        // The rich-content Message is handed to RongIM with the two optional string arguments left
        // null.
        RongIM.getInstance().sendMessage(content, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onSuccess(message);
                }
                try {
                    ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessage - 发送推荐消息(1)", "ISendMessageCallback - " + type.getName() + " - id: " + laiaiNumber, message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                if (listener != null) {
                    listener.onError(message, e);
                }
                try {
                    ImOperateLogger.logMessageResultErrorWithMessage(TAG, "sendMessage - 发送推荐消息(1)", e, "ISendMessageCallback - " + type.getName() + " - id: " + laiaiNumber, message);
                } catch (Exception e2) {
                }
            }

            // Unlike the other forwarding helpers, onAttached is passed on too, so the caller
            // receives every event of ISendMessageCallback.
            @Override
            public void onAttached(Message message) {
                // A null listener simply means the attach event is ignored.
                if (listener != null) {
                    listener.onAttached(message);
                }
            }
        });
    }

    /**
     * 发送群公告
     *
     * @param groupId groupId
     * @param notice  notice
     */
    public static void sendGroupNotice(final String groupId, String notice) {
        // MentionedType.ALL with no user list and no mention text marks the message as mentioning
        // every member of the group.
        MentionedInfo mentionedInfo =
                new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
        // The body is the group_notice_prefix string resource, a space, 更新群公告, a CRLF, and then
        // the notice. With the notice Meeting at 3, the second line of the body is Meeting at 3.
        MessageContent content =
                TextMessage.obtain(
                        RongContext.getInstance().getString(R.string.group_notice_prefix) +
                                " 更新群公告\r\n"
                                + notice);
        // The mention info is set on the content before the send is issued, so the outgoing
        // message carries it.
        content.setMentionedInfo(mentionedInfo);
        // 发送通知公告消息,默认ALL类型
        RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, content), null, null,
                new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onSuccess(Message message) {
                        // The success entry logs the raw notice, not the assembled body with its
                        // prefix.
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessage - 发送群公告消息", "ISendMessageCallback - GROUP - groupId: " + groupId + ", content: " + notice, message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        // Failures are logged with the group id and the raw notice. No caller is
                        // notified.
                        ImOperateLogger.logMessageResultError(TAG, "sendMessage - 发送群公告消息", e, "ISendMessageCallback - GROUP - groupId: " + groupId + ", content: " + notice);
                    }

                    @Override
                    public void onAttached(Message message) {

                    }
                });
    }

    /**
     * 自定义消息 - 群头像变更(updateGroupHead)
     *
     * @param groupId   groupId
     * @param groupHead groupHead
     */
    public static void sendGroupHeadMessage(final String groupId, final String groupHead) {
        // The payload is updateGroupHead followed by the new avatar value. There is no try, so
        // exceptions while issuing the send reach the caller.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupHead" + groupHead), null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        // Entries for this send use the name sendMessageGroupHead, not the payload
                        // keyword.
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupHead", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", groupHead: " + groupHead);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        ImOperateLogger.logRequestSuccess(TAG, "sendMessageGroupHead", "SendMessageCallback - GROUP - groupId: " + groupId + ", groupHead: " + groupHead + ", result: " + integer);
                    }
                },
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupHead", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", groupHead: " + groupHead);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessageGroupHead", "ResultCallback - GROUP - groupId: " + groupId + ", groupHead: " + groupHead, message);
                    }
                });
    }

    /**
     * 自定义消息 - 群管理状态变更(updateGroupManageStatus)
     *
     * @param groupId groupId
     * @param status  status
     */
    public static void sendGroupManageStatusMessage(final String groupId, final String status) {
        // The status is appended directly to the keyword. For example, status 1 becomes
        // updateGroupManageStatus1.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("updateGroupManageStatus" + status), null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupManageStatus", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", status: " + status);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The success entry records the group id, the status value and the integer
                        // result.
                        ImOperateLogger.logRequestSuccess(TAG, "sendMessageGroupManageStatus", "SendMessageCallback - GROUP - groupId: " + groupId + ", status: " + status + ", result: " + integer);
                    }
                },
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupManageStatus", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", status: " + status);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessageGroupManageStatus", "ResultCallback - GROUP - groupId: " + groupId + ", status: " + status, message);
                    }
                });
    }

    /**
     * 自定义消息 - 邀请成员(joinGroup)
     *
     * @param groupId groupId
     * @param userIds userIds
     */
    public static void sendGroupMemberAddMessage(final String groupId, final String userIds) {
        // The payload is joinGroup followed by the userIds string exactly as the caller formatted
        // it.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("joinGroup" + userIds), null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupMemberAdd", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The success entry records the group id, the invited ids and the integer
                        // result.
                        ImOperateLogger.logRequestSuccess(TAG, "sendMessageGroupMemberAdd", "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds + ", result: " + integer);
                    }
                },
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupMemberAdd", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessageGroupMemberAdd", "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds, message);
                    }
                });
    }

    /**
     * 自定义消息 - 删除群成员(quitGroup)
     *
     * @param groupId  groupId
     * @param userIds  userIds
     * @param listener listener
     */
    public static void sendGroupMemberRemoveMessage(final String groupId, final String userIds, final GenericCallback<Boolean> listener) {
        // The payload is quitGroup followed by userIds. The listener is driven by the
        // ResultCallback below, not by the SendMessageCallback, and is reached through onSuccess
        // rather than onResult with a code.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, CustomizeMessage.obtain("quitGroup" + userIds), null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        // SendMessageCallback failures are logged only. The listener hears about
                        // failure solely from the ResultCallback.
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupMemberRemove", errorCode, "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        ImOperateLogger.logRequestSuccess(TAG, "sendMessageGroupMemberRemove", "SendMessageCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds + ", result: " + integer);
                    }
                },
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A ResultCallback error is reported to the listener as false, before it
                        // is logged.
                        if (listener != null) {
                            listener.onSuccess(false);
                        }
                        ImOperateLogger.logMessageResultError(TAG, "sendMessageGroupMemberRemove", errorCode, "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // A ResultCallback success is reported as true, before the Message is
                        // logged.
                        if (listener != null) {
                            listener.onSuccess(true);
                        }
                        ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendMessageGroupMemberRemove", "ResultCallback - GROUP - groupId: " + groupId + ", userIds: " + userIds, message);
                    }
                });
    }

    /**
     * 发送通知对方撤回消息
     *
     * @param type     ConversationType
     * @param targetId targetId
     * @param msgId    msgId
     */
    public static void sendRecallMessageNotify(final Conversation.ConversationType type, final String targetId, final String msgId) {
        try {
            // The caller chooses the conversation type, so this works for private and group
            // conversations alike. The payload is recallMsg followed by msgId, so id 42 becomes
            // recallMsg42. Only the notice is sent; no local message is changed.
            RongIMClient.getInstance().sendMessage(type, targetId, CustomizeMessage.obtain("recallMsg" + msgId), null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            // The entries carry the target id and the message id, but not the
                            // conversation type.
                            ImOperateLogger.logMessageResultError(TAG, "sendRecallMsgNotify", errorCode, "SendMessageCallback - targetId: " + targetId + ", msgId: " + msgId);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ImOperateLogger.logRequestSuccess(TAG, "sendRecallMsgNotify", "SendMessageCallback - targetId: " + targetId + ", msgId: " + msgId + ", result: " + integer);
                        }
                    },
                    new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ImOperateLogger.logMessageResultError(TAG, "sendRecallMsgNotify", errorCode, "ResultCallback - targetId: " + targetId + ", msgId: " + msgId);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ImOperateLogger.logRequestSuccessWithMessage(TAG, "sendRecallMsgNotify", "ResultCallback - targetId: " + targetId + ", msgId: " + msgId, message);
                        }
                    });
        } catch (Exception e) {
            DevLogger.eTag(TAG, e, "sendRecallMsgNotify");
        }
    }

    /**
     * 设置会话免打扰
     *
     * @param type     ConversationType
     * @param laiaiNumber laiaiNumber
     * @param status   是否免打扰
     * @param listener listener
     */
    public static void setConversationNotifyStatus(final Conversation.ConversationType type,
                                                   final String laiaiNumber, boolean status, final GenericCallback<Boolean> listener) {
        Conversation.ConversationNotificationStatus conversationNotificationStatus;
        // A status of true maps to DO_NOT_DISTURB, and false maps to NOTIFY.
        if (status) {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        // 9984 for PRIVATE, 9982 for any other type.
        final int notifyCode = (type == Conversation.ConversationType.PRIVATE) ? 9984 : 9982;
        // The success callback compares the SDK's reply against this copy of the requested status.
        final Conversation.ConversationNotificationStatus finalConversationNotificationStatus = conversationNotificationStatus;
        // The requested status is sent to the SDK, which replies with the status it now holds.
        RongIM.getInstance().setConversationNotificationStatus(type, laiaiNumber, conversationNotificationStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus aBoolean) {
                        if (listener != null) {
                            if (aBoolean != null) {
                                // The listener gets true only when the returned status equals the
                                // requested one. For example, requesting DO_NOT_DISTURB and
                                // getting NOTIFY back yields false.
                                listener.onResult(notifyCode, aBoolean == finalConversationNotificationStatus);
                            } else {
                                listener.onResult(notifyCode, false);
                            }
                        }
                        try {
                            // The logged result repeats the comparison, so a null reply logs
                            // false.
                            ImOperateLogger.logRequestSuccess(TAG, "setConversationNotificationStatus", "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber + ", result: " + (aBoolean == finalConversationNotificationStatus));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Errors report false with the same code, so false covers an error, a null
                        // reply and a mismatched status alike.
                        if (listener != null) listener.onResult(notifyCode, false);
                        try {
                            ImOperateLogger.logMessageResultError(TAG, "setConversationNotificationStatus", e, "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber + ", state: " + status);
                        } catch (Exception e2) {
                        }
                    }
                });
    }

    /**
     * 设置会话置顶
     *
     * @param type     ConversationType
     * @param laiaiNumber laiaiNumber
     * @param status   是否置顶
     * @param listener listener
     */
    public static void setConversationTop(final Conversation.ConversationType type,
                                          final String laiaiNumber, boolean status, final GenericCallback<Boolean> listener) {
        // 9985 for PRIVATE, 9983 for any other type.
        final int notifyCode = (type == Conversation.ConversationType.PRIVATE) ? 9985 : 9983;
        // The status is passed straight through: true pins the conversation, false unpins it.
        RongIM.getInstance().setConversationToTop(type, laiaiNumber, status, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (listener != null) {
                    // The SDK's Boolean is forwarded unchanged, so the listener may receive
                    // whatever value the SDK reports.
                    listener.onResult(notifyCode, aBoolean);
                }
                try {
                    ImOperateLogger.logRequestSuccess(TAG, "setConversationToTop - 设置会话置顶状态", "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber + ", result: " + aBoolean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // An error is reported as false with the same code used for success.
                if (listener != null) listener.onResult(notifyCode, false);
                try {
                    ImOperateLogger.logMessageResultError(TAG, "setConversationToTop - 设置会话置顶状态", e, "ResultCallback - " + type.getName() + " - laiaiNumber: " + laiaiNumber + ", state: " + status);
                } catch (Exception e2) {
                }
            }
        });
    }

    /**
     * 启动群组会话界面
     *
     * @param context    Context
     * @param groupId    groupId
     * @param groupTitle 群titile
     */
    public static boolean startGroupChat(Context context, String groupId, String groupTitle) {

        // 先关闭相关的界面
        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
        // 判断context
        if (context != null) {
            // ExceptionInInitializerError is an Error, not an Exception, so it needs its own
            // catch. The first catch logs every other exception.
            try {
                // 跳转页面
                RongIM.getInstance().startGroupChat(context, DevCommonUtils.toCheckValue(groupId), DevCommonUtils.toCheckValue(groupTitle));
                // Reached only when startGroupChat returns without throwing. True means the launch
                // call completed.
                return true;
            } catch (Exception e) {
                DevLogger.eTag(TAG, e, "startGroupChat2");
            } catch (ExceptionInInitializerError e) {
                // The code 102 is handed to AppHelper.startServiceByCode, and the method then
                // falls through to return false.
                AppHelper.startServiceByCode(context, 102);
            }
        }
        // Also reached for a null context. The open ConversationActivity screens were already
        // closed before the check, so they stay closed even when no new chat opens.
        return false;
    }

    /**
     * 启动单聊界面
     *
     * @param context Context
     * @param bean    FriendBean
     */
    public static boolean startPrivateChatWithFriend(Context context, FriendBean bean) {
        // 先关闭相关的界面
        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
        // 判断context | bean
        if (context != null && bean != null) {
            // Only ExceptionInInitializerError is caught here. Any other exception from the bean
            // getters or the SDK propagates to the caller. The display name comes from
            // DevCommonUtils.toCheckValuesSpace over the nickname and the remark, with its first
            // argument as the fallback.
            try {
                // 获取显示的昵称
                String showName = DevCommonUtils.toCheckValuesSpace("", bean.getNickName(), bean.getRemark());
                // 跳转页面
                RongIM.getInstance().startPrivateChat(context, bean.getLaiaiNumber() + "", showName);
                // True once startPrivateChat returns. The + "" before it turns the friend number
                // into its string form.
                return true;
            } catch (ExceptionInInitializerError e) {
                // Same handling as startGroupChat for a failed SDK class initialisation: code 102,
                // then false.
                AppHelper.startServiceByCode(context, 102);
                return false;
            }
        }
        // A null context or a null bean skips the launch. Conversation screens have still been
        // closed.
        return false;
    }

    /**
     * 启动单聊界面
     *
     * @param context Context
     * @param item    FriendInItem
     */
    public static boolean startPrivateChatWithItem(Context context, FriendInItem item) {
        // 先关闭相关的界面
        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
        // 判断context | item
        if (context != null && item != null) {
            // The item's own name is the title, with no fallback. Only ExceptionInInitializerError
            // is caught.
            try {
                // 跳转页面
                RongIM.getInstance().startPrivateChat(context, item.getLaiaiNumber() + "", item.getName());
                // True once the SDK call returns.
                return true;
            } catch (ExceptionInInitializerError e) {
                AppHelper.startServiceByCode(context, 102);
                return false;
            }
        }
        // A null context or a null item skips the launch and returns false.
        return false;
    }

    /**
     * 启动单聊界面
     *
     * @param context           Context
     * @param FfriendLaiaiNumber fLaiaiNumber
     * @param title             显示标题
     */
    public static boolean startPrivateChatWithId(Context context, String FfriendLaiaiNumber, String title) {
        // 先关闭相关的界面
        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
        // 判断context
        if (context != null) {
            // An empty or null id skips the launch and falls through to false, after open
            // conversation screens have already been closed.
            try {
                // 跳转页面
                if (!TextUtils.isEmpty(FfriendLaiaiNumber)) {
                    RongIM.getInstance().startPrivateChat(context, FfriendLaiaiNumber, title);
                    // True once startPrivateChat returns for a non-empty id. The title is passed
                    // as given, even if null.
                    return true;
                }
            } catch (ExceptionInInitializerError e) {
                // Only ExceptionInInitializerError is caught. Code 102 is handed to AppHelper and
                // false is returned below.
                AppHelper.startServiceByCode(context, 102);
            }
        }
        // Reached for a null context, an empty id, or a caught initialisation error.
        return false;
    }
}
