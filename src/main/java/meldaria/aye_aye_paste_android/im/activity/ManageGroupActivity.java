/*
 * Lets a group manager work on the group whose id arrives in the launching intent: mute or unmute
 * all members, change the isAllowAdd setting, open the mute-time, mute-list and assignment
 * screens, and dissolve the group. Each toggle sends its request right after the click and puts
 * its checkbox back if the request fails. The all-mute checkbox is refreshed from the server on
 * every onResume through loadAllGagState. That method tags each request with requestId and retries
 * every three seconds on failure. A user click sets requestId to -1, so the reply to a load
 * already in flight is ignored. Dissolving sends a RongIm dismiss message, then asks the backend,
 * and on success closes the related screens and posts event 30011 with the group id.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;
import meldaria.aye_aye_paste_android.im.utils.im.GroupNotifyUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import java.util.Random;

/**
 * 管理群
 */
public class ManageGroupActivity extends BaseActivity{
    @BindView(R.id.amg_assignment_rela)
    RelativeLayout amg_assignment_rela;
    @BindView(R.id.amg_framelayout)
    FrameLayout amg_framelayout;
    @BindView(R.id.amg_topview)
    CustomTopView amg_topview;
    @BindView(R.id.amg_setgag_rela)
    RelativeLayout amg_setgag_rela;
    @BindView(R.id.amg_allgag_cbox)
    CheckBox amg_allgag_cbox;
    @BindView(R.id.amg_gaglist_rela)
    RelativeLayout amg_gaglist_rela;
    @BindView(R.id.amg_group_control_cbox)
    CheckBox amg_group_control_cbox;
    @BindView(R.id.amg_exit_btn)
    Button amg_exit_btn;

