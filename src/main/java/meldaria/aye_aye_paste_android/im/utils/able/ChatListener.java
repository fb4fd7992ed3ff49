/*
 * Chat-screen callback base in which every method has an empty body, so an anonymous subclass
 * overrides only the events it cares about and callers can fire any event. Most events carry a
 * single int whose meaning depends on the event. Others pass friend or group-member beans, checked
 * or removed recent-chat items, a new name with a member count, or a sent RongIM Message with an
 * extra string.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;

import io.rong.imlib.model.Message;

public abstract class ChatListener {
    public void onDeleted(int data) {}
    public void onSelected(int data) {}
    public void onLoaded(int data) {}
    public void onRemoved(int data) {}
    public void onTabChanged(int data) {}
    public void onRefresh(int data) {}
    public void onMemberAdded(GroupMemberListAddBean.AllBean data) {}
    public void onCountChanged(int data) {}
    public void onStatusChanged(int status) {}
    public void onFriendSelected(int data, FriendBean friendBean) {}
    public void onNameChanged(String name, int memberCount) {}
    public void onCleared() {}
    public void onItemChecked(boolean isChecked, RecentChatEditItem chatEditItem) {}
    public void onItemRemoved(RecentChatEditItem chatEditItem) {}
    public void onPageChanged(int position) {}
    public void onRangeChanged(int sendType, int positionStart) {}
    public void onMessageSent(Message message, String qxMsg) {}
}
