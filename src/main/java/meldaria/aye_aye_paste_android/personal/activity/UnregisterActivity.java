/*
 * Lets the user delete their account. onCreate inflates the layout, binds the views and then sets
 * up the title bar. The protocol image works as a toggle, and its selected state is copied onto
 * the unregister text. Tapping the unregister text sends the delete-account request only while
 * that toggle is selected. A successful result logs the user out and opens the login screen, while
 * a failed request or a non-success code shows a toast.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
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

import dev.utils.app.ActivityUtils;

import org.json.JSONObject;

public class UnregisterActivity extends BaseActivity {

    @BindView(R.id.vid_unregister_tv)
    TextView mVidUnregisterTv;
    @BindView(R.id.vid_protocols_iv)
    ImageView mVidProtocolsTv;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and setupTitle must follow binding because it uses mTopTitle.
        ButterKnife.bind(this);
        setupTitle();
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.vid_unregister_tv, R.id.vid_protocols_iv, R.id.vid_user_protocols_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.vid_protocols_iv:
                // The toggle flips first and the text then copies its new state, so both always
                // agree: the first tap selects both and a second tap deselects both.
                mVidProtocolsTv.setSelected(!mVidProtocolsTv.isSelected());
                mVidUnregisterTv.setSelected(mVidProtocolsTv.isSelected());
                break;
            case R.id.vid_unregister_tv:
                // While the protocol toggle is unselected, a tap on the unregister text does
                // nothing and gives no feedback.
                if (mVidProtocolsTv.isSelected()) {
                    unregister();
                }
                break;
            case R.id.vid_user_protocols_tv:
                ActivityNavigator.openWebWithTitle(this, "", "https://render.example/m/4f3731/1654595277261.html");
                break;
        }
    }

    private void unregister() {
        HttpRequest.get(ApiRequests.deleteUserAccount(), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
                // The response can arrive after the screen starts closing, so no toast is shown in
                // that case.
                if (ActivityUtils.isFinishing(UnregisterActivity.this)) return;
                showToast("注销失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject result) {
                if (ActivityUtils.isFinishing(UnregisterActivity.this)) return;
                // The whole JSON is turned back into text and parsed into a ResultCode, and only
                // its success flag decides which branch runs.
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The local logout runs first, then the login screen is opened with argument
                    // 1.
                    AppHelper.LogoutHelper.logout();
                    ActivityNavigator.openLogin(UnregisterActivity.this, 1);
                } else showToast(resultCode.getMessage());
            }
        });
    }

    // 设置标题栏
    private void setupTitle() {
        mTopTitle.hideLineSum();
        TopViewUtils.setTitle(mTopTitle, "账户与安全");
        TopViewUtils.setupTopView(mTopTitle);
    }
}
