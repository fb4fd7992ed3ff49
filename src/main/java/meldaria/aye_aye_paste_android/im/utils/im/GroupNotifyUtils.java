/*
 * Keeps small per-group records in SharedPreferences. One is a once-only local "group dismissed"
 * notice, inserted into a RongIM group conversation and guarded by a stored boolean per action,
 * group and sender. The other is a stored member count under "group_count_" plus the group id,
 * which callers read, adjust or overwrite. Every method catches and drops its own exceptions.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;

import dev.utils.common.DevConvertUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public final class GroupNotifyUtils {

    private GroupNotifyUtils() {
    }

    // =

    /**
     * 解散群
     */
    public static final String ACTION_GROUP_DISMISS = "groupDismiss";

    // ==========
    // = 业务逻辑区
    // ==========

    /**
     * detail: 根据 action 插入群通知消息（每个组合只插入一次）
     *
     * @param action      记录状态标识
     * @param groupId     被通知的群 id
     * @param targetIds   消息发送者 id
     * @param exitMembers 解散群的用户 name 数组
     */
    public static void insertGroupDismissMessage(String action, String groupId, String targetIds, String... exitMembers) {
        try {
            // The guard key joins the three values, e.g. "groupDismiss_g1_u9". Once it is true,
            // the same action, group and sender insert nothing again.
            if (!SharedPreferencesUtils.getBoolean(action + "_" + groupId + "_" + targetIds, false)) {
                // Other actions insert nothing but still get their guard set.
                switch (action) {
                    case ACTION_GROUP_DISMISS:
                        // An empty exitMembers throws here, so the catch skips the put below and a
                        // later call can try again.
                        InformationNotificationMessage message = InformationNotificationMessage.obtain(exitMembers[0] + " 已经将该群解散");
                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, groupId, targetIds, new Message.ReceivedStatus(1), message, null);
                        break;
                }
                SharedPreferencesUtils.putBoolean(action + "_" + groupId + "_" + targetIds, true);
            }
        } catch (Exception ignore) {
        }
    }

    // ==========
    // = 同步服务器人数区
    // ==========

    public static int getGroupCount(String groupId, int defaultValue) {
        try {
            // Also returns defaultValue when the read throws.
            return SharedPreferencesUtils.getIntFromDefaultPrefs("group_count_" + groupId, defaultValue);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public static void updateGroupCount(String groupId, int countDiff, boolean isAdd) {
        try {
            int groupCount = getGroupCount(groupId, 0);
            if (isAdd) {
                saveGroupCount(groupId, groupCount + countDiff);
            } else {
                // Removal floors at zero: a count of 3 minus 5 stores 0, not -2. Additions have no
                // ceiling.
                int newGroupCount = groupCount - countDiff;
                saveGroupCount(groupId, newGroupCount > 0 ? newGroupCount : 0);
            }
        } catch (Exception ignore) {
        }
    }

    public static void saveGroupCount(String groupId, int groupCount) {
        try {
            SharedPreferencesUtils.putInt("group_count_" + groupId, groupCount);
        } catch (Exception ignore) {
        }
    }

    /**
     * detail: 按群信息保存群人数
     *
     * @param groupId 群 id
     * @param query   群信息
     */
    public static void saveGroupCountFromBean(final String groupId, final GroupInfoBean query) {
        try {
            // A count that cannot be converted is stored as 0. A null query throws, and nothing is
            // stored.
            SharedPreferencesUtils.putInt("group_count_" + groupId, DevConvertUtils.toInt(query.getCount(), 0));
        } catch (Exception ignore) {
        }
    }

}
