/*
 * Account and security screen. Its rows open the password change, mobile change and account
 * cancellation screens, and the three social buttons start a UMeng OAuth that ends in binding.
 * authListener, on action 0, requests the platform's user info with itself as listener. On action
 * 2 it posts the uid and the logged-in mobile to the bind API. onActivityResult forwards results
 * to UMShareAPI so the SDK can finish flows that return through an activity result.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.login.UpdateMobileActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.Map;

/**
 * 账号与安全：登录密码、手机号、第三方账号绑定、注销账号
 */
public class AccountBindActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.acb_mobile)
    TextView acbMobile;
    @BindView(R.id.aab_update_paw_rl)
    RelativeLayout aabUpdatePawRl;
    @BindView(R.id.aab_phone_bind_btn)
    Button aabPhoneBindBtn;
    @BindView(R.id.aab_wx_bind_btn)
    Button aabWxBindBtn;
    @BindView(R.id.aab_qq_bind_btn)
    Button aabQqBindBtn;
    @BindView(R.id.aab_wb_bind_btn)
    Button aabWbBindBtn;

    /**
     * One listener serves both the authorization step and the user-info step; the action code
     * tells them apart, and any other action is ignored.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 授权完成后再获取用户资料，拿到资料后绑定
            if (action == 0) {
                // The listener passes itself again, so the user-info result comes back into
                // onComplete with action 2.
                UMShareAPI.get(mContext).getPlatformInfo(AccountBindActivity.this, platform, this);
            } else if (action == 2) {
                // Only the uid from the user-info map is sent as the open id.
                bindOpenId(platform, data.get("uid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast("授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("已取消授权");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "账号与安全");
        TopViewUtils.initBack(topTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so the current mobile in loginBean shows after returning from
        // the mobile change screen.
        acbMobile.setText(UserLoginManager.INSTANCE.loginBean.getMobile());
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.aab_update_paw_rl:
                ActivityNavigator.openClass(this, AlterPassWordActivity.class);
                break;
            case R.id.aab_phone_bind_btn:
                ActivityNavigator.openClass(this, UpdateMobileActivity.class);
                break;
            case R.id.aab_wx_bind_btn:
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.aab_qq_bind_btn:
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.aab_wb_bind_btn:
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.vid_unregister_tv:
                ActivityNavigator.openClass(this, UnregisterActivity.class);
                break;
        }
    }

    /**
     * WEIXIN gives "1", QQ gives "2", and any other platform, including SINA, gives "3".
     */
    private static String openIdType(SHARE_MEDIA platform) {
        if (SHARE_MEDIA.WEIXIN.equals(platform)) return "1";
        if (SHARE_MEDIA.QQ.equals(platform)) return "2";
        return "3";
    }

    private void bindOpenId(SHARE_MEDIA platform, String openId) {
        showProgressDialog("绑定中");
        // The mobile is read from the login state at the time of binding and sent together with
        // the open id.
        String mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        HttpRequest.post(ApiRequests.bindMobileOpenId(mobile, openIdType(platform), openId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                // The server's msg is shown whatever the result code; optString gives "" when the
                // field is missing.
                showToast(response.optString("msg"));
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // Only a network or parse failure reaches this generic toast.
                showToast("绑定失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
