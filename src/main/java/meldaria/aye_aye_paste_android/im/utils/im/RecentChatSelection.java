/*
 * Holds static state for forwarding: the messages to forward and the conversations chosen as
 * targets. selectedMap is the confirmed selection in insertion order. selectedPrivate and
 * selectedGroup are scratch copies used by the friend and group pickers. refreshSelection copies
 * one type into its scratch map when a picker opens; the picker edits the scratch map, and
 * switchConversationType then replaces that type in selectedMap. Everything lives until
 * clearSelection, and nothing is synchronized.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * detail: 转发 - 选择的会话及要转发的消息
 */
public final class RecentChatSelection {

    private RecentChatSelection() {
    }

    // 最多选择的会话数
    static final int MAX_SELECTED = 9;
    // 已选中的会话 (id -> 会话)
    static final LinkedHashMap<String, RecentChatEditItem> selectedMap = new LinkedHashMap<>();
    // 好友选择页面中选中的好友
    public static final LinkedHashMap<String, RecentChatEditItem> selectedPrivate = new LinkedHashMap<>();
    // 群选择页面中选中的群
    public static final LinkedHashMap<String, RecentChatEditItem> selectedGroup = new LinkedHashMap<>();
    // 要转发的消息
    static final ArrayList<ForwardMessageBean> forwardMessages = new ArrayList<>();

    /**
     * Replaces the list rather than appending; null leaves it empty.
     */
    public static void setForwardMessage(ForwardMessageBean forwardMessage) {
        forwardMessages.clear();
        if (forwardMessage != null) forwardMessages.add(forwardMessage);
    }

    public static void setForwardMessageFrom(Message message) {
        setForwardMessage(new ForwardMessageBean(message));
    }

    /**
     * A null list clears and returns; otherwise one bean is built per message, in list order.
     */
    public static void setForwardMessages(List<Message> messages) {
        forwardMessages.clear();
        if (messages == null) return;
        for (Message message : messages) {
            forwardMessages.add(new ForwardMessageBean(message));
        }
    }

    /**
     * Returns the live list, so callers see and affect the shared state.
     */
    public static ArrayList<ForwardMessageBean> getForwardMessages() {
        return forwardMessages;
    }

    public static LinkedHashMap<String, RecentChatEditItem> getSelectedMap() {
        return selectedMap;
    }

    public static int getSelectedCount() {
        return selectedMap.size();
    }

    public static boolean hasSelected() {
        return !selectedMap.isEmpty();
    }

    public static boolean isSelected(String id) {
        return selectedMap.containsKey(id);
    }

    /**
     * 选中或取消选中会话
     * @return 操作后是否选中
     */
    public static boolean setSelected(boolean selected, String id, RecentChatEditItem item) {
        // Selecting with a null item removes the entry instead, so selectedMap never holds null
        // values, which refreshSelection relies on when it calls getType.
        if (selected && item != null) {
            selectedMap.put(id, item);
        } else {
            selectedMap.remove(id);
        }
        // Reports the resulting state, e.g. selected true with a null item returns false.
        return selectedMap.containsKey(id);
    }

    /**
     * Clears confirmed and scratch selections but not forwardMessages.
     */
    public static void clearSelection() {
        selectedMap.clear();
        selectedPrivate.clear();
        selectedGroup.clear();
    }

    static LinkedHashMap<String, RecentChatEditItem> pendingOf(Conversation.ConversationType type) {
        // Any type other than GROUP maps to the private scratch map.
        return type == Conversation.ConversationType.GROUP ? selectedGroup : selectedPrivate;
    }

    /** 进入好友/群选择页面: 带入已选中的该类型会话 */
    public static void refreshSelection(Conversation.ConversationType type) {
        LinkedHashMap<String, RecentChatEditItem> pending = pendingOf(type);
        // Cleared first so that edits from an earlier cancelled picker are discarded.
        pending.clear();
        for (Map.Entry<String, RecentChatEditItem> entry : selectedMap.entrySet()) {
            if (entry.getValue().getType() == type) pending.put(entry.getKey(), entry.getValue());
        }
    }

    /** 确定选择: 用好友/群选择页面的结果替换该类型的已选会话 */
    public static void switchConversationType(Conversation.ConversationType type) {
        // Removing through the iterator avoids ConcurrentModificationException.
        Iterator<RecentChatEditItem> iterator = selectedMap.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == type) iterator.remove();
        }
        // Entries of this type are re-added at the end, in scratch-map order.
        selectedMap.putAll(pendingOf(type));
    }

    /** 确定选择后将选中的会话数 */
    public static int getCheckedCount(Conversation.ConversationType type) {
        // Counts what the selection would be after confirming, e.g. 3 friends in the private
        // scratch map plus 2 confirmed groups gives 5 for PRIVATE; confirmed PRIVATE entries are
        // skipped because they would be replaced.
        int count = pendingOf(type).size();
        for (RecentChatEditItem item : selectedMap.values()) {
            if (item.getType() != type) count++;
        }
        return count;
    }

    public static boolean hasReachedLimit(Conversation.ConversationType type) {
        // At 9 this returns true, so a picker can refuse a tenth choice.
        return getCheckedCount(type) >= MAX_SELECTED;
    }
}
