/*
 * Lets the user pick recent conversations to forward a message to, either one at a time or, in
 * multi-select mode, up to nine at once. initValues reads the ForwardMessageItem from the intent,
 * builds the search controls and both adapters, then loads RongIM's conversation list into
 * conversationItems. Selections live in the static RecentChatSelection cache, which the list
 * adapter, the horizontal selected strip and the title count all read, so each selection change
 * refreshes all three. Search and forward results come back as messages to messageHandler: 20005
 * runs the filter, and 30018 and 30115 report the forward result and close screens.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.RecentChatAdapter;
import meldaria.aye_aye_paste_android.im.adapter.RecentChatUserAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 最近聊天
 */
public class RecentChatActivity extends BaseActivity {


    @BindView(R.id.arc_linear)
    LinearLayout arc_linear;

    @BindView(R.id.arc_topview)
    CustomTopView arc_topview;

    @BindView(R.id.arc_friends_rela)
    RelativeLayout arc_friends_rela;

    @BindView(R.id.arc_listview)
    ListView arc_listview;

    @BindView(R.id.arc_select_linear)
    LinearLayout arc_select_linear;

    @BindView(R.id.arc_select_recyview)
    RecyclerView arc_select_recyview;


    /**
     * Toggled by the top-bar buttons and the back key; passed to the list adapter through
     * setEditMode and decides whether the right button forwards or enters multi-select.
     */
    boolean multiSelectMode = false;
    boolean sendPending = false;
    /**
     * Message being forwarded, read from the launching intent; when it is missing the activity
     * closes during initValues.
     */
    ForwardMessageItem forwardItem;
    /**
     * Full conversation list as loaded from RongIM; the list adapter shows it whenever the search
     * box is empty.
     */
    ArrayList<RecentChatItem> conversationItems = new ArrayList<>();
    /**
     * Filtered subset of conversationItems for the current search text, rebuilt on every 20005
     * message.
     */
    ArrayList<RecentChatItem> searchResults = new ArrayList<>();
    RecentChatUserAdapter selectAdapter;
    RecentChatAdapter listAdapter;


