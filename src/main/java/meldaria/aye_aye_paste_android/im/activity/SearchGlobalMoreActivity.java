/*
 * Shows the full result list for one category of a global search. The SearchItem read from the
 * launching intent gives the type, the keyword and the page title. Contacts (type 1) and groups
 * (type 2) are read from the local database in one pass. Chat records (type 3) come from
 * RongIMClient: first a search for matching conversations, then a message search in each one.
 * Every hit is appended to the shared searchRecords list and the handler pushes the list to the
 * adapter. Tapping a row opens a chat or, for a conversation with several hits, a deeper search
 * page.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.SearchRecordAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.SearchRecordBean;
import meldaria.aye_aye_paste_android.im.bean.item.SearchItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索全局化 二级页面
 */

public class SearchGlobalMoreActivity extends BaseActivity {

    @BindView(R.id.asgm_topview)
    CustomTopView asgm_topview;
    @BindView(R.id.asgm_listview)
    ListView asgm_listview;

    /**
     * Null when the intent carries no readable item; initValues then stops setup, so every later
     * use assumes it is set.
     */
    SearchItem searchItem;
    SearchRecordAdapter adapter;

    /**
     * Shared result list. loadSearchResults clears it, types 1 and 2 fill it synchronously, and
     * each searchMessages callback for type 3 appends one row to it; the adapter always receives
     * the whole list.
     */
    ArrayList<SearchRecordBean> searchRecords = new ArrayList<>();

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. The
     * chat-record callbacks send it message 0x4E22 instead of calling the adapter directly.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Skips the refresh when PreDealUtils.isContextFinishing reports true for this
            // context, so late search callbacks leave a closing page alone.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }

            if (msg.what == 0x4E22) {
                adapter.setRecords(searchRecords);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_global_more);

        // Must come before the init calls, which all use asgm_topview or asgm_listview.
        ButterKnife.bind(this);

