/*
 * Shows a paged list of incoming friend requests and lets the user search it, accept a request
 * with a tap, open it with a row click and delete it with a long press. onCreate binds the views,
 * then initValues builds the search controls and the adapter and requests page 1, then
 * initListeners wires the search box, touch and load-more handlers. Typing restarts a 250 ms
 * delayed Runnable that sends message 20005, and handleMessage then fills searchResults from
 * friendList. The refresh layout's tag is the in-flight flag for page requests: it is non-null
 * while a request runs and is cleared by either callback. Accepts change an item's state in place,
 * while deletes remove the item from friendList, searchResults and the adapter's own list.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.NewFriendAdapter;
import meldaria.aye_aye_paste_android.im.bean.NewFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.DeleteDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 描述: 新的好友
 * <p>
 * 未同意、已同意
 */
public class NewFriendActivity extends BaseActivity {

    // 线性布局
    @BindView(R.id.anf_linear)
    LinearLayout anf_linear;
    // TopView
    @BindView(R.id.anf_topview)
    CustomTopView anf_topview;
    // SmartRefreshLayout
    @BindView(R.id.anf_reflayout)
    SmartRefreshLayout anf_reflayout;
    // ListView
    @BindView(R.id.anf_listview)
    ListView anf_listview;
    // 空布局
    @BindView(R.id.anf_empty_frame)
    FrameLayout anf_empty_frame;

    // 数据适配器
    NewFriendAdapter adapter;

    // 页码
    int pageNo = 1;

    // 列表数据
    List<NewFriendBean>
            friendList = new ArrayList<>();

    // 搜索结果集合
    List<NewFriendBean>
            searchResults = new ArrayList<>();

    // 当前点击的 Item 位置
    int selectedPosition;

