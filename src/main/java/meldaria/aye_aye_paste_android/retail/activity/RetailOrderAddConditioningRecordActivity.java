/*
 * Lets the user write a conditioning record for an order and posts it to the server. The order id
 * arrives as the orderId extra. onClick requires a non-empty suggestion, then submit sends the
 * suggestion, feedback and key points together with orderId. The screen closes only when the
 * server reports success.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

/**
 * Conditioning record of a served order: the suggestion, the customer's feedback and the key
 * points. The order list and detail reload when it closes.
 */
public class RetailOrderAddConditioningRecordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aroacr_suggestion_et)
    EditText mSuggestionEt;
    @BindView(R.id.aroacr_feedback_et)
    EditText mFeedbackEt;
    @BindView(R.id.aroacr_key_point_et)
    EditText mKeyPointEt;
    @BindView(R.id.aroacr_submit_tv)
    TextView mSubmitTv;

    /**
     * Read once in onCreate. A missing extra gives 0, which is sent as it is.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_order_add_conditioning_record);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        TopViewUtils.setTitle(mTopTitle, "填写调理记录");
        TopViewUtils.bindBack(mTopTitle);
    }

    @OnClick({R.id.aroacr_submit_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.aroacr_submit_tv) {
            String suggestion = mSuggestionEt.getText().toString().trim();
            // Only the suggestion is required. Feedback and key points may be empty strings, and
            // all three are already trimmed.
            if (TextUtils.isEmpty(suggestion)) {
                showToast("请填写调理建议");
                return;
            }
            submit(suggestion, mFeedbackEt.getText().toString().trim(), mKeyPointEt.getText().toString().trim());
        }
    }

    private void submit(String suggestion, String feedback, String keyPoint) {
        // The dialog is dismissed first in both callbacks, so it never stays up after a reply or a
        // failure.
        showProgressDialog("请求中");
        HttpRequest.post(RetailApi.submitFeedback(orderId, suggestion, feedback, keyPoint), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                // The screen finishes only after a success result. On a server error it stays open
                // with the typed text, so the user can retry.
                if (resultCode.isSuccess()) {
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A network failure also keeps the entered text for a retry.
                showToast("保存失败，请检查网络后重试");
            }
        });
    }
}
