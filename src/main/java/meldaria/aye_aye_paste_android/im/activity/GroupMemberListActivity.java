/*
 * Shows one group's members in a searchable list with a side index bar, and turns a tap into one
 * of three actions chosen by intent flags: pick a member to mention, open a chat-record search for
 * that member, or open a profile. onCreate reads groupId and the flags, then initValues wires the
 * search box, the adapter and the side bar, and sends message 20003. That message either sends
 * 20002 to reload members from the local database, or asks IMQuickUtils for a member check. Typing
 * posts a delayed runnable that sends 20005, which filters allMembers into searchResults. Observer
 * callbacks for the same group trigger reloads or close this screen.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberListAdapter;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：群成员列表
 */
public class GroupMemberListActivity extends BaseActivity {

    /**
     * Both views are assigned by ButterKnife.bind in onCreate, so they are null until then and
     * every use must come after that call.
     */
    @BindView(R.id.agml_topview)
    CustomTopView agml_topview;
    @BindView(R.id.agml_listview)
    ListView agml_listview;

    GroupMemberListAdapter adapter;

    /**
     * groupId comes from the intent; onCreate finishes the activity when it is empty, so all later
     * code can compare against a non-empty id.
     */
    String groupId;
    String groupName;
    /**
     * isChoice takes priority over isJumpSearch in the item click handler; in choice mode the list
     * also omits the user's own account.
     */
    boolean isChoice;
    boolean isJumpSearch = false;

    ConversationBean conversation;

    /**
     * allMembers is replaced, not mutated, by loadMembers; searchResults is cleared and refilled
     * on each 20005 message and handed to the adapter.
     */
    List<GroupMemberBean> allMembers = new ArrayList<>();
    List<GroupMemberBean> searchResults = new ArrayList<>();

