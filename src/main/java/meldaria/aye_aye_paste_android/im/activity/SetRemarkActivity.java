/*
 * Lets the user edit the remark name shown for one friend and save it to the server. onCreate
 * reads the friend ID and current remark from the intent. initValues then builds the top bar, sets
 * up the edit text through a SearchInputController with a 20-character limit on one line, fills in
 * the current remark and opens the keyboard after 200 ms. Pressing confirm checks the cleaned text
 * and calls updateRemark, which posts the change. On a success code it notifies
 * ImUtils.imObserver, updates the friend's USER_REMARK locally for the friend and in all groups,
 * and finishes.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListenerDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail: IM设置用户备注
 */
public class SetRemarkActivity extends BaseActivity {

    // ------------------------------------------- 顶部布局 -------------------------------------

    @BindView(R.id.asr_topview)
    CustomTopView asr_topview;

    // ------------------------------------------- 中部布局 -------------------------------------

    @BindView(R.id.asr_remark_edit)
    EditText asr_remark_edit;

    // ------------------------------------------- 业务变量 -------------------------------------
    String friendId;
    /**
     * friendId and talkRemark are copied from the "friend_id" and "talk_remark" extras in onCreate
     * and stay null if the intent or an extra is missing. friendId is both the target of the
     * request and the key for the local updates; talkRemark only prefills the edit text.
     */
    String talkRemark;

