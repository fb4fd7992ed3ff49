/*
 * Receives one page of a group's member list requested by ImRequestUtils.getGroupMemberList. It
 * first checks that the signed-in account is still the one that asked. It then parses the rows
 * into GroupMemberBean objects and gives them to a GroupMemberListPageTask on a new thread, which
 * saves them and requests the next page. Failures, including an account mismatch, call
 * setRequestDone(false, groupId) and log the page and group.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.Arrays;

/**
 * detail: 群成员分页回调
 */
class GroupMemberListCallback extends AbsCallback<String> {

    final String userId;
    final String groupId;
    /**
     * Page of this reply, already incremented by getGroupMemberList.
     */
    final int page;

    /**
     * 构造函数
     *
     * @param userId  操作用户Id
     * @param groupId 群Id
     * @param page    成员页数
     */
    GroupMemberListCallback(String userId, String groupId, int page) {
        this.userId = userId;
        this.groupId = groupId;
        this.page = page;
    }

    @Override
    public void onFailure(HttpRequest2 request, Exception ex) {
        ImUtils.setRequestDone(false, groupId);
        ImOperateLogger.logPagedError(OperateLogType.IM_REQUEST_OPERATE,
                "IMReqUtils", "reqGroupMemberList", userId, null, groupId, page, ex);
    }

    @Override
    public void onSuccess(HttpRequest2 request, java.lang.String resultStr) {
        ImOperateLogger.logPagedResponse(OperateLogType.IM_REQUEST_DATA_OPERATE,
                "IMReqUtils", "reqGroupMemberList", userId, null, groupId, page, resultStr);
        // 确认当前用户未变
        String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        // A reply for an account that is no longer signed in is logged and dropped, and nothing is
        // written.
        if (!DevCommonUtils.isEquals(userId, curLaiaiNumber)) {
            ImOperateLogger.logAccountMismatchWithGroup("IMReqUtils", "reqGroupMemberList", userId, curLaiaiNumber, groupId);
            ImUtils.setRequestDone(false, groupId);
            return;
        }
        ResultCode resultCode = ResultCode.getResultCode(resultStr);
        if (resultCode.isSuccess()) {
            try {
                // When page is 0, the group's stored members are cleared here on this thread
                // before the worker saves this page, so the table holds only the fresh rows.
                if (page == 0)
                    ImDatabaseOperator.deleteGroupMembers(groupId);
                java.util.List members = Arrays.asList(new Gson().fromJson(resultCode.getPageList(), GroupMemberBean[].class));
                // 子线程中处理数据
                new Thread(
                        new GroupMemberListPageTask(this, members, resultCode, request)
                ).start();
            } catch (Exception ex) {
                this.onFailure(request, ex);
            }
        } else {
            this.onFailure(request, null);
        }
    }
}
