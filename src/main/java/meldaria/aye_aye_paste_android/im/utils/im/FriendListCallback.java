/*
 * Receives one page of the friend list requested by ImRequestUtils.getFriendLists. It drops the
 * reply if the signed-in account changed in the meantime. Otherwise it saves the page number,
 * parses the rows into FriendBean objects and gives them to a FriendListPageTask on a new thread,
 * which stores them and asks for the next page. Every failure path rolls the saved page back by
 * one and marks the list as not loaded.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.Arrays;

/**
 * detail: 获取联系人列表
 */
class FriendListCallback extends AbsCallback<String> {

    final String userId;
    /**
     * Page this reply belongs to, already incremented by getFriendLists, so a call with 0 gives 1.
     */
    final int page;

    /**
     * 构造函数
     * @param userId 操作用户Id
     * @param page 分页
     */
    FriendListCallback(String userId, int page) {
        this.userId = userId;
        this.page = page;
    }

    @Override
    public void onFailure(HttpRequest2 request, Exception ex) {
        // Leaves the stored value at the last page that succeeded. For example, it becomes 2 after
        // page 3 fails.
        SharedPreferencesUtils.putInt("getFriendListPage", page - 1);
        ImUtils.setFriendListLoaded(false);
        ImOperateLogger.logPageError(OperateLogType.IM_REQUEST_OPERATE,
                "IMReqUtils", "reqFriendLists", userId, null, page, ex);
    }

    @Override
    public void onSuccess(HttpRequest2 request, java.lang.String resultStr) {
        ImOperateLogger.logPageResponse(OperateLogType.IM_REQUEST_DATA_OPERATE,
                "IMReqUtils", "reqFriendLists", userId, null, page, resultStr);
        // 确认当前用户未变
        String curLaiaiNumber = PreDealUtils.withAccountNumber("-1");
        // A reply that arrives after an account switch is discarded, so one user's friends are
        // never written for another.
        if (!DevCommonUtils.isEquals(userId, curLaiaiNumber)) {
            ImUtils.setFriendListLoaded(false);
            ImOperateLogger.logAccountMismatch("IMReqUtils", "reqFriendLists", userId, curLaiaiNumber);
            return;
        }
        ResultCode resultCode = ResultCode.getResultCode(resultStr);
        if (resultCode.isSuccess()) {
            try {
                SharedPreferencesUtils.putInt("getFriendListPage", page);
                // Parsing happens on this thread and only storing moves to the worker. A parse
                // error here rolls the saved page back through onFailure.
                java.util.List friends = Arrays.asList(new Gson().fromJson(resultCode.getPageList(), FriendBean[].class));
                // 子线程中处理数据
                new Thread(
                        new FriendListPageTask(this, friends, resultCode, request)
                ).start();
            } catch (Exception ex) {
                this.onFailure(request, ex);
            }
        } else {
            this.onFailure(request, null);
        }
    }
}
