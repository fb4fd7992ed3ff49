/*
 * Wraps one chat target for a selectable list; each instance is built from exactly one of a
 * friend, a group, a recent chat or a conversation item. Each constructor sets the type and one
 * source. The getters check the sources in a fixed order (conversationItem, friendBean, gAllBean,
 * then recentChatItem) and answer from the first non-null one. Fallback names and images fill the
 * gaps in the friend and group cases.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

public class RecentChatEditItem {
    /**
     * Set by the constructors, but getType() recomputes the type from the sources rather than
     * reading this field.
     */
    public Conversation.ConversationType type;//类型
    public FriendBean friendBean = null;//好友类型
    public GroupListBean.AllBean gAllBean = null;//群聊类型
    public RecentChatItem recentChatItem = null;//最近聊天类型
    public ConversationItem conversationItem = null;//聊天对象

    public RecentChatEditItem(FriendBean friendBean) {
        super();
        type = Conversation.ConversationType.PRIVATE;
        this.friendBean = friendBean;
    }

    public RecentChatEditItem(GroupListBean.AllBean gAllBean) {
        super();
        type = Conversation.ConversationType.GROUP;
        this.gAllBean = gAllBean;
    }

    /**
     * recentChatItem and its conversation must be non-null, since the type is read from them here.
     */
    public RecentChatEditItem(RecentChatItem recentChatItem) {
        super();
        type = recentChatItem.conversation.getConversationType();
        this.recentChatItem = recentChatItem;
    }

    public RecentChatEditItem(ConversationItem conversationItem) {
        super();
        type = conversationItem.getConversationType();
        this.conversationItem = conversationItem;
    }

    public String getId() {
        if (conversationItem != null) {
            return conversationItem.getTargetId();
        }

        if (friendBean != null) {
            return friendBean.getLaiaiNumber();
        }

        if (gAllBean != null) {
            return gAllBean.getId();
        }

        if (recentChatItem != null) {
            return recentChatItem.getTargetId();
        }

        // Null when no source is set; in that case getName returns the string "null" and
        // getImgPath returns the default user image.
        return null;
    }

    public String getName() {
        if (conversationItem != null) {
            return conversationItem.getTitle();
        }

        if (friendBean != null) {
            // Uses the first non-empty value of remark, nickname and username; when all are empty,
            // it falls back to the laiaiNumber passed through converHideMobile.
            return DevCommonUtils.toCheckValues(DevCommonUtils.converHideMobile(friendBean.getLaiaiNumber()), friendBean.getRemark(), friendBean.getNickName(), friendBean.getUserName());
        }

        if (gAllBean != null) {
            return DevCommonUtils.toCheckValue("群聊", gAllBean.getGroupName());
        }

        if (recentChatItem != null) {
            return recentChatItem.getRcName();
        }

        return "null";
    }

    public String getImgPath() {
        if (conversationItem != null) {
            return conversationItem.getImgPath();
        }

        if (friendBean != null) {
            return DevCommonUtils.toCheckValue("http://img.app.example/APPFiles/DefaultImg/UserImage.png", friendBean.getUserHeadImg());
        }

        if (gAllBean != null) {
            return DevCommonUtils.toCheckValue("https://file.app.example/APPFiles/GroupImg/Group5x.png", gAllBean.getGroupHeadImg());
        }

        if (recentChatItem != null) {
            return recentChatItem.getRcImgPath();
        }

        return "http://img.app.example/APPFiles/DefaultImg/UserImage.png";
    }

    public boolean isGroup() {
        Conversation.ConversationType type = getType();
        // The null check covers an item with no source, where getType() returns null.
        return type != null && type == Conversation.ConversationType.GROUP;
    }

    public boolean isPrivate() {
        Conversation.ConversationType type = getType();
        return type != null && type == Conversation.ConversationType.PRIVATE;
    }

    public Conversation.ConversationType getType() {
        if (conversationItem != null) {
            return conversationItem.getConversationType();
        }

        if (friendBean != null) {
            return Conversation.ConversationType.PRIVATE;
        }

        if (gAllBean != null) {
            return Conversation.ConversationType.GROUP;
        }

        if (recentChatItem != null) {
            return recentChatItem.conversation.getConversationType();
        }

        return null;
    }
}
