/*
 * First step of the certification. It reads the name, ID card number and bank card number, checks
 * their lengths on the device, then asks the server for the bank behind the card number. The path
 * is click, then checkInput, then verifyBankCard. On code 1 it opens CertificationTwoActivity with
 * five extras. Any other code keeps the user here and shows the server's message.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import org.json.JSONObject;

/**
 * First step of the real-name certification that trading stock needs: name, ID card and the
 * bank card that receives payments. The card is checked with the server before the second step.
 */
public class CertificationOneActivity extends BaseActivity {

    private EditText nameEt;
    private EditText iCardEt;
    private EditText bankNoEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_one);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "实名认证");
        TopViewUtils.applyStyle(topTitle);
        nameEt = findViewById(R.id.aco_name_et);
        iCardEt = findViewById(R.id.aco_icard_et);
        bankNoEt = findViewById(R.id.aco_bank_no_et);
        // The button goes through this class's onClick override, which forwards to BaseActivity
        // first.
        findViewById(R.id.aco_btn).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.aco_btn) {
            checkInput();
        }
    }

    private void checkInput() {
        // All three inputs are trimmed, so spaces around them do not count in the length checks
        // below.
        String name = nameEt.getText().toString().trim();
        String iCard = iCardEt.getText().toString().trim();
        String bankNo = bankNoEt.getText().toString().trim();
        // The checks run in order, and only the first one that fails is shown.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
        } else if (iCard.length() != 15 && iCard.length() != 18) {
            showToast("请输入正确的身份证号");
        } else if (bankNo.length() < 11 || bankNo.length() > 20) {
            showToast("你填写银行卡号有误，请核对后再试");
        } else {
            verifyBankCard(name, iCard, bankNo);
        }
    }

    private void verifyBankCard(final String name, final String iCard, final String bankNo) {
        showProgressDialog("验证银行卡中");
        // The server decides the bank from the card number. The three inputs are final so the
        // callback can put them into the next screen's intent.
        HttpRequest.post(ApiRequests.getBankNameByBankNo(bankNo), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                // optInt gives 0 when "code" is missing, so a response without a code counts as a
                // failure.
                if (result.optInt("code") == 1) {
                    JSONObject bank = result.optJSONObject("data");
                    Intent intent = new Intent(CertificationOneActivity.this, CertificationTwoActivity.class)
                            .putExtra("RealName", name)
                            .putExtra("ICard", iCard)
                            .putExtra("BankNo", bankNo)
                            .putExtra("BankName", bank == null ? "" : bank.optString("BankName"))
                            .putExtra("BankCode", bank == null ? "" : bank.optString("BankCode"));
                    // This activity stays on the stack. The second step closes it with
                    // finishActivitiesOf after a successful submit.
                    ActivityNavigator.openIntent(CertificationOneActivity.this, intent);
                } else {
                    showToast(result.optString("msg"));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                showToast("获取银行卡名称失败");
            }
        });
    }
}
