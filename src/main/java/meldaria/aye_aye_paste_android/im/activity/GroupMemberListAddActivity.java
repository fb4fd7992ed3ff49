/*
 * Lets the user pick contacts and invite them into a group whose id, name and type arrive as
 * Intent extras. initValues builds the search box, a vertical contact list and a horizontal strip
 * of picked users, then fetches the contacts over HTTP. Both adapters share one ChatListener, so a
 * change in either updates the strip, its visibility and the top bar's confirm count. Typing is
 * debounced through a shared Runnable and a Handler message that filters allMembers into
 * searchResults. Confirm first checks the user is still in the group, then sends the invitation
 * and maps the numeric reply to a toast.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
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
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberAddAdapter;
import meldaria.aye_aye_paste_android.im.adapter.GroupMemberOperateUserAdapter;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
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
import java.util.List;

/**
 * 选择联系人, 添加为群成员
 */
public class GroupMemberListAddActivity extends BaseActivity {

    @BindView(R.id.agmla_topview)
    CustomTopView agmla_topview;

    @BindView(R.id.agmla_listview)
    ListView agmla_listview;

    @BindView(R.id.agmla_select_linear)
    LinearLayout agmla_select_linear;

    @BindView(R.id.agmla_select_recyview)
    RecyclerView agmla_select_recyview;

    /**
     * Read from Intent extras in onCreate; groupId must be non-empty or the screen exits, while
     * groupName and groupType are only passed on to the invite request.
     */
    String groupId;
    String groupName;
    String groupType;

    /**
     * 所有成员集合信息
     */
    List<GroupMemberListAddBean.AllBean> allMembers = new ArrayList<>();
    /**
     * 搜索后, 显示的群成员数据
     */
    List<GroupMemberListAddBean.AllBean> searchResults = new ArrayList<>();

    /**
     * Owns the selection state; the rows it shows are swapped between allMembers and searchResults
     * depending on isSearchData.
     */
    GroupMemberAddAdapter memberListAdapter;