    // 处理搜索过滤消息 ( what = 20005 )
    Handler handler = new Handler() {
        // Handles message 20005 once typing has paused, and returns at once if the activity is
        // finishing so that no view is touched during teardown.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            if (msg.what == 20005) {
                // 清空数据
                searchResults.clear();
                // searchResults is cleared even when the search was switched off before this
                // delayed message arrived, so stale matches never remain, but the filter only runs
                // again while isSearchData holds.
                if (isSearchData) {
                    // The text is read when the message is delivered, not when the Runnable was
                    // posted, so the last keystroke inside the 250 ms window is the one that gets
                    // filtered.
                    String inputStr = imSearchControl.getInputEdit().getText().toString();
                    int count = PreDealUtils.filterNewFriends(
                            friendList,
                            searchResults,
                            inputStr
                    );
                    // The no-result frame shows only while searching and when the filter returned
                    // zero matches. For example, text that matches none of 12 loaded requests
                    // gives count 0, and the frame appears.
                    imCommonControl.setFrameVisible(isSearchData && count == 0).refreshNoResultFromInput();
                    // While searching, the adapter shows searchResults instead of friendList,
                    // which is why the accept and delete paths update both lists and the adapter's
                    // list separately.
                    adapter.setItems(searchResults);
                }
                // Runs whether or not a search is active, so the empty frame and the load-more
                // switch follow whichever list is now shown.
                updateEmptyState();
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 监听搜索关键字变化
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from the box rather than from the callback's CharSequence,
                // and warnMaxLength receives it on every change.
                int len = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(len);
                // Empty text ends the search: the adapter gets the whole friendList back, paging
                // is enabled again and updateEmptyState decides from the adapter count.
                if (len == 0) {
                    // 如果字符串等于 0
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    adapter.setItems(friendList);
                    anf_reflayout.setEnableLoadmore(true);
                    updateEmptyState();
                } else {
                    // 只要超过 0
                    isSearchData = true;
                    // Load-more stays off during a search because a page that arrives in
                    // getNewFriendList's onSuccess calls adapter.setItems(friendList) and would
                    // replace the shown results. Each keystroke removes the pending Runnable and
                    // posts it again 250 ms later, so the filter runs once after typing pauses.
                    // getSearchRunnable returns the same instance both times, and removeCallbacks
                    // needs that same instance to find the queued one.
                    anf_reflayout.setEnableLoadmore(false);
                    // 先移除搜索
                    handler.removeCallbacks(getSearchRunnable());
                    // 延迟发送搜索信息 ( Runnable / what )
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 设置触摸事件
        anf_listview.setOnTouchListener(new View.OnTouchListener() {
            // Returns false so the ListView still receives the touch for scrolling and clicks
            // after the keyboard has been hidden.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏键盘
                hideKeyboard();
                return false;
            }
        });
        // Pull-to-refresh is turned off, so only load-more at the bottom of the list fetches
        // further pages.
        anf_reflayout.setEnableRefresh(false);
        // 触发加载更多监听
        anf_reflayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // A non-null tag means a page request is still running, so this returns without doing
            // anything. Otherwise it marks the request, moves pageNo on (for example from 1 to 2)
            // and fetches that page, and getNewFriendList's callbacks set the tag back to null.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 防止重复请求
                if (anf_reflayout.getTag() != null) return;
                // 标记请求中
                anf_reflayout.setTag("");
                // 页码自增
                pageNo++;
                getNewFriendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 防止重复请求
                if (anf_reflayout.getTag() != null) return;
                // 标记请求中
                anf_reflayout.setTag("");
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        initTopView();
        // Nulling searchRunnable makes the next getSearchRunnable build one that posts to this
        // instance's handler.
        clearSearchCallbacks(false);
        // 初始化搜索
        imSearchControl = new IMSearchControl(this)
                .setInputHint("搜索");

        // 初始化搜索栏
        (imCommonControl = new SearchInputController(this, handler))
                .setEditText(imSearchControl.getInputEdit())
                .applyLengthFilterToInput();
        // 初始化数据适配器
        adapter = new NewFriendAdapter(mContext, new ChatListener() {

            // Tap on the row's inner action. Only a request in state "0" is changed, to "1", and
            // the server accept call follows the local update so the row changes at once. Items in
            // any other state do nothing.
            @Override
            public void onSelected(int position) {
                try {
                    // 点击内部 加为好友
                    final NewFriendBean item = adapter.getItem(position);
                    if (item.getState().equals("0")) {
                        // 更新
                        item.setState("1");
                        // 更新 list 集合
                        try {
                            // indexOf returns -1 when the item is not in friendList, and then get
                            // throws, which the empty catch ignores, so the state change on the
                            // item itself still stands.
                            int index = friendList.indexOf(item);
                            friendList.get(index).setState("1");
                        } catch (Exception e) {
                        }
                        // 更新旧适配器的数据
                        try {
                            // The adapter's list may be searchResults rather than friendList, so
                            // it is updated in its own step, with the same empty catch for a
                            // missing item.
                            int index = adapter.getItems().indexOf(item);
                            adapter.getItems().get(index).setState("1");
                        } catch (Exception e) {
                        }
                        // 刷新紧配器
                        adapter.notifyDataSetChanged();
                        // 请求服务器
                        ImRequestUtils.acceptFriend(
                                PreDealUtils.withAccountNumber(""),
                                PreDealUtils.withNickNameAndUserName(""),
                                item.getLaiaiNumber(),
                                DevCommonUtils.toCheckValuesSpace(
                                        "",
                                        item.getNickName(),
                                        item.getUserName()
                                ),
                                null
                        );
                    }
                } catch (Exception e) {
                    // Any exception, such as getState returning null so that equals throws, is
                    // logged under this tag, and the tap then has no further effect.
                    DevLogger.eTag(TAG, e, "onClickAddFriend");
                }
            }

            // Plain row click. It stores the position in selectedPosition, which the event 30017
            // handler reads later, and opens the screen whose intent FriendInItem.getIntent builds
            // from the item.
            @Override
            public void onRefresh(int position) {
                // 点击外面跳转 进去
                try {
                    final NewFriendBean item = adapter.getItem(position);
                    if (item != null) {
                        // Only set when the adapter returns an item, so a click on a position with
                        // no item leaves the earlier selection in place.
                        selectedPosition = position;
                        // 跳转并传递数据
                        ActivityNavigator.openIntent(NewFriendActivity.this,
                                FriendInItem.getIntent(mContext, item)
                        );
                    }
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, "onClickFriendItem");
                }
            }

            // Long press. Any dialog that is still open is dismissed first so that at most one
            // delete dialog is on screen, and then a new one is created for this position.
            @Override
            public void onTabChanged(final int position) {
                // 长按 提示删除
                PreDealUtils.dismissDialog(dialog);
                dialog = new DeleteDialog(
                        NewFriendActivity.this,
                        new ActionListener() {
                            @Override
                            public void onClick() {
                                try {
                                    // 删除好友
                                    final NewFriendBean item = adapter.getItem(position);
                                    // The item is looked up when the user confirms, using the
                                    // position captured at long-press time. It is final so that
                                    // both callbacks log and remove that same object.
                                    HttpRequest.sendRequest(
                                            ApiRequests.deleteNewFriend(item.getId()),
                                            new AbsCallback<String>() {

                                                @Override
                                                public void onFailure(HttpRequest2 request, Exception e) {
                                                    if (e != null) {
                                                        DevLogger.eTag(TAG, e, "onLongClickFriendItem");
                                                    }
                                                    ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                                            "deleteNewFriendItem 删除新的好友消息失败"
                                                                    + " -> " + "操作的用户: " + item.getId()
                                                                    + ", " + "异常: " + ThrowableUtils.getThrowableStackTrace(e));
                                                }

                                                @Override
                                                public void onSuccess(HttpRequest2 request, String result) {
                                                    ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                                            "deleteNewFriendItem 删除新的好友消息回调"
                                                                    + " -> " + "操作的用户: " + item.getId()
                                                                    + ", " + "返回数据: " + result);
                                                    DevLogger.jsonTag(TAG, result);

                                                    ResultCode resultCode = ResultCode.getResultCode(result);
                                                    // Only a success result shows the server message and
                                                    // removes the row. A failed result only logs the
                                                    // response, leaves every list unchanged and shows no
                                                    // toast.
                                                    if (resultCode.isSuccess()) {
                                                        ToastUtils.showShort(mContext, "" + resultCode.getMessage());
                                                        try {
                                                            // The item is removed from all three lists because
                                                            // the adapter may hold either friendList or
                                                            // searchResults. List.remove returns false when the
                                                            // object is already gone, so removing it twice is
                                                            // fine.
                                                            friendList.remove(item);
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            searchResults.remove(item);
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            adapter.getItems().remove(item);
                                                        } catch (Exception e) {
                                                        }
                                                        adapter.notifyDataSetChanged();
                                                        // Recomputes the empty frame and the load-more
                                                        // switch after the removal. For example, deleting
                                                        // the only loaded request while not searching shows
                                                        // the empty frame and disables load-more.
                                                        updateEmptyState();
                                                    }
                                                }
                                            }
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
                // The null check guards the show call.
                if (dialog != null) dialog.show();
            }
        });
        anf_listview.setAdapter(adapter);
        // The tag is set before the first request, so a load-more swipe during the initial load is
        // ignored until one of the callbacks clears it.
        anf_reflayout.setTag("");
        getNewFriendList();

        // Registers for IM events tied to this activity. On event 30017 the item at
        // selectedPosition gets the same "0" to "1" change as a tap, but no server call is made.
        // Any exception is swallowed.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onDispatch(int eventCode, Object... args) {
                if (eventCode == 30017) {
                    try {
                        // 收到回调将状态置为已添加
                        final NewFriendBean item = adapter.getItem(selectedPosition);
                        // selectedPosition is resolved against the adapter's list as it stands
                        // when the event arrives, not as it stood at click time.
                        if (item.getState().equals("0")) {
                            // 更新
                            item.setState("1");
                            // 更新 list 集合
                            try {
                                int index = friendList.indexOf(item);
                                friendList.get(index).setState("1");
                            } catch (Exception e) {
                            }
                            // 更新旧适配器的数据
                            try {
                                int index = adapter.getItems().indexOf(item);
                                adapter.getItems().get(index).setState("1");
                            } catch (Exception e) {
                            }
                            // 刷新紧配器
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    /**
     * The order matters. Views must be bound before initValues uses anf_topview, anf_listview and
     * anf_reflayout, and initListeners must run after initValues because it uses imSearchControl,
     * imCommonControl and the adapter created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        ButterKnife.bind(this);
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
        }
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 隐藏键盘
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏键盘
        hideKeyboard();
        // Removes any pending search Runnable so that message 20005 is not sent after the activity
        // is destroyed.
        clearSearchCallbacks(true);
    }

    /**
     * 搜索栏隐藏键盘
     */
    void hideKeyboard() {
        // Asks both the window and the search box to close the keyboard. Exceptions, for example
        // when imSearchControl has not been created yet, are ignored.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    /**
     * 初始化 - 自定义 TopView
     */
    void initTopView() {
        // 隐藏
        anf_topview.clearTitleBold().hideLineSum();
        // 设置属性
        anf_topview.setTitleButton("新的好友", getResources().getColor(R.color.black), null, null);
        anf_topview.setLeftButton(null, R.drawable.icon_back, null);
        anf_topview.setRightButton(null, R.drawable.msg_contact_add, null);
        // 返回
        anf_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // 隐藏键盘
                hideKeyboard();
                ActivityNavigator.finishAllActivities(NewFriendActivity.this);
            }
        });
        // 加好友
        anf_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                ActivityNavigator.openClass(NewFriendActivity.this, AddFriendsActivity.class);
            }
        });
        // title 事件
        anf_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            // The list jumps to the first row only when ClickUtils.isFastDoubleClick(200) reports
            // a quick repeat click on the title.
            @Override
            public void onTitleClick(View v) {
                // 防止快速多次点击
                if (ClickUtils.isFastDoubleClick(200)) {
                    // 移动到第一个行
                    anf_listview.setSelection(0);
                }
            }
        });
    }

    /**
     * 初始化 - 更新 UI
     */
    void updateEmptyState() {
        // During a search the empty frame stays hidden, because the no-result frame handles that
        // case, and paging stays off. Otherwise both follow the adapter count: 0 rows shows the
        // frame and disables load-more, and 5 rows hides the frame and enables load-more.
        if (isSearchData) {
            ViewUtils.setVisibility(false, anf_empty_frame);
            anf_reflayout.setEnableLoadmore(false);
        } else {
            boolean isEmpty = adapter.getCount() == 0;
            ViewUtils.setVisibility(isEmpty, anf_empty_frame);
            anf_reflayout.setEnableLoadmore(!isEmpty);
        }
    }

    /**
     * 获取新添好友列表
     */
    void getNewFriendList() {
        // The account number is sent to updateMessageState and is also used as the request
        // parameter for every page, together with the current pageNo.
        String laiaiNumber = PreDealUtils.withAccountNumber("");
        ImRequestUtils.updateMessageState(laiaiNumber);
        HttpRequest.execute(
                ApiRequests.getNewFriends(laiaiNumber, "" + pageNo),
                new AbsCallback<String>() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Skips all view work once the activity is finishing. Otherwise it clears
                        // the in-flight tag and stops both indicators so that another load-more
                        // can start.
                        if (PreDealUtils.isContextFinishing(mContext)) {
                            return;
                        }
                        // 重置获取
                        anf_reflayout.setTag(null);
                        // 重置刷新
                        anf_reflayout.finishRefresh(true).finishLoadmore(true);

                        if (e != null) {
                            DevLogger.eTag(TAG, e, "getNewFriendList");
                        }
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "getNewFriendList 获取新好友消息列表失败"
                                        + " -> " + "请求的 userId: " + laiaiNumber
                                        + ", " + "页数: " + pageNo
                                        + ", " + "异常: " + ThrowableUtils.getThrowableStackTrace(e));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        // The response is logged before the finishing check, so it is recorded
                        // even after the activity has closed.
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "getNewFriendList 获取新好友消息列表回调"
                                        + " -> " + "请求的 laiaiNumber: " + laiaiNumber
                                        + ", " + "页数: " + pageNo
                                        + ", " + "返回数据: " + result);
                        if (PreDealUtils.isContextFinishing(mContext)) {
                            return;
                        }
                        // 重置获取
                        anf_reflayout.setTag(null);
                        // 重置刷新
                        anf_reflayout.finishRefresh(true).finishLoadmore(true);
                        DevLogger.jsonTag(TAG, result);

                        ResultCode resultCode = ResultCode.getResultCode(result);
                        // The page list is parsed with Gson into an array. Only when
                        // isAllowAdd(pageNo) accepts it are the results appended to friendList and
                        // the adapter pointed at the whole friendList. Parse errors are logged by
                        // the catch below.
                        if (resultCode.isSuccess()) {
                            try {
                                final Gson gson = new Gson();
                                List<NewFriendBean>
                                        results = Arrays.asList(gson.fromJson(resultCode.getPageList(), NewFriendBean[].class));
                                if (resultCode.isAllowAdd(pageNo)) {
                                    if (results != null) {
                                        friendList.addAll(results);
                                    }
                                    adapter.setItems(friendList);
                                    updateEmptyState();
                                }
                            } catch (Exception e) {
                                DevLogger.eTag(TAG, e, "getNewFriendList");
                            }
                        }
                    }
                }
        );
    }

    /**
     * Held per instance, so it posts to this activity's handler. Reset in initValues.
     */
    Runnable searchRunnable;

    /**
     * Creates one Runnable the first time it is called and returns that same instance on every
     * later call, so removeCallbacks and postDelayed refer to the same object. When it runs, it
     * sends message 20005 to handler.
     */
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

    /**
     * true removes the pending Runnable from handler. false only forgets the cached instance, so
     * it must be used before anything is posted, as initValues does, or a queued Runnable could no
     * longer be removed.
     */
    void clearSearchCallbacks(boolean isHandler) {
        if (isHandler) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }
}
