// Stand-in for RongCloud IMKit's built-in message templates: draws a message as its text summary (a rich message as its title and content).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.activity.FilePreviewActivity;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * One template draws every built-in type as text, so images, voice and locations show only a
 * bracketed label. IMKit instead has a separate template for each type, which shows the picture,
 * offers voice playback and shows the location.
 */
public class SummaryMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    /** What a message of any built-in type reads as in a bubble and in the conversation list. */
    public static String summaryOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof ImageMessage) {
            return "[图片]";
        }
        if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            return "[图文] " + (TextUtils.isEmpty(rich.getTitle()) ? rich.getContent() : rich.getTitle());
        }
        if (content instanceof FileMessage) {
            return "[文件] " + ((FileMessage) content).getName();
        }
        if (content instanceof VoiceMessage) {
            return "[语音]";
        }
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        if (content instanceof RecallNotificationMessage) {
            String operator = ((RecallNotificationMessage) content).getOperatorId();
            return TextUtils.equals(operator, RongIM.getInstance().getCurrentUserId()) ? "你撤回了一条消息" : "对方撤回了一条消息";
        }
        return "";
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        text.setId(RongContext.resId(context, "id", "rc_text"));
        text.setTextSize(16);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    /** A rich message's bubble shows its title over its content (a card: 个人名片 over the name), as IMKit's rich-content template does. */
    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            ((TextView) v).setText(rich.getTitle() + "\n" + rich.getContent());
            return;
        }
        ((TextView) v).setText(summaryOf(content));
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return new SpannableString(summaryOf(data));
    }

    /**
     * Only file messages react to a click here. In IMKit, tapping an image opens the picture and
     * tapping a voice message plays it; in this stub both do nothing.
     */
    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        if (content instanceof FileMessage) {
            Intent intent = new Intent(FilePreviewActivity.ACTION).setPackage(view.getContext().getPackageName());
            intent.putExtra("FileMessage", (FileMessage) content);
            intent.putExtra("Message", message.getMessage());
            view.getContext().startActivity(intent);
        }
    }
}
