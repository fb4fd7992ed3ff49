/*
 * Second step of the certification. It shows the bank found in step one, reads the branch and the
 * bank mobile number, and submits them together with the five values carried over. onCreate must
 * find the extras under the keys that CertificationOneActivity writes. A successful submit stores
 * a certified flag in preferences, posts RefreshSellInventoryEvent, closes the step-one screen and
 * finishes this one.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.event.RefreshSellInventoryEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Second step of the real-name certification: the bank of the card from the first step, its
 * branch and the mobile number kept at the bank. A successful submit marks the user certified.
 */
public class CertificationTwoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.act_bank_no_type_tip)
    TextView actBankNoTypeTip;
    @BindView(R.id.act_bank_no_type_tv)
    TextView actBankNoTypeTv;
    @BindView(R.id.act_branch_tv)
    TextView actBranchTv;
    @BindView(R.id.act_branch_et)
    EditText actBranchEt;
    @BindView(R.id.act_mobile_tv)
    TextView actMobileTv;
    @BindView(R.id.act_mobile_et)
    EditText actMobileEt;
    @BindView(R.id.aco_btn)
    Button acoBtn;

    /**
     * These five fields are read from the intent extras in onCreate and are used only by submit.
     */
    private String realName;
    private String iCard;
    private String bankNo;
    private String bankName;
    private String bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_two);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "实名认证");
        TopViewUtils.applyStyle(topTitle);
        realName = getIntent().getStringExtra("RealName");
        iCard = getIntent().getStringExtra("ICard");
        bankNo = getIntent().getStringExtra("BankNo");
        bankName = getIntent().getStringExtra("BankName");
        bankCode = getIntent().getStringExtra("BankCode");
        // Only the bank name is shown. The bank code goes only into the request.
        actBankNoTypeTv.setText(bankName);
    }

    /**
     * ButterKnife binds this method to aco_btn. The id check keeps it from acting for any other
     * view passed in.
     */
    @OnClick(R.id.aco_btn)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.aco_btn) {
            String branch = actBranchEt.getText().toString().trim();
            String mobile = actMobileEt.getText().toString().trim();
            // The branch must not be empty after trimming. The mobile number must be exactly 11
            // characters, so 10 digits fails; its characters are not checked.
            if (TextUtils.isEmpty(branch)) {
                showToast("请输入开户支行");
            } else if (mobile.length() != 11) {
                showToast("手机号格式不正确");
            } else {
                submit(branch, mobile);
            }
        }
    }

    private void submit(String branch, String mobile) {
        showProgressDialog("提交中");
        // Needs a logged-in user, because loginBean is dereferenced here.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.submitBankInfo(userId, realName, iCard, mobile, branch, bankNo, bankName, bankCode),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        dismissProgressDialog();
                        // The JSON is turned back into text so that MessageCode can parse it.
                        MessageCode messageCode = MessageCode.parse(result.toString());
                        // The server's message is shown for both success and failure codes.
                        showToast(messageCode.getMsg());
                        if (messageCode.isSuccess()) {
                            // Records the certified state on the device as the string "1" under
                            // the key cur_is_certification.
                            SharedPreferencesUtils.putObjectToPrefs(CertificationTwoActivity.this, "cur_is_certification", "1");
                            // Lets subscribers reload their sell inventory after the
                            // certification.
                            EventBus.getDefault().post(new RefreshSellInventoryEvent());
                            // Also closes step one, so going back does not return to its filled-in
                            // form.
                            ActivityNavigator.finishActivitiesOf(CertificationOneActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception exception) {
                        // On a network failure only the dialog closes. The form stays filled so
                        // the user can tap submit again.
                        dismissProgressDialog();
                    }
                });
    }
}
