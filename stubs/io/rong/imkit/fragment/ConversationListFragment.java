// Stand-in for RongCloud IMKit's ConversationListFragment: the list of conversations, newest first.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment implements RongIMClient.OnConversationChangedListener {
    private ListView mList;
    private ConversationListAdapter mAdapter;
    private Conversation.ConversationType[] mTypes = {Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};

    public void setAdapter(ConversationListAdapter adapter) {
        this.mAdapter = adapter;
        if (mList != null) {
            mList.setAdapter(adapter);
            loadConversations();
        }
    }

    /** The conversation types named in the uri's query (rong://package/conversationlist?private=false ...) are listed. */
    public void setUri(Uri uri) {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only checks that the parameter is present and ignores its value, so no type is
            // collapsed into one row, unlike IMKit, where true aggregates that type.
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        if (!types.isEmpty()) {
            mTypes = types.toArray(new Conversation.ConversationType[0]);
        }
        loadConversations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RongContext.init(context);
        mList = new ListView(context);
        if (mAdapter == null) {
            mAdapter = new ConversationListAdapter(context);
        }
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation item = mAdapter.getItem(position);
                if (item != null) {
                    RongIM.getInstance().startConversation(getActivity(), item.getConversationType(),
                            item.getConversationTargetId(), item.getUIConversationTitle());
                }
            }
        });
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnConversationChangedListener(this);
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.getInstance().removeOnConversationChangedListener(this);
    }

    @Override
    public void onConversationChanged(Conversation.ConversationType type, String targetId) {
        loadConversations();
    }

    private void loadConversations() {
        if (mAdapter == null || mList == null) {
            return;
        }
        List<UIConversation> rows = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().sortedConversations(mTypes)) {
            if (!TextUtils.isEmpty(conversation.getTargetId())) {
                rows.add(UIConversation.obtain(conversation));
            }
        }
        mAdapter.clear();
        mAdapter.addCollection(rows);
        mAdapter.notifyDataSetChanged();
    }
}
