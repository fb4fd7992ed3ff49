/*
 * Shows, read-only, how a bad comment was handled. The customer feedback and the handling result
 * come straight from intent extras, while the handle type arrives as a key. That key is turned
 * into a display label by fetching the same key-to-label option map the handling screen loads and
 * looking the key up in it.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;

public class HandleBadCommentDetailActivity extends BaseActivity {

    @BindView(R.id.tv_customer_feedback)
    TextView badCommentCustomerFeedback;

    @BindView(R.id.tv_handle_type)
    TextView badCommentHandleType;

    @BindView(R.id.tv_technician_feedback)
    TextView badCommentTechnicianFeedback;
    private String feedback;
    private String handleResult;
    private String handleType;

    @BindView(R.id.top_title)
    CustomTopView topTitle;

    /**
     * The label is set only when the request succeeds, the server reports success and the key maps
     * to a non-empty label. In every other case, including a network failure with its empty
     * handler, the handle-type view keeps whatever text the layout gives it.
     */
    private void loadHandleTypeLabel() {
        HttpRequest.get(ApiRequests.getBadCommentHandleTypeOptions(), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    Map<String, String> handleTypeOptions = (Map) JsonUtils.fromJson(resultCode.getData(), JsonUtils.getMapType(String.class, String.class));
                    String label = handleTypeOptions.get(handleType);
                    if (!TextUtils.isEmpty(label)) {
                        HandleBadCommentDetailActivity.this.badCommentHandleType.setText(label);
                    }
                }
            }
        });
    }

    /**
     * Missing extras come back as null, which the TextViews show as empty text. handleType is
     * stored before loadHandleTypeLabel runs because the response callback reads it.
     */
    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        TopViewUtils.setTitle(this.topTitle, "处理差评");
        TopViewUtils.setBack(this.topTitle);
        this.handleResult = getIntent().getStringExtra("handleResult");
        this.handleType = getIntent().getStringExtra("handleType");
        this.feedback = getIntent().getStringExtra("feedback");
        this.badCommentCustomerFeedback.setText(this.feedback);
        this.badCommentTechnicianFeedback.setText(this.handleResult);
        loadHandleTypeLabel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, since ButterKnife.bind looks the views up in
        // the content that was just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_bad_comment_detail);
        initView();
    }
}
