/*
 * Collects a store number, real name and phone number and submits them as an application to become
 * a store clerk. onClick checks that all three trimmed fields are non-empty, shows a progress
 * dialog, fills a StoreClerkApplyBean and sends it. The callback shows a fixed text on success,
 * the server's message on rejection and a network hint on failure, and each branch then closes the
 * dialog. onCreate only inflates the layout and binds the views.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.bean.storeClerk.StoreClerkApplyBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

/**
 * detail:申请--店员
 */
public class ApplyStoreClerkActivity extends BaseActivity {
    @BindView(R.id.back_title_iv)
    ImageView backTitleIv;
    /**
     * Holds the store number, which is sent as the license code.
     */
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.bt_apply)
    TextView btApply;

    @OnClick({R.id.back_title_iv, R.id.bt_apply})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv:
                // The back icon closes the screen with plain finish().
                finish();
                break;
            //申请
            case R.id.bt_apply:
                String storeNumber = edtNumber.getText().toString().trim();
                String mobileNumber = edtPhone.getText().toString().trim();
                String realName = edtName.getText().toString().trim();
                // If any single field is empty after trimming, the request is not sent; for
                // example, a name of only spaces counts as empty.
                if (storeNumber.isEmpty() || mobileNumber.isEmpty() || realName.isEmpty()) {
                    ToastUtils.showShort("请填写全部信息");
                    return;
                }
                // The dialog is dismissed in onSuccess or onFailure, after the message for either outcome.
                showProgressDialog("正在提交...");
                // Mapping: the store number goes to licenseCode, the phone to phoneNumber and the
                // name to realName.
                StoreClerkApplyBean storeClerkApplyBean = new StoreClerkApplyBean();
                storeClerkApplyBean.setLicenseCode(storeNumber);
                storeClerkApplyBean.setPhoneNumber(mobileNumber);
                storeClerkApplyBean.setRealName(realName);
                HttpRequest.send(ApiRequests.applyStoreClerk(storeClerkApplyBean), new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // A failed request shows a fixed network hint rather than any server text.
                        ToastUtils.showShort("提交失败，请检查网络后重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        // The reply is turned back into a string and parsed into a ResultCode to
                        // read the success flag and message.
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if (resultCode.isSuccess()) {
                            // On success a fixed message replaces the server's, and the form
                            // fields stay filled.
                            ToastUtils.showShort("申请已提交，请联系店主处理");
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                        // The dialog is closed after the toast whichever way the server answered.
                        dismissProgressDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_store_clerk);
        // This must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);

    }
}
