/*
 * Handles the server reply for one page of a group's member list during the member self-check.
 * Each successful page is appended to the shared SelfCheckUtils.pendingGroupMembers buffer. A
 * reply not marked as the last page asks SelfCheckUtils.requestGroupMemberPage for the following
 * page, while the last page hands the buffer to a GroupMemberSaveTask on a new thread. Every
 * failure path, including a changed login account, empties the buffer and sets the group's
 * requesting flag back to false, so a later judgeGroupMembers call can start over.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * detail: 群成员列表 - 请求Callback
 */
class GroupMemberCallback extends AbsCallback<String> {

    final String accountNumber;
    final String groupId;
    /**
     * Page number this reply belongs to, already incremented by requestGroupMemberPage, so the
     * first reply carries 1.
     */
    final int page;

    GroupMemberCallback(String accountNumber, String groupId, int page) {
        this.accountNumber = accountNumber;
        this.groupId = groupId;
        this.page = page;
    }

    @Override
    public void onFailure(HttpRequest2 response, Exception e) {
        // Also reached from onSuccess on parse errors and non-success codes (e is then null), so
        // clearing here discards every page gathered so far and releases the per-group flag.
        SelfCheckUtils.pendingGroupMembers.clear();
        SelfCheckUtils.requestingFlags.put(SelfCheckUtils.GROUP_MEMBER_LIST_KEY + groupId, false);

        ImOperateLogger.logSelfCheckError(SelfCheckUtils.TAG, "reqGroupMemberList", "群成员列表自检 - 自检失败",
                accountNumber, groupId, true, page, e);
    }

    @Override
    public void onSuccess(HttpRequest2 response, String results) {

        ImOperateLogger.logSelfCheckData(SelfCheckUtils.TAG, "reqGroupMemberList", "群成员列表自检 - 自检数据",
                accountNumber, groupId, true, page, results);

        // 检测当前账号是否可用
        String temp = PreDealUtils.withAccountNumber("-1");
        // The account may have changed while the request was in flight; pages fetched for a
        // different account are dropped rather than buffered.
        if (!DevCommonUtils.isEquals(accountNumber, temp)){
            SelfCheckUtils.pendingGroupMembers.clear();
            SelfCheckUtils.requestingFlags.put(SelfCheckUtils.GROUP_MEMBER_LIST_KEY + groupId, false);
            ImOperateLogger.logAccountMismatchWithGroup(SelfCheckUtils.TAG, "reqGroupMemberList", accountNumber, temp, groupId);
            return;
        }

        ResultCode code = ResultCode.getResultCode(results);
        if (code.isSuccess()){
            try {
                Gson gson = new Gson();
                // Any exception from parsing, or from starting the next request below, lands in
                // the catch and goes to onFailure.
                List<GroupMemberBean> list = Arrays.asList(gson.fromJson(code.getPageList(), GroupMemberBean[].class));

                // 将结果保存到集合中
                SelfCheckUtils.pendingGroupMembers.addAll(list);
                if (code.isLastPage()) { // 最后一页
                    new Thread(new GroupMemberSaveTask(this, response)).start();
                } else { // 如果还不是最后一页, 请请求下一页
                    // Passing the current page lets requestGroupMemberPage add one, so a reply for
                    // page 3 leads to a request for page 4 with a new callback.
                    SelfCheckUtils.requestGroupMemberPage(accountNumber, page, groupId);
                }
            } catch (Exception e){
                onFailure(response, e);
            }
        } else {
            onFailure(response, null);
        }
    }
}
