/*
 * Shows a nickname field prefilled from the incoming intent's "NickName" extra. Once a non-blank
 * nickname is entered, it opens EnterPasswordActivity with that nickname and with the OpenID,
 * OpenIDType, Mobile and user_Head_Img extras copied unchanged from the incoming intent. The back
 * icon instead finishes the page through the activity manager and calls OpenRight.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;

/**
 * 输入昵称页面
 */

public class EnterNicknameActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null before that call, so views must not be touched
     * earlier.
     */
    @BindView(R.id.aen_nickname_et)
    EditText mAenNicknameEt;
    @BindView(R.id.aen_complete_btn)
    Button mAenCompleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_nickname);
        ButterKnife.bind(this);
        // Runs after setContentView and binding, so it acts on content that is already inflated.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initViews();
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, and setText(null) then leaves the
        // field empty.
        String NickName = getIntent().getStringExtra("NickName");
        mAenNicknameEt.setText(NickName);
    }

    /**
     * One handler serves both views and picks the branch by view id.
     */
    @OnClick({R.id.back_title_iv, R.id.aen_complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv://返回按钮
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.aen_complete_btn://完成按钮

                // The text is trimmed first, so input made only of spaces counts as empty. The
                // trimmed value is also what gets forwarded, so "  Ann " travels as "Ann".
                if (TextUtils.isEmpty(mAenNicknameEt.getText().toString().trim())) {
                    showToast("昵称不能为空");
                    return;
                }

                //传递参数
                ActivityNavigator.openIntent(this, new Intent(this, EnterPasswordActivity.class)
                        .putExtra("OpenID", getIntent().getStringExtra("OpenID"))
                        .putExtra("OpenIDType", getIntent().getStringExtra("OpenIDType"))
                        .putExtra("Mobile", getIntent().getStringExtra("Mobile"))
                        .putExtra("NickName", mAenNicknameEt.getText().toString().trim())
                        .putExtra("user_Head_Img", getIntent().getStringExtra("user_Head_Img")));

                break;
        }
    }
}
