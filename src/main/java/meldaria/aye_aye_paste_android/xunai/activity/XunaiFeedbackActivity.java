/*
 * Lets the user type feedback for a shop and post it. onCreate stores the shop id from the intent
 * and hooks the submit button; onSubmitClick trims the text, rejects empty input with a toast, and
 * otherwise sends it, closing the screen only when the server reports success.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

/**
 * 门店意见反馈
 */
public class XunaiFeedbackActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_feedback);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "意见反馈");
        TopViewUtils.initBack(topTitle);
        // Defaults to 0 without a "shopId" extra; it is read once here and reused for every
        // submit.
        shopId = getIntent().getIntExtra("shopId", 0);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        // Trimming first means input made only of spaces or line breaks counts as empty and is
        // never sent.
        String content = edtFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写反馈内容");
            return;
        }
        showProgressDialog("提交中");
        // The second argument is always 0 here; only the shop id and the trimmed text vary between
        // calls.
        HttpRequest.post(ApiRequests.submitFeedback(shopId, 0, content), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    showToast("提交成功");
                    finish();
                } else {
                    // A failed result code, like a network error, leaves the typed text in place
                    // so the user can send again.
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
}
