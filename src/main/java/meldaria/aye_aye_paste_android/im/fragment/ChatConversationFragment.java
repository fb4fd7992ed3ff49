package meldaria.aye_aye_paste_android.im.fragment;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.app.utils.event.AgentLevelEvent;
import meldaria.aye_aye_paste_android.im.adapter.ChatMessageListAdapter;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatConversationFragment extends ConversationFragment {

    final String tag = "ChatConversationFragment";

    ChatMessageListAdapter adapter;

    ChatListener conversationInfo;

    public ChatMessageListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        adapter = new ChatMessageListAdapter(context);
        pushInfoToAdapter();
        return adapter;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        super.onSendToggleClick(v, text);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void pushInfoToAdapter() {
        if (adapter != null && conversationInfo != null) {
            adapter.setItemActionListener(conversationInfo);
        }
    }

    public void setInfo(ChatListener info) {
        this.conversationInfo = info;
        pushInfoToAdapter();
    }

    @Subscribe
    public void onUpdateAgentLevelEvent(AgentLevelEvent agentLevelEvent) {
        adapter.notifyDataSetChanged();
    }

}
