/*
 * Lets the user write a verification message and send a friend request to one user. onCreate reads
 * the target ID from the intent. initValues then builds the top bar, sets up the edit text through
 * a SearchInputController on one line and opens the keyboard after 200 ms. Send passes the account
 * number, target ID and the message, or a default line when the box is empty, to
 * ImRequestUtils.inviteFriend. A true result shows a toast and finishes; any other outcome shows a
 * retry toast and keeps the page.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.toast.ToastUtils;

/**
 * detail: 好友验证页面
 */
public class VerifyMessageActivity extends BaseActivity {

    // ------------------------------------------- 顶部布局 -------------------------------------

    @BindView(R.id.avm_topview)
    CustomTopView avm_topview;

    // ------------------------------------------- 中部布局 -------------------------------------

    @BindView(R.id.avm_verify_edit)
    EditText avm_verify_edit;

    // ------------------------------------------- 业务变量 -------------------------------------
    String talkUid = "";

    // -------------------------------------------- 生命周期 ------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_message);
        // Views must be bound before initValues, which wires the top bar and edit text through the
        // bound fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            talkUid = intent.getStringExtra("talk_Uid");
            // A null or empty extra becomes "", and a null intent keeps the field initializer, so
            // talkUid is never null when sent.
            if (TextUtils.isEmpty(talkUid)) {
                talkUid = "";
            }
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
        // The keyboard is hidden here and in onDestroy as well as on either top button;
        // hideKeyboard swallows exceptions from its close calls.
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
            KeyBoardUtils.closeKeyboard(this);
            // 隐藏键盘
            KeyBoardUtils.closeKeyboard(avm_verify_edit);
        } catch (Exception e) {
        }
    }

    // -------------------------------------------- 业务函数 ------------------------------------

    /**
     * 初始化TopView相关
     */
    void initTopView() {
        avm_topview
                .clearTitleBold()
                .hideLineSum();

        // 设置按钮
        avm_topview.setLeftButton("取消", null, null);
        avm_topview.setTitleButton("朋友验证", getResources().getColor(R.color.black), null, null);
        avm_topview.setRightButton("发送", null, null);
        avm_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));

        // 设置左上方按钮监听
        avm_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                hideKeyboard();
                // Cancel sends nothing; the typed text is dropped when this activity is passed to
                // finishAllActivities.
                ActivityNavigator.finishAllActivities(VerifyMessageActivity.this);
            }
        });

        // 设置右上方按钮监听
        avm_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View view) {
                hideKeyboard();
                String inputText = avm_verify_edit.getText().toString();
                // Only zero-length text gets the default; text of three spaces is sent unchanged,
                // since nothing here trims the input.
                if (TextUtils.isEmpty(inputText)) {
                    inputText = "请求添加你为好友";
                }
                // The account number is fetched again on each press of send.
                String laiaiNumber = PreDealUtils.withAccountNumber("");
                ImRequestUtils.inviteFriend(laiaiNumber, talkUid, inputText, new AbsCallback<Boolean>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, Boolean isSuccess) {
                        // A true result shows the success toast and finishes; false keeps the page
                        // and the typed text for another try, as onFailure does with the same
                        // retry message.
                        if (isSuccess) {
                            ToastUtils.showShort(mContext, "发送好友验证成功!");
                            ActivityNavigator.finishAllActivities(VerifyMessageActivity.this);
                        } else {
                            ToastUtils.showShort(mContext, "请求失败,稍后重试!");
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        ToastUtils.showShort(mContext, "请求失败,稍后重试!");
                    }
                });
            }
        });

        // 添加输入框变化监听
        avm_verify_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the raw length of the whole text, spaces included, to the controller on
                // every change.
                String verfyContent = avm_verify_edit.getText().toString();
                int length = verfyContent.length();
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
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once mContext is finishing, messages sent to this handler, including any from the
            // controller built with it, are dropped.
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
        super.initValues();
        // initTopView runs before imCommonControl is assigned; its watcher calls the controller
        // only on a text change, and no text is set before the assignment below.
        this.initTopView();
        imCommonControl = new SearchInputController(this, messageHandler);
        // No setMaxLength call is made here, so the length filter uses whatever limit the
        // controller already holds.
        imCommonControl
                .setEditText(avm_verify_edit)
                .applyLengthFilterToInput()
                .setSingleLine();

        // 延时200ms显示键盘
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This check covers the user leaving during the 200 ms delay.
                if (!VerifyMessageActivity.this.isFinishing()) {
                    KeyBoardUtils.openKeyboard(avm_verify_edit);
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
