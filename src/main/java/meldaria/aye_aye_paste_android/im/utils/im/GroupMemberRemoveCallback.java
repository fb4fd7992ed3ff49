/*
 * Second step of removing members from a group. Once the IM removal message reports back, it posts
 * the server request with the joined member ids and display names and passes the reply to
 * GroupMemberRemoveHttpCallback. If the message does not report true, it reports false at once. It
 * keeps the member list so that the HTTP callback can delete those members locally.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;

/**
 * detail: 踢除群成员
 */
class GroupMemberRemoveCallback extends GenericCallback<Boolean> {

    final String laiaiNumbers;
    final String displayNames;
    final String groupId;
    final java.util.ArrayList members;
    final AbsCallback callback;

    /**
     * 构造函数
     *
     * @param laiaiNumbers 被移除成员Id
     * @param displayNames 被移除成员名字
     * @param groupId      群Id
     * @param members      群成员列表
     * @param callback     回调
     */
    GroupMemberRemoveCallback(String laiaiNumbers, String displayNames, String groupId, java.util.ArrayList members, final AbsCallback callback) {
        this.laiaiNumbers = laiaiNumbers;
        this.displayNames = displayNames;
        this.groupId = groupId;
        this.members = members;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        // Both null and false count as failure, and a null request is passed to the caller.
        if (result != null && result) {
            HttpRequest.postRequest(ApiRequests.removeGroupMembers(laiaiNumbers, displayNames, groupId), new GroupMemberRemoveHttpCallback(this));
        } else {
            if (callback != null)
                callback.onSuccess(null, false);
        }
    }
}
