/*
 * Second registration step: the user enters a nickname and a password, then taps complete to call
 * the register API. The request also carries the mobile number, SMS code and SMS mobile taken from
 * the launching intent, plus OpenID values when its "type" extra is 1. A reply whose msg is "1"
 * stores protocol agreement in preferences and starts login through AppHelper.syncUserAccount with
 * the same mobile and password. Text watchers keep the complete button enabled only while both
 * fields have content. A keyboard listener hides the bottom area, or shifts the top area up, as
 * the soft keyboard opens and closes.
 */
package meldaria.aye_aye_paste_android.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUserRegisterBActivity extends BaseActivity {
    @BindView(R.id.acurb_go_back_tv)
    TextView mAcurbGoBackTv;
    @BindView(R.id.acurb_hint_tv)
    TextView mAcurbHintTv;
    @BindView(R.id.acurb_name_et)
    EditText mAcurbNameEt;
    @BindView(R.id.acurb_name_line)
    View mAcurbNameLine;
    @BindView(R.id.acurb_name_ll)
    LinearLayout mAcurbNameLl;
    @BindView(R.id.acurb_paw_et)
    EditText mAcurbPawEt;
    @BindView(R.id.acurb_paw_line)
    View mAcurbPawLine;
    @BindView(R.id.acurb_paw_rl)
    RelativeLayout mAcurbPawRl;
    @BindView(R.id.acurb_top_rl)
    RelativeLayout mAcurbTopRl;
    @BindView(R.id.acurb_complete_btn)
    Button mAcurbCompleteBtn;
    @BindView(R.id.acurb_bottom_rl)
    RelativeLayout mAcurbBottomRl;
    @BindView(R.id.acurb_vis_tv)
    TextView mAcurbVisTv;
    /**
     * Created in operateKeyBoard during onCreate; onDestroy calls release on it and expects it to
     * be set.
     */
    private KeyBoardHelper keyBoardHelper;
    /**
     * Measured height of the bottom area. It stays 0 until the runnable posted in operateKeyBoard
     * runs after layout.
     */
    private int bottomRlHeight;
    /**
     * Chooses what the next visibility tap does: true switches the field to hidden password input,
     * and false switches it to visible password input. It flips after every tap.
     */
    private boolean isDisplay = true;
    private KeyBoardHelper.KeyBoardListener keyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int oldY) {
            // Undoes what OnKeyBoardPop did: the bottom area is shown again and the top margin
            // goes back to 0. Layout params are reapplied only when the margin actually changed.
            if (mAcurbBottomRl.getVisibility() != View.VISIBLE) {
                mAcurbBottomRl.setVisibility(View.VISIBLE);
            }
            // The cast requires the top area's layout params to be MarginLayoutParams, which
            // depends on its parent layout.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAcurbTopRl.getLayoutParams();
            if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                mAcurbTopRl.setLayoutParams(marginLayoutParams);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // When the bottom area is taller than the keyboard it is simply hidden; otherwise the
            // top area is pulled up with a negative top margin. Example: bottomRlHeight 300 and
            // keyboardHeight 800 give h = -500. Before the height is measured, bottomRlHeight is
            // 0, so the else branch runs with h equal to minus the keyboard height.
            if (bottomRlHeight > keyboardHeight) {
                mAcurbBottomRl.setVisibility(View.GONE);
            } else {
                int h = bottomRlHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAcurbTopRl.getLayoutParams();
                marginLayoutParams.topMargin = h;
                mAcurbTopRl.setLayoutParams(marginLayoutParams);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_user_register_b);
        // Views are bound before initView, which uses them straight away.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyBoardHelper.release();
    }

    private void initView() {
        // Each field gets its own watcher, and both call updateCompleteButton, so after any edit
        // the button reflects both fields together.
        mAcurbNameEt.addTextChangedListener(new ButtonStateWatcher());
        mAcurbPawEt.addTextChangedListener(new ButtonStateWatcher());
        expandTouchArea();
        AppHelper.ImeLayoutHelper.wrapActivityContent(CommonUserRegisterBActivity.this);
        operateKeyBoard();
        // Runs after the watchers are attached, so a nickname filled from the intent also updates
        // the complete button.
        fillNickName();
    }

    /**
     * 输入框状态监听
     */
    private class ButtonStateWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCompleteButton();
        }
    }

    /**
     * 键盘初始化操作
     */
    private void operateKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(this);
        keyBoardHelper.init();
        keyBoardHelper.setKeyBoardListener(keyBoardListener);
        // Posting delays the height read until the view has been laid out. Reading getHeight here
        // directly would return 0.
        mAcurbBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomRlHeight = mAcurbBottomRl.getHeight();
            }
        });
    }

    /**
     * 扩大控件的响应区域
     */
    private void expandTouchArea() {
        // Only the two small text controls get a larger touch area; the complete button keeps its
        // laid-out size.
        ClickUtils.addTouchArea(mAcurbGoBackTv, 20, 20, 10, 10);
        ClickUtils.addTouchArea(mAcurbVisTv, 20, 20, 10, 10);
    }

    @Override
    @OnClick({R.id.acurb_go_back_tv,
            R.id.acurb_complete_btn, R.id.acurb_vis_tv})
    public void onClick(View v) {
        // 防快速点击
        if (ClickUtils.isFastDoubleClick(v.getId())&& v.getId()!=R.id.acurb_vis_tv) {
            return;
        }
        switch (v.getId()) {
            //返回按钮
            case R.id.acurb_go_back_tv:
                // Back calls ActivityNavigator.finishAllActivities rather than finishing only this
                // activity.
                ActivityNavigator.finishAllActivities(this);
                break;
            //完成注册
            case R.id.acurb_complete_btn:
                completeClick();
                break;
            case R.id.acurb_vis_tv:
                visClick();
                break;
        }
    }

    /**
     * 密码可见与不可见状态切换按钮
     */
    private void visClick() {
        if (isDisplay) {
            mAcurbVisTv.setText("显示密码");
            mAcurbPawEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            mAcurbVisTv.setText("隐藏密码");
            mAcurbPawEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // After the input type changes, the cursor is put back at the end of the typed password.
        int pos = mAcurbPawEt.getText().length();
        mAcurbPawEt.setSelection(pos);
        isDisplay = !isDisplay;
    }

    /**
     * 填充昵称（第三方登录过来的自动填充）
     */
    private void fillNickName() {
        try {
            // Reading extras is wrapped in try, so a problem only gets logged. A missing NickName
            // extra gives null, which setText shows as empty text.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 1) {
                String nickName = getIntent().getStringExtra("NickName");
                mAcurbNameEt.setText(nickName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 点击完成注册
     */
    private void completeClick() {
        // The nickname is trimmed but the password is taken exactly as typed, so spaces count as
        // password characters.
        String userNickName = mAcurbNameEt.getText().toString().trim();
        String pw = mAcurbPawEt.getText().toString();
        String mobile = getIntent().getStringExtra("mobile");

        // The empty-fields message appears only when both fields are empty. Every other case goes
        // on to ValidateUtils.isValidPassword.
        if (TextUtils.isEmpty(userNickName) && TextUtils.isEmpty(pw)) {
            showToast("用户昵称,密码不能为空");
        } else if (!ValidateUtils.isValidPassword(pw)) {
            showToast("请输入8-20位密码，包含大小写字母及数字");
        } else {
            // Both callbacks in registerUser dismiss this dialog.
            showProgressDialog("提交中");
            // Empty strings are sent for the avatar and the OpenID fields unless type is 1.
            String img = "";
            String OpenID = "";
            String OpenIDType = "";
            int type = getIntent().getIntExtra("type", 0);
            if (type == 1) {
                OpenID = getIntent().getStringExtra("OpenID");
                OpenIDType = getIntent().getStringExtra("OpenIDType");
                img = getIntent().getStringExtra("user_Head_Img");
            }
            registerUser(mobile, pw, userNickName, img, OpenID, OpenIDType);
        }
    }

    /**
     * 请求注册接口
     *
     * @param mobile       手机号
     * @param pw           密码
     * @param userNickName 用户昵称
     * @param img          头像地址
     * @param OpenID       第三方OpenID
     * @param OpenIDType   第三方登录类型
     */
    private void registerUser(String mobile, String pw, String userNickName, String img, String OpenID, String OpenIDType) {
        // The SMS code and its mobile are read from the intent here, separately from the mobile
        // parameter passed in.
        HttpRequest.execute(
                ApiRequests.createRegisterRequest(mobile, pw, userNickName, img, OpenID, OpenIDType
                        , getIntent().getStringExtra("smsCode")
                        , getIntent().getStringExtra("smsMobile")
                ).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                // A failure only logs and closes the dialog, so the user sees no message.
                dev.utils.app.logger.DevLogger.d(ex.toString());
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The dialog is dismissed before parsing, so it is closed even if a JSONException
                // follows.
                dismissProgressDialog();
                // 请求成功后需要判断msg==1;
                try {
                    // getString throws JSONException when msg is missing; that exception is caught
                    // and only printed.
                    if (response.getString("msg").equals("1")) {
                        // Stored in the no-clear preferences before login starts.
                        SharedPreferencesUtils.putObjectToNoClearPrefs("isAgreeProtocols", true);
                        String u = mobile;
                        String p = pw;
                        // 自动登录
                        AppHelper.syncUserAccount(mContext, CommonUserRegisterBActivity.this, u, p, false, true, false, false, null);


                    } else {
                        // Any msg other than "1" shows the server's log field as a toast.
                        String err = response.getString("log");
                        showToast(err);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新完成按钮的状态 保证昵称和密码都不为空的时候完成按钮可用
     */
    private void updateCompleteButton() {
        try {
            String paw = mAcurbPawEt.getText().toString();
            String nickName = mAcurbNameEt.getText().toString().trim();
            // The nickname is trimmed and the password is not. A nickname of only spaces keeps the
            // button disabled, while a password of only spaces enables it.
            if (paw.length() >= 1 && nickName.length() >= 1) {
                // Alpha, clickable and enabled are set together, so the button both looks and
                // behaves as disabled at 0.5 alpha.
                mAcurbCompleteBtn.setAlpha(1f);
                mAcurbCompleteBtn.setClickable(true);
                mAcurbCompleteBtn.setEnabled(true);
            } else {
                mAcurbCompleteBtn.setAlpha(0.5f);
                mAcurbCompleteBtn.setClickable(false);
                mAcurbCompleteBtn.setEnabled(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