    /**
     * Closes the keyboard for the window and then for the search field; any exception is swallowed
     * so a failed close never interrupts finishing, stopping or touch handling.
     */
    void hideInput() {
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception ignored) {
        }
    }

    /**
     * Held per instance, so the Runnable always messages this activity's handler. initValues nulls
     * it through cancelSearch(false) so each new instance builds its own.
     */
    Runnable searchRunnable;

    /**
     * The same instance is returned until it is nulled, which lets removeCallbacks in the text
     * watcher cancel exactly the runnable posted earlier, giving the search its debounce.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null)
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(20005);
                }
            };
        return searchRunnable;
    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the activity;
     * every message is ignored once the context is finishing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 20002://刷新列表
                    // While the screen is hidden the reload is deferred through isRefList, and
                    // onResume later resends 20003 instead of loading here.
                    if (!isActivityVisible()) {
                        isRefList = true;
                        break;
                    }
                    loadMembers();
                    break;
                case 20003://初始化数据

                    // When members are already marked loaded, the list reloads at once; otherwise
                    // a member check starts only if no request for this group has completed, and a
                    // later GroupMemberBean result for this group sends 20002 through the
                    // observer.
                    if (ImUtils.isGroupMembersLoadedInPrefs(groupId)) {
                        handler.sendEmptyMessage(20002);
                    } else if (!ImUtils.isRequestDone(groupId)) {
                        IMQuickUtils.checkGroupMembers(groupId);
                    }
                    break;
                case 20005://搜索
                    // Cleared first so hits from the previous query never linger; if the text was
                    // emptied before this fires, isSearchData is false and only the side bar is
                    // shown, since the watcher already restored allMembers.
                    searchResults.clear();
                    if (isSearchData) {
                        String inputAll = imSearchControl.getInputEdit().getText().toString();
                        // Fills searchResults from allMembers and returns the match count; with a
                        // count of 0 the no-result frame shows and the side bar hides, with 3 the
                        // reverse.
                        int result = PreDealUtils.filterGroupMembers(
                                allMembers,
                                searchResults,
                                inputAll);

                        // 无结果框(有输入)并且结果结果为0,显示
                        imCommonControl.setFrameVisible(isSearchData && result == 0).refreshNoResultFromInput();
                        // 结果不为0,显示侧边栏
                        sideBarControl.setFrameVisible(result != 0);

                        adapter.setMembers(searchResults);
                    } else {
                        //匹配内容为空,默认显示侧边栏
                        sideBarControl.setFrameVisible(true);
                    }
                    break;
            }
        }
    };


    /**
     * Reloads allMembers from the database; in choice mode the user's own account number is
     * passed, the same value the click handler compares to detect "me". While a search is active
     * the adapter keeps the search results, and the next search runs on the new list.
     */
    void loadMembers() {
        isRefList = false;
        if (isChoice)
            allMembers = ImDatabaseOperator.selectGroupMembersExcludingOrdered(groupId, PreDealUtils.withAccountNumber(""), true);
        else
            allMembers = ImDatabaseOperator.selectAllGroupMembersToGId(groupId, true);
        if (!isSearchData)
            adapter.setMembers(allMembers);
    }

    /**
     * true removes a pending search, as in onDestroy. false drops the Runnable so that a
     * fresh one is bound to this instance's handler.
     */
    void cancelSearch(boolean isCancel) {
        if (isCancel) {
            // The cached runnable is fetched so the pending post is the one removed; if none
            // existed, a fresh one is created and nothing is removed.
            handler.removeCallbacks(getSearchRunnable());
        } else searchRunnable = null;
    }

    void initTopView() {
        agml_topview.clearTitleBold().hideLineSum();
        // Choice mode shows a text cancel button and a fixed title; otherwise a back icon and the
        // intent's "title" extra, falling back to the default title through toCheckValue.
        if (isChoice) {
            agml_topview.setLeftButton("取消", null, null);
            agml_topview.setTitleButton("选择联系人", getResources().getColor(R.color.black), null, null);
        } else {
            String otherName = null;
            try {
                otherName = getIntent() != null ? getIntent().getStringExtra("title") : null;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            agml_topview.setLeftButton(null, R.drawable.icon_back, null);
            agml_topview.setTitleButton(DevCommonUtils.toCheckValue("全部群成员", otherName),
                    getResources().getColor(R.color.black), null, null);
        }
        agml_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                hideInput();
                ActivityNavigator.finishAllActivities(GroupMemberListActivity.this);
            }
        });

        agml_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // A second tap within 200 ms on the title scrolls the list back to the top.
                if (ClickUtils.isFastDoubleClick(200)) {
                    agml_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view ids are handled here; only the base class behaviour runs.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        initTopView();
        // Drops any runnable left from before so the next getSearchRunnable call builds one bound
        // to this instance's handler.
        cancelSearch(false);

        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        // The input controller gets the handler and the search field, and limits input length
        // before any text listener is added.
        imCommonControl = new SearchInputController(this, handler);

        // 输入框控制器
        imCommonControl.setEditText(imSearchControl.getInputEdit())
                .applyLengthFilterToInput();

        // adapter
        adapter = new GroupMemberListAdapter(mContext);
        agml_listview.setAdapter(adapter);

        // 侧边栏相关
        sideBarControl = new ContactSideBarHelper(this, handler);
        // The side bar drives the list and the adapter, and the adapter uses the side bar as its
        // section indexer, so both must exist before data arrives.
        sideBarControl.setListView(agml_listview)
                .setAdapter(adapter)
                .attachScrollListener();
        adapter.setSectionIndexer(sideBarControl);

        // load data
        handler.sendEmptyMessage(20003);

        // Every callback compares its target with groupId, so events for other groups are ignored.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onMessage(int convType, String targetId, boolean hasCleared) {
                if (DevCommonUtils.isEquals(targetId, groupId))
                    handler.sendEmptyMessage(20002);
            }

            @Override
            public void onEventWithArgs(int what, Object... args) {
                switch (what) {
                    case 30010:
                    case 30014:
                        try {
                            // A missing or non-String first argument throws and is swallowed, so
                            // the event is simply ignored.
                            if (DevCommonUtils.isEquals((String) args[0], groupId))
                                handler.sendEmptyMessage(20002);
                        } catch (Exception ignored) {
                        }
                        break;
                    case 30011:
                    case 30012:
                        try {
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                // For events 30011 and 30012 on this group, the current target id
                                // is set to this group and both the group detail screens and every
                                // member list screen are closed.
                                ImUtils.currentTargetId = groupId;
                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                ActivityNavigator.finishActivitiesOf(GroupMemberListActivity.class);
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                }
            }

            @Override
            public void onDispatch(int what, Object... args) {
            }

            @Override
            public void onResultWithArgs(Object obj, Class clazz, Object... args) {
                // Only results of type GroupMemberBean whose first argument matches this group
                // trigger a reload.
                if (clazz == GroupMemberBean.class)
                    try {
                        if (DevCommonUtils.isEquals((String) args[0], groupId))
                            handler.sendEmptyMessage(20002);
                    } catch (Exception ignored) {
                    }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // 输入框
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from the field itself; warnMaxLength is called on every
                // change, including a change to zero.
                int length = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(length);

                // Emptying the box restores the full list at once with no delay, and clearing
                // isSearchData makes any pending search fire harmlessly.
                if (length == 0) {
                    isSearchData = false;

                    imCommonControl.setFrameVisible(false);
                    sideBarControl.setFrameVisible(true);

                    searchResults.clear();
                    adapter.setMembers(allMembers);
                } else {
                    isSearchData = true;

                    // Debounce: typing "ab" quickly removes the post from "a" and reposts for
                    // "ab", so a single search runs 250 ms after the last keystroke.
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250L);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 列表滑动,隐藏输入法
        agml_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the list hides the keyboard; returning false leaves scrolling and
                // item clicks to the list.
                hideInput();
                return false;
            }
        });

        agml_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Any exception here, such as a missing item or null member field, ends in the
                    // failure toast instead of a crash.
                    GroupMemberBean groupMemberBean = adapter.getItem(position);
                    String myInfo = PreDealUtils.withAccountNumber("");
                    if (isChoice) {
                        IMQuickUtils.setMentionMember(groupMemberBean);
                        hideInput();
                        ActivityNavigator.finishAllActivities(GroupMemberListActivity.this);
                    } else if (isJumpSearch) {
                        // The display name is taken by toCheckValues from remark, uremark,
                        // nickname and username, with an empty string as its first argument.
                        String name = DevCommonUtils.toCheckValues("", groupMemberBean.getRemark(), groupMemberBean.getUremark(),
                                groupMemberBean.getNickName(), groupMemberBean.getUserName());
                        Intent intent = new Intent(mContext, SearchChatRecordToUserActivity.class);
                        intent.putExtra("id", groupId);
                        intent.putExtra("NickName", groupName);
                        intent.putExtra("type", Conversation.ConversationType.GROUP.getValue());
                        intent.putExtra("title",name + "的群聊记录");
                        intent.putExtra("laiaiNumber", groupMemberBean.getLaiaiNumber());
                        intent.putExtra("name", name);
                        ActivityNavigator.openIntent(GroupMemberListActivity.this,intent);
                    } else {
                        final String laiaiNumber = groupMemberBean.getLaiaiNumber();
                        // Nothing opens when either account number is empty; tapping your own
                        // entry opens the conversation-only profile intent, any other member opens
                        // one with that member's state and number.
                        if (DevCommonUtils.isAnyEmpty(myInfo, laiaiNumber)) return;
                        if (myInfo.equals(laiaiNumber)) {
                            ActivityNavigator.openIntent(GroupMemberListActivity.this, FriendInItem.getIntent(mContext, conversation));
                        } else {
                            ActivityNavigator.openIntent(GroupMemberListActivity.this, FriendInItem.getIntent(mContext, groupMemberBean.getState(), "0", groupMemberBean.getLaiaiNumber(), conversation));
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "获取信息失败,请返回重试!");
                }
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }


    //Activity生命周期___________________________________________________________________________________
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
            isChoice = intent.getBooleanExtra("isChoice", false);
            isJumpSearch = intent.getBooleanExtra("isJumpSearch", false);
        }
        // On an empty groupId the screen finishes and returns before any init, so no handler
        // message is sent and no observer is registered.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        } else
            conversation = ConversationBean.getGroup(groupId);

        //初始基础控件
        initViews();
        //初始化视图之所有的控件相关内容
        initValues();
        //初始化监听器
        initListeners();
        //其他操作
        initOtherOperate();
    }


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
        // The flag is cleared before resending 20003, so one deferred refresh produces one reload
        // check.
        if (isRefList) {
            isRefList = false;
            handler.sendEmptyMessage(20003);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops being visible.
        hideInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
        // Removes a pending search so the runnable never fires on a destroyed screen.
        cancelSearch(true);
    }
}
