/*
 * Shows the links shared in one conversation in a list, grouped under month titles, with an
 * empty-state view. newInstance stores the conversation id and type in fields and in the
 * arguments, and onCreate restores them. onCreateView inflates and binds the layout once, and
 * initValues builds the adapter and starts loadMessages. The messaging client answers
 * asynchronously with up to 1000 recent messages. Only rich-content messages are kept, each month
 * opens with a title item, and the finished list replaces the adapter's items before the empty
 * view is toggled.
 */
package meldaria.aye_aye_paste_android.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.im.adapter.SearchLinkAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.SearchLinkItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 查找 - 链接
 */

public class SearchLinkFragment extends BaseFragment {

    @BindView(R.id.fisl_recycleview)
    RecyclerView fisl_recycleview;
    @BindView(R.id.fisl_notdata_linear)
    LinearLayout fisl_notdata_linear;

    /**
     * Conversation id used by the adapter and by the message query. newInstance sets it, or after
     * recreation onCreate reads it from the arguments.
     */
    public String targetId;

    public Conversation.ConversationType conversationType;

    /**
     * Both values are kept in fields and also stored as arguments, so a fragment the system
     * recreates through its no-argument constructor restores them in onCreate.
     */
    public static BaseFragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        SearchLinkFragment fragment = new SearchLinkFragment();
        fragment.targetId = targetId;
        fragment.conversationType = conversationType;
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the hosting context is finishing, so a late message can't
            // act on a closing screen.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            int what = msg.what;
            switch (what) {
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the first call rView is kept. A later call detaches it from its previous parent,
        // since a view may have only one parent, and returns it without binding, building the
        // adapter or querying messages again.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_im_search_link, container, false);
        mContext = view.getContext();
        rView = view;
        ButterKnife.bind(this, view);
        // The order matters: views must be bound before initValues sets the adapter on the
        // RecyclerView, and loadMessages, started from initValues, needs that adapter when its
        // callback arrives.
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    SearchLinkAdapter adapter;

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        switch (id) {

            default:
                break;
        }
    }

    @Override
    public void initValues() {
        super.initValues();
        // Built here rather than in onCreate because it must be attached to the bound
        // RecyclerView. It needs targetId and conversationType to be restored already.
        adapter = new SearchLinkAdapter(getActivity(), targetId, conversationType);
        fisl_recycleview.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        fisl_recycleview.setLayoutManager(llm);
        loadMessages();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isHidden()) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not run these callbacks by itself, so the pause/stop
        // and start/resume pairs are called by hand, in the order the system uses.
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Only missing values are read back, so values newInstance set on this same instance
            // are kept. After recreation both fields start null and come from the bundle.
            if (targetId == null) {
                targetId = args.getString("targetId");
            }
            if (conversationType == null) {
                conversationType = (Conversation.ConversationType) args.getSerializable("conversationType");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void scrollToTop() {
        // The view is null until onCreateView binds it, so the call is ignored before then.
        if (fisl_recycleview != null)
            fisl_recycleview.scrollToPosition(0);
    }

    void loadMessages() {
        // Asks for at most 1000 of the latest messages in this conversation. Each callback builds
        // the whole list and replaces the adapter's items.
        RongIM.getInstance().getRongIMClient().getLatestMessages(conversationType, targetId, 1000, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                // Used only as a set of months that already have a title item.
                Map<String, String> linkTimeTmpMap = new LinkedHashMap<>(); // <时间, 时间>
                List<SearchLinkItem> linkItems = new ArrayList<>();
                try {
                    // Items follow the order of the returned list, and a title is added the first
                    // time a month is seen. Months A, A, B give title A, link, link, title B,
                    // link. A later A message would land under title B with no new title.
                    for (io.rong.imlib.model.Message msg : messages) {
                        if (msg != null) {
                            MessageContent content = msg.getContent();
                            if (content != null && content instanceof RichContentMessage) {
                                String messageTime = null;
                                String sendTime = null;
                                try {
                                    // The sent time in milliseconds is formatted in the device's
                                    // default time zone. The day string becomes the item's time
                                    // and the month string is the grouping key.
                                    String messageTimeStamp = "" + msg.getSentTime();
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    sendTime = df.format(new Date(Long.parseLong(messageTimeStamp)));
                                    try {
                                        df = new SimpleDateFormat("yyyy-MM");
                                        messageTime = df.format(new Date(Long.parseLong(messageTimeStamp)));
                                    } catch (Exception e) {}
                                } catch (Exception e) {}
                                // A message whose time could not be formatted gets neither a title
                                // nor an item. The month is formatted after the day, so a non-null
                                // month means spTime holds a day string.
                                if (messageTime != null) {
                                    if (!linkTimeTmpMap.containsKey(messageTime)) {
                                        linkItems.add(new SearchLinkItem(messageTime));
                                        linkTimeTmpMap.put(messageTime, messageTime);
                                    }
                                    try {
                                        SearchLinkItem linkItem = new SearchLinkItem();
                                        linkItem.slMessage = msg;
                                        linkItem.slRCMessage = (RichContentMessage) msg.getContent();
                                        linkItem.slType = SearchLinkItem.LINK;
                                        linkItem.spTime = sendTime + "";
                                        linkItems.add(linkItem);
                                    } catch (Exception e) {}
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
                // The empty view shows only when no item was built, title items included. On error
                // the list stays and the empty view shows if it is empty.
                adapter.setItems(linkItems);
                ViewUtils.setVisibility(adapter.getItemCount() == 0, fisl_notdata_linear);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the adapter keeps whatever items it had, and the empty view follows
                // that earlier list. For a fresh fragment that list is empty, so the view shows.
                ViewUtils.setVisibility(adapter.getItemCount() == 0, fisl_notdata_linear);
            }
        });
    }
}
