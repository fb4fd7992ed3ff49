// Stand-in for RongCloud IMKit's UIConversation: a conversation as the conversation list shows it.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.SummaryMessageProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String title;
    private Uri portrait;
    private Spannable content;
    private long time;
    private int unreadCount;
    private boolean isTop;
    private Conversation.ConversationNotificationStatus notificationStatus;
    private int latestMessageId;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.senderId = conversation.getSenderUserId();
        ui.time = conversation.getSentTime();
        ui.unreadCount = conversation.getUnreadMessageCount();
        ui.isTop = conversation.isTop();
        ui.notificationStatus = conversation.getNotificationStatus();
        ui.latestMessageId = conversation.getLatestMessageId();
        RongUserInfoManager users = RongUserInfoManager.getInstance();
        if (ui.conversationType == Conversation.ConversationType.GROUP) {
            Group group = users.getGroupInfo(ui.targetId);
            ui.title = group != null ? group.getName() : ui.targetId;
            ui.portrait = group != null ? group.getPortraitUri() : null;
        } else {
            UserInfo user = users.getUserInfo(ui.targetId);
            ui.title = user != null ? user.getName() : ui.targetId;
            ui.portrait = user != null ? user.getPortraitUri() : null;
        }
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            ui.title = conversation.getConversationTitle();
        }
        MessageContent latest = conversation.getLatestMessage();
        String summary;
        if (!TextUtils.isEmpty(conversation.getDraft())) {
            summary = "[草稿] " + conversation.getDraft();
        } else if (latest == null) {
            summary = "";
        } else {
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance() == null ? null
                    : RongContext.getInstance().getMessageTemplate(latest.getClass());
            Spannable spannable = provider == null ? null : provider.getContentSummary(latest);
            summary = spannable == null ? SummaryMessageProvider.summaryOf(latest) : spannable.toString();
            // A notice reads without its sender's name, as IMKit's notice templates show it (showSummaryWithName false).
            boolean notice = latest instanceof InformationNotificationMessage || latest instanceof RecallNotificationMessage;
            if (ui.conversationType == Conversation.ConversationType.GROUP && !TextUtils.isEmpty(ui.senderId) && !notice) {
                GroupUserInfo member = users.getGroupUserInfo(ui.targetId, ui.senderId);
                UserInfo sender = users.getUserInfo(ui.senderId);
                String name = member != null && !TextUtils.isEmpty(member.getNickname()) ? member.getNickname()
                        : sender != null ? sender.getName() : ui.senderId;
                summary = name + ": " + summary;
            }
        }
        ui.content = new SpannableString(summary == null ? "" : summary);
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return portrait;
    }

    public Spannable getConversationContent() {
        return content;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }
}
