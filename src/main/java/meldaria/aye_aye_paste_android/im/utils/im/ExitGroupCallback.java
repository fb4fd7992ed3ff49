/*
 * Second step of leaving a group. Once the IM removal message reports back, this callback either
 * posts the server request that removes the member, with the reply handled by
 * ExitGroupHttpCallback, or reports false to the caller's callback at once. That HTTP callback
 * reads the fields later.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;

/**
 * detail: 退出群组
 */
class ExitGroupCallback extends GenericCallback<Boolean> {

    final String userId;
    final String memberId;
    final String groupId;
    final AbsCallback callback;

    /**
     * 构造函数
     *
     * @param userId   操作用户Id
     * @param memberId 被操作用户Id
     * @param groupId  群Id
     * @param callback 回调
     */
    ExitGroupCallback(String userId, String memberId, String groupId, final AbsCallback callback) {
        this.userId = userId;
        this.memberId = memberId;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        // A null result counts as failure, the same as false, and the caller then gets a null
        // request.
        if (result != null && result) {
            HttpRequest.postRequest(ApiRequests.removeGroupMembers(userId, memberId, groupId), new ExitGroupHttpCallback(this));
        } else {
            if (callback != null)
                callback.onSuccess(null, false);
        }
    }
}
