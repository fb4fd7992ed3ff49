/*
 * Lets the user pick friends from the local friend list as forward targets, driven by a
 * ForwardMessageItem read from the intent. In checkbox mode, picks accumulate in
 * RecentChatSelection.selectedPrivate and are mirrored in a horizontal strip, and the confirm
 * button keeps them and closes the page. Otherwise an unchecked pick opens a ForwardDialog whose
 * outcome comes back as a handler message. The handler is the hub: 20003 checks that the friend
 * list is loaded, 20002 reloads it from the database, 20005 runs a search, and 30018 and 30115
 * handle send results. onCreate runs initValues before initListeners because the listeners use the
 * search controls that initValues creates.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityStackUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.RecentChatUserAdapter;
import meldaria.aye_aye_paste_android.im.adapter.FriendCheckAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * detail: 选择联系人 页
 */
public class RecommendFriendActivity extends BaseActivity {
    /**
     * Each view field is filled by ButterKnife.bind in onCreate through the binding class, so they
     * are null before that call.
     */
    @BindView(R.id.arf_topview)
    CustomTopView arf_topview;
    @BindView(R.id.arf_sgroup_rela)
    RelativeLayout arf_sgroup_rela;
    @BindView(R.id.arf_listview)
    ListView arf_listview;
    @BindView(R.id.arf_select_linear)
    LinearLayout arf_select_linear;
    @BindView(R.id.arf_select_recyview)
    RecyclerView arf_select_recyview;

    /**
     * Read from the intent in initValues, where null closes the page; isCheckBox chooses
     * multi-select or single-pick behaviour.
     */
    ForwardMessageItem forwardItem;
    RecentChatUserAdapter selectedUserAdapter;
    FriendCheckAdapter friendListAdapter;
    /**
     * friendList is replaced whole by refreshFriendList, while searchResultList is reused and
     * cleared before each search; the adapter points at one or the other.
     */
    ArrayList<FriendBean> friendList = new ArrayList<>();
    ArrayList<FriendBean> searchResultList = new ArrayList<>();

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so every
     * case below runs there; nothing is done once the context is finishing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 20002: { // 刷新 好友列表
                    // While the page is hidden, the reload is only flagged, and onResume turns the
                    // flag into a fresh 20003.
                    if (!isActivityVisible()) {
                        isRefList = true;
                        break;
                    }
                    refreshFriendList();
                }
                break;

                case 20003: { // 检查 连接状态
                    // When the list is not loaded yet, a fetch is requested instead; the observer
                    // registered in initValues sends 20002 when the matching events arrive.
                    if (ImUtils.isFriendListLoaded()) {
                        handler.sendEmptyMessage(20002);
                    } else if (!ImUtils.isFriendListLoaded()) {
                        IMQuickUtils.getFriendLists("");
                    }
                }
                break;

                case 20005: { // 搜索 好友
                    // The text is read when the delayed runnable fires, not at the keystroke, so
                    // typing "a" then "ab" within 250 ms filters once with "ab"; the no-result
                    // frame shows only while searching with zero matches.
                    searchResultList.clear();
                    if (isSearchData) {
                        String keyword = imSearchControl.getInputEdit().getText().toString();
                        int count = PreDealUtils.filterFriends(friendList, searchResultList, keyword);
                        imCommonControl.setFrameVisible(isSearchData && count == 0).refreshNoResultFromInput();
                        friendListAdapter.setFriends(searchResultList);
                    }
                }
                break;

                case 30018: { // 发送成功
                    ToastUtils.showShort(mContext, "发送成功!");
                    ActivityStackUtils.closeForwardPages();
                }
                break;

