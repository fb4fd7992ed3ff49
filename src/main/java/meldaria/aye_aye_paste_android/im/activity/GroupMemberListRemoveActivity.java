/*
 * Lets the user pick members of one group and remove them from it. The group id comes from the
 * launching intent, and members are read from the local IM database into a selectable list with a
 * search box and a side bar. Every refresh goes through the handler: Handler_Restart either loads
 * from the database at once or asks IMQuickUtils to check the members. Observer callbacks for this
 * group post Handler_Success, which is deferred through isRefList while the activity is hidden.
 * Typing schedules a Handler_SearchData message 250 ms later, and the right top button sends the
 * selected members to ImRequestUtils.removeGroupMember.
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
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberRemoveAdapter;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 群成员 移除列表
 */
public class GroupMemberListRemoveActivity extends BaseActivity {

    @BindView(R.id.agmlr_topview)
    CustomTopView agmlr_topview; // topView
    @BindView(R.id.agmlr_listview)
    ListView agmlr_listview; // listview

    /**
     * Read from the "groupId" extra; an empty or absent value ends the activity in onCreate before
     * any view setup, so every later method can rely on it being set.
     */
    String groupId; // 群ID

    /** --------------- 用户 --------------- **/

    List<GroupMemberBean> allMembers = new ArrayList<>(); // 所有群成员
    /**
     * Refilled on each Handler_SearchData message; the adapter shows this list only while a search
     * is active, otherwise it shows allMembers.
     */
    List<GroupMemberBean> searchResults = new ArrayList<>(); // 搜索结果

