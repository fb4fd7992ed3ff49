/*
 * Shows the user's groups in a list with a search box that filters it. In checkbox mode, a
 * horizontal strip of selected groups sits above the list and a confirm button shows the count.
 * Without checkbox mode, a tap either opens the group chat or opens a forward dialog, as the
 * ForwardMessageItem read from the intent decides. Loading, filtering and forward results all pass
 * through one Handler as numbered messages. Selection lives in RecentChatSelection.selectedGroup,
 * which both adapters and the confirm label read, so every change must be followed by resyncing
 * the strip and the label.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleLikeActivity;
import meldaria.aye_aye_paste_android.im.adapter.GroupSelectAdapter;
import meldaria.aye_aye_paste_android.im.adapter.RecentChatUserAdapter;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 群列表界面
 * 1. 默认群列表样式
 * 2. isCheckBox -- 多选样式 + 单选样式
 * 3. isOpenGroup -- 群列表
 * 4. isForward -- 转发时候的群列表
 */
public class GroupListActivity extends BaseActivity {

    /**
     * Title bar; in checkbox mode its right button doubles as the confirm button whose label
     * carries the checked count.
     */
    @BindView(R.id.agl_topview)
    CustomTopView agl_topview;

    @BindView(R.id.agl_listview)
    ListView agl_listview;

    /**
     * Shown only while at least one group is selected; wraps the horizontal strip of selected
     * groups.
     */
    @BindView(R.id.agl_select_linear)
    LinearLayout agl_select_linear;

    @BindView(R.id.agl_select_recyview)
    RecyclerView agl_select_recyview;

    /**
     * Shown only when not searching and the adapter has no rows; during a search the no-result
     * view of SearchInputController is used instead.
     */
    @BindView(R.id.agl_empty_frame)
    FrameLayout agl_empty_frame;

    RecentChatUserAdapter selectedAdapter; // 选择的群
    GroupSelectAdapter groupAdapter; // 所有的群数据

    /**
     * Replaced as a whole by loadGroups rather than edited in place; it is the source the search
     * filter reads.
     */
    List<GroupListBean.AllBean> allGroups = new ArrayList<GroupListBean.AllBean>(); // 所有群数据列表
    /**
     * Cleared and refilled on every filter pass, and handed to the adapter only while a search is
     * active.
     */
    List<GroupListBean.AllBean> seachGroups = new ArrayList<GroupListBean.AllBean>(); // 搜索出来的群数据列表

    /**
     * Read unguarded in initTopView and when building groupAdapter, so it must be non-null once
     * initValues has read it.
     */
    ForwardMessageItem forwardItem; // 跳转Item对象

