/*
 * Lets the user pick members of one group and mute them for a chosen duration. onCreate reads the
 * group id from the intent, then runs initViews, initValues, initListeners and initOtherOperate.
 * initValues starts the mute-list request, builds the search controls and adapter, and posts
 * LIST_REFRESH to the handler, which loads members from the local database. The RESTORE_GAG_USER
 * message joins these two asynchronous results and pre-selects already muted members once both
 * exist. Typing in the search box runs a debounced filter through the same handler, and the Done
 * button sends the selection with selectedGagTime to the server.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberSelectAdapter;
import meldaria.aye_aye_paste_android.im.bean.GagUserBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.dialog.GagTimePopup;
import meldaria.aye_aye_paste_android.im.dialog.IMGagTimeDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置群成员禁言
 */
public class SetGroupMemberGagTimeActivity extends BaseActivity {


    /**
     * All five view fields are filled by the generated binding when ButterKnife.bind runs in
     * onCreate; none of them is usable before that.
     */
    @BindView(R.id.asgmgt_linear)
    LinearLayout asgmgt_linear;
    @BindView(R.id.asgmgt_topview)
    CustomTopView asgmgt_topview;
    @BindView(R.id.asgmgt_time_linear)
    LinearLayout asgmgt_time_linear;
    @BindView(R.id.asgmgt_time_tv)
    TextView asgmgt_time_tv;
    @BindView(R.id.asgmgt_listview)
    ListView asgmgt_listview;
    String groupId;     // 所属的群组id
    /**
     * Duration sent to the server as a string; it is replaced by each value timeSelectListener
     * receives, which is in minutes when it comes from the custom dialog (day*1440 + hour*60 +
     * min).
     */
    int selectedGagTime = 10;

    GroupMemberSelectAdapter memberAdapter; // 成员集合的适配器

    // 数据显示
    List<GroupMemberBean> allMembers = new ArrayList<>(); // 本地数据源
    /**
     * Filled only by the SEARCH_THREAD case and cleared whenever the query becomes empty; the
     * adapter shows this list instead of allMembers while isSearchData is true.
     */
    List<GroupMemberBean> searchResults = new ArrayList<>(); // 搜索的结果数据
    static final int LIST_REFRESH = 20003; // 刷新成员列表
    static final int LIST_LOAD_LOCAL = 20002; // 加载本地的数据
    static final int SEARCH_THREAD = 20005; // 搜索数据通知

    // 禁言
    static final int RESTORE_GAG_USER = 20023; // 禁言状态恢复

