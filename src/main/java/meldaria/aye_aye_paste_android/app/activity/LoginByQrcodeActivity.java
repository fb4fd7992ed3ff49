/*
 * Reads a QR code from the intent and, when the user confirms, sends it in a login request with
 * the logged-in user's ID, then shows the result as a toast. ButterKnife binds the views, and all
 * three clickable views share onViewClicked, which tells them apart by id.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

/**
 * Confirms a QR-code login for the current user. Close, cancel, and both request outcomes all end
 * with ActivityUtils.getManager().finishActivity and OpenRight.
 */
public class LoginByQrcodeActivity extends BaseActivity {

    @BindView(R.id.close_tv)
    TextView mCloseTv;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.confirm)
    Button mConfirm;
    @BindView(R.id.cancle)
    TextView mCancle;

    /**
     * Value of the qrcode intent extra; it is null if the extra is absent, and it is sent as-is on
     * confirm.
     */
    private String qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_by_qrcode);
        ButterKnife.bind(this);
        qrcode = getIntent().getStringExtra("qrcode");
    }

    @OnClick({R.id.close_tv, R.id.confirm, R.id.cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_tv:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.confirm:
                // Needs a logged-in user, since loginBean is read directly; the request carries
                // this activity's TAG as its extra.
                HttpRequest.send(ApiRequests.qrCodeLogin(qrcode, UserLoginManager.INSTANCE.loginBean.getUserID()).setExtra(TAG), new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String result) {
                        // Success depends only on parsing the response body with MessageCode; any
                        // other outcome shows the failure toast.
                        if(MessageCode.parse(result).isSuccess()){
                            try {
                                ToastUtils.showShort(mContext, "登录成功");
                            }catch (Exception ex){
                            }
                        }else{
                            ToastUtils.showShort(mContext, "验证失败");
                        }
                        ActivityUtils.getManager().finishActivity(LoginByQrcodeActivity.this);
                        OpenRight();
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception ex) {
                        ActivityUtils.getManager().finishActivity(LoginByQrcodeActivity.this);
                        OpenRight();
                    }
                });
                break;
            case R.id.cancle:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
        }
    }
}