    /**
     * One adapter instance for the whole screen, switched between allMembers and searchResults
     * through setMembers; it also holds the selection that the right button reads.
     */
    GroupMemberRemoveAdapter memberAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list_remove);
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
        }
        // Without a group id nothing can be loaded, so the early return skips initViews and the
        // rest, leaving imSearchControl and the adapter unset.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(this.mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        // Order matters: initValues creates imSearchControl, imCommonControl and the adapter,
        // which initListeners then attaches listeners to.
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
    public void initValues() {
        super.initValues();
        initTopView();
        // searchRunnable belongs to this instance. Dropping it here makes the next
        // getSearchRunnable() build one that posts to this activity's handler.
        removeSearchCallbacks(false);
        // 搜索输入框
        imSearchControl = (new IMSearchControl(this)).setInputHint("搜索");
        (imCommonControl = new SearchInputController(this, handler)).setEditText(imSearchControl.getInputEdit()).applyLengthFilterToInput();
        // 初始化适配器
        this.memberAdapter = new GroupMemberRemoveAdapter(mContext);
        this.agmlr_listview.setAdapter(this.memberAdapter);
        // 联系人侧边栏助手
        (sideBarControl = new ContactSideBarHelper(this, handler)).setListView(this.agmlr_listview).setAdapter(this.memberAdapter)
                .attachScrollListener();
        // 加载数据
        handler.sendEmptyMessage(Handler_Restart);
        // 注册UI监听事件
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onMessage(int command, String identification, boolean damaged) {
                // Only messages whose identification equals this group id schedule a reload; other
                // groups are ignored.
                if (DevCommonUtils.isEquals(identification, groupId)) {
                    handler.sendEmptyMessage(Handler_Success);
                }
            }

            @Override
            public void onResultWithArgs(Object baseResult, Class type, Object... args) {
                // The group id is expected in args[0]; a missing argument or a non-String value
                // throws and is swallowed, so such a result is simply ignored.
                if (type == GroupMemberBean.class) { // 加载群成员
                    try {
                        if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                            handler.sendEmptyMessage(Handler_Success);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onEventWithArgs(int command, Object... args) {
                try {
                    switch (command) {
                        // Both commands carry the group id in args[0] and trigger the same reload
                        // as a member-load result; any other command falls through the switch
                        // untouched.
                        case 30010:
                        case 30014:
                            if (DevCommonUtils.isEquals((String) args[0], groupId)) {
                                handler.sendEmptyMessage(Handler_Success);
                            }
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onDispatch(int command, Object... args) {
            }
        });
    }

    /** --------------- Handler --------------- **/

    final static int Handler_Success = 20002; // 加载成功
    final static int Handler_Restart = 20003; // 重新加载
    final static int Handler_SearchData = 20005; // 搜索零时数据

    /**
     * Created without a Looper argument while the activity is built on the main thread, so every
     * message and posted Runnable below runs on the UI thread and the shared lists are only
     * touched there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When PreDealUtils.isContextFinishing reports true the message is dropped, so no list
            // or view is touched on a finishing activity.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case Handler_Success: // 刷新数据
                    // While hidden, the reload is only flagged; onResume sees isRefList and posts
                    // Handler_Restart, so several events in the background cause one reload
                    // instead of one each.
                    if (!isActivityVisible()) {
                        isRefList = true;
                        return;
                    }
                    loadMembers();
                    break;
                case Handler_Restart: // 重新加载
                    // If the prefs mark this group's members as loaded, Handler_Success reads them
                    // from the database right away; otherwise a member check is requested unless
                    // ImUtils.isRequestDone reports this group as done.
                    if (ImUtils.isGroupMembersLoadedInPrefs(groupId)) sendEmptyMessage(Handler_Success);
                    else if (!ImUtils.isRequestDone(groupId))
                        IMQuickUtils.checkGroupMembers(groupId);
                    break;
                // 搜索零时数据
                case Handler_SearchData:
                    searchResults.clear();
                    // isSearchData is checked again because the text may have been cleared after
                    // the runnable was posted; then searchResults stays empty and the adapter
                    // keeps the allMembers list set by the text watcher.
                    if (isSearchData) {
                        String name = imSearchControl.getInputEdit().getText().toString();
                        // The no-result frame shows only while searching with 0 matches: text "zz"
                        // matching none of 12 members gives count 0 and shows it, while 3 matches
                        // hide it.
                        int count = PreDealUtils.filterGroupMembers(allMembers, searchResults, name);
                        imCommonControl.setFrameVisible(isSearchData && count == 0).refreshNoResultFromInput();
                        memberAdapter.setMembers(searchResults);
                    }
                    break;
            }
        }
    };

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
        // Replays a refresh that Handler_Success deferred while the activity was not visible; the
        // flag is cleared first so it fires once.
        if (isRefList) { // 刷新群成员数据
            isRefList = false;
            handler.sendEmptyMessage(Handler_Restart);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.hideKeyboard(); // 隐藏软键盘
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.hideKeyboard(); // 隐藏软键盘
        // Passing true keeps the field and removes that same Runnable instance, so a pending
        // search cannot post Handler_SearchData after destroy.
        removeSearchCallbacks(true);
    }

    /** --------------- 其他方法 --------------- **/

    /** 隐藏软键盘 **/
    void hideKeyboard() {
        // Failures are swallowed, including imSearchControl still being null after the early
        // return in onCreate, so onStop and onDestroy never throw from here.
        try {
            // 隐藏软键盘
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    Runnable searchRunnable; // 搜索延迟执行
    /**
     * Builds one Runnable lazily and returns the same instance on each call;
     * handler.removeCallbacks matches by instance, so this is what lets a new keystroke cancel the
     * earlier post.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(Handler_SearchData);
                }
            };
        }
        return searchRunnable;
    }

    /** 加载成员数据 */
    void loadMembers() {
        // Clears isRefList because this load already covers any deferred refresh. During a search
        // only allMembers is replaced, so the visible results stay until the next filter or until
        // the text is cleared.
        isRefList = false;
        allMembers = ImDatabaseOperator.selectAllGroupMembersToGId(groupId, true);
        if (!isSearchData) memberAdapter.setMembers(allMembers); // 刷新成员列表
    }

    /** 删除搜索所有回调 */
    void removeSearchCallbacks(boolean isDestroy) {
        // true removes the pending post at destroy; false only drops the field so the next
        // getSearchRunnable call builds a new instance.
        if (isDestroy) {
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        }
    }

    void initTopView() {
        this.agmlr_topview
                .clearTitleBold()
                .hideLineSum();
        this.agmlr_topview.setLeftButton("取消", null, null);
        this.agmlr_topview.setRightButton("确定", null, null);
        this.agmlr_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        this.agmlr_topview.setTitleButton("选择群成员", getResources().getColor(R.color.black), null, null);
        // Starts at zero selected; the item click listener later passes the current selection
        // count.
        this.agmlr_topview.setRightStatus(0);
        this.agmlr_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                hideKeyboard();
                ActivityNavigator.finishAllActivities(GroupMemberListRemoveActivity.this);
            }
        });
        this.agmlr_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Guards run in order: a disabled button, a fast double click and an already
                // showing progress dialog each stop a second removal request.
                if (!agmlr_topview.isRightEnabled()) return;
                hideKeyboard(); // 隐藏软键盘
                if (ClickUtils.isFastDoubleClick()) return;
                if (dialog != null && dialog.isShowing()) return;
                // Captured once at click time; the delayed runnable sends exactly this list, even
                // if the selection changes while the dialog is up.
                final ArrayList<GroupMemberBean> selected = memberAdapter.getSelectedMembers();
                if (selected.size() == 0) {
                    ToastUtils.showShort(mContext, "请至少选中一位用户");
                } else {
                    showProgressDialog("移除群成员中");
                    // The request starts 300 ms after the progress dialog is shown and runs on the
                    // UI thread through the handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImRequestUtils.removeGroupMember(groupId, selected, new AbsCallback<Boolean>() {
                                @Override
                                public void onSuccess(HttpRequest2 httpRequest, Boolean bean) {
                                    // A null or false body counts as failure: the dialog is
                                    // dismissed and the user can try again. On success the
                                    // activities are finished first and then observers get event
                                    // 30009 with the group id.
                                    if (bean != null && bean) {
                                        ToastUtils.showShort(mContext, "群成员移除成功");
                                        ActivityNavigator.finishAllActivities(GroupMemberListRemoveActivity.this);
                                        ImUtils.imObserver.notifyEventWithArgs(30009, groupId);
                                    } else {
                                        dismissProgressDialog();
                                        ToastUtils.showShort(mContext, "群成员移除失败");
                                    }
                                }

                                @Override
                                public void onFailure(HttpRequest2 httpRequest, Exception e) {
                                    dismissProgressDialog();
                                    ToastUtils.showShort(mContext, "群成员移除失败");
                                }
                            });
                        }
                    }, 300L);
                }
            }
        });
        // 头部点击事件
        this.agmlr_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Scrolls to the top only when isFastDoubleClick(200) reports a quick repeat tap,
                // so a single tap on the title does nothing.
                if (ClickUtils.isFastDoubleClick(200)) {
                    // 滚动到最顶部
                    agmlr_listview.setSelection(0);
                }
            }
        });
    }

    /** --------------- super --------------- **/

    @Override
    public void initListeners() {
        super.initListeners();
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 显示超字指示
                int length = imSearchControl.getInputEdit().getText().toString().length();
                imCommonControl.warnMaxLength(length);
                if (length == 0) { // 清除搜索 搜索为空
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear(); // 清除零时搜索数据
                    memberAdapter.setMembers(allMembers);
                } else {
                    isSearchData = true;
                    // 延迟执行
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returns false so the list still scrolls and handles item clicks after the keyboard is
        // hidden.
        agmlr_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        agmlr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which during a search is
                // searchResults. Clearing the text then fires the watcher synchronously, restoring
                // allMembers before the selection count is passed to the right button.
                memberAdapter.toggleSelection(position);
                if (isSearchData) imSearchControl.getInputEdit().setText(""); // 搜索情况下—清楚文字
                agmlr_topview.setRightStatus(DevCommonUtils.length(memberAdapter.getSelectedMembers()));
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
    public void initOtherOperate() {
        super.initOtherOperate();
    }
}