    // 处理消息
    Handler handler = new Handler() {
        // Every branch is skipped once the activity is finishing, so late network or observer
        // callbacks do not touch torn-down views.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                // When the screen is not visible the reload is deferred: isRefList makes onResume
                // post LIST_REFRESH later.
                case LIST_LOAD_LOCAL:
                    if (isActivityVisible()) {
                        loadLocalMembers();
                    } else {
                        isRefList = true;
                    }
                    break;
                case LIST_REFRESH:
                    // If members are already cached the local load runs directly; otherwise a
                    // fetch is started unless the request is marked done, and its completion comes
                    // back through the observer registered in initValues, which posts
                    // LIST_LOAD_LOCAL.
                    if (ImUtils.isGroupMembersLoadedInPrefs(groupId)) {
                        handler.sendEmptyMessage(SetGroupMemberGagTimeActivity.LIST_LOAD_LOCAL);
                    } else {
                        if (!ImUtils.isRequestDone(groupId)) {
                            IMQuickUtils.checkGroupMembers(groupId);
                        } // if
                    } // if else
                    break;
                // Both loadLocalMembers and the mute-list success callback post this message, so
                // whichever finishes second performs the restore; the guards make it wait while a
                // dialog is showing or no members are loaded.
                case RESTORE_GAG_USER: // 恢复禁言状态
                    if (!gagListLoaded) return;
                    if (gagStateApplied) return;
                    if (dialog != null && dialog.isShowing()) return;
                    // 预补充
                    int memberSize = DevCommonUtils.length(allMembers);
                    if (memberSize == 0) return;
                    // Set before the loop so that later member reloads skip this restore and keep
                    // whatever the user has selected since.
                    gagStateApplied = true;
                    for (int i = 0; i < memberSize; i++) {
                        try {
                            GroupMemberBean memberBean = allMembers.get(i);
                            if (memberBean == null) continue;
                            // gagUserMap holds only presence markers keyed by account number, so
                            // any non-null value means the member is already muted.
                            if (gagUserMap.get(memberBean.getLaiaiNumber()) != null) {
                                memberAdapter.selectMember(memberBean);
                            } // if
                        } catch (Exception e) { } // try catch
                    } // for
                    // The Done button's status follows the selection count, e.g. three restored
                    // members show 3.
                    asgmgt_topview.setRightStatus(DevCommonUtils.length(memberAdapter.getSelectedNumbers()));
                    memberAdapter.notifyDataSetChanged();
                    break;
                case SEARCH_THREAD:
                    // Results are rebuilt from allMembers on each search, so entries from an
                    // earlier query never mix with the new one.
                    searchResults.clear();
                    if (isSearchData) {
                        // 获取搜索的结果
                        String searchInput = imSearchControl.getInputEdit().getText().toString();
                        // Reads the field's current text rather than a captured value, so only the
                        // latest input after the 250 ms debounce is filtered.
                        int searchResultSize = PreDealUtils.filterGroupMembers(allMembers, searchResults, searchInput);
                        // 刷新搜索的内容
                        imCommonControl.setFrameVisible(isSearchData && searchResultSize == 0)
                                       .refreshNoResultFromInput();

                        // 更新适配器
                        memberAdapter.setMembers(searchResults);
                        // 有搜索结果时显示设置禁言时间
                        ViewUtils.setVisibility(searchResultSize != 0, asgmgt_time_linear);
                    } // if
                    break;
            } // switch
        }

        ;
    };

    GagTimePopup pickerDialog;
    IMGagTimeDialog gagTimeDialog;
    /**
     * Receives picks from the popup and custom durations from gagTimeDialog; which == -1 is the
     * request to open the custom dialog instead of a value.
     */
    ChatListener timeSelectListener = new ChatListener() {
        @Override
        public void onNameChanged(String showName, int which) {
            if (PreDealUtils.isContextFinishing(mContext)) return;
            if (which != -1) {
                if (asgmgt_time_tv != null) {
                    // Keeps the bar label and the popup's own label in sync, so reopening the
                    // popup shows the current choice.
                    asgmgt_time_tv.setText("" + showName);
                    pickerDialog.setTimeText("" + showName);
                }
                selectedGagTime = which;
            } else {
                // 显示时间选择的 Dialog
                gagTimeDialog.showWithData();
            }
        }
    };

    /**
     * 隐藏键盘
     */
    void hideSoftInput() {
        // Exceptions are swallowed, which also covers imSearchControl still being null when
        // onCreate returned early and onStop or onDestroy calls this.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }// try catch
    }

    // ==================================
    // = Function
    // ==================================

    @Override
    public void initListeners() {
        super.initListeners();
        // 底部的时间设置监听
        asgmgt_time_linear.setOnClickListener(this);

        // 设置输入框的监听
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { // 文本改变
                // 获取文本信息
                int length = imSearchControl.getInputEdit().getText().toString().length();
                // 判断是否超过限制
                imCommonControl.warnMaxLength(length);

                // 判断数据显示
                if (length == 0) {
                    // Clearing the query restores the full list and the time bar at once, without
                    // waiting for the debounce.
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    // 更新适配器
                    memberAdapter.setMembers(allMembers);

                    // 显示设置禁言时间
                    ViewUtils.setVisibility(isSearchData ? false : true, asgmgt_time_linear);
                } else {
                    // Non-empty input only schedules a search; removing the pending runnable first
                    // means rapid typing runs one search 250 ms after the last keystroke.
                    isSearchData = true;

                    // 延时进行搜索
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                } // if else
            }// onTextChanged() end

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Returning false lets the list still scroll and receive clicks after the keyboard is
        // hidden.
        asgmgt_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });

        asgmgt_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // The adapter decides whether another row may be selected; a refusal shows the
                // limit toast and leaves the selection unchanged.
                if (memberAdapter.canSelect(position)) {
                    memberAdapter.toggleSelection(position);
                } else {
                    ToastUtils.showShort(mContext, "禁言人数不能大于20人");
                } // if else
                asgmgt_topview.setRightStatus(DevCommonUtils.length(memberAdapter.getSelectedNumbers()));
                // 判断是否进入了搜索
                if (isSearchData) {
                    // Clearing the query triggers onTextChanged with length 0, which switches the
                    // adapter back to allMembers after a pick from search results.
                    imSearchControl.getInputEdit().setText("");
                } // if
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        // Creates the search controls and adapter that initListeners later uses, so this must run
        // first; cancelSearchTask(false) drops any cached search runnable so getSearchRunnable
        // builds a fresh one.
        super.initValues();
        // 初始化顶部的 View
        initTopView();
        // 取消的搜索线程
        cancelSearchTask(false);

        // 请求服务器接口获取禁言列表
        requestGagUserList();
        // 初始化
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        (imCommonControl = new SearchInputController(this, handler)).setEditText(imSearchControl.getInputEdit())
                                                                   .applyLengthFilterToInput();
        // 实例适配器
        memberAdapter = new GroupMemberSelectAdapter(mContext);

        // 数据的适配
        asgmgt_listview.setAdapter(memberAdapter);

        // 数据的加载
        handler.sendEmptyMessage(LIST_REFRESH);


        // A blank, disabled footer of R.dimen.x109 height adds trailing space at the end of the
        // list.
        TextView tv = new TextView(mContext);
        tv.setEnabled(false);
        tv.setClickable(false);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.x109)));
        asgmgt_listview.addFooterView(tv);


        // Registered against this activity; each reacting callback reloads only when the event
        // names this activity's groupId, and it does so by posting LIST_LOAD_LOCAL.
        ImUtils.imObserver.add(this, new ActivityListener(this) {

            @Override
            public void onEventWithArgs(int type, Object... objVals) {
                try {
                    // The two event types checked here are expected to carry the group id in
                    // objVals[0]; a missing or non-String argument throws and is absorbed by the
                    // catch.
                    if (type == 30010 || type == 30014) {
                        String groupId = (String) objVals[0];
                        if (DevCommonUtils.isEquals(groupId, SetGroupMemberGagTimeActivity.this.groupId)) {
                            handler.sendEmptyMessage(SetGroupMemberGagTimeActivity.LIST_LOAD_LOCAL);
                        } // if
                    } // if
                } catch (Exception e) { } // try catch
            }

            @Override
            public void onResultWithArgs(Object result, Class clazz, Object... objVals) {
                if (clazz == GroupMemberBean.class) {
                    try {
                        String groupId = (String) objVals[0];
                        if (DevCommonUtils.isEquals(groupId, SetGroupMemberGagTimeActivity.this.groupId)) {
                            handler.sendEmptyMessage(SetGroupMemberGagTimeActivity.LIST_LOAD_LOCAL);
                        } // if
                    } catch (Exception e) { } // try catch
                } // if
            }

            @Override
            public void onDispatch(int type, Object... objVals) {
            }

            @Override
            public void onMessage(int message, String jsonText, boolean fromSocket) {
                // Here the group id arrives as jsonText itself and is compared directly.
                if (DevCommonUtils.isEquals(jsonText, SetGroupMemberGagTimeActivity.this.groupId)) {
                    handler.sendEmptyMessage(SetGroupMemberGagTimeActivity.LIST_LOAD_LOCAL);
                }
            }
        });


        pickerDialog = new GagTimePopup(this, timeSelectListener);
        pickerDialog.choose(1, null, true);
        gagTimeDialog = new IMGagTimeDialog(mContext, new ActionListener() {
            @Override
            public void onGagTime(int day, int hour, int min) {
                // Converts the custom pick to minutes, e.g. 1 day 2 hours 30 minutes gives 1440 +
                // 120 + 30 = 1590, and routes it through timeSelectListener so label and stored
                // value update together.
                String showName = day + "天" + hour + "小时" + min + "分钟";
                pickerDialog.setSelection(4, showName, false, true);
                timeSelectListener.onNameChanged(showName, day * 60 * 24 + hour * 60 + min);
            }
        });

    }


    @Override
    public void initViews() {
        super.initViews();
    }

    // ==================================
    // = Method
    // ==================================

    /**
     * 获取搜索的线程
     *
     * @return Runnable
     */
    Runnable searchRunnable;

    /**
     * The instance is created lazily and kept in an instance field. Callers rely on getting
     * the same object so removeCallbacks matches what was posted.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(SEARCH_THREAD);
                } // run
            };
        }
        return searchRunnable;
    }

    /**
     * 加载本地的群成员
     */
    void loadLocalMembers() {
        // Clearing isRefList stops a deferred refresh from repeating on the next onResume; while a
        // search is active only allMembers is swapped, and the adapter keeps its results until the
        // next search reads the new list.
        isRefList = false;
        // 从数据库获取群成员
        allMembers = ImDatabaseOperator.selectGroupMembersExcluding(groupId, PreDealUtils.withAccountNumber("-1"));
        // 判断是否进入搜索
        if (!isSearchData) memberAdapter.setMembers(allMembers);
        // Tries the mute-state restore now that members exist; it does nothing until the mute list
        // has also arrived.
        handler.sendEmptyMessage(RESTORE_GAG_USER);
    }

    /**
     * Set on both success and failure, so after a failed request a later member load still
     * completes the restore, with an empty map.
     */
    boolean gagListLoaded = false;
    /**
     * Makes the pre-selection one-shot across repeated RESTORE_GAG_USER messages.
     */
    boolean gagStateApplied = false;
    HashMap<String, String> gagUserMap = new HashMap<>();

    /**
     * 获取被禁言的用户
     */
    void requestGagUserList() {
        // The response is checked via ResultCode and only then parsed with Gson into GagUserBean;
        // each entry's account number becomes a key of gagUserMap.
        HttpRequest.execute(ApiRequests.getGagUserList(groupId), new AbsCallback<String>() {

            @Override
            public void onSuccess(HttpRequest2 request, String content) {
                // Marked loaded before the finishing check, so the flag is set even when the
                // screen is closing.
                gagListLoaded = true;

                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "queryGagUser 获取禁言列表回调 -> 所属的群 groupId: " + groupId + ", 返回数据: " + content);
                if (PreDealUtils.isContextFinishing(mContext)) return;
                DevLogger.jsonTag(TAG, content);
                ResultCode result = ResultCode.getResultCode(content);
                if (result.isSuccess()) {
                    try {
                        GagUserBean jsonObj = new Gson().fromJson(content, GagUserBean.class);
                        List<GagUserBean.AllBean> gagList = jsonObj.getData();

                        int gagListSize = DevCommonUtils.length(gagList);

                        // A bad entry is skipped alone by the inner catch; if the whole body fails
                        // to parse, a toast is shown and no restore is posted.
                        for (int i = 0; i < gagListSize; i++) {
                            try {
                                gagUserMap.put(gagList.get(i).getLaiaiNumber(), "1");
                            } catch (Exception e) { } // try catch
                        } // for
                        handler.sendEmptyMessage(RESTORE_GAG_USER);
                    } catch (Exception e) {
                        ToastUtils.showShort(mContext, "解析失败,请稍后重试");
                    } // try catch
                } // if
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                gagListLoaded = true;

                if (e != null)
                    DevLogger.eTag(TAG, e, "reqGetGagUserList");
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "queryGagUser 获取禁言列表失败 -> 所属的群 groupId: " + groupId + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));

            }
        });
    }

    /**
     * 取消搜索的线程
     */
    void cancelSearchTask(boolean isRemove) {
        // true removes a posted search from the handler, as onDestroy does; false only forgets the
        // cached runnable without touching the queue.
        if (isRemove) {
            // 移除线程
            handler.removeCallbacks(getSearchRunnable());
        } else {
            searchRunnable = null;
        } // if else
    }

    /**
     * 初始化顶部的 View
     */
    void initTopView() {
        asgmgt_topview.clearTitleBold().hideLineSum();
        asgmgt_topview.setTitleButton("设置禁言", getResources().getColor(R.color.black), null, null);
        asgmgt_topview.setLeftButton(null, R.drawable.icon_back, null);
        asgmgt_topview.setRightButton("完成", null, null);
        asgmgt_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        // Done starts at status 0, matching an empty selection until the restore or a click
        // updates it.
        asgmgt_topview.setRightStatus(0);
        asgmgt_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                hideSoftInput();
                // 点击后退,结束当前的Activity
                ActivityNavigator.finishAllActivities(SetGroupMemberGagTimeActivity.this);
            }
        });
        // 右部的完成
        asgmgt_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // A disabled Done is ignored before any work; the double-click check then stops a
                // second request from a quick repeat tap.
                if (!asgmgt_topview.isRightEnabled()) return;
                hideSoftInput();
                if (ClickUtils.isFastDoubleClick()) return;
                // 判断选择的数量
                if (memberAdapter.getSelectedNumbers().size() == 0) {
                    ToastUtils.showShort(mContext, "请至少选中一位用户");
                } else {
                    // 确定按钮的逻辑处理
                    showProgressDialog("正在禁言");
                    // 工具类
                    ImRequestUtils.setGagTime(memberAdapter.getSelectedNumbersText(),
                            memberAdapter.getSelectedNamesText(),
                            groupId,
                            selectedGagTime + "",
                            new AbsCallback<Boolean>() {
                                @Override
                                public void onSuccess(HttpRequest2 request, Boolean resultValue) {
                                    // The progress dialog is dismissed before the finishing check
                                    // so it never outlives the request; success closes the screen,
                                    // while failure keeps the selection for a retry.
                                    dismissProgressDialog();
                                    if (PreDealUtils.isContextFinishing(mContext)) return;
                                    ToastUtils.showShort(mContext, "设置成功");
                                    //提示成功后关闭界面
                                    ActivityNavigator.finishAllActivities(SetGroupMemberGagTimeActivity.this);
                                }

                                @Override
                                public void onFailure(HttpRequest2 request, Exception error) {
                                    if (error != null)
                                        DevLogger.eTag(TAG, error, "reqSetGagTime");
                                    dismissProgressDialog();
                                    ToastUtils.showShort(mContext, "禁言失败,请稍后重试");
                                }
                            });
                }//if else
            }
        });
        asgmgt_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                // Only a second tap within the 200 ms window scrolls the list back to the first
                // row.
                if (ClickUtils.isFastDoubleClick(200)) {
                    asgmgt_listview.setSelection(0);
                }
            }
        });
    }

    // ==================================
    // = Override
    // ==================================

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.asgmgt_time_linear:
                // The popup is anchored to the root layout and given the bar's current label so it
                // opens on the active choice.
                pickerDialog.showAt(asgmgt_linear, asgmgt_time_tv.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_groupmember_gagtime);
        ButterKnife.bind(this);

        // 获取群id
        Intent intent = getIntent();
        // A missing intent or empty groupId ends the screen before any initialisation, so the
        // handler work, listeners and dialogs are never set up.
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
        } // if

        // 判断groupId
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            // 结束所有的下属Activity
            ActivityNavigator.finishAllActivities(this);
            // Returning here skips the init chain below, whose order matters because initListeners
            // uses imSearchControl and memberAdapter created in initValues.
            return;
        } // if


        // 初始化查找控件
        initViews();
        // 初始化变量数值
        initValues();
        // 初始化监听事件
        initListeners();
        // 其他方法操作
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftInput();
        // 释放搜索的线程
        cancelSearchTask(true);

        PreDealUtils.dismissDialog(gagTimeDialog);
        PreDealUtils.dismissPopup(pickerDialog);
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
        // Picks up a reload that LIST_LOAD_LOCAL deferred while the screen was hidden.
        if (isRefList) {
            isRefList = false;
            handler.sendEmptyMessage(LIST_REFRESH);
        } // if
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideSoftInput();
    }


}
