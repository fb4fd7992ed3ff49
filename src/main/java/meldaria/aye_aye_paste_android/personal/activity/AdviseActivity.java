/*
 * Collects a feedback title and body and submits them; on success it opens the success screen and
 * closes itself. Both fields are trimmed and must be non-empty before any request is sent. A
 * progress dialog covers the request, and each callback dismisses it before any other UI change.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class AdviseActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aa_title_et)
    EditText mTitleEt;
    @BindView(R.id.aa_content_et)
    EditText mContentEt;
    @BindView(R.id.aa_submit_tv)
    TextView mSubmitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "意见反馈");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.aa_submit_tv)
    public void onSubmitClicked(View view) {
        String title = mTitleEt.getText().toString().trim();
        String content = mContentEt.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces counts as empty; it shows
        // the prompt and sends nothing.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showToast("请填写标题和反馈内容");
            return;
        }
        // Shown before the request; both callback branches dismiss it first, so it does not stay
        // up after a response.
        showProgressDialog("提交中");
        HttpRequest.post(ApiRequests.submitFeedback(title, content, "0"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // On a server-side error the screen stays open with the text intact so the user
                // can retry; only success navigates away.
                if (resultCode.isSuccess()) {
                    ActivityNavigator.openAdviseSuccess(AdviseActivity.this);
                    // Finishing after opening the success screen takes the form off the back
                    // stack, so back from the success screen does not return to it.
                    finish();
                } else {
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
