// Stand-in for RongCloud IMKit's ConversationFragment: one conversation's messages and its input bar.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MentionedInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements IExtensionClickListener,
        RongIMClient.OnConversationChangedListener {
    private static final int MAX_MESSAGES = 500;

    private AutoRefreshListView mList;
    private RongExtension mRongExtension;
    private MessageListAdapter mListAdapter;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /** The user whose conversation this shows: what changes in another user's store (after a sign-in as them) is not its conversation. */
    private String mUserId;

    public void setUri(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            mConversationType = Conversation.ConversationType.valueOf(
                    uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (Exception e) {
            mConversationType = null;
        }
        mTargetId = uri.getQueryParameter("targetId");
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RongContext.init(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new AutoRefreshListView(context);
        mList.setDivider(null);
        mList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        mList.setStackFromBottom(true);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(context);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mListAdapter = onResolveAdapter(context);
        mListAdapter.setOnItemHandlerListener(new MessageListAdapter.OnItemHandlerListener() {
            @Override
            public boolean onWarningViewClick(int position, Message data, View v) {
                resend(data);
                return true;
            }

            @Override
            public void onReadReceiptStateClick(Message message) {
            }
        });
        mList.setAdapter(mListAdapter);
        mRongExtension.setConversation(this, this, mConversationType, mTargetId);
        String draft = RongIMClient.getInstance().getTextMessageDraft(mConversationType, mTargetId);
        if (!TextUtils.isEmpty(draft)) {
            mRongExtension.getInputEditText().setText(draft);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mUserId = RongIMClient.getInstance().getCurrentUserId();
        RongIMClient.getInstance().addOnConversationChangedListener(this);
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        loadMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnConversationChangedListener(this);
        if (mRongExtension != null) {
            RongIM.getInstance().saveTextMessageDraft(mConversationType, mTargetId,
                    mRongExtension.getInputEditText().getText().toString(), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRongExtension != null) {
            mRongExtension.onDestroy();
        }
    }

    @Override
    public void onConversationChanged(Conversation.ConversationType type, String targetId) {
        if (type != null && (type != mConversationType || !TextUtils.equals(targetId, mTargetId))
                || !TextUtils.equals(mUserId, RongIMClient.getInstance().getCurrentUserId())) {
            return;
        }
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
        loadMessages();
    }

    private void loadMessages() {
        if (mListAdapter == null || mConversationType == null) {
            return;
        }
        // Loads the newest 500 messages in one call and reloads them all on each change, with no
        // paging, unlike IMKit, which loads older history a page at a time as the list is pulled.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, MAX_MESSAGES,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> rows = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            rows.add(UIMessage.obtain(messages.get(i)));
                        }
                        mListAdapter.clear();
                        mListAdapter.addCollection(rows);
                        mListAdapter.notifyDataSetChanged();
                        mList.setSelection(mListAdapter.getCount() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void resend(Message failed) {
        if (failed == null || failed.getContent() == null) {
            return;
        }
        RongIMClient.getInstance().deleteMessages(new int[]{failed.getMessageId()}, null);
        Message again = Message.obtain(failed.getTargetId(), failed.getConversationType(), failed.getContent());
        if (failed.getContent() instanceof ImageMessage) {
            RongIM.getInstance().sendImageMessage(again, null, null, (RongIMClient.SendImageMessageCallback) null);
        } else {
            RongIM.getInstance().sendMessage(again, null, null, (IRongCallback.ISendMessageCallback) null);
        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().takeMentionedInfo(text);
        if (mentionedInfo != null) {
            content.setMentionedInfo(mentionedInfo);
        }
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, content), null, null,
                (IRongCallback.ISendMessageCallback) null);
        mRongExtension.getInputEditText().setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) {
            mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }
}
