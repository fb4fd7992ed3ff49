/*
 * Handles the server's reply to the leave-group request that ExitGroupCallback posts, and reads
 * that object's ids and callback through outer. A failed request is logged and passed on. A reply
 * is logged and parsed into a ResultCode. On success the group's conversation, stored info, stored
 * members and member state are dropped locally before the caller gets the success flag.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

/**
 * detail: 退出群组子类
 */
class ExitGroupHttpCallback extends AbsCallback<String> {

    final ExitGroupCallback outer;

    ExitGroupHttpCallback(final ExitGroupCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(HttpRequest2 request, Exception ex) {
        ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                "IMReqUtils", "reqExitGroup", PreDealUtils.withAccountNumber(""), outer.userId, outer.groupId, ex);
        if (outer.callback != null)
            outer.callback.onFailure(request, ex);
    }

    @Override
    public void onSuccess(HttpRequest2 request, java.lang.String resultStr) {
        ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                "IMReqUtils", "reqExitGroup", PreDealUtils
                .withAccountNumber(""), outer.userId, outer.groupId, resultStr);
        ResultCode resultCode = ResultCode.getResultCode(resultStr);
        // Local data is removed only when the server confirms. A non-success reply leaves it as it
        // is and still reaches the callback as false.
        if (resultCode.isSuccess()) {
            // 删除缓存
            RongImQuickUtils.deleteGroupConversation(outer.groupId);
            ImDatabaseOperator.deleteGroupInfo(outer.groupId);
            ImDatabaseOperator.deleteGroupMembers(outer.groupId);
            IMQuickUtils.resetGroupMembersState(outer.groupId);
        }
        if (null != outer.callback)
            outer.callback.onSuccess(request, resultCode.isSuccess());
    }
}
