/*
 * Runs a global search page that looks up a typed keyword in three sections: contacts and groups
 * from the local IM database, and chat records through RongIMClient. Each text change either
 * clears the sections at once or, after a 250 ms debounce, posts message 20005 to the shared
 * handler, which resets resultStates, stores the keyword's hash and starts all three searches.
 * Asynchronous record results are kept only while the keyword's hash still equals lastSearchHash,
 * and each section reports into resultStates, so updateResultVisibility can choose between the
 * result list and the no-result frame. initValues must run before any search, because it creates
 * the adapters and the input controllers that every search method uses.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightListView;
import meldaria.aye_aye_paste_android.im.adapter.SearchRecordAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.SearchRecordBean;
import meldaria.aye_aye_paste_android.im.bean.item.SearchItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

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
 * detail: 全局搜索页面
 */
public class SearchGlobalActivity extends BaseActivity {

    @BindView(R.id.asg_left_frame)
    FrameLayout asg_left_frame;

    /**-----------------------联系人--------------------------------*/
    @BindView(R.id.asg_scrollview)
    ScrollView asg_scrollview;

    @BindView(R.id.asg_contact_linear)
    LinearLayout asg_contact_linear;
    @BindView(R.id.asg_contact_listview)
    AdjustHeightListView asg_contact_listview;
    @BindView(R.id.asg_contact_more_linear)
    LinearLayout asg_contact_more_linear;

    /**-----------------------群聊--------------------------------*/
    @BindView(R.id.asg_group_linear)
    LinearLayout asg_group_linear;
    @BindView(R.id.asg_group_listview)
    AdjustHeightListView asg_group_listview;
    @BindView(R.id.asg_group_more_linear)
    LinearLayout asg_group_more_linear;

    /**-----------------------聊天记录--------------------------------*/
    @BindView(R.id.asg_crecord_linear)
    LinearLayout asg_crecord_linear;
    @BindView(R.id.asg_crecord_listview)
    AdjustHeightListView asg_crecord_listview;
    @BindView(R.id.asg_crecord_more_linear)
    LinearLayout asg_crecord_more_linear;

    /**
     * One adapter per section. The group adapter hides the content line and the record adapter
     * shows the time; both are set in initValues.
     */
    SearchRecordAdapter contactAdapter;
    SearchRecordAdapter groupAdapter;
    SearchRecordAdapter recordAdapter;


    /**
     * Chat-record rows collected from the per-conversation callbacks for the current keyword. It
     * is cleared when a record search starts and again when its conversation list arrives.
     */
    List<SearchRecordBean> searchRecords = new ArrayList<>();
    /**
     * Whether the chat-record section shows its "more" row. It is set in the conversation callback
     * and adjusted in refreshRecordList as rows arrive.
     */
    boolean hasMoreRecords = false;

    // region 动作区域
    Runnable searchRunnable;
    /**
     * String hash of the keyword of the latest search started from message 20005. Async callbacks
     * and updateResultVisibility compare against it to ignore stale results; -1 means no search
     * has started yet.
     */
    int lastSearchHash = -1;

    /**
     * Result state per slot: 0 has not reported yet, 1 found results, 2 found none. The result
     * list stays visible while any slot is not 2.
     */
    int[] resultStates = new int[4];