                // Reached when the dialog callback reports status 30115; it closes this page
                // together with the group list and recent chat pages.
                case 30115: { // 发送失败 关闭页面
                    ToastUtils.showShort(mContext, "发送失败!");
                    ActivityStackUtils.finishActivityByClass(RecommendFriendActivity.class); // 选择联系人
                    ActivityStackUtils.finishActivityByClass(GroupListActivity.class); // 群列表
                    ActivityStackUtils.finishActivityByClass(RecentChatActivity.class); // 最近聊天
                }
                break;
            }
        }
    };

    // 搜索
    static Runnable searchRunnable;

    /**
     * Wraps the single item in a one-entry map keyed by its id and dismisses any earlier dialog
     * first; the callback passes statusCode on as the message's what and sets arg1 to 1 only for a
     * non-null true result.
     */
    private void showItemDialog(final RecentChatEditItem item) {
        LinkedHashMap<String, RecentChatEditItem> map = new LinkedHashMap<>();
        map.put(item.getId(), item);
        PreDealUtils.dismissDialog(dialog);
        dialog = new ForwardDialog(mContext, map, new GenericCallback<Boolean>() {
            @Override
            public void onResult(int statusCode, Boolean result) {
                if (result != null && result) {
                    try {
                        boolean isMore = forwardItem.isMore;
                    } catch (Exception e) {
                    }
                }
                Message message = new Message();
                message.what = statusCode;
                message.arg1 = (result != null && result) ? 1 : 0;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(Boolean result) {
                onResult(30018, result);
            }
        }).display();
    }

    /**
     * Closes the keyboard through both the activity and the search field; any exception is ignored
     * so this can run at any point in the lifecycle.
     */
    void hideKeyboardAndClearSearch() {
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    Runnable getSearchRunnable() {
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

    /** 刷新 好友列表 */
    void refreshFriendList() {
        isRefList = false;
        friendList = ImDatabaseOperator.selectFriendList();
        if (!isSearchData) {
            friendListAdapter.setFriends(friendList);
        }
    }

    /** 更新 选中数量 */
    void updateSelectedCount() {
        // Only in checkbox mode; zero selected shows "确定", three shows "确定(3)".
        if (forwardItem != null && forwardItem.isCheckBox) {
            int checkedCount = RecentChatSelection.getCheckedCount(Conversation.ConversationType.PRIVATE);
            arf_topview.setRightButton((checkedCount == 0 ? "确定" : ("确定(" + checkedCount + ")")), null, null);
            arf_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        }
    }

    /**
     * true removes a queued search run, false drops the static reference so the next
     * getSearchRunnable builds one bound to the current activity.
     */
    void cancelPendingSearch(boolean pending) {
        if (pending) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    /**
     * Needs forwardItem to be non-null, which initValues checks before calling this.
     */
    void initTopView() {
        arf_topview.clearTitleBold().hideLineSum();

        arf_topview.setTitleButton("选择联系人", getResources().getColor(R.color.black), null, null);
        arf_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Cancelling clears the private selection, so picks made on this page are dropped;
                // confirming keeps them.
                RecentChatSelection.selectedPrivate.clear(); // 清空
                hideKeyboardAndClearSearch();
                ActivityStackUtils.finishActivity(RecommendFriendActivity.this);
            }
        });

        if (forwardItem.isCheckBox) {
            arf_topview.setLeftButton("取消", null, null);
            arf_topview.setRightButton("确定", null, null);
            arf_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
            updateSelectedCount();
            arf_topview.setOnRightButton(new CustomTopView.RightClickListener() {
                @Override
                public void onRightClick(View view) {
                    RecentChatSelection.switchConversationType(Conversation.ConversationType.PRIVATE);
                    hideKeyboardAndClearSearch();
                    ActivityStackUtils.finishActivity(RecommendFriendActivity.this);
                }
            });
        } else {
            arf_topview.setLeftButton(null, R.drawable.icon_back, null);
        }

        arf_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                // A double tap on the title within 200 ms scrolls the list back to the top.
                if (ClickUtils.isFastDoubleClick(200)) {
                    arf_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // 点击事件
        arf_sgroup_rela.setOnClickListener(this);

        // 监听搜索变化
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int lengths = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(lengths);

                // Empty text restores the full list at once; any other text restarts a 250 ms
                // delay, so only the last keystroke in a burst triggers a search.
                if (lengths == 0) {
                    isSearchData = false;
                    imCommonControl.setFrameVisible(isSearchData);
                    searchResultList.clear();
                    friendListAdapter.setFriends(friendList);
                } else {
                    isSearchData = true;
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250L);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // listview 事件
        arf_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardAndClearSearch();
                // Returning false leaves the touch to the list, so scrolling and clicks still
                // work.
                return false;
            }
        });

    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        super.initValues();
        /** 参数交接 */
        forwardItem = ForwardMessageItem.getForwardMessageItem(getIntent());
        if (forwardItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            hideKeyboardAndClearSearch();
            ActivityStackUtils.finishActivity(RecommendFriendActivity.this);
            return;
        }

        /** 初始化数据 */
        initTopView();
        // Without this reset, a runnable built by an earlier instance would keep posting to that
        // instance's handler.
        cancelPendingSearch(false); // 重置 搜索

        // 设置选择模式是朋友
        RecentChatSelection.refreshSelection(Conversation.ConversationType.PRIVATE);

        imSearchControl = new IMSearchControl(this)
                .setInputHint("搜索");
        imCommonControl = new SearchInputController(this, handler)
                .setEditText(imSearchControl.getInputEdit())
                .applyLengthFilterToInput();

        // im 监听操作
        ChatListener chatListener = new ChatListener() {
            @Override
            public void onItemChecked(boolean ischecked, RecentChatEditItem remove) {
                if (ischecked) {
                    selectedUserAdapter.replaceAll(RecentChatSelection.selectedPrivate);
                    int checkedCount = RecentChatSelection.selectedPrivate.size();

                    ViewUtils.setVisibility(checkedCount != 0, arf_select_linear);
                    if (checkedCount != 0) {
                        arf_select_recyview.scrollToPosition(checkedCount - 1);
                    }
                    updateSelectedCount();
                    hideKeyboardAndClearSearch();
                    if (isSearchData) {
                        imSearchControl.getInputEdit().setText("");
                    }
                } else {
                    showItemDialog(remove);
                }
            }

            @Override
            public void onItemRemoved(RecentChatEditItem remove) {
                // A null argument skips the removal and only syncs the strip, the count and the
                // search state.
                if (remove != null) {
                    RecentChatSelection.selectedPrivate.remove(remove.getId());
                    friendListAdapter.notifyDataSetChanged();
                }
                selectedUserAdapter.replaceAll(RecentChatSelection.selectedPrivate);
                int checkedCount = RecentChatSelection.selectedPrivate.size();

                ViewUtils.setVisibility(checkedCount != 0, arf_select_linear);
                if (checkedCount != 0) {
                    arf_select_recyview.scrollToPosition(checkedCount - 1);
                }
                updateSelectedCount();
                hideKeyboardAndClearSearch();
                if (isSearchData) {
                    imSearchControl.getInputEdit().setText("");
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        arf_select_recyview.setLayoutManager(layoutManager);
        selectedUserAdapter = new RecentChatUserAdapter(mContext, chatListener);
        arf_select_recyview.setAdapter(selectedUserAdapter);
        // Syncing with null shows any selection that already exists and hides the strip when it is
        // empty.
        chatListener.onItemRemoved(null);

        /** 初始化 选择好友 */
        friendListAdapter = new FriendCheckAdapter(mContext, chatListener, forwardItem.isCheckBox);
        // The side bar helper is attached to the list and the adapter, and the adapter gets it
        // back as its section controller.
        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(arf_listview)
                .setAdapter(friendListAdapter)
                .attachScrollListener();

        friendListAdapter.setSectionController(sideBarControl);
        arf_listview.setAdapter(friendListAdapter);

        // 列表底部 留白
        TextView emptyTV = new TextView(mContext);
        emptyTV.setEnabled(false);
        emptyTV.setClickable(false);
        emptyTV.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.x120)));
        arf_listview.addFooterView(emptyTV);

        // Starts the first load: either a direct refresh or a fetch request, depending on whether
        // the friend list is already loaded.
        handler.sendEmptyMessage(20003); // 检查连接 并刷新
        // 注册通讯操作
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int vaEventBus, Object... objects) {
                if (vaEventBus == 20002 || vaEventBus == 30013) {
                    handler.sendEmptyMessage(20002);
                }
            }

            @Override
            public void onStateChanged(int vaEventBus, boolean isConnected) {
                if (isConnected) {
                    handler.sendEmptyMessage(20002);
                }
            }

            @Override
            public void onRequest(Object requestID, Class apiServerClass) {
                handler.sendEmptyMessage(20002);
            }

            @Override
            public void onDispatch(int vaEventBus, Object... objects) {

            }
        });
    }

    @Override
    public void initViews() { // 初始化 视图 layout 使用
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the group list with the same forwardItem, so the forward continues there.
            case R.id.arf_sgroup_rela:
                // 选择 群聊
                ForwardMessageItem.forwardGroupList(this
                        , forwardItem
                        , "选择一个群聊"
                );
                break;
        }
    }

    /**
     * activity 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_friend);
        ButterKnife.bind(this);

        // The order matters: views are bound first, then initValues builds the controls that
        // initListeners uses.
        initViews();
        initValues();
        initListeners();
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
        // The selection is held statically in RecentChatSelection, so it may have changed while
        // another page was in front.
        updateSelectedCount();
        // Handles a reload that was flagged while the page was hidden.
        if (isRefList) {
            isRefList = false;
            handler.sendEmptyMessage(20003); // 好友列表 数据更新
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboardAndClearSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboardAndClearSearch();
        // The queued run must be removed before the reference is dropped; in the other order,
        // getSearchRunnable would build a new object and the queued one would stay.
        cancelPendingSearch(true);
        cancelPendingSearch(false);
    }

}
