/*
 * Worker-thread step of the paged group-member fetch. It stores each GroupMemberBean of one page
 * in the local database and the group's member cache, then either ends the load or requests the
 * next page. Page, group and account come from the GroupMemberListCallback passed in, and any
 * exception goes back to its onFailure.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;

/**
 * detail: 分页任务子类
 */
class GroupMemberListPageTask implements java.lang.Runnable {
    final java.util.List members;

    final ResultCode resultCode;

    final HttpRequest2 request;

    final GroupMemberListCallback outer;

    GroupMemberListPageTask(final GroupMemberListCallback outer, final java.util.List members, final ResultCode resultCode, final HttpRequest2 request) {
        this.outer = outer;
        this.members = members;
        this.resultCode = resultCode;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            int size = members.size();
            GroupMemberBean bean;
            for (int i = 0; i < size; i++) {
                bean = (GroupMemberBean) members.get(i);
                // 存本地数据库
                ImDatabaseOperator.saveGroupMember(outer.groupId, bean);
                // 缓存
                IMQuickUtils.refreshGroupMemberCache(outer.groupId, bean);
            }
            // The last page sets a preference flag keyed by the group id and notifies observers
            // with true. Any other page notifies false and calls getGroupMemberList with this
            // page, which increments it.
            if (resultCode.isLastPage()) {
                SharedPreferencesUtils.putBoolean("isReqGroupMembersSuc_" + outer.groupId, true);
                ImUtils.setRequestDone(false, outer.groupId);
                ImUtils.imObserver.notifyMessage(outer.page, outer.groupId, true);
            } else {
                ImUtils.imObserver.notifyMessage(outer.page, outer.groupId, false);
                // 递归获取群成员列表
                ImRequestUtils.getGroupMemberList(outer.userId, outer.page, outer.groupId);
            }
        } catch (Exception ex) {
            outer.onFailure(request, ex);
        }
    }
}
