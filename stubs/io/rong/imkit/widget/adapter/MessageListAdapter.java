// Stand-in for RongCloud IMKit's MessageListAdapter: the rows of a conversation, one message each.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Date;

/**
 * Each message row is bound in one pass: time header, portrait, group nickname, sending and failed
 * markers, and the content template's view. Unlike IMKit's adapter, this stub draws no
 * read-receipt views, so onReadReceiptStateClick is never called.
 */
public class MessageListAdapter extends BaseAdapter<UIMessage> {

    public interface OnItemHandlerListener {
        boolean onWarningViewClick(int position, Message data, View v);

        void onReadReceiptStateClick(Message message);
    }

    public class ViewHolder {
        public ImageView leftIconView;
        public ImageView rightIconView;
        public TextView nameView;
        public ProviderContainerView contentView;
        public ProgressBar progressBar;
        public ImageView warning;
        public TextView time;
        public ViewGroup layout;
        public ViewGroup layoutItem;
    }

    private static final long TIME_GAP = 3 * 60 * 1000;

    private OnItemHandlerListener onItemHandlerListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        this.onItemHandlerListener = listener;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(RongContext.resId(context, "layout", "rc_item_message"), null);
        ViewHolder holder = new ViewHolder();
        holder.leftIconView = findViewById(view, RongContext.resId(context, "id", "rc_left"));
        holder.rightIconView = findViewById(view, RongContext.resId(context, "id", "rc_right"));
        holder.nameView = findViewById(view, RongContext.resId(context, "id", "rc_title"));
        holder.contentView = findViewById(view, RongContext.resId(context, "id", "rc_content"));
        holder.progressBar = findViewById(view, RongContext.resId(context, "id", "rc_progress"));
        holder.warning = findViewById(view, RongContext.resId(context, "id", "rc_warning"));
        holder.time = findViewById(view, RongContext.resId(context, "id", "rc_time"));
        holder.layout = findViewById(view, RongContext.resId(context, "id", "rc_layout"));
        holder.layoutItem = findViewById(view, RongContext.resId(context, "id", "rc_layout_item"));
        view.setTag(holder);
        return view;
    }

    private UserInfo senderOf(UIMessage data) {
        if (data.getUserInfo() != null) {
            return data.getUserInfo();
        }
        return RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
    }

    private static void showPortrait(ImageView view, UserInfo user) {
        if (user == null || user.getPortraitUri() == null) {
            view.setImageDrawable(null);
            return;
        }
        try {
            Glide.with(view.getContext()).load(user.getPortraitUri()).into(view);
        } catch (Exception e) {
            view.setImageDrawable(null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(final View v, final int position, final UIMessage data) {
        if (data == null) {
            return;
        }
        final ViewHolder holder = (ViewHolder) v.getTag();
        final Message message = data.getMessage();
        RongContext kit = RongContext.getInstance();
        final IContainerItemProvider.MessageProvider provider = kit.getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = kit.getMessageProviderTag(data.getContent().getClass());
        boolean centered = (tag != null && tag.centerInHorizontal())
                || data.getContent() instanceof InformationNotificationMessage
                || data.getContent() instanceof RecallNotificationMessage;
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;

        UIMessage previous = position > 0 ? getItem(position - 1) : null;
        boolean showTime = previous == null || data.getSentTime() - previous.getSentTime() > TIME_GAP;
        holder.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.time.setText(DateFormat.format("yyyy/MM/dd HH:mm", new Date(data.getSentTime())));

        final UserInfo sender = senderOf(data);
        holder.leftIconView.setVisibility(!centered && !sent ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(!centered && sent ? View.VISIBLE : View.GONE);
        showPortrait(sent ? holder.rightIconView : holder.leftIconView, sender);
        if (holder.layout instanceof LinearLayout) {
            ((LinearLayout) holder.layout).setGravity(centered ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        }

        boolean showName = !centered && !sent && data.getConversationType() == Conversation.ConversationType.GROUP;
        holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(data.getTargetId(), data.getSenderUserId());
            String name = member != null && !TextUtils.isEmpty(member.getNickname()) ? member.getNickname()
                    : sender != null ? sender.getName() : data.getSenderUserId();
            holder.nameView.setText(name);
        }

        holder.progressBar.setVisibility(sent && data.getSentStatus() == Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        holder.warning.setVisibility(sent && data.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        holder.warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemHandlerListener != null) {
                    onItemHandlerListener.onWarningViewClick(position, message, view);
                }
            }
        });

        final View content = holder.contentView.inflate(provider);
        provider.bindView(content, position, data);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener == null || !listener.onMessageClick(mContext, view, message)) {
                    provider.onItemClick(content, position, data.getContent(), data);
                }
            }
        });
        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener == null || !listener.onMessageLongClick(mContext, view, message)) {
                    provider.onItemLongClick(content, position, data.getContent(), data);
                }
                return true;
            }
        });
        View.OnClickListener portraitClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                UserInfo user = sender != null ? sender : new UserInfo(data.getSenderUserId(), null, null);
                if (listener != null) {
                    listener.onUserPortraitClick(mContext, data.getConversationType(), user);
                }
            }
        };
        holder.leftIconView.setOnClickListener(portraitClick);
        holder.rightIconView.setOnClickListener(portraitClick);
        // A member's portrait held down in a group mentions them in the input, under the name the listener gives them, unless the listener takes it.
        holder.leftIconView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                UserInfo user = sender != null ? sender : new UserInfo(data.getSenderUserId(), null, null);
                if ((listener == null || !listener.onUserPortraitLongClick(mContext, data.getConversationType(), user))
                        && data.getConversationType() == Conversation.ConversationType.GROUP) {
                    RongMentionManager.getInstance().mentionMember(user);
                }
                return true;
            }
        });
    }
}
