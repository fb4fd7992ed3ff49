/*
 * Worker-thread step of the paged friend-list fetch. It saves each FriendBean of one page to the
 * local database and the user cache, then either finishes the load or chains the next page
 * request. It reads page and userId from the FriendListCallback that created it and sends any
 * exception back to that callback's onFailure.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;

/**
 * detail: 获取联系人列表分页任务子类
 * */
class FriendListPageTask implements java.lang.Runnable{
    final java.util.List friends;

    final ResultCode resultCode;

    final HttpRequest2 request;

    final FriendListCallback outer;

    FriendListPageTask(final FriendListCallback outer, final java.util.List friends, final ResultCode resultCode, final HttpRequest2 request) {
        this.outer = outer;
        this.friends = friends;
        this.resultCode = resultCode;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            int size = friends.size();
            FriendBean bean;
            for (int i = 0; i < size; i++) {
                bean = (FriendBean) friends.get(i);
                // 存本地数据库
                ImDatabaseOperator.saveFriend(bean);
                IMQuickUtils.refreshFriendUserCache(bean);
            }

            // The last page marks the list loaded and notifies observers with true. Any other page
            // notifies false and calls getFriendLists with this page, which increments it, so page
            // 2 leads to a request for page 3.
            if (resultCode.isLastPage()) {
                SelfCheckUtils.resetFriendListTime();
                SharedPreferencesUtils.putBoolean("isReqFriendListSuc", true);
                ImUtils.setFriendListLoaded(true);
                ImUtils.imObserver.notifyStateChanged(outer.page, true);
            } else {
                ImUtils.imObserver.notifyStateChanged(outer.page, false);
                // 递归获取好友列表
                ImRequestUtils.getFriendLists(outer.userId, outer.page);
            }
        } catch (java.lang.Exception ex) {
            outer.onFailure(request, ex);
        }
    }
}
