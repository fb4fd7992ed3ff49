/*
 * Sends a changed avatar or nickname to each friend and each group in the local IM database, one
 * message per contact. Work runs on a single background thread, so the caller returns immediately
 * and queued updates run one at a time, in the order they were submitted.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * detail: 修改头像、昵称后, 在后台线程通知所有好友和所在的群
 */
public final class MsgThreadUserNotifier {

    private static MsgThreadUserNotifier instance;

    /**
     * A single thread keeps updates ordered, so a later nickname change is sent after an earlier
     * one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MsgThreadUserNotifier() {
    }

    public static synchronized MsgThreadUserNotifier getInstance() {
        if (instance == null) instance = new MsgThreadUserNotifier();
        return instance;
    }

    public void notifyMsgThreadUserHead(final String userHead) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The lists are read when the task runs rather than when it is queued, so friends
                // added in between are included.
                for (FriendBean friend : ImDatabaseOperator.selectFriendList()) {
                    // Private updates are addressed by the friend's number field, group updates by
                    // the group id.
                    RongImQuickUtils.sendUpdatePriUserHead(friend.getLaiaiNumber(), userHead);
                }
                for (GroupListBean.AllBean group : ImDatabaseOperator.selectGroupList()) {
                    RongImQuickUtils.sendUpdateGroupUserHead(group.getId(), userHead);
                }
            }
        });
    }

    public void notifyMsgThreadUserNickName(final String nickName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (FriendBean friend : ImDatabaseOperator.selectFriendList()) {
                    RongImQuickUtils.sendUpdatePriUserNickName(friend.getLaiaiNumber(), nickName);
                }
                for (GroupListBean.AllBean group : ImDatabaseOperator.selectGroupList()) {
                    RongImQuickUtils.sendUpdateGroupUserNickName(group.getId(), nickName);
                }
            }
        });
    }
}