    /**
     * Each instance holds its own Runnable, which posts to the handler of this instance.
     */
    Runnable refreshTask;

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, the main
     * thread; every list update goes through here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed posts and observer events can arrive after the activity starts finishing;
            // they are dropped here.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            boolean isNoResult = true;
            switch (msg.what) {
                case 20002: // 刷新列表
                    // While hidden, only a flag is set, so onResume sends one 20003 instead of
                    // reloading on each event.
                    if (isActivityVisible()) {
                        loadGroups();
                    } else {
                        isRefList = true;
                    }
                    break;
                // Reloads at once when group info is already loaded; otherwise it asks
                // IMQuickUtils to fetch it, and the reload then waits for a later observer event.
                case 20003:
                    if (ImUtils.isGroupInfoListLoaded()) { // 列表已经加载过
                        handler.sendEmptyMessage(20002);
                    } else {
                        if (!ImUtils.isGroupInfoListLoaded()) { // 避免多次加载
                            IMQuickUtils.getGroupInfoLists("");
                        }
                    }
                    break;
                // Filters the full list by the current input. For example, text matching no group
                // gives count 0, so isNoResult is true, the no-result view shows and the adapter
                // gets an empty list. When not searching, only the empty state is refreshed.
                case 20005: // 更新数据
                    seachGroups.clear();
                    if (isSearchData) { // 搜索
                        String text = imSearchControl.getInputEdit().getText().toString();
                        int count = PreDealUtils.filterGroups(allGroups, seachGroups, text);
                        isNoResult = isSearchData && count == 0;
                        imCommonControl.setFrameVisible(isNoResult).refreshNoResultFromInput();
                        groupAdapter.setGroups(seachGroups);
                    }
                    updateEmptyState();
                    break;
                // Both forward outcomes show a toast and then close the IM screens.
                case 30018: // 转发成功
                    ToastUtils.showShort(mContext, "发送成功!");
                    ActivityNavigator.finishIMActivities();
                    break;
                case 30115: // 转发失败
                    ToastUtils.showShort(mContext, "发送失败!");
                    ActivityNavigator.finishIMActivities();
                    break;
            }
        }
    };

    /**
     * Views must be bound before initValues touches them, and initValues must run before
     * initListeners, which uses imSearchControl and groupAdapter created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        ButterKnife.bind(this);
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        forwardItem = ForwardMessageItem.getForwardMessageItem(getIntent());

        initTopView();

        // Drops any Runnable held so far, so getRefreshTask builds one bound to
        // this handler.
        cancelRefresh(false);
        // 刷新选中
        RecentChatSelection.refreshSelection(Conversation.ConversationType.GROUP);

        // The controller shares the search box's EditText and this handler, and applies its length
        // limit to that input.
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        (imCommonControl = new SearchInputController(this, handler))
                .setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();

        // 选中监听
        ChatListener chatListener = new ChatListener() {
            // isEvent true means a check state changed in multi-select, so the strip, its
            // visibility and the confirm count are rebuilt. false means a plain tap, which opens
            // the chat or the forward dialog.
            @Override
            public void onItemChecked(boolean isEvent, RecentChatEditItem item) {
                if (isEvent) { // isEvent = true 顶部显示另外一个RecyclerView
                    selectedAdapter.replaceAll(RecentChatSelection.selectedGroup);
                    int selectedCount = RecentChatSelection.selectedGroup.size();
                    ViewUtils.setVisibility(selectedCount != 0, agl_select_linear);
                    if (selectedCount != 0) {
                        // Scrolls to the newest entry; with 3 selected it scrolls to position 2.
                        agl_select_recyview.scrollToPosition(selectedCount - 1);
                    }
                    updateConfirmButton();

                    hideKeyboard();
                    // Clearing the text fires onTextChanged with length 0, which puts the full
                    // list back.
                    if (isSearchData) imSearchControl.getInputEdit().setText("");
                } else {
                    if (null != forwardItem) try {
                        GroupListBean.AllBean tempbean = item.gAllBean;

                        // Closes any open ConversationActivity before starting the group chat,
                        // then closes the screens that led here.
                        if (forwardItem.isOpenGroup()) {

                            // 关闭指定的界面
                            ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                            RongImQuickUtils.startGroupChat(mContext, tempbean.getId(), tempbean.getGroupName());
                            if (forwardItem.isClose) {
                                ActivityNavigator.finishActivitiesOf(GroupListActivity.class);
                            }
                            ActivityNavigator.finishActivitiesOf(UserDetailsActivity.class);
                            ActivityNavigator.finishActivitiesOf(CreateGroupActivity.class);
                            ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                            ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
                            ActivityNavigator.finishActivitiesOf(NewCircleDetailActivity.class);
                            ActivityNavigator.finishActivitiesOf(NewCircleLikeActivity.class);
                            ActivityNavigator.finishActivitiesOf(GroupListActivity.class);
                            // ContactListActivity stays open only when the ActivityUtils.getManager().existActivitys check on
                            // NewFriendActivity and AddFriendsActivity is true.
                            final boolean isFriendIM = ActivityUtils.getManager().existActivitys(NewFriendActivity.class, AddFriendsActivity.class);
                            if (!isFriendIM) {
                                ActivityNavigator.finishActivitiesOf(ContactListActivity.class);
                            }
                        } else if (forwardItem.isForward()) {
                            // Forwards to the tapped group only; the dialog's result comes back as
                            // a handler message.
                            showForwardDialog(item);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onItemRemoved(RecentChatEditItem item) {
                if (null != item) { // 如果 item 有值则去掉已经选中的item
                    RecentChatSelection.selectedGroup.remove(item.getId());
                    groupAdapter.notifyDataSetChanged();
                } // 其他情况则刷新
                selectedAdapter.replaceAll(RecentChatSelection.selectedGroup);
                int selectedCount = RecentChatSelection.selectedGroup.size();
                ViewUtils.setVisibility(selectedCount != 0, agl_select_linear);
                if (selectedCount != 0) {
                    agl_select_recyview.scrollToPosition(selectedCount - 1);
                }
                updateConfirmButton();

                hideKeyboard();
                if (isSearchData) imSearchControl.getInputEdit().setText("");
            }
        };

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局方向为横向 默认是竖向：VERTICAL
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 给RecyclerView设置布局管理器
        agl_select_recyview.setLayoutManager(layoutManager);

        // Adapter
        selectedAdapter = new RecentChatUserAdapter(mContext, chatListener);
        agl_select_recyview.setAdapter(selectedAdapter);

        // Syncs the strip with whatever selection remains after refreshSelection, hiding it when
        // empty. The null path never touches groupAdapter, which is still unset at this point.
        chatListener.onItemRemoved(null);

        groupAdapter = new GroupSelectAdapter(mContext, chatListener, forwardItem.isCheckBox);
        agl_listview.setAdapter(groupAdapter);
        // Adds a blank, non-clickable footer of height x120 so the list has extra space below its
        // last row in multi-select.
        if (forwardItem.isCheckBox) { // 多选, 底部距离
            TextView footer = new TextView(mContext);
            footer.setEnabled(false);
            footer.setClickable(false);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) mContext.getResources().getDimension(R.dimen.x120));
            footer.setLayoutParams(params);
            agl_listview.addFooterView(footer);
        }

        // The first load goes through 20003, so group info is fetched first when it has not been
        // loaded yet.
        handler.sendEmptyMessage(20003); // 加载列表
        // 注册观察者
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int event, Object... args) {
                switch (event) {
                    case 20002:
                    case 30009:
                    case 30011:
                    case 30012:
                        handler.sendEmptyMessage(20002);
                        break;
                }
            }

            @Override
            public void onDispatch(int event, Object... args) {
            }

            @Override
            public void onFlagChanged(boolean flag) {
                if (flag) handler.sendEmptyMessage(20002);
            }

            @Override
            public void onResult(Object result, Class clazz) {
                handler.sendEmptyMessage(20002);
            }
        });
    }

    void initTopView() {
        String targetID = null;
        // The "title" extra sets the title when present; otherwise it falls back to 群聊.
        try {
            targetID = getIntent() != null ? getIntent().getStringExtra("title") : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        agl_topview.clearTitleBold().hideLineSum();
        agl_topview.setTitleButton(DevCommonUtils.toCheckValue("群聊", targetID), getResources().getColor(R.color.black), null, null);
        agl_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Cancelling clears the shared selection so no groups stay selected for other
                // screens.
                RecentChatSelection.selectedGroup.clear();
                hideKeyboard();
                ActivityNavigator.finishAllActivities(GroupListActivity.this);
            }
        });
        // Checkbox mode gets cancel and confirm buttons; other modes get a plain back icon.
        if (forwardItem.isCheckBox) {
            agl_topview.setLeftButton("取消", null, null);
            agl_topview.setRightButton("确定", null, null);
            agl_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
            updateConfirmButton();
            agl_topview.setOnRightButton(new CustomTopView.RightClickListener() {
                @Override
                public void onRightClick(View view) {
                    // Confirm passes the selection on under the GROUP type before the screens
                    // close.
                    RecentChatSelection.switchConversationType(Conversation.ConversationType.GROUP);
                    hideKeyboard();
                    ActivityNavigator.finishAllActivities(GroupListActivity.this);
                }
            });
        } else {
            agl_topview.setLeftButton(null, R.drawable.icon_back, null);
        }
        agl_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                // Two title taps within 200 ms scroll the list back to its first row.
                if (ClickUtils.isFastDoubleClick(200)) { // 点击顶部, 让列表回到顶部
                    agl_listview.setSelection(0);
                }
            }
        });
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // 搜索监听
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // An empty box resets at once to the full list. Any other text restarts a 250 ms
            // delay, so typing three keys quickly gives one filter pass 250 ms after the last key.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int actionId = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(actionId);

                // 有数据则是搜索
                if (actionId == 0) {
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    seachGroups.clear();

                    groupAdapter.setGroups(allGroups); // 把所有群数据显示到界面

                    updateEmptyState(); // 更新状态
                } else {
                    isSearchData = true;
                    // getRefreshTask returns the same Runnable each time, so removeCallbacks
                    // cancels the post still pending from the previous key.
                    handler.removeCallbacks(getRefreshTask());
                    handler.postDelayed(getRefreshTask(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Returns false so the list still scrolls and handles clicks after the keyboard is hidden.
        agl_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * With 2 groups checked the label reads 确定(2); with 0 it reads plain 确定.
     */
    void updateConfirmButton() {
        if (null != forwardItem && forwardItem.isCheckBox) {
            int checkedCount = RecentChatSelection.getCheckedCount(Conversation.ConversationType.GROUP);
            agl_topview.setRightButton(checkedCount == 0 ? "确定" : "确定(" + checkedCount + ")", null, null);
            agl_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 刷新列表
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
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Removes a pending search post so it cannot send 20005 after destruction.
        cancelRefresh(true);
    }

    /**
     * 隐藏键盘
     */
    void hideKeyboard() {
        // Closes the keyboard through the activity and through the search box; any exception is
        // ignored.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception ignored) {
        }
    }

    /**
     * Created lazily and reused, so a later removeCallbacks matches the Runnable posted earlier.
     */
    Runnable getRefreshTask() {
        if (null == refreshTask) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return refreshTask;
    }

    /**
     * 加载群列表数据
     */
    void loadGroups() {
        // While a search is active the adapter keeps the filtered list, so fresh data shows only
        // after the next filter pass or after the text is cleared.
        isRefList = false;
        this.allGroups = ImDatabaseOperator.selectGroupList();
        if (!isSearchData) groupAdapter.setGroups(allGroups); // 设置值
        updateEmptyState(); // 更新状态
    }

    private void showForwardDialog(RecentChatEditItem item) {
        // The dialog takes a map of targets keyed by id; here it holds the single tapped group.
        LinkedHashMap<String, RecentChatEditItem> instructs = new LinkedHashMap<String, RecentChatEditItem>();
        instructs.put(item.getId(), item);

        // Dismisses any earlier dialog first so only one forward dialog is shown.
        PreDealUtils.dismissDialog(dialog);
        dialog = new ForwardDialog(mContext, instructs, new GenericCallback<Boolean>() {
            @Override
            public void onResult(int requestCode, Boolean result) {
                // 1. 计算结果
                if (null != result && result) try {
                    boolean isMore = forwardItem.isMore;
                } catch (Exception ignored) {
                }

                // The request code becomes msg.what and arg1 carries 1 for a true result; the
                // handler reacts only to 30018 and 30115.
                Message msg = new Message();
                msg.what = requestCode;
                msg.arg1 = (result != null && result) ? 1 : 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(Boolean result) {
                onResult(30018, result);
            }
        }).display();
    }

    /**
     * During a search the empty frame is always hidden, since the no-result view covers that case.
     */
    void updateEmptyState() {
        boolean toEmpty = true;
        if (isSearchData) toEmpty = false;
        else toEmpty = groupAdapter.getCount() == 0;
        ViewUtils.setVisibility(toEmpty, agl_empty_frame);
    }

    void cancelRefresh(boolean isRemove) {
        // true removes a pending post; false drops the reference so the next getRefreshTask
        // call builds a new Runnable.
        if (isRemove) {
            handler.removeCallbacks(getRefreshTask());
        } else {
            refreshTask = null;
        }
    }
}
