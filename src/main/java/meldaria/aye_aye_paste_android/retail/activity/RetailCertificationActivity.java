/*
 * Shows a real-name certification form with a name field and an id card field. When started with
 * type 1 it displays an existing certification read-only: onCreate locks the form at once, and
 * loadCertification fills it from the server through showCertified. On any other path, onClick
 * validates the two inputs and submitCertification posts them. On success it posts EventMessage
 * 111, opens the success screen with the unmasked entries and closes itself.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.RetailCerDetailBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Real-name certification of the withdrawal account. Type 1 shows the certified name and id card;
 * otherwise the form sends them for certification.
 */
public class RetailCertificationActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.certification_real_name_et)
    EditText certificationRealNameEt;
    @BindView(R.id.certification_id_card_et)
    EditText certificationIdCardEt;
    @BindView(R.id.certification_complete_btn)
    Button certificationCompleteBtn;
    @BindView(R.id.ac_title_tv)
    TextView acTitleTv;
    @BindView(R.id.ac_jt_one_iv)
    ImageView acJtOneIv;
    @BindView(R.id.ac_jt_two_iv)
    ImageView acJtTwoIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "实名认证");
        TopViewUtils.initBack(topTitle);
        // Any other or missing type leaves the form editable, with the submit button shown.
        if (getIntent().getIntExtra("type", 0) == 1) {
            // Locking the form before the request means it cannot be submitted while the summary
            // loads. The fields stay empty until the response arrives.
            showCertified(null, null);
            loadCertification();
        }
    }

    private void loadCertification() {
        HttpRequest.get(RetailApi.getSummary(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The raw JSON is parsed twice: first into a ResultCode for the status and
                // message, then with Gson into the detail bean.
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RetailCerDetailBean bean = new Gson().fromJson(result.toString(), RetailCerDetailBean.class);
                    // A successful response without data leaves the form locked and empty, with no
                    // message.
                    if (bean.data != null) {
                        showCertified(bean.data.realName, bean.data.idCard);
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取认证信息失败，请检查网络");
            }
        });
    }

    /**
     * Locks the form. The id card keeps its first 2 and last 4 characters, the rest is starred.
     */
    private void showCertified(String realName, String idCard) {
        acTitleTv.setVisibility(View.VISIBLE);
        certificationRealNameEt.setEnabled(false);
        certificationIdCardEt.setEnabled(false);
        certificationCompleteBtn.setVisibility(View.GONE);
        acJtOneIv.setVisibility(View.GONE);
        acJtTwoIv.setVisibility(View.GONE);
        certificationRealNameEt.setText(realName);
        // Only ids longer than 6 characters are masked. An 18-character id becomes its first 2
        // characters, 12 stars and its last 4, so it is still 18 long. An id of 6 or fewer
        // characters, or one that is empty or null, is set as it is.
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 6) {
            StringBuilder masked = new StringBuilder(idCard.substring(0, 2));
            for (int i = 0; i < idCard.length() - 6; i++) {
                masked.append("*");
            }
            masked.append(idCard.substring(idCard.length() - 4));
            certificationIdCardEt.setText(masked.toString());
        } else {
            certificationIdCardEt.setText(idCard);
        }
    }

    @OnClick({R.id.certification_complete_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The trimmed values are checked in order, name first. Only the first failing check shows
        // a toast, and nothing is sent until both checks pass.
        if (v.getId() == R.id.certification_complete_btn) {
            String realName = certificationRealNameEt.getText().toString().trim();
            String idCard = certificationIdCardEt.getText().toString().trim();
            if (!ValidateUtils.isRealName(realName)) {
                showToast("请正确填写姓名，且至少为两个字");
            } else if (!ValidateUtils.isIdCard(idCard)) {
                showToast("请正确填写身份证号");
            } else {
                submitCertification(realName, idCard);
            }
        }
    }

    private void submitCertification(final String realName, final String idCard) {
        // The dialog is dismissed first in both callbacks, so it closes whether the server accepts
        // the request, rejects it or cannot be reached.
        showProgressDialog("实名认证中");
        HttpRequest.post(RetailApi.verifyIdentity(realName, idCard), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The event is posted before this screen finishes. The success screen gets the
                    // values as they were typed, not masked.
                    EventBusUtils2.post(new EventMessage<>(111));
                    RetailNavigator.openRealNameCertificationSuccess(RetailCertificationActivity.this, realName, idCard);
                    finish();
                } else {
                    // On rejection the form stays open with its inputs for another try.
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("实名认证失败，请检查网络");
            }
        });
    }
}