        initViews();
        // initValues reads the intent, builds the adapter and starts the search; initListeners
        // then attaches the row click handler.
        initValues();
        initListeners();
        initOtherOperate();
    }

    // 按搜索类型加载搜索结果
    void loadSearchResults() {
        // Clearing first keeps a repeated call from adding to earlier results.
        searchRecords.clear();

        final String searchContent = searchItem.getSearchContent();
        int searchType = searchItem.getSearchType();
        switch (searchType) {
            case 1:
                // 搜索联系人
                ArrayList<FriendBean> friends = ImDatabaseOperator.selectFriendListLike(searchContent, -1);

                // Each matching friend becomes one row. If reading a friend throws, the empty
                // catch skips that friend and the loop goes on.
                for (int i = 0, j = friends.size(); i < j; i++) {
                    try {
                        FriendBean friend = friends.get(i);
                        SearchRecordBean recordBean = new SearchRecordBean();
                        // dfName is chosen by DevCommonUtils.toCheckValues from remark, nickname
                        // and user name, with the first argument as fallback. It stays
                        // unhighlighted because the click handler passes it as the chat title;
                        // only name gets the keyword highlight for display.
                        recordBean.dfName = DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName());
                        recordBean.name = recordBean.dfName;
                        recordBean.name = PreDealUtils.highlightKeyword(recordBean.name, searchContent);

                        recordBean.headImg = PreDealUtils.getUserHeadImgOrDefault(friend.getUserHeadImg());

                        recordBean.content = PreDealUtils.highlightKeyword(DevCommonUtils.toCheckValue("来艾号: " + friend.getLaiaiNumber()), searchContent);
                        // tagId holds this number so the click handler can pass it to
                        // startPrivateChatWithId as the chat target.
                        recordBean.tagId = DevCommonUtils.toCheckValue(friend.getLaiaiNumber());

                        searchRecords.add(recordBean);

                    } catch (Exception e) {
                    }
                }
                // The list is complete at this point, so the adapter gets it once.
                adapter.setRecords(searchRecords);
                break;
            case 2:
                // 搜索群组
                adapter.setShowContent(false);
                // Group rows set no content text, so the adapter is told to hide that line before
                // the groups are read.
                ArrayList<GroupListBean.AllBean> groups = ImDatabaseOperator.selectGroupListLike(searchContent, -1);

                for (int i = 0, j = groups.size(); i < j; i++) {
                    try {
                        GroupListBean.AllBean group = groups.get(i);
                        SearchRecordBean recordBean = new SearchRecordBean();
                        // A group whose name gives nothing falls back to the fixed label passed
                        // first.
                        recordBean.dfName = DevCommonUtils.toCheckValues("群聊", group.getGroupName());
                        recordBean.name = recordBean.dfName;
                        recordBean.name = PreDealUtils.highlightKeyword(recordBean.name, searchContent);

                        recordBean.headImg = PreDealUtils.getImageUrlOrDefault(group.getGroupHeadImg(),
                                "https://file.example/APPFiles/GroupImg/Group5x.png");

                        // The group id becomes tagId, which the click handler passes to
                        // startGroupChat.
                        recordBean.tagId = DevCommonUtils.toCheckValue(group.getId());

                        searchRecords.add(recordBean);

                    } catch (Exception e) {
                    }
                }
                adapter.setRecords(searchRecords);
                break;
            case 3:
                // Only text messages (RC:TxtMsg) in private and group conversations are searched.
                // The call returns at once, so the list starts empty and grows as each nested
                // callback adds a row.
                RongIMClient.getInstance().searchConversations(searchContent, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                        int size = searchConversationResults.size();
                        SearchConversationResult result;
                        Conversation conver;
                        for (int i = 0; i < size; i++) {
                            result = searchConversationResults.get(i);
                            conver = result.getConversation();
                            // Each found conversation is searched again by itself to count its
                            // hits and take the first returned message. Other conversation types
                            // are ignored.
                            if (conver != null) {
                                switch (conver.getConversationType()) {
                                    case PRIVATE:
                                        searchPrivateConversation(searchContent, conver);
                                        break;
                                    case GROUP:
                                        searchGroupConversation(searchContent, conver);
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                break;
        }
    }

    /**
     * Builds one row for a private conversation. Without a non-empty target id and a matching
     * friend in the local database, nothing is added. Up to 50 matching messages are requested.
     */
    void searchPrivateConversation(final String searchContent, Conversation conver) {
        final String targetId = DevCommonUtils.toCheckValue(conver.getTargetId());
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        final FriendBean friend = ImDatabaseOperator.selectFriend(targetId);
        if (friend == null) {
            return;
        }

        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, targetId, searchContent, 50, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                // Zero hits add no row and send no refresh.
                int count = DevCommonUtils.length(messages);
                if (count == 0) return;

                io.rong.imlib.model.Message message = messages.get(0);

                SearchRecordBean record = new SearchRecordBean();
                // rCount steers the click handler: more than one hit opens a deeper search page,
                // one hit opens the chat at that message.
                record.rCount = count;
                record.conversationType = Conversation.ConversationType.PRIVATE;
                record.tagId = targetId;

                record.headImg = DevCommonUtils.toCheckValue(friend.getUserHeadImg());

                record.dfName = DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName());
                record.name = record.dfName;

                // With several hits the row shows a count in place of a snippet and carries no
                // time. For example, 3 hits give content starting with 3, and time and dealTime
                // are empty.
                if (count > 1) {
                    record.content = count + "条相关聊天记录";
                    record.time = "";
                    record.dealTime = "";

                } else {
                    // A single hit shows its message text highlighted, read by casting the content
                    // to TextMessage. time keeps the send time as a decimal string, which the
                    // click handler parses back into a long. dealTime shows the same instant as
                    // yyyy-MM-dd HH:mm:ss in the default time zone.
                    record.content = PreDealUtils.highlightKeyword(((TextMessage) message.getContent()).getContent(), searchContent);
                    record.time = String.valueOf(message.getSentTime());
                    record.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(record.time)));
                }

                searchRecords.add(record);

                // This row is added inside a search callback, so the adapter refresh goes through
                // the handler.
                handler.sendEmptyMessage(0x4E22);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Group version of searchPrivateConversation with the same steps. The row requires a group
     * record in the local database and takes the group name and image, with the same fallbacks as
     * type 2 rows.
     */
    void searchGroupConversation(final String searchContent, Conversation conver) {
        final String targetId = DevCommonUtils.toCheckValue(conver.getTargetId());
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        final GroupInfoBean group = ImDatabaseOperator.selectGroupInfo(targetId);
        if (group == null) {
            return;
        }

        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, targetId, searchContent, 50, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                int count = DevCommonUtils.length(messages);
                if (count == 0) return;

                io.rong.imlib.model.Message message = messages.get(0);

                SearchRecordBean record = new SearchRecordBean();
                record.rCount = count;
                record.conversationType = Conversation.ConversationType.GROUP;
                record.tagId = targetId;

                record.headImg = PreDealUtils.getImageUrlOrDefault(group.getGroupHeadImg(), "https://file.example/APPFiles/GroupImg/Group5x.png");

                record.dfName = DevCommonUtils.toCheckValues("群聊", group.getGroupName());
                record.name = record.dfName;

                if (count > 1) {
                    record.content = count + "条相关聊天记录";
                    record.time = "";
                    record.dealTime = "";

                } else {
                    record.content = PreDealUtils.highlightKeyword(((TextMessage) message.getContent()).getContent(), searchContent);
                    record.time = String.valueOf(message.getSentTime());
                    record.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(record.time)));
                }

                searchRecords.add(record);

                handler.sendEmptyMessage(0x4E22);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /** 初始化 TopView */
    void initTopView() {
        asgm_topview.clearTitleBold().hideLineSum();

        asgm_topview.setLeftButton(null, R.drawable.icon_back, null);
        // The title comes from searchItem, so this must run only after initValues has read it.
        asgm_topview.setTitleButton(searchItem.getTitle(), getResources().getColor(R.color.black),
                null, null);

        asgm_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityNavigator.finishAllActivities(SearchGlobalMoreActivity.this);
            }
        });

        asgm_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Only a second tap on the title within 200 ms scrolls the list back to the top.
                if (ClickUtils.isFastDoubleClick(200)) {
                    asgm_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // 搜索结果条目点击
        asgm_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A bad position or a record that throws ends in the empty catch with no
                    // action.
                    SearchRecordBean record = adapter.getItem(position);

                    // The local variable shadows the field and holds the page's SearchItem.
                    SearchItem   searchItem = SearchGlobalMoreActivity.this.searchItem;
                    if (searchItem != null) {
                        // The action follows the page's search type, because every row on this
                        // page comes from that one search.
                        switch (searchItem.getSearchType()) {
                            case 1:
                                // 搜索联系人
                                RongImQuickUtils.startPrivateChatWithId(mContext, record.tagId, record.dfName);
                                break;

                            case 2:
                                // 搜索群组
                                RongImQuickUtils.startGroupChat(mContext, record.tagId, record.dfName);
                                break;
                            // Several hits open a search page built from the row and the keyword.
                            // A single hit starts the conversation at the stored send time; time
                            // is set only for single hits, so Long.parseLong sees a number there.
                            case 3:
                                // 聊天记录
                                if (record.rCount > 1) {
                                    // 打开聊天记录搜索页面
                                    ActivityNavigator.openIntent(SearchGlobalMoreActivity.this, SearchItem.getIntent(
                                            mContext, record, searchItem.getSearchContent()
                                    ));

                                } else {
                                    // Closes any open ConversationActivity before the chat below
                                    // is started.
                                    ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                    // 单条聊天记录
                                    RongIM.getInstance().startConversation(mContext,
                                            record.conversationType, record.tagId, record.dfName,
                                            Long.parseLong(record.time)
                                    );
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();

        // On a null item the page shows a short error toast and closes before any views or adapter
        // are set up.
        searchItem = SearchItem.getSearchItem(getIntent());
        if (searchItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }

        initTopView();

        // 中间内容
        adapter = new SearchRecordAdapter(mContext);
        asgm_listview.setAdapter(adapter);
        // Time display is switched on for every type, although only single chat-record hits set a
        // time.
        adapter.setShowTime(true);

        // Runs last because types 1 and 2 hand their results to the adapter right away.
        loadSearchResults();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    /**
     * These lifecycle overrides only call through to BaseActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
