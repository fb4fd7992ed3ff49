/*
 * Draws EmojiMessage rows in the chat list and builds their summary text and long-press menu.
 * newView inflates the row and stores a MessageViewHolder, saving the text view's original
 * background as a tag. bindView parses the extra JSON for type and data and hands them, with the
 * content, to BQMMMessageText, dropping the bubble for single stickers. getContentSummary renders
 * emoji-type data as a spannable and otherwise falls back to the text content. onItemLongClick
 * works out the sender name and whether recall may be offered, then shows a delete or
 * delete-and-recall dialog.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.R;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.ArraysDialogFragment;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = EmojiMessage.class, showReadState = true)
public class EmojiMessageItemProvider extends IContainerItemProvider.MessageProvider<EmojiMessage> {

    private final static String TAG = "EmojiMessageItemProvider";

    @Override
    public void bindView(View view, int i, EmojiMessage contentMorse, UIMessage uiMessage) {
        // The holder was attached in newView.
        MessageViewHolder holder = (MessageViewHolder) view.getTag();

        String msgType = "";
        JSONArray msgData = null;

        String bqmmEx = contentMorse.getBqmmExtra();

        try {
            JSONObject json = new JSONObject(bqmmEx);
            msgType = json.getString(BqmmExtensionModule.KEY_MSG_TYPE);
            msgData = json.getJSONArray(BqmmExtensionModule.KEY_MSG_DATA);
        } catch (JSONException | NullPointerException e) {
            msgType = "";
        }

        if (contentMorse.getBqmmContent() != null || msgData != null) {

            // Face messages show the sticker without a bubble. Other types restore the background
            // saved in newView, because rows are recycled and a previous face row may have cleared
            // it.
            if (TextUtils.equals(msgType, BqmmExtensionModule.TYPE_FACE))
                holder.messageText.setBackgroundResource(0);
            else
                holder.messageText.setBackgroundDrawable((Drawable) holder.messageText.getTag(R.id.emoji_text));
            holder.messageText.setContent(contentMorse.getBqmmContent(), msgType, msgData);

        }
    }

    @Override
    public Spannable getContentSummary(EmojiMessage contentMorse) {
        if (contentMorse == null) {
            return null;
        }

        // Only emoji-type extras get the rich summary. Other types and unparsable extras fall
        // through to the plain content.
        if (!TextUtils.isEmpty(contentMorse.getBqmmExtra())) {
            try {
                JSONObject json = new JSONObject(contentMorse.getBqmmExtra());
                if (TextUtils.equals(BqmmExtensionModule.TYPE_EMOJI, json.getString(BqmmExtensionModule.KEY_MSG_TYPE))) {
                    Spannable spannable = EmojiMessageParser.jsonToSpannable(json.getJSONArray(BqmmExtensionModule.KEY_MSG_DATA), 20);
                    AndroidEmoji.ensure(spannable);
                    return spannable;
                }
            } catch (JSONException e) {
            }
        }

        String content = contentMorse.getBqmmContent();
        if (content != null) {
            // Long content is cut to 100 characters; a 150-character message shows its first 100.
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, EmojiMessage contentMorse, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, EmojiMessage contentMorse, final UIMessage uiMessage) {

        MessageViewHolder holder = (MessageViewHolder) view.getTag();
        // Marks the row's holder as loaded before the menu opens.
        holder.loaded = true;

        // Removes any selection when long clicking
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text instanceof Spannable) {
                Selection.removeSelection((Spannable) text);
            }
        }

        String name = uiMessage.getConversationType().getName();

        // These conversation types only ever get the delete item.
        boolean bExtras = name.equals(Conversation.ConversationType.CHATROOM.getName()) ||
                name.equals(Conversation.ConversationType.CUSTOMER_SERVICE.getName()) ||
                name.equals(Conversation.ConversationType.SYSTEM.getName()) ||
                name.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName()) ||
                name.equals(Conversation.ConversationType.PUBLIC_SERVICE.getName()) ||
                name.equals(Conversation.ConversationType.PUSH_SERVICE.getName());

        // For public service conversations, the name comes from the message's user info or else
        // from the public service profile of the target.
        boolean bSenderName = uiMessage.getConversationType().getName()
                .equals(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName()) ||
                uiMessage.getConversationType().getName()
                        .equals(Conversation.ConversationType.PUBLIC_SERVICE.getName());

        String senderName = null;
        if (bSenderName) {
            if (uiMessage.getUserInfo() != null) {
                senderName = uiMessage.getUserInfo().getName();

            } else {
                Conversation.PublicServiceType publicServiceType = Conversation.PublicServiceType.setValue(uiMessage.getConversationType().getValue());
                PublicServiceProfile info = RongUserInfoManager.getInstance().getPublicServiceProfile(publicServiceType, uiMessage.getTargetId());
                if (info != null) {
                    senderName = info.getName();
                }
            }
        } else {
            // Otherwise the name comes from the message's user info, falling back to a cache
            // lookup by sender id when the info or its name is missing.
            if (uiMessage.getSenderUserId() != null) {

                UserInfo userInfo = uiMessage.getUserInfo();

                if (userInfo == null || userInfo.getName() == null) {
                    userInfo = RongUserInfoManager.getInstance().getUserInfo(uiMessage.getSenderUserId());
                }
                if (userInfo != null) {
                    senderName = userInfo.getName();
                }
            }
        }


        //---recall
        long deltaTime = RongIM.getInstance().getDeltaTime();
        // Current time shifted by the delta reported by RongIM, so it can be compared with the
        // message's sent time.
        long normalTime = System.currentTimeMillis() - deltaTime;

        boolean isSendSuccess = !uiMessage.getSentStatus().equals(Message.SentStatus.SENDING)
                && !uiMessage.getSentStatus().equals(Message.SentStatus.FAILED);

        // If a resource is missing, recall stays disabled or the window becomes -1000 ms, and
        // either way recall is not offered.
        int time = -1;
        boolean isEnableRecallMessage = false;
        try {
            isEnableRecallMessage = RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_message_recall);
            time = RongContext.getInstance().getResources().getInteger(R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            RLog.e(TAG, "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        // The interval is in seconds. With 120 the window is 120000 ms, so a message sent 130 s
        // ago gets delete only.
        boolean isSendTimeOk = normalTime - uiMessage.getSentTime() <= time * 1000;
        String[] items;

        // Recall is offered only for the current user's sent messages (not sending or failed), in
        // an eligible conversation type, with recall enabled and within the window.
        if (bExtras || (!isSendSuccess || !isEnableRecallMessage || !isSendTimeOk
                || !uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId()))) {
            items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
        } else {
            items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete), view.getContext().getResources().getString(R.string.rc_dialog_item_message_recall)};
        }

        // The cast requires the row's context to be a FragmentActivity.
        ArraysDialogFragment.newInstance(senderName, items)
                .setArraysDialogItemListener(new MessageMenuListener(this, uiMessage))
                .show(((FragmentActivity) view.getContext()).getSupportFragmentManager());
    }


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji_message, null);
        MessageViewHolder holder = new MessageViewHolder(this);
        holder.messageText = (BQMMMessageText) view.findViewById(R.id.emoji_text);
        // Saves the layout's bubble background under the view id so bindView can restore it after
        // a face message removed it.
        holder.messageText.setTag(R.id.emoji_text, holder.messageText.getBackground());
        holder.messageText.setStickerSize(DensityUtils.dpToPx(140.0F));
        view.setTag(holder);
        return view;
    }

    /**
     * Each element is an array of [text, flag]; a flag of "1" wraps the text in brackets.
     * [["hi","0"],["smile","1"]] gives "hi[smile]".
     */
    public static String arrayToText(JSONArray array) throws JSONException {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            JSONArray c = array.getJSONArray(i);
            if (c.get(1).equals("1")) {
                result.append("[");
                result.append(c.get(0));
                result.append("]");
            } else {
                result.append(c.get(0));
            }
        }
        return result.toString();
    }
}