    /**
     * Horizontal strip of picked users; onCountChanged replaces its data wholesale from
     * memberListAdapter.getAllSelected().
     */
    GroupMemberOperateUserAdapter selectedUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list_add);
        // Must run before anything touches the @BindView fields, since binding is what assigns
        // them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
            groupType = intent.getStringExtra("groupType");
        }
        // A null Intent also lands here, because groupId then stays null; returning skips every
        // init method below.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(GroupMemberListAddActivity.this);
            return;
        }
        // initValues creates imSearchControl and both adapters that initListeners attaches to, so
        // this order must hold.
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
        initTopView();
        // 重置搜索任务
        resetSearchRunnable(false);
        imSearchControl = new IMSearchControl(this).setInputHint("搜索");
        imCommonControl = new SearchInputController(this, handler);
        imCommonControl.setEditText(imSearchControl.getInputEdit())
                .applyLengthFilterToInput();
        // Given to both adapters, so a pick made in the list and a removal made in the strip both
        // end up refreshing the same strip, count and search box.
        ChatListener chatListener = new ChatListener() {
            @Override
            public void onMemberAdded(GroupMemberListAddBean.AllBean userInfo) {
                try {
                    memberListAdapter.setMemberSelected(false, userInfo);
                    selectedUserAdapter.getData().remove(userInfo);
                    selectedUserAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }

                // Count comes from the strip's data: removing the only picked user gives 0, which
                // hides the strip and sets the top bar status to 0.
                int count = DevCommonUtils.length(selectedUserAdapter.getData());
                ViewUtils.setVisibility(count != 0, agmla_select_linear);
                agmla_topview.setRightStatus(count);

                hideKeyboard();
                // Clearing the input fires onTextChanged with length 0, which leaves search mode
                // and shows allMembers again.
                if (isSearchData) {
                    imSearchControl.getInputEdit().setText("");
                }
            }

            @Override
            public void onCountChanged(int count) {
                // Recomputes the selection from the adapter instead of using the count argument;
                // with 3 picked users the strip scrolls to position 2, the newest entry.
                ArrayList<GroupMemberListAddBean.AllBean> selectedMembers = memberListAdapter.getAllSelected();
                int selectedCount = DevCommonUtils.length(selectedMembers);
                ViewUtils.setVisibility(selectedCount != 0, agmla_select_linear);

                if (selectedCount != 0) {
                    agmla_select_recyview.scrollToPosition(selectedCount - 1);
                }

                agmla_topview.setRightStatus(selectedCount);
                selectedUserAdapter.setData(selectedMembers);

                hideKeyboard();
                if (isSearchData) {
                    imSearchControl.getInputEdit().setText("");
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        agmla_select_recyview.setLayoutManager(linearLayoutManager);
        selectedUserAdapter = new GroupMemberOperateUserAdapter(this.mContext, chatListener);
        agmla_select_recyview.setAdapter(selectedUserAdapter);

        memberListAdapter = new GroupMemberAddAdapter(mContext, chatListener);
        agmla_listview.setAdapter(memberListAdapter);

        // 列表底部占位
        TextView emptyView = new TextView(mContext);
        emptyView.setEnabled(false);
        emptyView.setClickable(false);
        emptyView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT
                , (int) mContext.getResources().getDimension(R.dimen.x120)));
        agmla_listview.addFooterView(emptyView);

        // The side bar helper shares the activity handler and is attached to the same list and
        // adapter.
        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(agmla_listview).setAdapter(memberListAdapter).attachScrollListener();
        // Called only after memberListAdapter exists, because the success path calls setMembers on
        // it.
        loadMemberList();

        // For events 30011 or 30012 whose first argument equals groupId, sets currentTargetId and
        // finishes both GroupChatDetailActivity and this screen; a bad cast or missing argument is
        // swallowed.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onDispatch(int type, Object... args) {

            }

            @Override
            public void onEventWithArgs(int type, Object... args) {
                try {
                    if (type == 30011
                            || type == 30012) {
                        String action = (String) args[0];
                        if (DevCommonUtils.isEquals(action, groupId)) {
                            ImUtils.currentTargetId = groupId;
                            ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                            ActivityNavigator.finishActivitiesOf(GroupMemberListAddActivity.class);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        imSearchControl.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text from the edit rather than using the changed range.
                String dataValue = imSearchControl.getInputEdit().getText().toString();
                int length = dataValue.length();
                imCommonControl.warnMaxLength(length);
                // Empty input leaves search mode at once, without the debounce, hides the
                // no-result frame and restores the full list.
                if (length == 0) {
                    isSearchData = false;
                    imCommonControl.setFrameVisible(false);
                    searchResults.clear();
                    memberListAdapter.setMembers(allMembers);
                } else {
                    isSearchData = true;
                    // 输入停顿后再搜索
                    handler.removeCallbacks(getSearchRunnable());
                    handler.postDelayed(getSearchRunnable(), 250);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returns false so the list still scrolls and receives item clicks; the touch only closes
        // the keyboard.
        agmla_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        agmla_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The top bar counts getSelectableSelected, while the strip is filled from
                // getAllSelected.
                memberListAdapter.toggleSelection(position);
                if (isSearchData) {
                    imSearchControl.getInputEdit().setText("");
                }
                agmla_topview.setRightStatus(DevCommonUtils.length(memberListAdapter.getSelectableSelected()));
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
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
    protected void onStop() {
        super.onStop();
        // Also runs in onDestroy; both rely on hideKeyboard swallowing any failure.
        hideKeyboard();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Removes the queued runnable before dropping the reference; the reverse order would let
        // getSearchRunnable build a new one and leave the queued one posted.
        resetSearchRunnable(true);
        resetSearchRunnable(false);
    }

    /**
     * Closes the keyboard both through the activity and through the search edit; any exception
     * from either call is ignored.
     */
    void hideKeyboard() {
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(imSearchControl.getInputEdit());
        } catch (Exception e) {
        }
    }

    /**
     * 加载群成员列表
     */
    void loadMemberList() {
        // The account number from PreDealUtils.withAccountNumber("") is the userId sent with
        // groupId and written into both log lines.
        String userId = PreDealUtils.withAccountNumber("");
        HttpRequest2 url = ApiRequests.joinGroup(userId, groupId);
        HttpRequest.request(url, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (e != null) {
                    DevLogger.eTag(TAG, e, "getData");
                }
                // Once the screen is finishing, the failure is logged but no toast or request log
                // is made.
                if (PreDealUtils.isContextFinishing(mContext)) {
                    return;
                }
                ToastUtils.showShort(mContext, "获取信息失败,请返回重试");
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                        "getFriendListInviteToGroup 获取群成员列表失败 -> 请求的 userId: " + userId
                                + ", 所属的群 groupId: " + groupId + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                        "getFriendListInviteToGroup 获取群成员列表回调 -> 请求的 userId: " + userId
                                + ", 所属的群 groupId: " + groupId + ", 返回数据: " + response);
                // The raw response is always logged first; nothing touches views after the screen
                // starts finishing.
                if (PreDealUtils.isContextFinishing(mContext)) {
                    return;
                }
                DevLogger.jsonTag(TAG, response);
                // The ResultCode check runs before the full Gson parse; a parse failure shows a
                // separate toast.
                ResultCode resultBean = ResultCode.getResultCode(response);
                if (resultBean.isSuccess()) {
                    GroupMemberListAddBean bean;
                    try {
                        bean = new Gson().fromJson(response, GroupMemberListAddBean.class);
                        // allMembers is emptied now but refilled in a runnable posted to the
                        // handler, sorted by PreDealUtils.sortGroupMembers; during a search the
                        // adapter keeps its results and the next search filters the new data.
                        allMembers.clear();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                allMembers.addAll(PreDealUtils.sortGroupMembers(bean.getData()));
                                if (!isSearchData) {
                                    memberListAdapter.setMembers(allMembers);
                                }
                            }
                        });
                        return;
                    } catch (Exception e) {
                        ToastUtils.showShort(mContext, "解析信息失败,请稍后重试");
                    }
                } else {
                    ToastUtils.showShort(mContext, "获取信息失败,请返回重试");
                }
            }
        });
    }

    /**
     * The boolean parameter shadows the handler field, hence this.handler: true removes the
     * pending search, false drops the static reference.
     */
    void resetSearchRunnable(boolean handler) {
        if (handler) {
            this.handler.removeCallbacks(getSearchRunnable());
        } else {
            GroupMemberListAddActivity.this.searchRunnable = null;
        }
    }

    /**
     * Static, so shared across instances; the runnable posts to the handler of whichever instance
     * created it, which is why initValues and onDestroy reset it.
     */
    static Runnable searchRunnable;

    /**
     * Lazily creates the runnable and then keeps returning that same instance, which the
     * removeCallbacks debounce depends on.
     */
    Runnable getSearchRunnable() {
        if (searchRunnable == null) {
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // Sends message 20005 so the filtering itself happens in handleMessage.
                    handler.sendEmptyMessage(20005);
                }
            };
        }
        return searchRunnable;
    }

    /**
     * Created during field initialization, so it uses the looper of the thread that constructs the
     * activity; SearchInputController and ContactSideBarHelper get this same instance.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message arriving after the screen starts finishing is dropped.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            if (msg.what == 20005) {
                // searchResults is cleared even outside search mode; inside it,
                // filterGroupMemberListAdd fills it from allMembers by the input and returns its
                // size, and 0 shows the no-result frame.
                searchResults.clear();
                if (isSearchData) {
                    String returnValue = imSearchControl.getInputEdit().getText().toString();
                    int size = PreDealUtils.filterGroupMemberListAdd(allMembers, searchResults, returnValue);
                    imCommonControl.setFrameVisible(isSearchData && size == 0).refreshNoResultFromInput();
                    memberListAdapter.setMembers(searchResults);
                }
            }
        }
    };

    /*
     *  初始化TopView
     * */

    void initTopView() {
        agmla_topview.clearTitleBold().hideLineSum();
        agmla_topview.setLeftButton("取消", null, null);
        agmla_topview.setRightButton("确定", null, null);
        agmla_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        agmla_topview.setTitleButton("选择联系人", getResources().getColor(R.color.black), null, null);
        // Starts at 0 because nothing is selected before the list loads.
        agmla_topview.setRightStatus(0);

        agmla_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                hideKeyboard();
                ActivityNavigator.finishAllActivities(GroupMemberListAddActivity.this);
            }
        });

        agmla_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Checks run in order: disabled button, fast double click, progress dialog already
                // showing, then an empty selection, which only toasts.
                if (!agmla_topview.isRightEnabled()) {
                    return;
                }
                hideKeyboard();
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        return;
                    }
                }
                // Captured as final so the delayed requests below send the selection as it was at
                // this tap.
                final ArrayList<GroupMemberListAddBean.AllBean> list = memberListAdapter.getSelectableSelected();
                if (list.size() == 0) {
                    ToastUtils.showShort(mContext, "请至少选中一位用户");
                    return;
                }
                showProgressDialog("添加群成员中");
                // Requests start 300 ms after the progress dialog is shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String laiaiNumber = PreDealUtils.withAccountNumber("");
                        // First confirms the user is still a group member; only a true reply moves
                        // on to the invitation.
                        ImRequestUtils.syncGroupInfo(groupId, laiaiNumber, new AbsCallback<Boolean>() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                if (e != null) {
                                    DevLogger.eTag(TAG, e, "setOnRightButton");
                                }
                                // This path closes the dialog through PreDealUtils.dismissDialog,
                                // while the others call dismissProgressDialog.
                                PreDealUtils.dismissDialog(dialog);
                                ToastUtils.showShort(mContext, "验证信息失败,请稍后重试");
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, Boolean responseValue) {
                                // A null or false reply is treated as no longer being in the group
                                // and closes the same screens as the observer in initValues.
                                if (responseValue == null || !responseValue) {
                                    dismissProgressDialog();
                                    ToastUtils.showShort(mContext, "您已不在该群");
                                    ImUtils.currentTargetId = groupId;
                                    ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                    ActivityNavigator.finishActivitiesOf(GroupMemberListAddActivity.class);
                                    return;
                                }
                                // 请求添加数据
                                ImRequestUtils.inviteFriendsToGroup(groupId, groupName, groupType, list, new AbsCallback<Integer>() {
                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception e) {
                                        if (e != null) {
                                            DevLogger.eTag(TAG, e, "setOnRightButton");
                                        }
                                        dismissProgressDialog();
                                        ToastUtils.showShort(mContext, "添加失败,请稍后重试");
                                    }

                                    @Override
                                    public void onSuccess(HttpRequest2 request, Integer responseValue) {
                                        dismissProgressDialog();
                                        // The reply is compared unboxed: 1 is success and closes
                                        // the screen, 2 means the group is full, 3 means members
                                        // may not invite, anything else is a generic failure.
                                        if (responseValue == 1) {
                                            ToastUtils.showShort(mContext, "添加成功");
                                            ActivityNavigator.finishAllActivities(GroupMemberListAddActivity.this);
                                        } else if (responseValue == 2) {
                                            ToastUtils.showShort(mContext, "群人数已满,无法进行添加");
                                        } else if (responseValue == 3) {
                                            ToastUtils.showShort(mContext, " 该群不允许群员拉人");
                                        } else {
                                            ToastUtils.showShort(mContext, "添加失败,请稍后重试");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, 300);
            }
        });

        agmla_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Scrolls to the top only when isFastDoubleClick(200) reports a second tap shortly
                // after the previous one.
                if (!ClickUtils.isFastDoubleClick(200)) return;
                agmla_listview.setSelection(0);
            }
        });
    }
}