    /**
     * Created by the activity on the main thread, so it runs there and adapter and view updates
     * made here happen on the UI thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 如果activity 已销毁/finish, 不处理消息
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 20005: // 搜索
                    searchResults.clear();
                    // The text may have been cleared during the 250 ms delay; isSearchData is then
                    // false and the TextWatcher has already restored the full list, so the stale
                    // search is skipped.
                    if (isSearchData) {
                        String searchKey = imSearchControl.getInputEdit().getText().toString();
                        int searchSize = PreDealUtils.filterRecentChats(conversationItems, searchResults, searchKey);
                        // Shows the no-result frame only when a search ran and matched nothing: a
                        // key with 0 matches makes it visible, one with 2 matches hides it.
                        imCommonControl.setFrameVisible(isSearchData && searchSize == 0).refreshNoResultFromInput();
                        listAdapter.setItems(searchResults);
                    }
                    break;
                case 30018:  // 发送成功
                    ToastUtils.showShort(mContext, "发送成功!");
                    ActivityNavigator.finishIMActivities();
                    break;
                case 30115:  // 发送失败
                    ToastUtils.showShort(mContext, "发送失败!");
                    // On failure the three picker screens are closed one class at a time, instead
                    // of the finishIMActivities call used on success.
                    ActivityNavigator.finishActivitiesOf(RecommendFriendActivity.class);
                    ActivityNavigator.finishActivitiesOf(GroupListActivity.class);
                    ActivityNavigator.finishActivitiesOf(RecentChatActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_chat);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // initValues then relies on the bound fields.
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

        // 清空选择缓存
        RecentChatSelection.clearSelection();

        forwardItem = ForwardMessageItem.getForwardMessageItem(getIntent());
        // Without a forward item there is nothing to send, so the screens are closed and the rest
        // of setup is skipped.
        if (forwardItem == null) {
            ToastUtils.showShort(mContext, "获取信息失败,请稍后重试!");
            hideKeyboard();
            ActivityNavigator.finishAllActivities(this);
            return;
        }

        initTopView();

        // Constant captured by the anonymous listener below; selection counts are compared against
        // it.
        final int ZERO = 0;

        // Drops any static search runnable left by an earlier instance, so getSearchRunnable
        // builds one that posts to this activity's handler.
        cancelSearchCallback(false);

        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        imCommonControl = new SearchInputController(RecentChatActivity.this, messageHandler);
        // The controller gets the same edit box the search control owns, so length limits and
        // warnings apply to the search input.
        imCommonControl.setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();

        // 接口回调
        ChatListener listener = new ChatListener() {
            @Override
            public void onItemChecked(boolean isCheck, RecentChatEditItem entity) {
                // 点击条目事件
                // 多选
                if (isCheck) {
                    // Rebuilds the strip from the cache, shows it only when something is selected,
                    // and scrolls to the newest entry: with 3 selected it scrolls to position 2.
                    selectAdapter.replaceAll(RecentChatSelection.getSelectedMap());
                    int size = RecentChatSelection.getSelectedCount();
                    ViewUtils.setVisibility(size != ZERO, arc_select_linear);
                    if (size != ZERO) {
                        arc_select_recyview.scrollToPosition(size - 1);
                    }

                    // 更新标题
                    updateSelectTitle();

                    hideKeyboard();
                    // Clearing the text fires the TextWatcher with length 0, which ends the search
                    // and restores the full list.
                    if (isSearchData) {
                        imSearchControl.getInputEdit().setText("");
                    }
                }
                else {
                    // 单选转发
                    forwardSingle(RecentChatActivity.this, entity);
                }
            }

            @Override
            public void onItemRemoved(RecentChatEditItem entity) {
                // 移除单个选中项
                if (entity != null) {
                    // Deselects in the shared cache, then notifies the list so its checkmark
                    // clears too; the strip and title are rebuilt below even when entity is null.
                    RecentChatSelection.setSelected(false, entity.getId(), null);
                    listAdapter.notifyDataSetChanged();
                }

                selectAdapter.replaceAll(RecentChatSelection.getSelectedMap());
                int size = RecentChatSelection.getSelectedCount();

                ViewUtils.setVisibility(size != ZERO, arc_select_linear);
                if (size != ZERO) {
                    arc_select_recyview.scrollToPosition(size - 1);
                }

                // 更新标题
                updateSelectTitle();

                hideKeyboard();
                if (isSearchData) {
                    imSearchControl.getInputEdit().setText("");
                }
            }
        };


        // Horizontal layout so the selected contacts line up in a single scrolling row.
        arc_select_recyview.setLayoutManager(new LinearLayoutManager(this) {{setOrientation(LinearLayoutManager.HORIZONTAL);}});

        selectAdapter = new RecentChatUserAdapter(mContext, listener);
        arc_select_recyview.setAdapter(selectAdapter);

        // 填充历史聊天列表
        listAdapter = new RecentChatAdapter(mContext, listener);
        arc_listview.setAdapter(listAdapter);

        // 添加底部空白View
        TextView view = new TextView(mContext) {{
            setEnabled(false);
            setClickable(false);
        }};
        // Blank footer of the x120 dimension height leaves empty space below the last
        // conversation; it is disabled and not clickable so taps on it do nothing.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.x120)));
        arc_listview.addFooterView(view);

        loadConversations();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // initValues returns before creating the search control when the forward item is missing,
        // so there is nothing to wire up.
        if (imSearchControl == null) return;


        arc_friends_rela.setOnClickListener(this);

        // 搜索输入监听
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int imgVisibility = 0;
                String inputString = imSearchControl.getInputEdit().getText().toString();
                imgVisibility = inputString.length();

                // Passes the current text length so the controller can warn when the input reaches
                // its limit.
                imCommonControl.warnMaxLength(imgVisibility);

                // An empty box ends the search at once without waiting for the delay: the
                // no-result frame hides and the full list returns.
                if (imgVisibility == 0) {
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    listAdapter.setItems(conversationItems);
                } else {
                    isSearchData = true;
                    // 如果上次的操作还没有结束, 则先移除掉
                    messageHandler.removeCallbacks(getSearchRunnable());
                    messageHandler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // ListView 监听
        arc_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 隐藏键盘
                hideKeyboard();
                // Returning false leaves the touch to the list, so scrolling and item taps still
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.arc_friends_rela:  // 我的好友
                // Opens the friends screen with the forward item and the current selection mode.
                ForwardMessageItem.forwardRecommendFriend(this, forwardItem, multiSelectMode);
                break;
        }
    }


    void hideKeyboard() {
        // Closes the keyboard through the activity and through the search box; any exception is
        // swallowed, which matters because initValues calls this before the search control exists.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    /** 延迟搜索任务 */
    static Runnable searchRunnable;