    // -------------------------------------------- 生命周期 ------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind so the bound views exist, and the extras
        // must be read before initValues, which copies talkRemark into the edit text.
        setContentView(R.layout.activity_set_remark);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // 对方uid
            friendId = intent.getStringExtra("friend_id");
            // 备注信息
            talkRemark = intent.getStringExtra("talk_remark");
        }
        // 初始化布局控件
        this.initViews();
        // 初始化变量数据
        this.initValues();
        // 初始化事件监听
        this.initListeners();
        // 初始化其他操作
        this.initOtherOperate();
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding here and again in onDestroy covers the screen going away without a top button
        // being pressed; hideKeyboard swallows exceptions, so neither lifecycle call can fail
        // through it.
        this.hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.hideKeyboard();
    }

    // -------------------------------------------- 业务函数 ------------------------------------

    /**
     * 隐藏键盘
     */
    void hideKeyboard() {
        // 隐藏键盘
        try {
            // An exception from either close call is caught and ignored; one from this first call
            // skips the edit-text call.
            KeyBoardUtils.closeKeyboard(this);
            // 隐藏键盘
            KeyBoardUtils.closeKeyboard(asr_remark_edit);
        } catch (Exception e) {
        }
    }

    //修改备注名
    void updateRemark(final String remark) {

        // Read once per call and captured by both callbacks, so the logs show the same account
        // number that was sent.
        String laiaiNumber = PreDealUtils.withAccountNumber("");

        // The body comes from ApiRequests.updateFriendRemark with the account number, friendId and
        // the already checked remark; the outcome is handled only in the callback, and nothing on
        // screen changes before it runs.
        HttpRequest.postJsonAction(ApiRequests.updateFriendRemark(laiaiNumber, friendId, remark),
                new AbsCallback<String>() {

                    @Override
                    public void onSuccess(HttpRequest2 request, String t) {
                        // 日志记录
                        ImLogger.log(
                                OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateRemark 设置用户备注回调 -> " +
                                        "请求的 laiaiNumber: " + laiaiNumber + ", " +
                                        "好友 fLaiaiNumber: " + friendId + ", " +
                                        "remark: " + remark + ", " +
                                        "返回数据: " + t
                        );
                        DevLogger.jsonTag(TAG, t);
                        // Any response whose parsed result code is not a success shows the retry
                        // toast and leaves the page open with the typed text, so confirm can be
                        // pressed again.
                        if (ResultCode.getResultCode(t).isSuccess()) {
                            try {
                                // All success steps share one try block: if any step throws, for
                                // example when ImUtils.imObserver is null, every later step,
                                // including the local updates and finishing, is skipped and the
                                // exception is only logged.
                                ActivityListenerDispatcher observer = ImUtils.imObserver;

                                // 通知备注发生了变化
                                observer.notifyEventWithArgs(20099);

                                // The order is fixed: event 20099, toast, both local updates, the
                                // remark dispatched with event 20006, then event 20002, so 20006
                                // is sent only after the local data holds the new remark.
                                ToastUtils.showShort(mContext, "修改成功");
                                // 更新数据库
                                IMQuickUtils.updateFriend(friendId, remark,
                                        ImDatabaseOperator.UpdateField.USER_REMARK);
                                // 更新数据库
                                IMQuickUtils.updateUserInAllGroups(friendId, remark,
                                        ImDatabaseOperator.UpdateField.USER_REMARK);
                                // 显示更新备注
                                observer.notifyDispatch(20006, remark);

                                observer.notifyEventWithArgs(20002);
                                ActivityNavigator.finishAllActivities(SetRemarkActivity.this);
                            } catch (Exception e) {
                                DevLogger.eTag(TAG, e, "reUpdateRemark");
                            }
                        } else {
                            ToastUtils.showShort(mContext, "修改备注失败, 请稍后重试!");
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // e may be null here. The guard keeps the stack log from being called with
                        // it, but ThrowableUtils.getThrowableStackTrace below still receives e as it is.
                        if (e != null) {
                            DevLogger.eTag(TAG, e, "reUpdateRemark");
                        }
                        // A transport failure shows the same toast as a non-success response, and
                        // the activity stays open for another try.
                        ToastUtils.showShort(mContext, "修改备注失败, 请稍后重试!");
                        // 日志记录
                        ImLogger.log(
                                OperateLogType.IM_REQUEST_OPERATE,
                                "doUpdateRemark 设置用户备注失败 -> " +
                                        "请求的 laiaiNumber: " + laiaiNumber + ", " +
                                        "好友 fLaiaiNumber: " + friendId + ", " +
                                        "remark: " + remark + ", " +
                                        "异常: " + ThrowableUtils.getThrowableStackTrace(e)
                        );
                    }
                });
    }

    // -------------------------------------------- 业务函数 ------------------------------------

    /**
     * 初始化TopView相关
     */
    void initTopView() {
        // Called from initValues after binding; it styles the bar, wires back and confirm, and
        // registers the text watcher, all through the bound views.
        asr_topview
                .clearTitleBold()
                .hideLineSum();

        // 设置按钮
        asr_topview.setLeftButton(null, R.drawable.icon_back, null);
        asr_topview.setRightButton("确认", null, null);
        asr_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        asr_topview.setTitleButton("设置备注名", getResources().getColor(R.color.black), null, null);

        // 设置左上方按钮监听
        asr_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                hideKeyboard();
                ActivityNavigator.finishAllActivities(SetRemarkActivity.this);
            }
        });

        // 设置右上方按钮监听
        asr_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View view) {
                hideKeyboard();
                String inputText = asr_remark_edit.getText().toString();
                // The length rules apply to the text after BarUtils.u1, not to the raw input. Length 0
                // gives the empty message, over 20 gives the too-long message, and 1 to 20 is
                // sent; for example, 21 characters are rejected and 20 are sent.
                inputText = DevCommonUtils.toClearSpaceTrim(inputText);
                // The length checked is that of the string returned by
                // DevCommonUtils.toClearSpaceTrim, and that string, not the raw input, is what
                // updateRemark sends.
                int length = inputText.length();
                if (length == 0) {
                    ToastUtils.showShort(mContext, "备注不能为空哦~");
                } else if (length < 1 || length > 20) {
                    ToastUtils.showShort(mContext, "备注长度不能超过20位哦~");
                } else {
                    //更新备注名
                    updateRemark(inputText);
                }
            }
        });

        // 添加输入框变化监听
        asr_remark_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole text from the edit text rather than the slice s and reports its
                // raw length, spaces included, on every change, while confirm checks the cleaned
                // length.
                String content = asr_remark_edit.getText().toString();
                int length = content.length();
                imCommonControl.warnMaxLength(length);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // -------------------------------------------- 布局函数 ------------------------------------

    @Override
    public void initViews() {
        super.initViews();

    }

    // ---------------------------------------- View.OnClickListener ----------------------------

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    // -------------------------------------------- 业务函数 ------------------------------------

    /**
     * Handler
     */
    Handler messageHandler = new Handler() {
        // Once mContext is finishing, every message sent here, including any from the controller
        // built with this handler, is dropped before the switch.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    // --------------------------------------------- 业务函数 -----------------------------------

    @Override
    public void initValues() {
        // Order matters: initTopView registers the watcher, imCommonControl is assigned next, and
        // only then does setText fire the watcher, which calls imCommonControl.warnMaxLength.
        super.initValues();
        this.initTopView();
        imCommonControl = new SearchInputController(this, messageHandler);
        // The limit of 20 matches the bound the confirm check applies to the cleaned text.
        imCommonControl
                .setEditText(asr_remark_edit)
                .setMaxLength(20)
                .applyLengthFilterToInput()
                .setSingleLine();

        //显示talkRemark
        asr_remark_edit.setText(DevCommonUtils.toCheckValue(talkRemark));
        // Puts the cursor after the prefilled remark so typing appends to it; for an empty remark
        // the selection is 0.
        asr_remark_edit.setSelection(asr_remark_edit.getText().length());

        // 延时200ms显示键盘
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 200 ms later, so the keyboard is opened only if the user has
                // not left in the meantime.
                if (!SetRemarkActivity.this.isFinishing()) {
                    KeyBoardUtils.openKeyboard(asr_remark_edit);
                }
            }
        }, 200);
    }

    // 添加控件事件监听
    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

}
