/*
 * Shows one chat group's avatar, name and member count, checks whether the current account already
 * belongs to it, and lets the user either open the group chat or ask to join. onCreate reads the
 * "groupId" extra and closes the screen if it is empty. onResume calls loadGroupInfo, which
 * fetches the group over HTTP into groupInfo and then calls checkJoinStatus. Both network
 * callbacks send their results to handler, and handler updates the views. The confirm button reads
 * the shared groupInfo and joined state to pick between reloading, opening the chat and sending a
 * join request.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

public class GroupJoinActivity extends BaseActivity {

    @BindView(R.id.agj_topview)
    CustomTopView agj_topview;

    @BindView(R.id.agj_head_igview)
    ImageView agj_head_igview;
    @BindView(R.id.agj_name_tv)
    TextView agj_name_tv;
    @BindView(R.id.agj_count_tv)
    TextView agj_count_tv;

    @BindView(R.id.agj_tips_tv)
    TextView agj_tips_tv;
    @BindView(R.id.agj_confirm_btn)
    Button agj_confirm_btn;

    /**
     * Set once in onCreate from the launching Intent; every request in this class is made for this
     * id.
     */
    String groupId;
    /**
     * Null until a successful fetch parses. Once it is set, loadGroupInfo reuses it and makes no
     * further network call.
     */
    GroupInfoBean groupInfo;
    /**
     * Written only by message 20020. Until that arrives a click on the confirm button takes the
     * join path.
     */
    boolean joined = false;
    /**
     * Every view update goes through this handler. Its no-argument constructor binds it to the
     * Looper of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops results that arrive after the screen has started finishing, so views of a
            // closing activity are not touched.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            switch (msg.what) {
                // group info loaded
                case 20002:
                    agj_name_tv.setText(DevStringUtils.toCheckValue("群聊", groupInfo.getGroupName()));
                    // The second argument 1 is the fallback when count cannot be converted. For
                    // example, a count of "12" shows as 共12人.
                    agj_count_tv.setText("共" + DevConvertUtils.toInt(groupInfo.getCount(), 1) + "人");
                    PreDealUtils.loadImageWithDefault(mContext, agj_head_igview, groupInfo.getGroupHeadImg(), "https://file.example/APPFiles/GroupImg/Group5x.png");
                    break;
                // membership status known, arg1 == 1 means already joined
                case 20020:
                    // Any arg1 other than 1 counts as not joined, including the 0 sent for a null
                    // server answer.
                    joined = msg.arg1 == 1 ? true : false;
                    agj_tips_tv.setText(joined ? "您已加入该群" : "确认加入群聊");
                    agj_confirm_btn.setText(joined ? "进入聊天" : "加入该群聊");
                    ViewUtils.setVisibilitys(true, agj_tips_tv, agj_confirm_btn);
                    break;
                // group no longer exists
                case 30020:
                    agj_name_tv.setText("群聊");
                    agj_count_tv.setText("共0人");
                    PreDealUtils.loadUserImage(mContext, agj_head_igview, "https://file.example/APPFiles/GroupImg/Group5x.png");
                    ViewUtils.toggleVisibilitys(agj_tips_tv, agj_confirm_btn);
                    agj_tips_tv.setText("该群已不存在");
                    break;
            }
        }
    };

    void loadGroupInfo() {
        // With cached info the views are only redrawn. checkJoinStatus is not called again, so
        // joined keeps its last value.
        if (groupInfo != null) {
            handler.sendEmptyMessage(20002);
            return;
        }
        final String laiaiNumber = PreDealUtils.withAccountNumber("");
        HttpRequest2 url = ApiRequests.getGroupInfo(laiaiNumber, groupId);
        HttpRequest.sendRequest(url, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (e != null) {
                    DevLogger.eTag(TAG, e, "reqGroupInfo");
                }
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                        "getGroupInfoNew 获取单独群信息失败 -> 请求的 laiaiNumber: "
                        + laiaiNumber + ", 所属的群 groupId: " + groupId + ", 异常: "
                        + ThrowableUtils.getThrowableStackTrace(e));
            }

            @Override
            public void onSuccess(HttpRequest2 request, String obj) {
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                        "getGroupInfoNew 获取单独群信息回调 -> 请求的 laiaiNumber: "
                        + laiaiNumber + ", 所属的群 groupId: " + groupId
                        + ", 返回数据: " + obj);
                DevLogger.jsonTag(TAG, obj);
                ResultCode resultCode = ResultCode.getResultCode(obj);
                // checkJoinStatus runs after any successful result code, even when parsing throws
                // or yields null. In that case the membership tip can show while the name and
                // count stay empty.
                if (resultCode.isSuccess()) {
                    try {
                        groupInfo = new Gson().fromJson(resultCode.getData(), GroupInfoBean.class);
                        if (groupInfo != null) {
                            handler.sendEmptyMessage(20002);
                        }
                    } catch (Exception e) {
                        DevLogger.eTag(TAG, e, "reqGroupInfo");
                    }
                    checkJoinStatus();
                } else if (resultCode.getCode().equals("IG1000")) {
                    handler.sendEmptyMessage(30020);
                }
            }
        });
    }

    void checkJoinStatus() {
        String laiaiNumber = PreDealUtils.withAccountNumber("");
        ImRequestUtils.syncGroupInfo(groupId, laiaiNumber, new AbsCallback<Boolean>() {
            @Override
            public void onSuccess(HttpRequest2 request, Boolean isRequestSyncGroupInfo) {
                Message msg = new Message();
                msg.what = 20020;
                // A null Boolean is sent as 0, so an unknown status displays as not joined.
                msg.arg1 = isRequestSyncGroupInfo == null ? 0 : (isRequestSyncGroupInfo ? 1 : 0);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    void initTopView() {
        agj_topview.clearTitleBold().hideLineSum();
        agj_topview.setLeftButton(null, R.drawable.icon_back, null);
        agj_topview.setTitleButton("加入群聊", getResources().getColor(R.color.black), null, null);
        agj_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button closes the screen through ActivityNavigator rather than
                // finish().
                ActivityNavigator.finishAllActivities(GroupJoinActivity.this);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        agj_confirm_btn.setOnClickListener(this);
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        super.initValues();
        initTopView();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.agj_confirm_btn) {
            // Group info is still loading or failed to load, so the click starts a new fetch
            // instead of joining.
            if (groupInfo == null) {
                ToastUtils.showShort(mContext, "获取群信息中");
                loadGroupInfo();
            } else {
                String groupName = DevStringUtils.toCheckValue("群聊", groupInfo.getGroupName());
                // An existing member goes straight into the chat without sending any request.
                if (joined) {
                    RongImQuickUtils.startGroupChat(mContext, groupId, groupName);
                    ActivityNavigator.finishAllActivities(GroupJoinActivity.this);
                    return;
                }
                int count = DevConvertUtils.toInt(groupInfo.getCount(), 1);
                // The limit is strict. A count of 500 may still join, 501 is refused. An
                // unparsable count converts to 1 and passes.
                if (count > 500) {
                    ToastUtils.showShort(mContext, "群聊人数超过500人，只能通过邀请进入群聊");
                    return;
                }

                String joinNumber = PreDealUtils.withAccountNumber("");
                // Holds one entry, the current user's display name, picked by toCheckValues from
                // nickname and user name.
                String[] members = new String[]{DevCommonUtils.toCheckValues("", PreDealUtils.withNickName(""), PreDealUtils.withUserName(""))};
                HttpRequest2 url = ApiRequests.createGroupRequest(PreDealUtils.withAccountNumber(""),
                        joinNumber,
                        groupName,
                        groupId,
                        members,
                        null,
                        "1"
                );

                HttpRequest.sendPost(url, new AbsCallback<String>() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        if (e != null) {
                            DevLogger.eTag(TAG, e, "reqInviteFriendToGroup");
                        }

                        ToastUtils.showShort(mContext, "加入失败,请稍后重试");
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doInviteFriendToGroup 扫描加入群失败 -> 请求的 laiaiNumber: "
                                + joinNumber + ", 所属的群 groupId: " + groupId
                                + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String obj) {
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doInviteFriendToGroup 扫描加入群回调 -> 请求的 laiaiNumber: "
                                + joinNumber + ", 所属的群 groupId: " + groupId
                                + ", 返回数据: " + obj);
                        DevLogger.jsonTag(TAG, obj);
                        ResultCode resultCode = ResultCode.getResultCode(obj);
                        // 1 = joined, 2 = IG1003, 3 = other result codes
                        Integer addStatus = 3;
                        // Any exception here, for example from getCode(), leaves addStatus at 3.
                        try {
                            // A success result maps to 1 and IG1003 maps to 2. IG1007 and every
                            // other code map to 3.
                            addStatus = resultCode.isSuccess() ?
                                    1 : resultCode.getCode().equals("IG1003") ?
                                    2 : resultCode.getCode().equals("IG1007") ? 3 : 3;
                        } catch (Exception e) {
                        }

                        if (addStatus == 1) {
                            // An exception while requesting the member list is swallowed, so the
                            // join still finishes and the chat opens.
                            try {
                                ImRequestUtils.getGroupMember(joinNumber, groupId, PreDealUtils.withAccountNumber(""));
                            } catch (Exception e) {
                            }

                            RongImQuickUtils.sendGroupMemberAddMessage(groupId, PreDealUtils.withAccountNumber(""));
                            // Updates the stored group entry's member-count field so cached data
                            // reflects the new member.
                            IMQuickUtils.updateGroupInfoAndCache(groupId, "1", ImDatabaseOperator.UpdateField.GROUP_MEMBERS_COUNT, true);
                            RongImQuickUtils.startGroupChat(mContext, groupId, groupName);
                            ActivityNavigator.finishAllActivities(GroupJoinActivity.this);
                        } else if (addStatus == 2 || addStatus == 3) {
                            // For codes 2 and 3 the toast shows the server's message text.
                            ToastUtils.showShort(mContext, "" + resultCode.getMessage());
                        } else {
                            ToastUtils.showShort(mContext, "加入失败,请稍后重试");
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because the bound fields are looked up
        // in the inflated layout.
        setContentView(R.layout.activity_group_join);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
        }
        // With no group id nothing else in this class can work, so the screen closes before any
        // setup or request.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
        // Runs the BaseActivity setup hooks in this order. initValues configures the top bar and
        // initListeners attaches the click listener.
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Runs on the first start and on every return to the screen. After the first successful
        // fetch it only redraws cached info.
        loadGroupInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