    /**
     * Required: onCreate finishes the screen before any setup when this is null or empty.
     */
    String groupId;
    /**
     * Starting state of the add-control checkbox, taken from the isAllowAdd extra, and true when
     * the extra is absent.
     */
    boolean allowAdd = true;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            int id = msg.what;
            switch (id) {
            }
        }
    };

    /**
     * Token of the newest all-mute load. Each reply carries its token back as the request's extra
     * and is applied only while that token still matches. A user click on the checkbox sets this
     * to -1, so pending replies are dropped.
     */
    int requestId;
    void loadAllGagState(){
        // The current time in milliseconds plus a random 0–99 is summed as a long first, then
        // turned into a string and hashed. For example, 5000 + 42 gives "5042".hashCode().
        requestId = (System.currentTimeMillis()+new Random().nextInt(100)+"").hashCode();
        ImRequestUtils.checkAllGag(requestId , groupId, new AbsCallback<Boolean>() {
            @Override
            public void onSuccess(HttpRequest2 request, Boolean result) {
                if (PreDealUtils.isContextFinishing(mContext)) {
                    return;
                }
                // Without the extra there is no way to tell which load the reply answers, so it is
                // ignored.
                if(request == null || request.getExtra() == null){
                    return;
                }
                try{
                    // A null result counts as not muted. If the extra is not an int, the cast
                    // fails and the reply is dropped.
                    int extra = (int) request.getExtra();
                    if(extra == requestId) {
                        amg_allgag_cbox.setChecked(result != null && result);
                    }
                }catch (Exception e){
                    return;
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                if (PreDealUtils.isContextFinishing(mContext)) {
                    return;
                }
                try{
                    // On failure the load is retried after 3000 ms with a fresh token. It keeps
                    // retrying after each failure while the activity is not finishing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PreDealUtils.isContextFinishing(mContext)) {
                                return;
                            }
                            loadAllGagState();
                        }
                    },3000);
                }catch (Exception e){

                }
            }
        });
    }

    void setupTopView() {
        amg_topview.clearTitleBold().hideLineSum();
        amg_topview.setLeftButton(null, R.drawable.icon_back, null);
        amg_topview.setTitleButton("管理群", getResources().getColor(R.color.black), null, null);
        amg_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityNavigator.finishAllActivities(ManageGroupActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_group);
        ButterKnife.bind(this);
        // The intent may be null; groupId then stays null, and the check below closes the screen.
        final Intent intent = getIntent();
        if(intent != null) {
            groupId = intent.getStringExtra("groupId");
            allowAdd = intent.getBooleanExtra("isAllowAdd" , true);
        }
        if(TextUtils.isEmpty(groupId)){
            ToastUtils.showShort(mContext, "获取群信息异常!");
            ActivityNavigator.finishAllActivities(this);
            return;
        }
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
        setupTopView();
        amg_group_control_cbox.setChecked(allowAdd);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        amg_setgag_rela.setOnClickListener(this);
        amg_allgag_cbox.setOnClickListener(this);
        amg_gaglist_rela.setOnClickListener(this);
        amg_assignment_rela.setOnClickListener(this);
        amg_group_control_cbox.setOnClickListener(this);
        amg_exit_btn.setOnClickListener(this);
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.amg_setgag_rela:
                intent = new Intent(mContext , SetGroupMemberGagTimeActivity.class);//设置禁言
                intent.putExtra("groupId" , groupId);
                ActivityNavigator.openIntent(this , intent);
                break;
            case R.id.amg_allgag_cbox:
                // Clearing the token first stops a load already in flight from overwriting the
                // user's click.
                requestId = -1;
                // isChecked already holds the new state here, because a CheckBox toggles before
                // its click listener runs. On failure the box is set back to the old state; on
                // success the server's text, if any, is shown.
                if(amg_allgag_cbox.isChecked()){//把群禁言
                    ImRequestUtils.setAllGagTime(PreDealUtils.withAccountNumber(""), groupId, new AbsCallback<String>() {
                        @Override
                        public void onSuccess(HttpRequest2 request, String result) {
                            if(!TextUtils.isEmpty(result)){
                                ToastUtils.showShort(mContext, result);
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception error) {
                            amg_allgag_cbox.setChecked(false);
                            ToastUtils.showShort(mContext, "设置失败");
                        }
                    });
                }else{//取消禁言
                    ImRequestUtils.removeAllGagTime(PreDealUtils.withAccountNumber(""), groupId, new AbsCallback<String>() {
                        @Override
                        public void onSuccess(HttpRequest2 request, String result) {
                            if(!TextUtils.isEmpty(result)){
                                ToastUtils.showShort(mContext, result);
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception error) {
                            amg_allgag_cbox.setChecked(true);
                            ToastUtils.showShort(mContext, "设置失败");
                        }
                    });
                }
                break;
            case R.id.amg_gaglist_rela:
                intent = new Intent(mContext, GroupMemberListGagActivity.class);//禁言列表
                intent.putExtra("groupId", groupId);
                ActivityNavigator.openIntent(this, intent);
                break;
            case R.id.amg_assignment_rela://分派操作
                intent = new Intent(mContext, GroupAssignmentActivity.class);
                intent.putExtra("groupId", groupId);
                ActivityNavigator.openIntent(this, intent);
                break;
            case R.id.amg_group_control_cbox:
                // The new state is captured in a final local that shadows the field. The callbacks
                // can then revert to !allowAdd and send the value that was requested.
                final boolean allowAdd = amg_group_control_cbox.isChecked();
                ImRequestUtils.updateGroupAllow(PreDealUtils.withAccountNumber(""), groupId, allowAdd, new AbsCallback<Boolean>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, Boolean result) {
                        // The status message below goes out after either toast on every successful
                        // reply, with "1" when adding is allowed and "0" otherwise.
                        if(result != null && result){
                            ToastUtils.showShort(mContext, "设置成功");
                        }else{
                            ToastUtils.showShort(mContext, "设置失败");
                        }
                        //设置 群邀请确认
                        RongImQuickUtils.sendGroupManageStatusMessage(groupId,allowAdd ? "1" : "0");
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception error) {
                        amg_group_control_cbox.setChecked(!allowAdd);
                        ToastUtils.showShort(mContext, "设置失败");
                    }
                });
                break;
            case R.id.amg_exit_btn://解散群
                // Any dialog already open is dismissed before the dissolve confirmation is
                // created.
                PreDealUtils.dismissDialog(dialog);
                dialog = new ConfirmDialog(ManageGroupActivity.this, 33, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //首先调用融云
                        RongImQuickUtils.sendDismissGroupMessage(groupId, PreDealUtils.withNickNameAndUserName(""), new GenericCallback<String>() {
                            @Override
                            public void onResult(int code, String result) {
                                //请求后台接口数据
                                ImRequestUtils.dissolveGroup(groupId, PreDealUtils.withAccountNumber(""), new AbsCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(HttpRequest2 request, Boolean result) {
                                        // On success the conversation, detail and manage screens
                                        // are finished. Event 30011 with the group id then tells
                                        // observers such as GroupNoticeActivity to close, and a
                                        // local group-dismiss record is inserted.
                                        if(result != null && result){
                                            ToastUtils.showShort(mContext,"解散群成功");
                                            ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                            ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                            ActivityNavigator.finishActivitiesOf(ManageGroupActivity.class);
                                            ImUtils.imObserver.notifyEventWithArgs(30011 , groupId);
                                            GroupNotifyUtils.insertGroupDismissMessage("groupDismiss", groupId, PreDealUtils.withAccountNumber(""),
                                                    PreDealUtils.withNickNameAndUserName(""));
                                        }else{
                                            ToastUtils.showShort(mContext,"解散群失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception error) {
                                        ToastUtils.showShort(mContext,"解散群失败");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                break;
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
        // The all-mute state is reloaded each time the screen returns to the foreground, for
        // example after a screen opened from here closes.
        loadAllGagState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
