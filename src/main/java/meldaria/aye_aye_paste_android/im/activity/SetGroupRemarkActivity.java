/*
 * Sets the user's own nickname inside a group. The group id and current remark come from the
 * Intent and fill the edit box. The right button sends the cleaned text, or a fallback when it is
 * empty, together with the account number from PreDealUtils. On a successful reply it fires event
 * 20099, writes the remark to the local group record and to the user's member row, fires event
 * 20011 with the remark, broadcasts it through RongImQuickUtils and closes. Event 30011 or 30012
 * for the same group closes this screen and GroupChatDetailActivity.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

// 设置备注
public class SetGroupRemarkActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills both bound fields through
     * SetGroupRemarkActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.asgr_topview)
    CustomTopView asgr_topview;
    @BindView(R.id.asgr_remark_edit)
    CustomEditText asgr_remark_edit;

    // 群 id
    String groupId;
    // 备注名
    String groupUserRemark;

    // ============ handler ============

    Handler handler = new Handler() {
        // Once the screen is finishing, messages are dropped, and the empty switch ignores the
        // rest. The handler also goes to SearchInputController and runs the delayed keyboard
        // opening.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 页面已关闭则不处理
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_remark);
        ButterKnife.bind(this);
        // 获取传递的数据
        Intent intent = this.getIntent();
        // Either extra may be null. groupUserRemark goes through DevCommonUtils.toCheckValue
        // before it is shown, and groupId is used unchanged in the observer check and the request.
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            groupUserRemark = intent.getStringExtra("groupUserRemark");
        }
        this.initViews();
        this.initValues();
        this.initListeners();
        this.initOtherOperate();
    }

    // ===

    // 隐藏键盘
    void hideKeyboard() {
        // The window close runs first and the edit-box close second. If the first throws, the
        // second is skipped and the exception is swallowed.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(asgr_remark_edit);
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        // toolbar 效果
        this.setupTopView();
        // 设置字符
        this.asgr_remark_edit.setSymbol(true);
        // 输入框控制
        this.imCommonControl = new SearchInputController(this, handler);
        // 输入框特效
        this.imCommonControl.setEditText(asgr_remark_edit)
                .setMaxLength(20)
                .applyLengthFilterToInput().setSingleLine();
        // 事件
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int eventId, Object... args) {
                try {
                    switch (eventId) {
                        case 30011:
                        case 30012:
                            // Both events carry the group id as args[0]. A missing or non-String
                            // argument throws inside the try, and that event is ignored.
                            String groupID = (String) args[0];
                            // 与当前群相关时关闭页面
                            if (DevCommonUtils.isEquals(groupID, groupId)) {
                                // currentTargetId is set to this group before both screens are
                                // closed.
                                ImUtils.currentTargetId = groupId;
                                // 关闭 Activity
                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                // 关闭 Activity
                                ActivityNavigator.finishActivitiesOf(SetGroupRemarkActivity.class);
                            }
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onDispatch(int subType, Object... args) {
            }
        });
        // 赋值修改昵称内容
        this.asgr_remark_edit.setText(DevCommonUtils.toCheckValue(groupUserRemark));
        // 光标移到末尾
        asgr_remark_edit.setSelection(asgr_remark_edit.getText().length());
        // 打开键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 判断 Activity 是否关闭了
                if (!isFinishing()) {
                    // 打开键盘
                    KeyBoardUtils.openKeyboard(asgr_remark_edit);
                }
            }
        }, 200);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No ids are handled here; the top bar buttons use the listeners set in setupTopView.
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * 设置顶部
     */
    void setupTopView() {
        // 清空
        this.asgr_topview.clearTitleBold().hideLineSum();
        // 左边按钮
        this.asgr_topview.setLeftButton(null, R.drawable.icon_back, null);
        // 完成按钮
        this.asgr_topview.setRightButton("完成", null, null);
        this.asgr_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        // 设置顶部文本
        this.asgr_topview.setTitleButton("我在本群的昵称", getResources().getColor(R.color.black), null, null);
        // 设置左边按钮
        this.asgr_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Back only hides the keyboard and closes; no request is sent.
                hideKeyboard();
                ActivityNavigator.finishAllActivities(SetGroupRemarkActivity.this);
            }
        });
        // 设置右边按钮
        this.asgr_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // 隐藏键盘
                hideKeyboard();
                // 处理数据
                String content = DevCommonUtils.toClearSpaceTrim(asgr_remark_edit.getText().toString());
                // 校验长度
                int count = content.length();
                // An empty remark is not refused. The value of
                // PreDealUtils.withNickNameAndUserName("") is sent in its place. Lengths 1 to 20
                // after BarUtils.u1 are sent as they are, and longer ones only show a message.
                if (count == 0) {
                    String s = PreDealUtils.withNickNameAndUserName("");
                    // 更新群组备注名
                    updateGroupRemark(s);
                } else if (count < 1 || count > 20) {
                    // A cleaned remark of 21 characters stops here with only this message, and
                    // nothing is sent.
                    ToastUtils.showShort(mContext, "备注长度不能超过20位哦~");
                } else {
                    // 更新群组备注名
                    updateGroupRemark(content);
                }
            }
        });
        // 输入监听
        this.asgr_remark_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count2 is the raw length, spaces included. Only the warning reacts to typing;
                // the button status is never changed.
                int count2 = asgr_remark_edit.getText().toString().length();
                // 警告超出某个字长度
                imCommonControl.warnMaxLength(count2);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 更新群备注
     */
    void updateGroupRemark(final String content) {
        // The account number is read once before the request and captured, so the request, both
        // log entries and the member-row update all use the same value.
        final String laiaiNumber = PreDealUtils.withAccountNumber("");
        HttpRequest.postJsonAction(
                ApiRequests.updateGroupUserRemark(laiaiNumber, groupId, content),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Only the DevLogger call is guarded against a null exception; the toast
                        // and the ImLogger entry run on every failure.
                        if (e != null) {
                            DevLogger.eTag(TAG, e, "reUpdateGroupRemark");
                        }
                        // 提示修改失败
                        ToastUtils.showShort(mContext, "修改群内备注失败");
                        // 日志输出
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateMyRemarkInGroup 设置群备注失败 -> 请求的 laiaiNumber: " + laiaiNumber
                                        + ",所属的群 groupId: " + groupId + ", remark: " + content
                                        + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String data) {
                        // 日志输出
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateMyRemarkInGroup 设置群备注回调 -> 请求的 laiaiNumber: " + laiaiNumber
                                        + ",所属的群 groupId: " + groupId + ", remark: " + content + ", 返回数据: " + data);
                        DevLogger.jsonTag(TAG, data);
                        ResultCode resultCode = ResultCode.getResultCode(data);
                        // A non-success code shows the same fixed failure text as a network
                        // failure, not the server's message, and writes nothing locally.
                        if (resultCode.isSuccess()) {
                            // The steps run in order in one try. If one throws, the rest are
                            // skipped, including the broadcast and closing the screen, and only a
                            // log line is written.
                            try {
                                // 通知刷新
                                ImUtils.imObserver.notifyEventWithArgs(20099);
                                // 提示修改成功
                                ToastUtils.showShort(mContext, "修改成功");
                                // 更新群组昵称
                                IMQuickUtils.updateGroupInfo(groupId, content, ImDatabaseOperator.UpdateField.GROUP_USER_REMARK);
                                // 修改数据库对应群成员资料的昵称
                                IMQuickUtils.updateGroupMember(groupId, laiaiNumber, content, ImDatabaseOperator.UpdateField.GROUP_USER_REMARK);
                                // 通知备注变更
                                ImUtils.imObserver.notifyEventWithArgs(20011, content);
                                // 发送广播给会话方
                                RongImQuickUtils.sendUpdateGroupRemark(groupId, content);
                                // 返回回去
                                ActivityNavigator.finishAllActivities(SetGroupRemarkActivity.this);
                            } catch (Exception e) {
                                DevLogger.eTag(TAG, e, "reUpdateGroupRemark");
                            }
                        } else {
                            // 提示修改失败
                            ToastUtils.showShort(mContext, "修改群内备注失败");
                        }
                    }
                }
        );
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
        // onStop and onDestroy both hide the keyboard; hideKeyboard catches its own exceptions.
        super.onStop();
        // 隐藏键盘
        this.hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏键盘
        this.hideKeyboard();
    }

    /**
     * Like onStart, onResume and onPause, this only delegates to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