    /**
     * Lazily creates the shared runnable, which holds the activity that first asked for it until
     * cancelSearchCallback(false) resets it.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null)
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    RecentChatActivity.this.messageHandler.sendEmptyMessage(20005);
                }
            };

        return searchRunnable;
    }

    void updateSelectTitle() {
        // Only multi-select mode shows a count: 3 selected gives "确定(3)", none gives plain "确定".
        if (multiSelectMode) {
            int size = RecentChatSelection.getSelectedCount();
            arc_topview.setRightButton(size == 0 ? "确定" : "确定(" + size + ")", null, null);
            arc_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        }
    }

    private void loadConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Cleared before refilling, so a repeated load does not duplicate items.
                conversationItems.clear();
                if (DevCommonUtils.length(conversations) != 0) {
                    int size = conversations.size();
                    for (int i = 0; i < size; i++) {
                        Conversation conversation = conversations.get(i);
                        if (conversation != null) {
                            // 填充历史聊天列表
                            try {
                                // Any exception while building an item skips that conversation;
                                // the rest still load.
                                RecentChatItem recentChatItem = new RecentChatItem();
                                recentChatItem.conversation = conversation;
                                recentChatItem.getRcName();
                                recentChatItem.getRcImgPath();
                                conversationItems.add(recentChatItem);
                            } catch (Exception e) {
                            }
                        }
                    }

                    listAdapter.setItems(conversationItems);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 转发 ( 多选 )
     */
    private void forwardSelected() {
        // 打开转发框
        showForwardDialog(null);
    }

    private void showForwardDialog(RecentChatEditItem entity) {
        LinkedHashMap<String, RecentChatEditItem> map = RecentChatSelection.getSelectedMap();
        // A null entity means the multi-select path: the cached selection must hold 1 to 9
        // entries, e.g. 10 selected shows the limit toast and no dialog opens. A non-null entity
        // forwards to that one chat through a fresh one-entry map, leaving the cache untouched.
        if (entity == null) {
            final int size = map.size();
            if (size == 0) {
                ToastUtils.showShort(mContext, "至少选择一个联系人或群组!");
                return;
            } else if (size > 9) {
                ToastUtils.showShort(mContext, "最多选择9个联系人和群组");
                return;
            }
        } else {
            map = new LinkedHashMap<>();
            map.put(entity.getId(), entity);
        }

        // Closes any dialog still showing before the reference is replaced.
        PreDealUtils.dismissDialog(dialog);

        dialog = new ForwardDialog(mContext, map, new GenericCallback<Boolean>() {
            @Override
            public void onResult(int code, Boolean isForward) {
                if (isForward != null && isForward) {
                    try {
                        boolean isMore = forwardItem.isMore;
                    } catch (Exception e) { }
                }

                // Hands the result to messageHandler: what carries the result code and arg1 is 1
                // when forwarding happened, 0 otherwise.
                Message message = new Message();
                message.what = code;
                message.arg1 = (isForward != null && isForward) ? 1 : 0;
                messageHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(Boolean isForward) {
                // Success is reported as code 30018, which the handler turns into the success
                // toast and closes the IM screens.
                onResult(30018, isForward);
            }
        })
                // 显示
                .display();
    }


    void initTopView() {
        arc_topview.hideLineSum();
        // 设置标题
        arc_topview.setTitleButton("选择好友", getResources().getColor(R.color.black), null, null);
        // 设置左边
        arc_topview.setLeftButton(null, R.drawable.icon_back, null);
        // 设置右边的文字和颜色
        arc_topview.setRightButton("多选", null, null);
        arc_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));


