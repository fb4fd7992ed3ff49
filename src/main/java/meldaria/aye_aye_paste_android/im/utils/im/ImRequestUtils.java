/*
 * Static entry points for IM friend and group requests. Each method builds a request with
 * ApiRequests, sends it through HttpRequest and answers in an anonymous AbsCallback. That callback
 * logs the reply or error with ImOperateLogger and parses the body into a ResultCode. On success
 * it updates the local store, the IMQuickUtils caches, the RongImQuickUtils side or
 * ImUtils.imObserver before reporting to the caller's callback. Several methods compare the
 * requesting account with the signed-in one both before sending and on reply. Paged lists and
 * member removal hand off to this package's callback classes, which chain further requests.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.item.FriendStatus;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * detail: 请求工具类
 */
public final class ImRequestUtils {
    static final String TAG = "";

    /**
     * Not meant to be instantiated; every member is static.
     */
    private ImRequestUtils() {
    }

    /**
     * 设置禁言时间
     * @param groupId         群Id
     * @param financialNumber 操作用户Id
     * @param laiaiNumber     被禁言 用户Id
     * @param time            禁言时间
     * @param callback        回调
     */
    public static void setGagTime(final String groupId, final String financialNumber, final String laiaiNumber,
                                  String time, final AbsCallback<Boolean> callback) {
        // Mutes one member of the group. The time string goes to ApiRequests.muteGroupMembers as
        // given, with no parsing here.
        HttpRequest.postRequest(ApiRequests.muteGroupMembers(groupId, financialNumber, laiaiNumber, time), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqSetGagTime", PreDealUtils.withAccountNumber(""), groupId, laiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                // Only a success result reaches onSuccess, so the value passed there is always
                // true.
                if (resultCode.isSuccess()) {
                    if (callback != null)
                        callback.onSuccess(request, resultCode.isSuccess());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                // Transport errors are logged with the group and the muted member, then forwarded
                // to the caller.
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqSetGagTime", PreDealUtils.withAccountNumber(""), groupId, laiaiNumber, ex);
                if (callback != null)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 请求解散群组
     */
    public static void dissolveGroup(final String groupId, final String financialNumber, final AbsCallback<Boolean> callback) {
        // Posts deleteGroup for this group and operator. leaveOrDissolveGroup sends the same
        // request, but this variant leaves local data untouched and only reports the outcome.
        HttpRequest.postRequest(ApiRequests.deleteGroup(financialNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqDissolveGroup", PreDealUtils.withAccountNumber(""), financialNumber, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (callback != null) {
                    // Every reply that reaches onSuccess, success or not, gets to the callback as
                    // a boolean.
                    callback.onSuccess(request, resultCode.isSuccess());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqDissolveGroup", PreDealUtils.withAccountNumber(""), financialNumber, groupId, ex);
                if (callback != null)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 同意加群
     *
     * @param groupId     IM群组ID
     * @param laiaiNumber 操作用户Id
     * @param callback    回调
     */
    public static void updateGroupAllow(final String groupId, final String laiaiNumber, final boolean isAllow, final AbsCallback<Boolean> callback) {
        // Sends the isAllow decision for this group and user. The reply is reduced to its success
        // flag, and nothing is stored locally.
        HttpRequest.postRequest(ApiRequests.updateGroupAllow(groupId, laiaiNumber, isAllow), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqUpdateGroupAllow", groupId, null, laiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (callback != null)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqUpdateGroupAllow", groupId, null, laiaiNumber, ex);
                if (callback != null)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 请求更新消息状态
     */
    public static void updateMessageState(final String groupId) {
        // Fire-and-forget request with no callback. The reply is only printed as JSON under the
        // IMReqUtils tag.
        HttpRequest.postRequest(ApiRequests.updateMessageState(groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                DevLogger.jsonTag("IMReqUtils", resultStr);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                // The null check skips logging when onFailure is called without an exception.
                if (ex != null)
                    DevLogger.eTag("IMReqUtils", ex, "reqUpdateMessageState");
            }
        });
    }

    /**
     * 获取群信息
     *
     * @param groupId IM群组ID
     */
    public static void getGroupInfo(final String groupId, final String laiaiNumber, final AbsCallback<GroupInfoBean> callback) {
        // Fetches group details with a GET. The callback gets a GroupInfoBean only when the parsed
        // bean's state is "1", and only after the bean is saved and cached.
        HttpRequest.getRequest(ApiRequests.getGroupInfo(laiaiNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "getGroupInfo", laiaiNumber, null, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        GroupInfoBean bean = new Gson().fromJson(resultCode.getData(), GroupInfoBean.class);
                        if (null != bean) {
                            // 更新数据库
                            try {
                                String state = bean.getState();
                                // A null bean, or a bean in any other state, ends quietly: no
                                // save, no cache refresh, no callback and no observer notice.
                                if (null != state && "1".equals(state)) {
                                    ImDatabaseOperator.saveGroupInfo(bean);
                                    IMQuickUtils.refreshGroupInfoCache(bean);
                                    // The caller gets the bean before the observers registered on
                                    // imObserver are notified.
                                    callback.onSuccess(request, bean);
                                    ImUtils.imObserver.notifyResult(bean, GroupInfoBean.class);
                                }
                            } catch (Exception ex) {
                                // An error while saving goes to this callback's own onFailure,
                                // which only logs and never calls the caller's callback.
                                this.onFailure(request, ex);
                            }
                        }
                    } catch (Exception ex) {
                        this.onFailure(request, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "getGroupInfo", laiaiNumber, null, groupId, ex);
            }
        });
    }

    /**
     * detail: 同步更新群信息
     *
     * @param groupId     群Id
     * @param laiaiNumber 操作用户Id
     * @param callback    回调
     */
    public static void syncGroupInfo(final String groupId, final String laiaiNumber, final AbsCallback<Boolean> callback) {
        // Same GET as getGroupInfo, but the result is reported as the boolean isSuc rather than as
        // the bean, and errors are printed and also written to ImLogger.
        HttpRequest.getRequest(ApiRequests.getGroupInfo(laiaiNumber, groupId), new AbsCallback<String>() {

            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                // Starts false, so a reply that never reaches a state "1" bean is reported as
                // false.
                boolean isSuc = false;
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "" + laiaiNumber + "" + groupId + "" + resultStr);
                DevLogger.jsonTag("IMReqUtils", resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        GroupInfoBean bean = new Gson().fromJson(resultCode.getData(), GroupInfoBean.class);
                        if (null != bean) {
                            try {
                                String state = bean.getState();
                                // The cache is refreshed for any non-null bean whatever its state,
                                // while saving the group counts and the database row needs state
                                // "1".
                                if (null != state && "1".equals(state)) {
                                    // For a state "1" bean, GroupNotifyUtils stores the group
                                    // counts before the info row is written.
                                    isSuc = true;
                                    GroupNotifyUtils.saveGroupCountFromBean(groupId, bean);
                                    // 更新数据库
                                    ImDatabaseOperator.saveGroupInfo(bean);
                                }
                                // 刷新缓存
                                IMQuickUtils.refreshGroupInfoCache(bean);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        this.onFailure(request, ex);
                    }
                }
                if (callback != null)
                    callback.onSuccess(request, isSuc);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                if (ex != null)
                    DevLogger.eTag("IMReqUtils", ex, "reqGroupInfo");
                if (callback != null)
                    callback.onFailure(request, ex);
                // The failure is also written to ImLogger as the account, group and stack trace
                // text of ex joined into one string.
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "" + laiaiNumber + "" + groupId + "" + ThrowableUtils.getThrowableStackTrace(ex));
            }
        });
    }

    /**
     * 请求接受好友状态
     *
     * @param laiaiNumber       操作用户Id
     * @param newLaiaiNumber    对方用户Id
     * @param extra             请求参数额外添加的东西
     * @param callback          回调
     */
    public static void acceptFriend(final String laiaiNumber, String authenticationKey, final String newLaiaiNumber, String extra, final AbsCallback<Boolean> callback) {
        // Sends addFriend with the authentication key and extra text as given.
        HttpRequest.postRequest(ApiRequests.addFriend(laiaiNumber, authenticationKey, newLaiaiNumber, extra), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqAcceptFriend", laiaiNumber, newLaiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                // On success, in this order: the contact is marked PC_FRIEND locally,
                // IMQuickUtils.getFriendLists is called with the other user's id, an add-friend
                // notice is sent over IM and observers get event 20002. Only then does the
                // callback see true.
                if (resultCode.isSuccess()) {
                    // 更新本地好友状态
                    ImDatabaseOperator.updatePhoneContactState(newLaiaiNumber, FriendStatus.PC_FRIEND);
                    IMQuickUtils.getFriendLists(newLaiaiNumber);
                    //发送好友通知
                    RongImQuickUtils.sendAddFriendNotify(newLaiaiNumber);
                    ImUtils.imObserver.notifyEventWithArgs(20002);
                }
                if (null != callback)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqAcceptFriend", laiaiNumber, newLaiaiNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 获取群公告
     *
     * @param groupId  IM群组ID
     * @param callback 回调
     */
    public static void getAnnouncement(final String groupId, final AbsCallback<String> callback) {
        // Returns the announcement body as text. No ResultCode check is made, so any reply body
        // reaches the callback.
        HttpRequest.getRequest(ApiRequests.getGroupAnnouncement(groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                try {
                    // The body is URL-decoded as UTF-8. If decoding throws, for example on a
                    // broken % sequence, the raw body is kept.
                    resultStr = URLDecoder.decode(resultStr, "UTF-8");
                } catch (Exception ignore) {
                }
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqAnnouncement", PreDealUtils.withAccountNumber(""), null, groupId, resultStr);
                if (null != callback)
                    callback.onSuccess(request, resultStr);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqAnnouncement", PreDealUtils.withAccountNumber(""), null, groupId, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 检查全体禁言
     *
     * @param inviteStatus 请求附加参数
     * @param groupId      群Id
     * @param callback     回调
     */
    public static void checkAllGag(int inviteStatus, final String groupId, final AbsCallback<Boolean> callback) {
        // Reads group detail with inviteStatus attached through setExtra and reports whether
        // data.isForbidAll equals "1".
        HttpRequest.getRequest(ApiRequests.getGroupDetail(groupId).setExtra(inviteStatus), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                boolean isAllGag = false;
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // A body that is not JSON, or one that lacks the data object or its field,
                    // throws JSONException and leaves isAllGag false, so the caller still gets
                    // onSuccess with false.
                    isAllGag = jsonObject1.getString("isForbidAll").equals("1") ? true : false;
                } catch (JSONException e) {
                }
                if (null != callback)
                    callback.onSuccess(request, isAllGag);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqCheckAllGag", PreDealUtils.withAccountNumber(""), null, groupId, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 请求订阅消息
     *
     * @param senderId    发送者Id
     * @param receiverId  接受者Id
     * @param title       标题
     * @param subTitle    副标题
     * @param messageInfo 消息体
     * @param callback    回调
     */
    public static void collectMessage(final String senderId, final String receiverId, final String title, String subTitle, String messageInfo, final AbsCallback<Boolean> callback) {
        // Posts a collection entry built from sender, receiver, both titles and the message body.
        // The reply is reduced to its success flag.
        HttpRequest.postRequest(ApiRequests.addCollection(senderId, receiverId, title, subTitle, messageInfo), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                // Receiver and subtitle are joined with " - " only for this log entry.
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqCollectMessage", senderId, receiverId + " - " + subTitle, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (null != callback)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqCollectMessage", senderId, receiverId + " - " + subTitle, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 删除好友
     *
     * @param laiaiNumber 操作用户Id
     * @param newLaiaiNumber   对方用户Id
     * @param callback    回调
     */
    public static void deleteFriend(final String laiaiNumber, final String newLaiaiNumber, final AbsCallback<Boolean> callback) {
        // Posts deleteFriend. On a success result, the contact state becomes PC_NOT_FRIEND, the
        // friend row and cached friend are removed, and private conversation data for that user is
        // removed through RongImQuickUtils. Observers then get event 20002.
        HttpRequest.postRequest(ApiRequests.deleteFriend(laiaiNumber, newLaiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqDeleteFriend", laiaiNumber, newLaiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    // 更新本地好友状态
                    ImDatabaseOperator.updatePhoneContactState(newLaiaiNumber, FriendStatus.PC_NOT_FRIEND);
                    ImDatabaseOperator.deleteFriend(newLaiaiNumber);
                    // 移除缓存
                    RongImQuickUtils.deleteFriend(newLaiaiNumber);
                    RongImQuickUtils.removeConversationAll(Conversation.ConversationType.PRIVATE, newLaiaiNumber);
                    ImUtils.imObserver.notifyEventWithArgs(20002);
                }
                // The callback gets the flag whether or not the server agreed. Local data changes
                // only on success.
                if (null != callback)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqDeleteFriend", laiaiNumber, newLaiaiNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 退出/解散群组
     * @param groupId     群Id
     * @param laiaiNumber 操作用户Id
     * @param callback    回调
     */
    public static void leaveOrDissolveGroup(final String groupId, String laiaiNumber, final AbsCallback<Boolean> callback) {
        // Sends the same deleteGroup request as dissolveGroup. On success it clears the group
        // locally in the same steps as ExitGroupHttpCallback: conversation, stored info, stored
        // members and member state.
        HttpRequest.postRequest(ApiRequests.deleteGroup(laiaiNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqDissolveGroup", laiaiNumber, null, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    // 删除缓存
                    RongImQuickUtils.deleteGroupConversation(groupId);
                    ImDatabaseOperator.deleteGroupInfo(groupId);
                    ImDatabaseOperator.deleteGroupMembers(groupId);
                    IMQuickUtils.resetGroupMembersState(groupId);
                }
                if (null != callback)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqDissolveGroup", laiaiNumber, null, groupId, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 退出群组
     *
     * @param groupId     群Id
     * @param laiaiNumberS 操作用户Id
     * @param firstName   操作用户命名后字段 名字 字段一
     * @param callback    回调
     */
    public static void exitGroup(String groupId, String laiaiNumberS, String firstName, final AbsCallback<Boolean> callback) {
        // Two-step leave: an IM removal message goes out first, and ExitGroupCallback posts the
        // server request only when that message reports true.
        RongImQuickUtils.sendGroupMemberRemoveMessage(groupId, laiaiNumberS, new ExitGroupCallback(laiaiNumberS, firstName, groupId, callback));
    }

    /**
     * 获取好友信息
     *
     * @param laiaiNumber    操作用户Id
     * @param newLaiaiNumber 对方用户Id
     */
    public static void getFriend(String laiaiNumber, final String newLaiaiNumber) {
        // The account is checked here before sending and again when the reply arrives, so a reply
        // for an account that has since changed is logged as a mismatch and dropped.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImOperateLogger.logAccountMismatch("IMReqUtils", "reqFriend", laiaiNumber, curLaiaiNumber);
            return;
        }
        HttpRequest.getRequest(ApiRequests.updateLaiaiNumberOperate(laiaiNumber, newLaiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                // 最后重新对比当前用户是否还是laiaiNumber
                final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
                if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
                    ImOperateLogger.logAccountMismatch("IMReqUtils", "reqFriend", laiaiNumber, curLaiaiNumber);
                    return;
                }
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqFriend", laiaiNumber, newLaiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        // The whole body, not ResultCode.getData, is parsed as a SearchFriendBean,
                        // and its data entry is taken from that.
                        SearchFriendBean.AllBean allBean = new Gson().fromJson(resultStr, SearchFriendBean.class).getData();
                        if (null != allBean) {
                            try {
                                String state = allBean.getState();
                                // Only a state "1" entry is saved to the database. The
                                // searched-user cache refresh and the observer notice run for any
                                // non-null entry, and the notice runs even if saving threw.
                                if (null != state && "1".equals(state)) {
                                    ImDatabaseOperator.saveSearchFriend(allBean);
                                }
                                // 刷新缓存
                                IMQuickUtils.refreshSearchedUserCache(allBean);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            ImUtils.imObserver.notifyRequest(allBean, SearchFriendBean.AllBean.class);
                        }
                    } catch (Exception ex) {
                        // Parse errors are logged but go nowhere else, since this method has no
                        // callback.
                        ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                                "IMReqUtils", "reqFriend", laiaiNumber, newLaiaiNumber, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqFriend", laiaiNumber, newLaiaiNumber, ex);
            }
        });
    }

    /**
     * 获取好友信息
     *
     * @param laiaiNumber    操作用户Id
     * @param newLaiaiNumber 对方用户Id
     * @param callback       回调
     */
    public static void getFriendBottom(final String laiaiNumber, final String newLaiaiNumber, final AbsCallback<SearchFriendBean.AllBean> callback) {
        // Same lookup as getFriend, but with no account check, and the entry goes to the caller's
        // callback instead of the observer.
        HttpRequest.getRequest(ApiRequests.updateLaiaiNumberOperate(laiaiNumber, newLaiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqFriend - bottom", laiaiNumber, newLaiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        SearchFriendBean.AllBean allBean = new Gson().fromJson(resultStr, SearchFriendBean.class).getData();
                        if (null != allBean) {
                            try {
                                String state = allBean.getState();
                                if (null != state && "1".equals(state)) {
                                    ImDatabaseOperator.saveSearchFriend(allBean);
                                }
                                // 刷新缓存
                                IMQuickUtils.refreshSearchedUserCache(allBean);
                            } catch (Exception ignore) {
                            }
                            // Reached even when saving or caching threw, because those errors are
                            // swallowed just above.
                            if (null != callback)
                                callback.onSuccess(request, allBean);
                        }
                    } catch (Exception ex) {
                        // Parse errors go to this callback's onFailure, which only logs, so the
                        // caller's callback is not told.
                        this.onFailure(request, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqFriend - bottom", laiaiNumber, newLaiaiNumber, ex);
            }
        });
    }

    /**
     * 获取好友列表
     *
     * @param laiaiNumber 操作用户Id
     * @param page        分页
     */
    public static void getFriendLists(String laiaiNumber, int page) {
        // Entry point of the paged friend fetch. A mismatched account marks the list not loaded
        // and nothing is sent.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImUtils.setFriendListLoaded(false);
            ImOperateLogger.logAccountMismatch("IMReqUtils", "reqFriendLists", laiaiNumber, curLaiaiNumber);
            return;
        }
        // page is the last page already fetched, so it is incremented here. A call with 0 requests
        // page 1, and FriendListPageTask later calls back with 1 to get page 2.
        page++;
        HttpRequest.getRequest(ApiRequests.getFriendListPage(laiaiNumber, page + ""), new FriendListCallback(laiaiNumber, page));
    }

    /**
     * 指定创建群组
     *
     * @param laiaiNumber     创建者Id
     * @param createPeopleKey 授权Key
     * @param firstName       创建者名称
     * @param financialNumber 用户Id
     * @param groupId         群Id
     * @param callback        回调
     */
    public static void assignGroup(final String laiaiNumber, String createPeopleKey, final String firstName,
                                   String financialNumber, final String groupId, final AbsCallback<String> callback) {
        // Posts changeGroupFounder with the authorisation key. The callback gets the server's
        // message text on success and null otherwise.
        HttpRequest.postRequest(ApiRequests.changeGroupFounder(laiaiNumber, createPeopleKey, firstName, financialNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqGroupAssignment", laiaiNumber, firstName, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                String message = null;
                if (resultCode.isSuccess()) {
                    message = resultCode.getMessage();
                    // On success, the stored group founder becomes firstName and a founder-change
                    // message is sent over IM before the callback runs.
                    IMQuickUtils.updateGroupInfo(groupId, firstName, ImDatabaseOperator.UpdateField.GROUP_FOUNDER);
                    //发消息通知群群主
                    RongImQuickUtils.sendUpdateGroupFounder(groupId, firstName);
                }
                if (null != callback)
                    callback.onSuccess(request, message);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqGroupAssignment", laiaiNumber, firstName, groupId, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 邀请出现在群里
     *
     * @param laiaiNumber     当前用户
     * @param financialNumber 被邀请用户
     * @param groupId         IM群组ID
     */
    public static void inviteFriendToGroup(String laiaiNumber, String financialNumber, final String groupId, final AbsCallback<Boolean> callback) {
        // The reply is logged but not parsed, so any response reaches the callback as true. Only a
        // transport failure is reported as a failure.
        HttpRequest.postRequest(ApiRequests.updateGroupHeadImg(laiaiNumber, financialNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqInviteFriendToGroup", laiaiNumber, groupId, financialNumber, resultStr);
                if (null != callback)
                    callback.onSuccess(request, true);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqInviteFriendToGroup", laiaiNumber, groupId, financialNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 更新群信息
     */
    public static void refreshGroupInfo(String laiaiNumber, final String groupId) {
        // Refreshes one group's info for the signed-in account. The account is checked before
        // sending and again on reply. There is no caller callback; the result goes to imObserver.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImOperateLogger.logAccountMismatchWithGroup("IMReqUtils", "reqGroupInfo", laiaiNumber, curLaiaiNumber, groupId);
            return;
        }
        HttpRequest.getRequest(ApiRequests.getGroupInfo(laiaiNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqGroupInfo", laiaiNumber, null, groupId, resultStr);
                final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
                if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
                    ImOperateLogger.logAccountMismatchWithGroup("IMReqUtils", "reqGroupInfo", laiaiNumber, curLaiaiNumber, groupId);
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        GroupInfoBean bean = new Gson().fromJson(resultCode.getData(), GroupInfoBean.class);
                        if (null != bean) {
                            // 更新数据库
                            try {
                                String state = bean.getState();
                                // Only a state "1" bean is saved. The cache refresh and the
                                // observer notice run for any non-null bean, and still run if
                                // saving threw.
                                if (null != state && "1".equals(state)) {
                                    ImDatabaseOperator.saveGroupInfo(bean);
                                }
                                // 刷新缓存
                                IMQuickUtils.refreshGroupInfoCache(bean);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            ImUtils.imObserver.notifyResult(bean, GroupInfoBean.class);
                        }
                    } catch (Exception ex) {
                        this.onFailure(request, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqGroupInfo", laiaiNumber, null, groupId, ex);
            }
        });
    }

    /**
     * 获取群组列表
     */
    public static void getGroupInfoLists(final String laiaiNumber) {
        // Loads all of the account's groups in one request and marks the group list loaded once
        // they are stored. A mismatch or any failure marks it not loaded.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImUtils.setGroupInfoListLoaded(false);
            ImOperateLogger.logAccountMismatch("IMReqUtils", "reqGroupInfoLists", laiaiNumber, curLaiaiNumber);
            return;
        }
        HttpRequest.getRequest(ApiRequests.getGroupAll(laiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 b, final String response) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqGroupInfoLists", laiaiNumber, null, response);
                final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
                if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
                    ImUtils.setGroupInfoListLoaded(false);
                    ImOperateLogger.logAccountMismatch("IMReqUtils", "reqGroupInfoLists", laiaiNumber, curLaiaiNumber);
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    try {
                        // 子线程中处理数据
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    GroupListBean bean = new Gson().fromJson(response, GroupListBean.class);
                                    List<GroupListBean.AllBean> list = bean.getData();
                                    // A missing or empty list skips storing, and also skips the
                                    // loaded flag, the saved success preference and the observer
                                    // notice.
                                    if (null != list && list.size() != 0) {
                                        int size = list.size();
                                        GroupInfoBean groupBean;
                                        for (int i = 0; i < size; i++) {
                                            // Entries that convert to null are skipped rather than
                                            // saved.
                                            groupBean = ImUtils.convertGroupBean(list.get(i));
                                            if (null != groupBean) {
                                                ImDatabaseOperator.saveGroupInfo(groupBean);
                                                // 缓存
                                                IMQuickUtils.refreshGroupInfoCache(groupBean);
                                            }
                                        }
                                        SelfCheckUtils.resetGroupListTime();
                                        SharedPreferencesUtils.putBoolean("isReqGroupInfoListSuc", true);
                                        ImUtils.setGroupInfoListLoaded(true);
                                        ImUtils.imObserver.notifyFlagChanged(true);
                                    }
                                } catch (Exception ex) {
                                    // Errors on the worker thread call the outer onFailure, which
                                    // marks the list not loaded and logs.
                                    onFailure(b, ex);
                                }
                            }
                        });
                        t.start();
                    } catch (Exception ex) {
                        this.onFailure(b, ex);
                    }
                } else {
                    // A non-success result goes through onFailure with no exception, so it is
                    // logged the same way.
                    onFailure(b, null);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImUtils.setGroupInfoListLoaded(false);
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqGroupInfoLists", laiaiNumber, null, ex);
            }
        });
    }

    /**
     * 获取群成员信息
     */
    public static void getGroupMember(final String laiaiNumber, final String groupId, final String financialNumber) {
        // Fetches one member's data in a group, where financialNumber is the member looked up,
        // after an account check. The member is saved and cached under that number, and observers
        // are notified with the group id.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImOperateLogger.logAccountMismatchWithGroup("IMReqUtils", "reqGroupMember", laiaiNumber, curLaiaiNumber, groupId);
            return;
        }
        HttpRequest.getRequest(ApiRequests.getGroupFriendsInfo(laiaiNumber, financialNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqGroupMember", laiaiNumber, financialNumber, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        GroupMemberBean bean = new Gson().fromJson(resultCode.getData(), GroupMemberBean.class);
                        if (null != bean) {
                            try {
                                // 更新数据库
                                ImDatabaseOperator.saveGroupMemberByNumber(groupId, financialNumber, bean);
                                // 缓存
                                IMQuickUtils.refreshGroupMemberCacheFor(groupId, financialNumber, bean);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The observer notice runs even if saving or caching threw, because
                            // those errors are only printed.
                            ImUtils.imObserver.notifyResultWithArgs(bean, GroupMemberBean.class, groupId);
                        }
                    } catch (Exception ex) {
                        this.onFailure(request, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqGroupMember", laiaiNumber, financialNumber, groupId, ex);
            }
        });
    }

    /**
     * 获取群成员信息
     *
     * @param laiaiNumber 当前用户
     * @param groupId     群Id
     * @param financialNumber 需要查询的用户Id
     * @param callback    回调
     */
    public static void getGroupMemberBottom(final String laiaiNumber, final String groupId,
                                            final String financialNumber, final AbsCallback<GroupMemberBean> callback) {
        // Same lookup as getGroupMember but without the account check. The bean goes to the
        // caller's callback even if saving threw, and parse errors are only logged.
        HttpRequest.getRequest(ApiRequests.getGroupFriendsInfo(laiaiNumber, financialNumber, groupId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqGroupMember - bottom", laiaiNumber, financialNumber, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        GroupMemberBean bean = new Gson().fromJson(resultCode.getData(), GroupMemberBean.class);
                        if (null != bean) {
                            try {
                                // 更新数据库
                                ImDatabaseOperator.saveGroupMemberByNumber(groupId, financialNumber, bean);
                                // 缓存
                                IMQuickUtils.refreshGroupMemberCacheFor(groupId, financialNumber, bean);
                            } catch (Exception ignore) {
                            }
                            if (null != callback)
                                callback.onSuccess(request, bean);
                        }
                    } catch (Exception ex) {
                        this.onFailure(request, ex);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqGroupMember - bottom", laiaiNumber, financialNumber, groupId, ex);
            }
        });
    }

    /**
     * 获取群成员数组
     *
     * @param laiaiNumber 当前用户Id
     * @param page        成员页数
     * @param groupId     目标群Id
     */
    public static void getGroupMemberList(String laiaiNumber, int page, final String groupId) {
        // Entry point of the paged member fetch. A mismatched account calls setRequestDone(false,
        // groupId) and nothing is sent.
        final String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        if (!DevCommonUtils.isEquals(laiaiNumber, curLaiaiNumber)) {
            ImOperateLogger.logAccountMismatchWithGroup(
                    "IMReqUtils", "reqGroupMemberList", laiaiNumber, curLaiaiNumber, groupId);
            ImUtils.setRequestDone(false, groupId);
            return;
        }
        // page is the last page fetched, so it is incremented here. A call with 0 asks for page 1,
        // and GroupMemberListPageTask then calls back with 1 for page 2.
        page++;
        HttpRequest.getRequest(ApiRequests.getGroupMembers(laiaiNumber, groupId, page + "", 200 + ""), new GroupMemberListCallback(laiaiNumber, groupId, page));
    }

    /**
     * 踢除群聊
     *
     * @param groupId       群Id
     * @param listUserInfos 用户信息列表
     * @param callback      回调
     */
    public static void removeGroupMember(final String groupId, final ArrayList<GroupMemberBean> listUserInfos, final AbsCallback<Boolean> callback) {
        // Builds one string of member ids and one of display names. Each display name comes from
        // DevCommonUtils.toCheckValuesSpace over the nickname and user name. An empty list gives
        // two empty strings, and the message is still sent.
        final StringBuffer sb = new StringBuffer();
        final StringBuffer sbDisplayNames = new StringBuffer();
        final int size = listUserInfos.size();
        GroupMemberBean bean;
        for (int i = 0; i < size; i++) {
            bean = listUserInfos.get(i);
            sb.append(bean.getLaiaiNumber() + ",");
            sbDisplayNames.append(DevCommonUtils.toCheckValuesSpace("", bean.getNickName(), bean.getUserName()) + ",");
        }
        String laiaiNumbers = sb.toString();
        // The loop leaves a comma after every entry, for example "11,12," for two ids, and
        // toClearEndsWith is given that comma to remove.
        laiaiNumbers = DevCommonUtils.toClearEndsWith(laiaiNumbers, ",");
        String displayNames = sbDisplayNames.toString();
        displayNames = DevCommonUtils.toClearEndsWith(displayNames, ",");
        // As in exitGroup, the IM removal message goes out first, and GroupMemberRemoveCallback
        // posts the server request only if it reports true. The list itself is kept so the members
        // can be deleted locally afterwards.
        RongImQuickUtils.sendGroupMemberRemoveMessage(groupId, laiaiNumbers,
                new GroupMemberRemoveCallback(laiaiNumbers, displayNames, groupId, listUserInfos, callback));
    }

    /**
     * detail: 邀请好友
     *
     * @param laiaiNumber 操作用户Id
     * @param friendName  对方用户名称
     * @param message     验证
     * @param callback    回调
     */
    public static void inviteFriend(String laiaiNumber, String friendName, String message, final AbsCallback<Boolean> callback) {
        // Sends a friend request with the verification message. On success the contact is marked
        // PC_WAIT_ACCEPTANCE and a verification notice is sent over IM.
        HttpRequest.postRequest(ApiRequests.sendFriendRequest(laiaiNumber, friendName, message), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqInviteFriend", laiaiNumber, friendName, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    // 更新本地好友状态
                    ImDatabaseOperator.updatePhoneContactState(friendName, FriendStatus.PC_WAIT_ACCEPTANCE);
                    //发送好友请求
                    RongImQuickUtils.sendVerifyFriendNotify(friendName);
                    if (null != callback)
                        callback.onSuccess(request, resultCode.isSuccess());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqInviteFriend", laiaiNumber, friendName, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 多个好友加入群
     */
    public static void inviteFriendsToGroup(final String groupId, final String createPeopleKey, final String createPeopleName,
                                            final ArrayList<GroupMemberListAddBean.AllBean> listUserInfos, final AbsCallback<Integer> callback) {
        // Ids are joined with a comma after each one, for example "11,12,". Unlike
        // removeGroupMember, that trailing comma is kept.
        final StringBuffer sb = new StringBuffer();
        final ArrayList<String> displayNames = new ArrayList<>();
        // The current user's name comes first, followed by one name per invitee, so two invitees
        // give an array of three.
        displayNames.add(PreDealUtils.withNickNameAndUserName(""));
        final int size = listUserInfos.size();
        GroupMemberListAddBean.AllBean bean;
        for (int i = 0; i < size; i++) {
            bean = listUserInfos.get(i);
            sb.append(bean.getLaiaiNumber() + ",");
            displayNames.add(DevCommonUtils.toCheckValues("", bean.getNickName(), bean.getUserName()));
        }
        final String laiaiNumbers = sb.toString();
        HttpRequest.postRequest(ApiRequests.createMemberGroup(PreDealUtils.withAccountNumber(""), laiaiNumbers, createPeopleKey, groupId,
                displayNames.toArray(new String[0]), createPeopleName), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqInviteFriendToGroup", PreDealUtils.withAccountNumber(""), laiaiNumbers, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                // invited is the status passed to the caller: 0 unless a later check sets it, and
                // 1 for a success result.
                Integer invited = 0;
                try {
                    if (resultCode.isSuccess()) {
                        invited = 1;
                    } else if (resultCode.getCode().equals("")) {
                        invited = 2;
                    } else if (resultCode.getCode().equals("")) {
                        invited = 3;
                    }
                } catch (Exception ex) {
                }
                // Only status 1 leads to the local follow-up: each new member's data is fetched,
                // the member-added IM message is sent, and the stored member count is updated with
                // the number invited and true.
                if (invited == 1) {
                    int size = listUserInfos.size();
                    GroupMemberListAddBean.AllBean bean;
                    for (int i = 0; i < size; i++) {
                        try {
                            bean = listUserInfos.get(i);
                            // Each fetch has its own try, so one bad entry does not stop the
                            // others. getGroupMember also checks the current account before
                            // sending.
                            ImRequestUtils.getGroupMember(PreDealUtils.withAccountNumber(""), groupId, bean.getLaiaiNumber());
                        } catch (Exception ignore) {
                        }
                    }
                    RongImQuickUtils.sendGroupMemberAddMessage(groupId, laiaiNumbers);
                    IMQuickUtils.updateGroupInfoAndCache(groupId, listUserInfos.size() + "", ImDatabaseOperator.UpdateField.GROUP_MEMBERS_COUNT, true);
                }
                if (null != callback)
                    callback.onSuccess(request, invited);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqInviteFriendToGroup", PreDealUtils.withAccountNumber(""), laiaiNumbers, groupId, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 获取邀请未读个数
     *
     * @param laiaiNumber 操作用户Id
     */
    public static void getInviteMessageCount(final String laiaiNumber) {
        // Reads the account's unread invite count and publishes it through imObserver as event
        // 30001. There is no callback.
        HttpRequest.getRequest(ApiRequests.getMsgCount(laiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseOnly(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqInviteMessageCount", laiaiNumber, null, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    try {
                        JSONObject obj = new JSONObject(resultStr);
                        // The data field is read as a string and parsed as an int. A missing field
                        // or non-numeric text is swallowed, and nothing is published.
                        int inviteMessageCount = Integer.parseInt(obj.getString("data"));
                        ImUtils.imObserver.notifyDispatch(30001, inviteMessageCount);
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorOnly(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqInviteMessageCount", laiaiNumber, null, ex);
            }
        });
    }

    /**
     * detail: 解除全体禁言
     *
     * @param laiaiNumber  操作用户Id
     * @param newLaiaiNumber 对方用户Id
     * @param callback     回调
     */
    public static void removeAllGagTime(final String laiaiNumber, final String newLaiaiNumber, final AbsCallback<String> callback) {
        // Lifts the group-wide mute with the two ids as given. A success result passes the
        // server's message text to the callback.
        HttpRequest.postRequest(ApiRequests.removeGroupGagAll(laiaiNumber, newLaiaiNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqRemoveAllGagTime", laiaiNumber, null, newLaiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    if (null != callback)
                        callback.onSuccess(request, resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqRemoveAllGagTime", laiaiNumber, null, newLaiaiNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * detail: 取消用户禁言
     *
     * @param groupId     群Id
     * @param laiaiNumber    操作用户Id
     * @param financialNumber 被禁言用户Id
     * @param callback    回调
     */
    public static void removeGagUser(String groupId, String laiaiNumber, String financialNumber, final AbsCallback<Boolean> callback) {
        // Unmutes one member of the group. A success result reaches the callback as true.
        HttpRequest.postRequest(ApiRequests.unmuteGroupMembers(groupId, laiaiNumber, financialNumber), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqRemoveGagUser", PreDealUtils.withAccountNumber(""), groupId, financialNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    if (null != callback)
                        callback.onSuccess(request, resultCode.isSuccess());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqRemoveGagUser", PreDealUtils.withAccountNumber(""), groupId, financialNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * detail: 请求设置全体禁言时间
     *
     * @param groupId     群Id
     * @param laiaiNumber    操作用户Id
     * @param callback    回调
     */
    public static void setAllGagTime(final String groupId, final String laiaiNumber, final AbsCallback<String> callback) {
        // Turns on the group-wide mute with the fixed duration string "43200", sent as is. A
        // success result passes the server's message text to the callback.
        HttpRequest.postRequest(ApiRequests.addGroupGagAll(groupId, laiaiNumber, "43200"), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqSetAllGagTime", groupId, null, laiaiNumber, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (resultCode.isSuccess()) {
                    if (null != callback)
                        callback.onSuccess(request, resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqSetAllGagTime", groupId, null, laiaiNumber, ex);
                if (null != callback)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 更新群头像
     *
     * @param founder      操作用户Id
     * @param groupId      群Id
     * @param groupHeadImg 群头像地址
     * @param callback     回调
     */
    public static void updateGroupHead(final String founder, final String groupId, String groupHeadImg, final AbsCallback<Boolean> callback) {
        // Posts the new head image for the group. Any parsed reply reaches the callback as its
        // success flag, and nothing is updated locally here.
        HttpRequest.postRequest(ApiRequests.updateGroupHeadImg(founder, groupId, groupHeadImg), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqUpdateGroupHead", founder, null, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (callback != null)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqUpdateGroupHead", founder, null, groupId, ex);
                if (callback != null)
                    callback.onFailure(request, ex);
            }
        });
    }

    /**
     * 更新群公告
     *
     * @param groupId  群Id
     * @param notice   公告内容
     * @param callback 回调
     */
    public static void updateGroupNotice(final String groupId, String notice, final AbsCallback<Boolean> callback) {
        // Posts the new announcement text. The reply is reduced to its success flag, and nothing
        // is stored locally.
        HttpRequest.postRequest(ApiRequests.updateGroupAnnouncement(groupId, notice), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String resultStr) {
                ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                        "IMReqUtils", "reqUpdateGroupNotice", PreDealUtils.withAccountNumber(""), null, groupId, resultStr);
                ResultCode resultCode = ResultCode.getResultCode(resultStr);
                if (callback != null)
                    callback.onSuccess(request, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                        "IMReqUtils", "reqUpdateGroupNotice", PreDealUtils.withAccountNumber(""), null, groupId, ex);
                if (callback != null)
                    callback.onFailure(request, ex);
            }
        });
    }
}
