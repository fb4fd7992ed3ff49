/*
 * Writes a group's fully collected member list to the local database off the request thread, then
 * closes the self-check round. It replaces the group's stored members with the contents of
 * SelfCheckUtils.pendingGroupMembers and refreshes the in-memory member cache for each one. It
 * then clears the buffer, releases the group's flag, records the check time and notifies
 * observers. Any exception is passed to the owning callback's onFailure, which clears the buffer
 * and flag but stores no check time.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;

/**
 * detail: 存储群成员集合的任务
 */
class GroupMemberSaveTask implements Runnable {

    // 回调对象
    final GroupMemberCallback owner;
    // http响应对象
    final HttpRequest2 response;

    GroupMemberSaveTask(GroupMemberCallback owner, HttpRequest2 response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // 清除该群组所有的群成员
            ImDatabaseOperator.deleteGroupMembers(owner.groupId);

            long s = System.currentTimeMillis();

            // A new load for any group cannot start and clear this buffer while this group's flag
            // is still true, because judgeGroupMembers checks every member flag first.
            for (int i = 0, size = SelfCheckUtils.pendingGroupMembers.size(); i < size; i++) {
                GroupMemberBean bean = SelfCheckUtils.pendingGroupMembers.get(i);
                ImDatabaseOperator.saveGroupMember(owner.groupId, bean);
                IMQuickUtils.refreshGroupMemberCache(owner.groupId, bean);
            }

            long e = System.currentTimeMillis();

            // 使用完后清空临时集合的数据
            SelfCheckUtils.pendingGroupMembers.clear();

            // 请求结束 设置标记
            SelfCheckUtils.requestingFlags.put(SelfCheckUtils.GROUP_MEMBER_LIST_KEY + owner.groupId, false);
            // 请求结束 存储本次时间戳
            SelfCheckUtils.saveCheckTime(SelfCheckUtils.GROUP_MEMBER_LIST_KEY + owner.groupId);

            // 更新数据
            ImUtils.imObserver.notifyMessage(owner.page, owner.groupId, true);

            // 打印链式操作
            ImOperateLogger.logSelfCheckDuration(SelfCheckUtils.TAG, "reqGroupMemberList", "群成员列表自检",
                    owner.accountNumber, s, e, owner.groupId, true);
        } catch (Exception e) {
            owner.onFailure(response, e);
        }
    }
}
