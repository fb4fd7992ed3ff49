/*
 * Lets the user rename a group chat. It reads the group id and current name from the launching
 * Intent, fills a single-line edit box, and on the top bar's right button sends the cleaned name
 * to the server. The right button's status follows the text length, and the click handler checks
 * that status before it validates. When the reply reports success, the name goes out through
 * RongImQuickUtils, is written to the local group record, is announced as event 30009 with the
 * group id, and then the screen closes. An observer closes this screen and GroupChatDetailActivity
 * when event 30011 or 30012 names the same group.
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

// 修改群名称
public class SetGroupNameActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills both bound fields through
     * SetGroupNameActivity_ViewBinding, so they are null until that call runs.
     */
    @BindView(R.id.asgn_topview)
    CustomTopView asgn_topview;
    @BindView(R.id.asgn_name_edit)
    CustomEditText asgn_name_edit;

    // 群 id
    String groupId;
    // 群 Name
    String groupName;

    // ============ handler ============

    Handler handler = new Handler() {
        // Once the screen is finishing, every message is dropped, and the switch has no cases, so
        // messages that pass the check are ignored too. The same handler is passed to
        // SearchInputController and also runs the delayed keyboard opening.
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
        setContentView(R.layout.activity_set_group_name);
        ButterKnife.bind(this);
        // 获取传递的数据
        Intent intent = this.getIntent();
        // Either extra may be null. groupName goes through DevCommonUtils.toCheckValue before it
        // is shown, while groupId is used unchanged in the observer check and in the request.
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
        }
        // The order matters. initValues fills the text and sets the right button to status 0
        // before initListeners attaches the TextWatcher, so the filled-in name never reaches
        // setRightStatus. The button stays at status 0 until the user's first edit.
        this.initViews();
        this.initValues();
        this.initListeners();
        this.initOtherOperate();
    }

    // ===
    // 隐藏键盘
    void hideKeyboard() {
        // The window close runs first and the edit-box close second. If the first throws, the
        // second is skipped and the exception is swallowed, so back, done, onStop and onDestroy
        // all carry on.
        try {
            KeyBoardUtils.closeKeyboard(this);
            KeyBoardUtils.closeKeyboard(asgn_name_edit);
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
        this.asgn_name_edit.setSymbol(true);
        // 输入框控制
        this.imCommonControl = new SearchInputController(this, handler);
        // 输入框特效
        this.imCommonControl.setEditText(asgn_name_edit)
                .setMaxLength(20)
                .applyLengthFilterToInput().setSingleLine();
        // 事件
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int eventId, Object... args) {
                try {
                    switch (eventId) {
                        // Both events carry the group id as args[0]. A missing or non-String
                        // argument throws inside the try, and that event is ignored.
                        case 30011:
                        case 30012:
                            String groupID = (String) args[0];
                            // 与当前群相关时关闭页面
                            if (DevCommonUtils.isEquals(groupID, groupId)) {
                                // currentTargetId is set to this group before both screens are
                                // closed.
                                ImUtils.currentTargetId = groupId;
                                // 关闭 Activity
                                ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                                // 关闭 Activity
                                ActivityNavigator.finishActivitiesOf(SetGroupNameActivity.class);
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
        // 赋值修改群名内容
        this.asgn_name_edit.setText(DevCommonUtils.toCheckValue(groupName));
        // 光标移到末尾
        asgn_name_edit.setSelection(asgn_name_edit.getText().length());
        // 不可用
        asgn_topview.setRightStatus(0);
        // 打开键盘
        handler.postDelayed(new Runnable() {
            // This runs on the handler 200 ms later. The isFinishing check skips opening the
            // keyboard if the screen closed in between, for example after a 30011 event.
            @Override
            public void run() {
                // 判断 Activity 是否关闭了
                if (!isFinishing()) {
                    KeyBoardUtils.openKeyboard(asgn_name_edit);
                }
            }
        }, 200);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 设置输入监听
        this.asgn_name_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count2 is the raw length, spaces included, not the cleaned length checked on
                // click. For example, "  ab" gives 4 here.
                int count2 = asgn_name_edit.getText().toString().length();
                // 警告超出某个字长度
                imCommonControl.warnMaxLength(count2);
                // 设置右边按钮状态
                asgn_topview.setRightStatus(count2);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void onClick(View v) {
        // No ids are handled here; the top bar buttons use the listeners set in setupTopView.
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }
    }

    // ===

    /**
     * 设置顶部
     */
    void setupTopView() {
        // 清空
        this.asgn_topview.clearTitleBold().hideLineSum();
        // 左边按钮
        this.asgn_topview.setLeftButton(null, R.drawable.icon_back, null);
        // 完成按钮
        this.asgn_topview.setRightButton("完成", null, null);
        this.asgn_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        // 设置顶部文本
        this.asgn_topview.setTitleButton("修改群聊名称", getResources().getColor(R.color.black), null, null);
        // 设置左边按钮
        this.asgn_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Back only hides the keyboard and closes through ActivityNavigator; no request is
                // sent.
                hideKeyboard();
                ActivityNavigator.finishAllActivities(SetGroupNameActivity.this);
            }
        });
        // 设置右边按钮
        this.asgn_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Until the first edit sets a status, the button reports disabled, so a click on
                // the untouched name does nothing.
                if (!asgn_topview.isRightEnabled()) return;
                // 隐藏键盘
                hideKeyboard();
                // 处理数据
                String content = DevCommonUtils.toClearSpaceTrim(asgn_name_edit.getText().toString());
                // 校验长度
                int count = content.length();
                // The length is checked on the BarUtils.u1 result, not the raw text. The upper bound 20
                // matches setMaxLength(20) on the input controller.
                if (count == 0) {
                    // An empty cleaned result stops here without a request. A 21-character result
                    // shows the over-length message instead, and a 6-character one goes to
                    // updateGroupName.
                    ToastUtils.showShort(mContext, "群名不能为空哦~");
                } else if (count < 1 || count > 20) {
                    ToastUtils.showShort(mContext, "群名长度不能超过20位哦~");
                } else {
                    // 更新群名
                    updateGroupName(content);
                }
            }
        });
    }


    /**
     * 更新群名通信请求
     */
    void updateGroupName(final String content) {
        // The group id and the new name go as a JSON POST built by ApiRequests.updateGroupRemark.
        // content is final so both callbacks can log it.
        HttpRequest.postJsonAction(
                ApiRequests.updateGroupRemark(groupId, content),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Only the DevLogger call is guarded against a null exception; the toast
                        // and the ImLogger entry run on every failure.
                        if (e != null) {
                            DevLogger.eTag(TAG, e, "reUpdateGroupName");
                        }
                        // 提示保存失败
                        ToastUtils.showShort(mContext, "修改失败");
                        // 日志输出
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateGroupName 更新群名失败 -> 所属的群 groupId: " + groupId
                                        + ", content: " + content + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String data) {
                        // 日志输出
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateGroupName 更新群名回调 -> 所属的群 groupId: " + groupId
                                        + ", content: " + content + ", 返回数据: " + data);
                        DevLogger.jsonTag(TAG, data);
                        // ResultCode is parsed from the raw body. A non-success code shows the
                        // server's message and changes nothing locally.
                        ResultCode result = ResultCode.getResultCode(data);
                        // 判断请求是否成功
                        if (result.isSuccess()) {
                            // All steps share one try and run in order. If one throws, the later
                            // ones, including event 30009 and closing the screen, are skipped and
                            // only a log line is written, although the server already holds the
                            // new name.
                            try {
                                // 提示保存成功
                                ToastUtils.showShort(mContext, "修改成功");
                                // 发送群名更新
                                RongImQuickUtils.sendUpdateGroupName(groupId, content);
                                // 更新群组信息
                                IMQuickUtils.updateGroupInfo(groupId, content, ImDatabaseOperator.UpdateField.GROUP_NAME);
                                // 通知更新
                                ImUtils.imObserver.notifyEventWithArgs(30009, groupId);
                                // 返回回去
                                ActivityNavigator.finishAllActivities(SetGroupNameActivity.this);
                            } catch (Exception e) {
                                DevLogger.eTag(TAG, e, "reUpdateGroupName");
                            }
                        } else {
                            // 提示保存失败
                            ToastUtils.showShort(mContext, result.getMessage());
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
