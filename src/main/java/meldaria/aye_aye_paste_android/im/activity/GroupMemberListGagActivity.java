/*
 * Shows a group's list of muted members and lets the user unmute them, either one member at a time
 * through the adapter's delete callback or several at once in multi-select mode. onCreate reads
 * groupId from the intent and then runs initViews, initValues, initListeners and initOtherOperate
 * in that order. initValues creates the search controllers and the adapter and starts the list
 * request, so the listeners attached afterwards can use them. allUsers holds the full list; each
 * keystroke in the search box posts a delayed runnable that sends message 20005 to handler, which
 * filters allUsers into searchResults. isSearchData records which of the two lists the adapter is
 * showing.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberGagAdapter;
import meldaria.aye_aye_paste_android.im.bean.GagUserBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :群聊 -> 禁言名单
 */
public class GroupMemberListGagActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, so it stays null
     * until that call.
     */
    @BindView(R.id.agml_topview)
    CustomTopView agml_topview;

    @BindView(R.id.agml_listview)
    ListView agml_listview;

    /** 禁言成员适配器 */
    GroupMemberGagAdapter adapter;

    /**
     * Toggled by the right button; the left button and the back key both reset it and put the
     * adapter back into normal mode.
     */
    boolean multiSelectMode = false; // 是否为群成员多选模式

    /** 所属群id */
    String groupId;

    /** 全部的用户 */
    List<GagUserBean.AllBean> allUsers = new ArrayList<>();
    /** 搜索结果 */
    List<GagUserBean.AllBean> searchResults = new ArrayList<>();

    /**
     * Uses imSearchControl, imCommonControl and adapter, which initValues creates, so onCreate
     * runs initValues before this method.
     */
    @Override
    public void initListeners() {
        super.initListeners();

        // 编辑框监听
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the edit text rather than from s; both hold the same
                // content at this point.
                int inputLength = imSearchControl.getInputEdit().getText().toString().length();
                // 超长警告判断
                imCommonControl.warnMaxLength(inputLength);
                // 如果文本框是空的
                if (inputLength == 0) {
                    // An empty box ends the search: the no-result frame is hidden and the adapter
                    // shows the full allUsers list again.
                    isSearchData = false;
                    // 设置不显示
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    // 设置数据源
                    adapter.setMembers(allUsers);
                } else { // 数据源不为空
                    // Debounce: every keystroke removes the pending runnable and posts it again
                    // 250 ms later, so typing "ab" quickly runs only one search, 250 ms after the
                    // "b".
                    isSearchData = true;
                    // 清空所有回调消息
                    handler.removeCallbacks(getSearchRunnable());
                    // 延时触发搜索
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }
        });

        // Returns false so the touch still reaches the list for scrolling and clicks; the keyboard
        // is only hidden.
        agml_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        agml_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 多选模式下切换选中状态
                if (multiSelectMode) {
                    // position indexes whatever list the adapter shows, which is searchResults
                    // while a search is active.
                    adapter.toggleSelection(position);
                    if (isSearchData) {
                        // Clearing the text fires onTextChanged with length 0, which restores
                        // allUsers after the selection has been toggled.
                        imSearchControl.getInputEdit().setText("");
                    }
                    // Passes the number of selected members to the top bar's right button.
                    agml_topview.setRightStatus(DevCommonUtils.length(adapter.getSelectedNumbers()));
                }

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

        initTopView();

        // Nulls the static searchRunnable so that getSearchRunnable builds a new one that posts to
        // this instance's handler.
        removeSearchCallbacks(false);

        // 实例化搜索控制器
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        // 实例化SearchInputController类
        imCommonControl = new SearchInputController(this, handler);
        // Applies the input length filter to the search box; onTextChanged also calls
        // warnMaxLength for the same box.
        imCommonControl.setEditText(imSearchControl.getInputEdit())
                .applyLengthFilterToInput();

        // 实例化适配器
        adapter = new GroupMemberGagAdapter(mContext, new ChatListener() {
            @Override
            public void onDeleted(int position) {
                try {
                    // Removes the member from the adapter's current list. During a search that
                    // list is searchResults, so the same user is also removed from allUsers below.
                    GagUserBean.AllBean user = adapter.getMembers().remove(position);

                    try {
                        if (isSearchData) {
                            allUsers.remove(user);
                            // Clearing the search box sends the display back to allUsers through
                            // onTextChanged.
                            imSearchControl.getInputEdit().setText("");
                        }
                    } catch (Exception e) {
                    }

                    // 移除禁言
                    if (user != null) {
                        // The member is removed locally before the request is sent. Only a failure
                        // undoes this, by adding the user back.
                        ImRequestUtils.removeGagUser(user.getLaiaiNumber(),
                                DevCommonUtils.toCheckValuesSpace("", user.getNickName(), user.getUserName()),
                                groupId,
                                new AbsCallback<Boolean>() {
                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception e) {
                                        if (e != null) DevLogger.eTag(TAG, e, "reqRemoveGagUser - GroupMemberListGagAdapter");
                                        // The contains check stops a duplicate entry; a restored
                                        // user is appended at the end of the list, not at its old
                                        // position.
                                        if (!allUsers.contains(user)) allUsers.add(user);
                                        if (isSearchData) imSearchControl.getInputEdit().setText("");
                                        else adapter.setMembers(allUsers);
                                        ToastUtils.showShort(mContext, "设置失败,请稍后重试");
                                    }

                                    @Override
                                    public void onSuccess(HttpRequest2 request, Boolean result) {
                                    }
                                });
                    }

                    // Refreshes the list right after the local removal, without waiting for the
                    // request to finish.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });

        agml_listview.setAdapter(adapter);

        // Connects the side-bar helper to the same list and adapter, with its frame hidden from
        // the start.
        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(agml_listview)
                .setAdapter(adapter)
                .setFrameVisible(false)
                .attachScrollListener();

        // 请求列表信息
        requestGagUserList();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Sets up the top bar: a back icon, the title, and a "多选" right button, plus the click
     * handlers that switch between normal and multi-select mode.
     */
    void initTopView() {
        agml_topview.clearTitleBold().hideLineSum();
        agml_topview.setLeftButton(null, R.drawable.icon_back, null); // 设置左边按钮
        agml_topview.setTitleButton("禁言名单", getResources().getColor(R.color.black), null, null);
        agml_topview.setRightButton("多选", null, null);
        agml_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        // 左边按钮: 多选模式下取消多选, 否则关闭页面
        agml_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Leaving multi-select mode restores the back icon, the "多选" label, right status 1
                // and the adapter's normal mode. onKeyDown repeats this same sequence.
                if (multiSelectMode) {
                    multiSelectMode = false;
                    agml_topview.setLeftButton(null, R.drawable.icon_back, null);
                    agml_topview.setRightButton("多选", null, null);
                    agml_topview.setRightStatus(1);
                    agml_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                    adapter.setGagMode(false);
                } else {
                    hideKeyboard();
                    ActivityNavigator.finishAllActivities(GroupMemberListGagActivity.this);
                }
            }
        });
        agml_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Ignores the tap when the right button is disabled or when ClickUtils reports a
                // fast double click.
                if (agml_topview.isRightEnabled()) {
                    hideKeyboard();
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (multiSelectMode) {
                            // A dialog that is showing means a batch request is still running, so
                            // a second request is not sent.
                            if (dialog != null && dialog.isShowing()) {
                                return;
                            }

                            if (adapter.getSelectedNumbers().size() == 0) {
                                ToastUtils.showShort(mContext, "请至少选中一位用户");
                                return;
                            }

                            // 删除禁言
                            showProgressDialog("正在移除禁言");
                            // The batch request sends the selected numbers and names as text. On
                            // success the page closes instead of reloading the list.
                            ImRequestUtils.removeGagUser(adapter.getSelectedNumbersText(),
                                    adapter.getSelectedNamesText(),
                                    groupId,
                                    new AbsCallback<Boolean>() {
                                        @Override
                                        public void onFailure(HttpRequest2 request, Exception e) {
                                            if (e != null)
                                                DevLogger.eTag(TAG, e, "reqRemoveGagUser");
                                            dismissProgressDialog();
                                            ToastUtils.showShort(mContext, "设置失败,请稍后重试");
                                        }

                                        @Override
                                        public void onSuccess(HttpRequest2 request, Boolean result) {
                                            dismissProgressDialog();
                                            ToastUtils.showShort(mContext, "设置成功");
                                            ActivityNavigator.finishAllActivities(GroupMemberListGagActivity.this);
                                        }
                                    });
                        } else {
                            // 设置多选模式
                            multiSelectMode = true;
                            agml_topview.setRightButton("移除", null, null);
                            agml_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                            agml_topview.setLeftButton("取消", null, null);
                            adapter.setGagMode(true);
                            // Right status 0 on entry, because no member is selected yet.
                            agml_topview.setRightStatus(0);
                        }
                    }
                }
            }
        });

        // 设置中间的TextView (标题) 点击事件监听
        agml_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                // Scrolls the list to the top when ClickUtils.isFastDoubleClick(200) reports a
                // repeated tap on the title.
                if (ClickUtils.isFastDoubleClick(200)) {
                    agml_listview.setSelection(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);

        // Binding must come before any use of agml_topview or agml_listview; every init method
        // below needs them.
        ButterKnife.bind(this);

        // 获取所属群id
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
        }

        // Without a group id the page shows a toast and finishes, and returns before any init
        // step. No listeners are attached and no request is sent.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }

        // 初始化
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // First cancels any pending search post through the handler, then clears the static
        // runnable reference. The order matters: clearing first would make getSearchRunnable
        // create a new instance, and removeCallbacks would miss the one that is queued.
        removeSearchCallbacks(true);
        removeSearchCallbacks(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In multi-select mode the back key only leaves that mode and returns false, without
        // calling super. Otherwise it closes the page and returns true.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (multiSelectMode) {
                multiSelectMode = false;
                agml_topview.setLeftButton(null, R.drawable.icon_back, null);
                agml_topview.setRightButton("多选", null, null);
                agml_topview.setRightStatus(1);
                agml_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
                adapter.setGagMode(false);
                return false;
            }

            ActivityNavigator.finishAllActivities(GroupMemberListGagActivity.this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is hidden both here and in onDestroy.
        hideKeyboard();
    }

    /*************
     * 搜索相关的 *
     *************/

    static Runnable searchRunnable;

    void hideKeyboard() {
        // Exceptions are swallowed, so a failure to close the keyboard, or an imSearchControl that
        // is still null, never breaks the callers.
        try {
            KeyBoardUtils.closeKeyboard(this); // 隐藏软键盘
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    /**
     * Creates the static runnable lazily and then returns the same instance, so the
     * removeCallbacks call in onTextChanged matches the runnable that postDelayed queued.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // Only sends message 20005; the filtering itself runs in
                    // handler.handleMessage.
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return searchRunnable;
    }

    /**
     * 请求禁言用户列表
     */
    void requestGagUserList() {
        // 获取禁言列表
        HttpRequest.send(ApiRequests.getGagUserList(groupId),
                new AbsCallback<String>() {
                    // On failure the list is left as it is; a toast and an IM log entry record the
                    // groupId and the stack trace.
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        if (e != null)
                            DevLogger.eTag(TAG, e, "reqGetGagUserList");

                        ToastUtils.showShort(mContext, "请求失败,请返回重试");
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "queryGagUser 获取禁言列表失败 -> 所属的群 groupId: " + groupId + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        // The response is logged before the finishing check, so it is recorded
                        // even if the page has already closed.
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "queryGagUser 获取禁言列表回调 -> 所属的群 groupId: " + groupId + ", 返回数据: " + result);

                        if (PreDealUtils.isContextFinishing(mContext)) return;

                        DevLogger.jsonTag(TAG, result);

                        // A result code that is not success changes nothing and shows no toast.
                        if (ResultCode.getResultCode(result).isSuccess()) {
                            try {
                                // Any exception here, including one from addAll when getData
                                // returns null, only shows a parse-failure toast and leaves
                                // allUsers cleared or partly filled.
                                GagUserBean bean = new Gson().fromJson(result, GagUserBean.class);
                                allUsers.clear();
                                allUsers.addAll(bean.getData());

                                adapter.setMembers(allUsers);
                            } catch (Exception e) {
                                ToastUtils.showShort(mContext, "解析失败,请稍后重试");
                            }
                        }
                    }
                });
    }

    /**
     * 移除搜索相关的回调操作
     *
     * @param isRecycled 是否为页面销毁时调用
     */
    void removeSearchCallbacks(boolean isRecycled) {
        // true cancels the queued search post; false drops the static runnable reference.
        // onDestroy calls both, true first.
        if (isRecycled) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    /**
     * Created without a Looper argument while the activity is being constructed, so it runs on
     * that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 判断当前Activity 是否已被销毁
            if (PreDealUtils.isContextFinishing(mContext)) return;

            if (msg.what == 20005) { // searchRunnable
                searchResults.clear();
                // isSearchData is checked again because the box may have been emptied between the
                // post and the moment it runs.
                if (isSearchData) {
                    String inputText = imSearchControl.getInputEdit()
                            .getText().toString();
                    // filterGagUsers fills searchResults from allUsers using inputText and returns
                    // a count. When the count is 0, the no-result frame is shown.
                    int group_member_size = PreDealUtils.filterGagUsers(allUsers, searchResults, inputText);
                    imCommonControl.setFrameVisible(isSearchData && group_member_size == 0)
                            .refreshNoResultFromInput();
                    // 设置数据源
                    adapter.setMembers(searchResults);
                }
            }
        }
    };
}