    // 20002: 刷新聊天记录列表 20005: 执行搜索 1090920: 关闭页面
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handler messages can arrive after the page starts finishing (debounced search,
            // record callbacks); they are dropped then so no views are touched.
            if (PreDealUtils.isContextFinishing(SearchGlobalActivity.this.mContext)) {
                return;
            }
            switch (msg.what) {
                case 20002:
                    SearchGlobalActivity.this.refreshRecordList();
                    break;
                case 20005:
                    // The list is shown before the isSearchData check, so a debounce that fires
                    // after the input was cleared only restores the list and starts no search.
                    SearchGlobalActivity.this.imCommonControl.setFrameVisible(false);
                    ViewUtils.setVisibility(true, SearchGlobalActivity.this.asg_scrollview);
                    if (!SearchGlobalActivity.this.isSearchData) {
                        return;
                    }
                    String keyword = SearchGlobalActivity.this.imSearchControl.getInputEdit().getText().toString();
                    // Resetting the states and the hash must come before the three searches: each
                    // search calls setResultState, which compares the hash, and slots not yet
                    // reported (0) keep the results visible.
                    SearchGlobalActivity.this.resultStates = new int[4];
                    SearchGlobalActivity.this.lastSearchHash = keyword.hashCode();
                    SearchGlobalActivity.this.searchContacts(keyword);
                    SearchGlobalActivity.this.searchGroups(keyword);
                    SearchGlobalActivity.this.searchChatRecords(keyword);
                    break;
                case 1090920:
                    SearchGlobalActivity.this.hideSoftInput();
                    ActivityNavigator.finishAllActivities(SearchGlobalActivity.this);
                    break;
            }
        }
    };

    /**
     * 设置是否有相关的搜索结果
     *
     * @param index     对应的索引 0:联系人 1:群聊 2、3:聊天记录
     * @param isSuccess 是否有相关的搜索结果
     */
    void setResultState(int index, boolean isSuccess) {
        // Each report immediately recomputes which of the list and the no-result frame is visible.
        this.resultStates[index] = (isSuccess ? 1 : 2);
        this.updateResultVisibility();
    }

    /**
     * Shows searchRecords in the record section, reached through message 20002 after each
     * per-conversation result. At most four conversations are searched, each adding one row.
     * Example with four rows: arrivals one and two clear hasMoreRecords, arrival three leaves it,
     * and arrival four sets it and removes index 3, so three rows remain and the "more" row shows.
     */
    void refreshRecordList() {
        int recordSize = DevCommonUtils.length(this.searchRecords);

        if (recordSize == 0) {
            this.recordAdapter.setRecords(new ArrayList<>());
            ViewUtils.setVisibilitys(false, this.asg_crecord_linear, this.asg_crecord_more_linear);
        } else {
            // Only the element at index 3 is removed, so the displayed count drops from four to
            // three.
            if (recordSize >= 4) {
                this.hasMoreRecords = true;
                this.searchRecords.remove(3);
            } else if (recordSize < 3) {
                this.hasMoreRecords = false;
            }
            ViewUtils.setVisibility(true, this.asg_crecord_linear);
            ViewUtils.setVisibility(this.hasMoreRecords, this.asg_crecord_more_linear);

            this.recordAdapter.setRecords(this.searchRecords);
        }
    }

    /**
     * 键盘隐藏操作
     */
    void hideSoftInput() {
        // Closes the keyboard through both the window and the input field; any exception is
        // swallowed because this also runs from onStop and onDestroy.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(this.imSearchControl.getInputEdit());
        } catch (Exception ex) {
        }
    }

    Runnable getSearchRunnable() {
        // The same Runnable instance must be given to removeCallbacks and postDelayed for the
        // debounce to cancel anything. It is therefore created once and cached in a field of this
        // instance.
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return searchRunnable;
    }

    /**
     * 消除搜索任务
     *
     * @param isReset 是否重置为最初的状态
     */
    void cancelPendingSearch(boolean isReset) {
        // true removes the cached debounce Runnable from the handler; false only drops the cache,
        // so the next getSearchRunnable call creates a new instance.
        if (isReset) {
            this.handler.removeCallbacks(this.getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    /**
     * 更新搜索结果的展示状态
     */
    void updateResultVisibility() {
        // If the input no longer matches the last started search, the list is shown and the
        // no-result frame hidden, so stale results never switch to the empty state.
        CharSequence trim = this.imSearchControl.getInputEdit().getText().toString();
        if (trim.hashCode() != this.lastSearchHash) {
            ViewUtils.setVisibility(true, this.asg_scrollview);
            this.imCommonControl.setFrameVisible(false);
        } else {
            boolean showResult = false;
            // Example: states {2,2,0,2} show the list because slot 2 has not reported; {2,2,2,2}
            // hide it and show the no-result frame.
            for (int i = 0, len = this.resultStates.length; i < len; i++) {
                if (this.resultStates[i] != 2) {
                    showResult = true;
                    break;
                }
            }
            ViewUtils.setVisibility(showResult, this.asg_scrollview);
            this.imCommonControl.setFrameVisible(!showResult)
                    .refreshNoResultFromInput();
        }
    }

    // endregion
    // region 动作区域

    /**
     * 搜索分类记录 -> 单聊
     *
     * @param keyword
     * @param conversation
     */
    void searchPrivateConversation(final String keyword, final Conversation conversation) {
        // An empty target id or a friend missing from the local database marks slot 2 as empty and
        // still refreshes the list.
        final String conversationId = DevStringUtils.toCheckValue(conversation.getTargetId());
        if (TextUtils.isEmpty(conversationId)) {
            this.setResultState(2, false);
            this.handler.sendEmptyMessage(20002);
            return;
        }
        final FriendBean friend = ImDatabaseOperator.selectFriend(conversationId);
        if (friend == null) {
            this.setResultState(2, false);
            this.handler.sendEmptyMessage(20002);
            return;
        }

        // Searches the messages of this private conversation for the keyword. onError does
        // nothing, so slot 2 stays at its previous state.
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.PRIVATE, conversationId, keyword, 50, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                int mSize = DevCommonUtils.length(messages);
                // An empty list returns before touching any state, so a later setResultState here
                // always records a hit.
                if (mSize == 0) return;
                io.rong.imlib.model.Message message = messages.get(0);
                SearchRecordBean searchRecord = new SearchRecordBean();
                searchRecord.rCount = mSize;
                searchRecord.conversationType = Conversation.ConversationType.PRIVATE;
                searchRecord.tagId = conversationId;
                searchRecord.headImg = DevStringUtils.toCheckValue(friend.getUserHeadImg());
                // The display name is taken from remark, nickname and user name, with "" passed
                // first as the fallback.
                searchRecord.dfName = DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName());
                searchRecord.name = searchRecord.dfName;

                // Several matches show a count, e.g. 3 gives "3条相关聊天记录", with empty time; the
                // record click handler then opens the detail list instead of parsing the time.
                if (mSize > 1) {
                    searchRecord.content = mSize + "条相关聊天记录";
                    searchRecord.time = "";
                    searchRecord.dealTime = "";
                } else {
                    // The cast to TextMessage matches the "RC:TxtMsg" filter used in
                    // searchChatRecords.
                    searchRecord.content = PreDealUtils.highlightKeyword(((TextMessage) message.getContent()).getContent(), keyword);
                    // The sent time is kept as a millisecond string so the record click can pass
                    // Long.parseLong(time) to startConversation.
                    searchRecord.time = message.getSentTime() + "";
                    searchRecord.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(searchRecord.time)));
                }

                // Results from a search whose keyword has since changed are discarded here, after
                // the row has been built.
                if (keyword.hashCode() != SearchGlobalActivity.this.lastSearchHash) {
                    return;
                }
                SearchGlobalActivity.this.setResultState(2, mSize != 0);
                SearchGlobalActivity.this.searchRecords.add(searchRecord);
                SearchGlobalActivity.this.handler.sendEmptyMessage(20002);
            }
        });
    }

    /**
     * 搜索分类记录 -> 群聊
     *
     * @param keyword
     * @param conversation
     */
    void searchGroupConversation(final String keyword, final Conversation conversation) {
        final String conversationId = DevStringUtils.toCheckValue(conversation.getTargetId());
        if (TextUtils.isEmpty(conversationId)) {
            this.setResultState(3, false);
            this.handler.sendEmptyMessage(20002);
            return;
        }
        final GroupInfoBean group = ImDatabaseOperator.selectGroupInfo(conversationId);
        if (group == null) {
            this.setResultState(3, false);
            this.handler.sendEmptyMessage(20002);
            return;
        }

        // Same flow as searchPrivateConversation, but for group conversations, reporting into slot
        // 3 and reading group info from the local database.
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, conversationId, keyword, 50, 0L, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                int mSize = DevCommonUtils.length(messages);
                if (mSize == 0) return;
                io.rong.imlib.model.Message message = messages.get(0);
                SearchRecordBean searchRecord = new SearchRecordBean();
                searchRecord.rCount = mSize;
                searchRecord.conversationType = Conversation.ConversationType.GROUP;
                searchRecord.tagId = conversationId;
                searchRecord.headImg = PreDealUtils.getImageUrlOrDefault(group.getGroupHeadImg(), "https://files.example/APPFiles/GroupImg/Group5x.png");
                // "群聊" is passed as the fallback name when the group name is unusable.
                searchRecord.dfName = DevCommonUtils.toCheckValues("群聊", group.getGroupName());
                searchRecord.name = searchRecord.dfName;

                if (mSize > 1) {
                    searchRecord.content = mSize + "条相关聊天记录";
                    searchRecord.time = "";
                    searchRecord.dealTime = "";
                } else {
                    searchRecord.content = PreDealUtils.highlightKeyword(((TextMessage) message.getContent()).getContent(), keyword);
                    searchRecord.time = message.getSentTime() + "";
                    searchRecord.dealTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(searchRecord.time)));
                }

                if (keyword.hashCode() != SearchGlobalActivity.this.lastSearchHash) {
                    return;
                }
                SearchGlobalActivity.this.setResultState(3, mSize != 0);
                SearchGlobalActivity.this.searchRecords.add(searchRecord);
                SearchGlobalActivity.this.handler.sendEmptyMessage(20002);
            }
        });
    }

    /**
     * 搜索分类记录
     *
     * @param keyword 关键字
     */
    void searchChatRecords(final String keyword) {
        // An empty keyword clears both record slots and hides the section without calling the
        // library.
        if (TextUtils.isEmpty(keyword)) {
            this.setResultState(2, false);
            this.setResultState(3, false);
            this.recordAdapter.setRecords(new ArrayList<SearchRecordBean>());
            ViewUtils.setVisibilitys(false, this.asg_crecord_linear, this.asg_crecord_more_linear);
            return;
        }

        // Clearing and refreshing first hides the previous keyword's rows while the new search is
        // pending.
        this.hasMoreRecords = false;
        this.searchRecords.clear();
        this.refreshRecordList();
        // Searches private and group conversations whose "RC:TxtMsg" messages match the keyword.
        // onError leaves slots 2 and 3 unchanged.
        RongIMClient.getInstance().searchConversations(keyword, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                // Cleared again because rows from the per-conversation searches are only added
                // after this point.
                SearchGlobalActivity.this.searchRecords.clear();
                int mSize = DevCommonUtils.length(searchConversationResults);
                if (mSize == 0) {
                    SearchGlobalActivity.this.setResultState(2, false);
                    SearchGlobalActivity.this.setResultState(3, false);
                    SearchGlobalActivity.this.handler.sendEmptyMessage(20002);
                } else {
                    // Four or more matching conversations set the flag, and only the first four
                    // are searched further.
                    if (mSize >= 4) {
                        SearchGlobalActivity.this.hasMoreRecords = true;
                    }

                    mSize = mSize >= 4 ? 4 : mSize;
                    for (int i = 0; i < mSize; i++) {
                        Conversation conversation = searchConversationResults.get(i).getConversation();
                        if (conversation != null) {
                            // Conversations of other types or with a null conversation are skipped
                            // and add no row.
                            switch (conversation.getConversationType()) {
                                case PRIVATE:
                                    SearchGlobalActivity.this.searchPrivateConversation(keyword, conversation);
                                    break;
                                case GROUP:
                                    SearchGlobalActivity.this.searchGroupConversation(keyword, conversation);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 搜索联系人相关结果
     *
     * @param keyword 关键字
     */
    void searchContacts(String keyword) {
        // Reads matching friends synchronously from the local database, so the section is filled
        // within this call.
        if (TextUtils.isEmpty(keyword)) {
            this.setResultState(0, false);
            this.contactAdapter.setRecords(new ArrayList<SearchRecordBean>());
            ViewUtils.setVisibilitys(false, this.asg_contact_linear, this.asg_contact_more_linear);
            return;
        }

        // Up to four friends are requested: a fourth one only shows the "more" row. Example: four
        // found shows "more" and lists three; two found lists two without "more".
        ArrayList<FriendBean> friends = ImDatabaseOperator.selectFriendListLike(keyword, 4);
        int mSize = DevCommonUtils.length(friends);
        if (mSize == 0) {
            this.setResultState(0, false);
            this.contactAdapter.setRecords(new ArrayList<SearchRecordBean>());
            ViewUtils.setVisibilitys(false, this.asg_contact_linear, this.asg_contact_more_linear);
        } else {
            ViewUtils.setVisibility(true, this.asg_contact_linear);
            ViewUtils.setVisibility(mSize == 4, this.asg_contact_more_linear);
            mSize = mSize >= 3 ? 3 : mSize;
            ArrayList<SearchRecordBean> searchRecords = new ArrayList<>();
            for (int i = 0; i < mSize; i++) {
                // A friend whose fields throw is skipped, but mSize still counts it, so the
                // section can list fewer rows than mSize.
                try {
                    FriendBean friend = friends.get(i);
                    SearchRecordBean record = new SearchRecordBean();
                    record.dfName = DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName());
                    record.name = PreDealUtils.highlightKeyword(record.dfName, keyword);
                    record.headImg = PreDealUtils.getUserHeadImgOrDefault(friend.getUserHeadImg());
                    // The content line shows the user number with the keyword highlighted, and
                    // tagId keeps the plain number used to open a private chat on click.
                    record.content = PreDealUtils.highlightKeyword(DevStringUtils.toCheckValue("用户号: " + friend.getLaiaiNumber()), keyword);
                    record.tagId = DevStringUtils.toCheckValue(friend.getLaiaiNumber());
                    searchRecords.add(record);
                } catch (Exception e) {
                }
            }

            // mSize is at least 1 in this branch, so slot 0 is always marked as a hit.
            this.setResultState(0, mSize != 0);
            this.contactAdapter.setRecords(searchRecords);
        }
    }

    /**
     * 搜索群聊相关结果
     *
     * @param keyword 关键字
     */
    void searchGroups(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.setResultState(1, false);
            this.groupAdapter.setRecords(new ArrayList<SearchRecordBean>());
            ViewUtils.setVisibilitys(false, this.asg_group_linear, this.asg_group_more_linear);
        } else {
            // Same four-fetched, three-shown rule as searchContacts. Groups get no content line,
            // and tagId holds the group id used by startGroupChat.
            ArrayList<GroupListBean.AllBean> groups = ImDatabaseOperator.selectGroupListLike(keyword, 4);
            int mSize = DevCommonUtils.length(groups);
            if (mSize == 0) {
                this.setResultState(1, false);
                this.groupAdapter.setRecords(new ArrayList<SearchRecordBean>());
                ViewUtils.setVisibilitys(false, this.asg_group_linear, this.asg_group_more_linear);
            } else {
                ViewUtils.setVisibility(true, this.asg_group_linear);
                ViewUtils.setVisibility(mSize == 4, this.asg_group_more_linear);
                mSize = mSize >= 3 ? 3 : mSize;
                ArrayList<SearchRecordBean> searchRecords = new ArrayList<>();
                for (int i = 0; i < mSize; i++) {
                    try {
                        GroupListBean.AllBean group = groups.get(i);
                        SearchRecordBean record = new SearchRecordBean();
                        record.dfName = DevCommonUtils.toCheckValues("群聊", group.getGroupName());
                        record.name = PreDealUtils.highlightKeyword(record.dfName, keyword);
                        record.headImg = PreDealUtils.getImageUrlOrDefault(group.getGroupHeadImg(), "https://files.example/APPFiles/GroupImg/Group5x.png");
                        record.tagId = DevStringUtils.toCheckValue(group.getId());
                        searchRecords.add(record);
                    } catch (Exception e) {
                    }
                }

                this.setResultState(1, mSize != 0);
                this.groupAdapter.setRecords(searchRecords);
            }
        }
    }

    // endregion
    // region override

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_global);
        ButterKnife.bind(this);

        this.initViews();
        this.initValues();
        this.initListeners();
        this.initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        this.asg_contact_more_linear.setOnClickListener(this);
        this.asg_group_more_linear.setOnClickListener(this);
        this.asg_crecord_more_linear.setOnClickListener(this);

        this.asg_left_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Rapid repeated taps are ignored; message 1090920 hides the keyboard and calls
                // ActivityNavigator.finishAllActivities.
                if (ClickUtils.isFastDoubleClick()) return;
                SearchGlobalActivity.this.handler.sendEmptyMessage(1090920);
            }
        });

        this.imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning uses the full text length, including spaces.
                int sLen = SearchGlobalActivity.this.imSearchControl.getInputEdit().getText().toString().length();
                // 长度警告配置处理
                SearchGlobalActivity.this.imCommonControl.warnMaxLength(sLen);
                // Empty input clears all three sections at once through their empty-keyword
                // branches. isSearchData is set false so a pending debounce starts no search.
                if (sLen == 0) {
                    SearchGlobalActivity.this.isSearchData = false;
                    SearchGlobalActivity.this.imCommonControl.setFrameVisible(false);
                    ViewUtils.setVisibility(true, SearchGlobalActivity.this.asg_scrollview);
                    SearchGlobalActivity.this.searchContacts("");
                    SearchGlobalActivity.this.searchGroups("");
                    SearchGlobalActivity.this.searchChatRecords("");
                } else {
                    SearchGlobalActivity.this.isSearchData = true;
                    // Removing before posting restarts the 250 ms window on every keystroke, so
                    // only the last edit triggers message 20005.
                    SearchGlobalActivity.this.handler.removeCallbacks(SearchGlobalActivity.this.getSearchRunnable());
                    SearchGlobalActivity.this.handler.postDelayed(SearchGlobalActivity.this.getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.asg_scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SearchGlobalActivity.this.hideSoftInput();
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard closes.
                return false;
            }
        });

        this.asg_contact_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SearchRecordBean item = SearchGlobalActivity.this.contactAdapter.getItem(position);
                    // Exceptions from a bad position or a failed navigation are swallowed, so a
                    // tap can do nothing.
                    RongImQuickUtils.startPrivateChatWithId(SearchGlobalActivity.this.mContext, item.tagId, item.dfName);
                } catch (Exception ex) {
                }
            }
        });
        this.asg_group_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    SearchRecordBean item = SearchGlobalActivity.this.groupAdapter.getItem(position);
                    RongImQuickUtils.startGroupChat(SearchGlobalActivity.this.mContext, item.tagId, item.dfName);
                } catch (Exception ex) {
                }
            }
        });
        this.asg_crecord_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SearchRecordBean item = SearchGlobalActivity.this.recordAdapter.getItem(position);
                    // A single match jumps to that message in the conversation, after closing any
                    // open ConversationActivity; several matches open the per-conversation result
                    // list with the current input.
                    if (item.rCount <= 1) {
                        ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                        RongIM.getInstance().startConversation(SearchGlobalActivity.this.mContext, item.conversationType, item.tagId, item.dfName, Long.parseLong(item.time));
                    } else {
                        ActivityNavigator.openIntent(SearchGlobalActivity.this, SearchItem.getIntent(SearchGlobalActivity.this.mContext, item, SearchGlobalActivity.this.imSearchControl.getInputEdit().getText().toString()));
                    }
                } catch (Exception ex) {
                }
            }
        });

    }

    @Override
    public void initValues() {
        super.initValues();

        // Runs before the controllers are built, and the search controller's input field is what
        // all search methods and listeners read.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);

        // Dropping any cached Runnable makes later searches post to this page's handler.
        this.cancelPendingSearch(false);

        this.contactAdapter = new SearchRecordAdapter(this.mContext);
        this.asg_contact_listview.setAdapter(this.contactAdapter);

        this.groupAdapter = new SearchRecordAdapter(this.mContext);
        this.groupAdapter.setShowContent(false);
        this.asg_group_listview.setAdapter(this.groupAdapter);

        this.recordAdapter = new SearchRecordAdapter(this.mContext);
        this.recordAdapter.setShowTime(true);
        this.asg_crecord_listview.setAdapter(this.recordAdapter);

        this.imSearchControl = new IMSearchControl(this)
                .setInputHint("搜索");
        this.imSearchControl.setContentWidth((int) this.getResources().getDimension(R.dimen.x630));

        // The input controller receives the page's handler and the search field, and then applies
        // its length filter to that field.
        this.imCommonControl = new SearchInputController(this, this.handler)
                .setEditText(this.imSearchControl.getInputEdit());
        this.imCommonControl.applyLengthFilterToInput();

        // The keyboard is opened after 200 ms and skipped if the page is already finishing by
        // then.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SearchGlobalActivity.this.isFinishing()) {
                    KeyBoardUtils.openKeyboard(SearchGlobalActivity.this.imSearchControl.getInputEdit());
                }
            }
        }, 200);

    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each "more" row opens SearchItem with the current input and a section code: 1 contacts,
        // 2 groups, 3 chat records.
        switch (v.getId()) {
            case R.id.asg_contact_more_linear:
                ActivityNavigator.openIntent(this, SearchItem.getIntent(this.mContext, this.imSearchControl.getInputEdit().getText().toString(), 1));
                break;
            case R.id.asg_group_more_linear:
                ActivityNavigator.openIntent(this, SearchItem.getIntent(this.mContext, this.imSearchControl.getInputEdit().getText().toString(), 2));
                break;
            case R.id.asg_crecord_more_linear:
                ActivityNavigator.openIntent(this, SearchItem.getIntent(this.mContext, this.imSearchControl.getInputEdit().getText().toString(), 3));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is closed whenever the page stops being visible.
        this.hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.hideSoftInput();
        // Removes a debounced search still queued on the handler so message 20005 does not fire
        // after destruction.
        this.cancelPendingSearch(true);
    }

    // endregion
}
