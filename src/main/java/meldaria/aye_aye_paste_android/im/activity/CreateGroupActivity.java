/*
 * A screen for starting a group chat. Friends from the local database are listed with a side index
 * for the user to pick from. The picks appear in a horizontal strip above the list and in the
 * count on the confirm button. Both adapters share one ChatListener, and any removal or selection
 * change calls refreshSelected, which copies the selected list into the strip. A friend_id extra,
 * if present, is passed to both adapters. Confirming posts the member numbers and a name joined
 * from display names to the server. On a success result that holds a group id, the login user is
 * refreshed with that group and the screen closes.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import meldaria.aye_aye_paste_android.im.adapter.CreateGroupUserAdapter;
import meldaria.aye_aye_paste_android.im.adapter.FriendSelectAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

/**
 * detail: 发起群聊 - 选择好友创建群
 */
public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.acg_topview)
    CustomTopView acg_topview;
    @BindView(R.id.acg_select_recyview)
    RecyclerView acg_select_recyview;
    @BindView(R.id.acg_listview)
    ListView acg_listview;

    FriendSelectAdapter friendAdapter;
    CreateGroupUserAdapter selectedAdapter;

    // 单聊中发起时, 对方的号码 (固定选中)
    String friendId;

    /**
     * This handler only forwards to the base class; it is the one given to ContactSideBarHelper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        // Null when the extra is absent; it is passed on to both adapters as it is.
        friendId = getIntent().getStringExtra("friend_id");
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
        acg_topview.clearTitleBold().hideLineSum();
        acg_topview.setTitleButton("选择联系人", getResources().getColor(R.color.black), null, null);
        acg_topview.setLeftButton("取消", null, null);
        acg_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityNavigator.finishAllActivities(CreateGroupActivity.this);
            }
        });
        acg_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View view) {
                createGroup();
            }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        ChatListener listener = new ChatListener() {
            @Override
            public void onRemoved(int position) {
                refreshSelected();
            }

            @Override
            public void onFriendSelected(int position, FriendBean friend) {
                // A pick reported through this callback is undone in the list adapter before the
                // strip and count are refreshed, so this path acts as a deselect.
                friendAdapter.setFriendSelected(false, friend);
                refreshSelected();
            }
        };
        friendAdapter = new FriendSelectAdapter(mContext, listener);
        sideBarControl = new ContactSideBarHelper(this, handler);
        sideBarControl.setListView(acg_listview).setAdapter(friendAdapter).attachScrollListener();
        friendAdapter.setSectionController(sideBarControl);
        acg_listview.setAdapter(friendAdapter);
        // Friends are read once when the screen opens; later database changes are not picked up
        // here.
        friendAdapter.setFriends(ImDatabaseOperator.selectFriendList());
        friendAdapter.setHighlightNumber(friendId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        acg_select_recyview.setLayoutManager(layoutManager);
        selectedAdapter = new CreateGroupUserAdapter(mContext, listener);
        selectedAdapter.setCurrentUserNumber(friendId);
        acg_select_recyview.setAdapter(selectedAdapter);
        // Sets the confirm label and hides the strip before anything is picked.
        refreshSelected();
    }

    /** 刷新已选好友及确定按钮 */
    void refreshSelected() {
        selectedAdapter.replaceData(friendAdapter.getSelectedFriendList(), true);
        int count = friendAdapter.getSelectedCount();
        acg_select_recyview.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // The label shows the count only when it is nonzero; three picks give "确定(3)".
        acg_topview.setRightButton(count == 0 ? "确定" : "确定(" + count + ")", null, null);
        acg_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
    }

    /** 创建群: 成功后进入群聊 */
    void createGroup() {
        // Keeps an empty member list from reaching the server.
        if (friendAdapter.getSelectedCount() == 0) {
            ToastUtils.showShort(mContext, "请选择联系人");
            return;
        }
        // Your own number goes both into the member list and in as the creator argument.
        final String myNumber = PreDealUtils.withAccountNumber("");
        String[] names = friendAdapter.buildDisplayNames(PreDealUtils.withNickNameAndUserName(""));
        // The group name is the display names joined with 、, so three names A, B and C give A、B、C.
        final String groupName = TextUtils.join("、", names);
        // Both callback paths dismiss this dialog.
        showProgressDialog("创建中...");
        HttpRequest.postRequest(ApiRequests.createGroup(friendAdapter.buildNumberList(myNumber), groupName, myNumber, names),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        dismissProgressDialog();
                        // Checked after dismissing, so the dialog closes even when the screen is
                        // finishing.
                        if (PreDealUtils.isContextFinishing(mContext)) return;
                        ResultCode resultCode = ResultCode.getResultCode(result);
                        // Data is parsed only for a success code. Any other result leaves group
                        // null and shows the failure toast.
                        GroupInfoBean group = resultCode.isSuccess() ? new Gson().fromJson(resultCode.getData(), GroupInfoBean.class) : null;
                        if (group != null && !TextUtils.isEmpty(group.getId())) {
                            // Uses the new group id and the joined name; the screen closes only
                            // after this call.
                            IMQuickUtils.refreshLoginUser(mContext, myNumber, myNumber, group.getId(), groupName);
                            ActivityNavigator.finishAllActivities(CreateGroupActivity.this);
                        } else {
                            ToastUtils.showShort(mContext, "创建群聊失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dismissProgressDialog();
                        ToastUtils.showShort(mContext, "创建群聊失败");
                    }
                });
    }
}
