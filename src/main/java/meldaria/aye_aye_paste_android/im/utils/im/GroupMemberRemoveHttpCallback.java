/*
 * Handles the server's reply to the remove-members request that GroupMemberRemoveCallback posts,
 * and reads that object's fields through outer. On a success result it deletes each removed member
 * from the local database, updates the group's stored member count, then reports the success flag.
 * A failed request is logged and passed to the caller's callback.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

/**
 * detail: 踢除群成员子类 - 网络请求
 */
class GroupMemberRemoveHttpCallback extends AbsCallback<String> {

    final GroupMemberRemoveCallback outer;

    GroupMemberRemoveHttpCallback(final GroupMemberRemoveCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(HttpRequest2 request, Exception ex) {
        ImOperateLogger.logErrorWithGroup(OperateLogType.IM_REQUEST_OPERATE,
                "IMReqUtils", "reqGroupMemberRemove", PreDealUtils.withAccountNumber(""), outer.laiaiNumbers, outer.groupId, ex);
        if (outer.callback != null)
            outer.callback.onFailure(request, ex);
    }

    @Override
    public void onSuccess(HttpRequest2 request, java.lang.String resultStr) {
        ImOperateLogger.logResponseWithGroup(OperateLogType.IM_REQUEST_DATA_OPERATE,
                "IMReqUtils", "reqGroupMemberRemove", PreDealUtils.withAccountNumber(""), outer.laiaiNumbers, outer.groupId, resultStr);
        ResultCode resultCode = ResultCode.getResultCode(resultStr);
        if (resultCode.isSuccess()) {
            int size = outer.members.size();
            // 删除本地数据库群成员
            GroupMemberBean bean;
            for (int i = 0; i < size; i++) {
                // Each deletion has its own try, so one bad entry does not stop the rest from
                // being removed.
                try {
                    bean = (GroupMemberBean) outer.members.get(i);
                    ImDatabaseOperator.deleteGroupMember(bean.getLaiaiNumber(), outer.groupId);
                } catch (Exception ignore) {
                }
            }
            // The count string is the number of removed members, for example "3" for three.
            // inviteFriendsToGroup makes the same call with true after adding members, and this
            // call passes false.
            IMQuickUtils.updateGroupInfoAndCache(
                    outer.groupId, outer.members.size() + "", ImDatabaseOperator.UpdateField.GROUP_MEMBERS_COUNT, false);
        }
        if (null != outer.callback)
            outer.callback.onSuccess(request, resultCode.isSuccess());
    }
}
