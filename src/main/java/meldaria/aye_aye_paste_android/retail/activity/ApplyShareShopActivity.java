/*
 * Lets the user apply to join a shared store by entering an invitation code. onCreate inflates the
 * layout, binds the views with ButterKnife, shows or hides mApplyLl from the boolean "type" extra,
 * and underlines the explanation text. Taps arrive at onClick, which checks the trimmed code and
 * passes it to applyShareCode. The request callback reveals mApplyLl and clears the input when the
 * server reports success, and shows the server's message in either case.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

/**
 * detail:通过邀请码申请共享门店
 */
public class ApplyShareShopActivity extends BaseActivity {
    /**
     * Shown or hidden at launch by the "type" extra, and made visible after any successful
     * application.
     */
    @BindView(R.id.apply_ll)
    LinearLayout mApplyLl;

    @BindView(R.id.aass_share_code_et)
    EditText mAassShareCodeEt;
    @BindView(R.id.vid_explain_tv)
    TextView mVidExplainTv;

    /**
     * Holds the "type" intent extra read in onCreate; it is false when the extra is absent.
     */
    private boolean shareVisible;


    @OnClick({R.id.aass_apply_tv, R.id.back_title_iv, R.id.vid_explain_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aass_apply_tv:
                // The text is trimmed first, so a code of only spaces counts as empty, and the
                // same trimmed value is what gets sent.
                if (DevStringUtils.isEmpty(mAassShareCodeEt.getText().toString().trim()))
                    ToastUtils.showShort("请输入邀请码");
                else
                    applyShareCode(mAassShareCodeEt.getText().toString().trim());
                break;
            case R.id.back_title_iv:
                // Closes this screen through ActivityUtils' activity manager.
                ActivityUtils.getManager().finishActivity(this);
                break;
            case R.id.vid_explain_tv:
                // Opens the explanation page in a web view with an empty title.
                ActivityNavigator.openWebWithTitle(this, "", "https://render.example/m/641e65/1655201578129.html");
                break;
        }
    }

    /**
     * 申请共享
     *
     * @param shareCode 邀请码
     */
    private void applyShareCode(String shareCode) {
        // The callback, not this method, handles the outcome, so nothing after send depends on the
        // server reply.
        HttpRequest.send(ApiRequests.applyShareShop(shareCode), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                e.printStackTrace();
                // A failed request only shows a toast and leaves the typed code in place, so the
                // user can try again.
                ToastUtils.showShort("申请失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The reply is turned back into a string and parsed into a ResultCode, which
                // decides success and supplies the message.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // On success the panel is shown even if "type" was false at launch, and the
                    // input is cleared.
                    ViewUtils.setVisibility(true, mApplyLl);
                    mAassShareCodeEt.getText().clear();
                }
                // The server's message is shown for both accepted and rejected codes.
                ToastUtils.showShort(resultCode.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_share_shop);
        ButterKnife.bind(this);
        // With the extra missing this defaults to false, so the panel starts hidden.
        shareVisible = getIntent().getBooleanExtra("type", false);
        ViewUtils.setVisibility(shareVisible, mApplyLl);
        TextViewUtils.setUnderlineText(mVidExplainTv);
    }
}