        // 点击左边回调接口
        arc_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // In multi-select this cancels the mode, clearing the selection and restoring the
                // back icon and 多选 label; otherwise it closes the screens.
                if (multiSelectMode) {
                    // 取消多选
                    RecentChatSelection.clearSelection();
                    multiSelectMode = false;
                    // 标题设置为多选
                    arc_topview.setLeftButton(null, R.drawable.icon_back, null);
                    arc_topview.setRightButton("多选", null, null);
                    arc_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));

                    listAdapter.setEditMode(multiSelectMode);
                    ViewUtils.setVisibility(false, arc_select_linear);
                } else {
                    hideKeyboard();
                    ActivityNavigator.finishAllActivities(RecentChatActivity.this);
                }
            }
        });

        // 点击右边回调接口
        arc_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // In multi-select this forwards the selection; otherwise it enters multi-select
                // with an empty selection and turns the buttons into 确定 and 取消.
                if (multiSelectMode) {
                    //转发
                    callForwardSelected(RecentChatActivity.this);
                } else {
                    // 清空选择缓存
                    RecentChatSelection.clearSelection();
                    // 设置多选模式 = true
                    multiSelectMode = true;
                    // 标题设置为确定
                    arc_topview.setRightButton("确定", null, null);
                    arc_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                    arc_topview.setLeftButton("取消", null, null);

                    listAdapter.setEditMode(multiSelectMode);
                    ViewUtils.setVisibility(false, arc_select_linear);
                }
            }
        });

        // 点击标题回调接口
        arc_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // 返回列表顶部
                if (ClickUtils.isFastDoubleClick(200)) {
                    arc_listview.setSelection(0);
                }
            }
        });
    }


    /**
     * Static entry points used from the anonymous listeners; each one only calls the matching
     * instance method.
     */
    static void callForwardSelected(RecentChatActivity activity) {
        activity.forwardSelected();
    }

    static void forwardSingle(RecentChatActivity activity, RecentChatEditItem entity) {
        activity.showForwardDialog(entity);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Order matters: the pending search must be removed while getSearchRunnable still returns
        // the posted instance; nulling first would make it build a new runnable and remove
        // nothing.
        cancelSearchCallback(true);
        cancelSearchCallback(false);
        // 清空选择缓存
        RecentChatSelection.clearSelection();
    }

    @Override
    protected void onStop() {
        super.onStop();

        hideKeyboard();
    }

    /** 取消搜索回调 */
    void cancelSearchCallback(boolean removeCall) {
        if (removeCall) messageHandler.removeCallbacks(getSearchRunnable());
        else RecentChatActivity.searchRunnable = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in multi-select mirrors the left button's cancel; otherwise it closes the screens
        // and consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (multiSelectMode) {
                // 取消多选
                RecentChatSelection.clearSelection();
                multiSelectMode = false;
                // 标题设置为多选
                arc_topview.setLeftButton(null, R.drawable.icon_back, null);
                arc_topview.setRightButton("多选", null, null);
                arc_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));

                listAdapter.setEditMode(multiSelectMode);
                ViewUtils.setVisibility(false, arc_select_linear);
                return false;
            } else {
                ActivityNavigator.finishAllActivities(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Re-syncs the title count, strip, list checkmarks and strip visibility with the static
        // selection cache each time the screen returns to the foreground.
        super.onResume();

        // 更新标题
        updateSelectTitle();

        // 更新数据
        if (selectAdapter != null) selectAdapter.replaceAll(RecentChatSelection.getSelectedMap());
        // Both adapters are null when initValues returned early for a missing forward item.
        if (listAdapter != null) listAdapter.notifyDataSetChanged();

        ViewUtils.setVisibility(RecentChatSelection.hasSelected(), arc_select_linear);
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }
}
