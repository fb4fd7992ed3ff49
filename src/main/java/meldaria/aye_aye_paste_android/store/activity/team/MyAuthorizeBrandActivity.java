/*
 * Shows the logged-in user's authorization-plate card and drives two buttons from a status string
 * the server returns. onCreate binds views, sets the title, starts loadLicensePlateStatus, then
 * initView fills profile text from the login data and registers the button listeners. The stored
 * status decides what each click does: "-1" allows applying and a first photo upload, "1" allows
 * re-upload, and other values make both buttons do nothing. Upload screens start with request code
 * 0, and onActivityResult reloads the status when they return. applyLicensePlate sets status to
 * "0" locally on success.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.team.AbMakeStatusBean;
import meldaria.aye_aye_paste_android.store.dialog.HintDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 我的授权牌
 */
public class MyAuthorizeBrandActivity extends BaseActivity {

    @BindView(R.id.amab_authorize_iv)
    ImageView amabAuthorizeIv;//头像
    @BindView(R.id.amab_authorize_apply_name_tv)
    TextView amabAuthorizeApplyNameTv;//申请人
    @BindView(R.id.amab_agent_number_tv)
    TextView amabAgentNumberTv;//用户编号
    @BindView(R.id.amab_mobile_tv)
    TextView amabMobileTv;//电话
    @BindView(R.id.amab_hint_tv)
    TextView amabHintTv;
    @BindView(R.id.amab_left_btn)
    Button amabLeftBtn;//申请授权牌
    @BindView(R.id.amab_right_btn)
    Button amabRightBtn;//上传一寸蓝底

    private String licensePlateId;//授权牌ID
    /**
     * Last status string from the server, or "0" after a successful apply. It is null until the
     * first load succeeds, so clicks before then do nothing.
     */
    private String status;
    /**
     * Login profile photo URL. It is read by the status callback to choose the upload button
     * label.
     */
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_my_authorize_brand);
        ButterKnife.bind(this);

        initTitleBar();
        // The request is asynchronous; initView, which assigns photo and the listeners, runs right
        // after it starts.
        loadLicensePlateStatus();
        initView();

    }

    /**
     * 申请授权牌
     */
    private void applyLicensePlate() {
        String id = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The request is built from the user ID alone. On success the screen switches to the
        // review state without fetching the status again.
        HttpRequest2 path = ApiRequests.queryUserProfile(id);

        HttpRequest.execute(path, new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                MessageCode result = MessageCode.parse(json.toString());
                if (result.isSuccess()) {
                    // Setting "0" makes both button listeners inactive until the next status load.
                    status = "0";
                    amabHintTv.setVisibility(View.GONE);
                    amabLeftBtn.setVisibility(View.GONE);
                    amabRightBtn.setVisibility(View.VISIBLE);
                    amabRightBtn.setText("审核中");
                }
                // The server message is shown whether or not the call succeeded.
                showToast(result.getMsg());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("网络异常，申请授权牌失败");
            }
        });

    }


    //查询授权牌审核进度
    private void loadLicensePlateStatus() {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest2 path = ApiRequests.getLicensePlateStatus(userId);

        HttpRequest.execute(path, new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                MessageCode result = MessageCode.parse(json.toString());
                if (result.isSuccess()) {
                    // The same JSON is parsed twice: once into MessageCode for the success check,
                    // then into AbMakeStatusBean for the plate fields.
                    AbMakeStatusBean bean = new Gson().fromJson(json.toString(), AbMakeStatusBean.class);
                    licensePlateId = bean.getLicensePlateID();
                    // If IsLicensePlate is not "1", both buttons are hidden and the hint text
                    // keeps whatever visibility it had.
                    if ("1".equals(bean.getIsLicensePlate())) {

                        // Only status "0" gets the filled background; every other status clears
                        // it.
                        if ("0".equals(bean.getStatus())) {
                            amabRightBtn.setBackground(getResources().getDrawable(R.drawable.shape_corners_30px_solid_29cda0));
                        } else {
                            amabRightBtn.setBackground(null);
                        }

                        status = bean.getStatus();

                        // "-1" means no plate request yet. The right button reads "上传一寸蓝底" when
                        // photo is empty or null, otherwise "修改一寸蓝底".
                        if ("-1".equals(bean.getStatus())) {
                            amabHintTv.setVisibility(View.GONE);
                            amabLeftBtn.setVisibility(View.VISIBLE);
                            amabLeftBtn.setText("申请授权牌");
                            amabRightBtn.setVisibility(View.VISIBLE);
                            amabRightBtn.setText(TextUtils.isEmpty(photo) ? "上传一寸蓝底" : "修改一寸蓝底");
                        }

                        if ("0".equals(bean.getStatus())) {
                            amabHintTv.setVisibility(View.GONE);
                            amabLeftBtn.setVisibility(View.GONE);
                            amabRightBtn.setVisibility(View.VISIBLE);
                            amabRightBtn.setText("审核中");
                        }

                        // "1" means the photo was rejected. The hint is shown and only the right
                        // button stays visible, for re-upload.
                        if ("1".equals(bean.getStatus())) {
                            amabHintTv.setVisibility(View.VISIBLE);
                            amabHintTv.setText("系统通知：您的1寸蓝底照不符合系统要求，请在5日内重新上传，超过5天视为放弃制作授权牌。");
                            amabRightBtn.setVisibility(View.VISIBLE);
                            amabRightBtn.setText("重新上传");
                            amabLeftBtn.setVisibility(View.GONE);
                        }

                        // For "2" and "3" the button only shows a label; clicks do nothing because
                        // both listeners act only on "-1" or "1". A status outside "-1" to "3"
                        // leaves visibility as the layout or the previous load set it.
                        if ("2".equals(bean.getStatus())) {
                            amabHintTv.setVisibility(View.GONE);
                            amabLeftBtn.setVisibility(View.GONE);
                            amabRightBtn.setVisibility(View.VISIBLE);
                            amabRightBtn.setText("已制作");
                        }

                        if ("3".equals(bean.getStatus())) {
                            amabHintTv.setVisibility(View.GONE);
                            amabLeftBtn.setVisibility(View.GONE);
                            amabRightBtn.setVisibility(View.VISIBLE);
                            amabRightBtn.setText("制作中");
                        }
                    } else {
                        amabLeftBtn.setVisibility(View.GONE);
                        amabRightBtn.setVisibility(View.GONE);
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * 监听
     */
    private void setButtonListeners() {
        amabLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation dialog guards the apply request; cancelling it does nothing.
                if ("-1".equals(status) || "1".equals(status)) {
                    new HintDialog(MyAuthorizeBrandActivity.this,
                            "是否确定申请授权牌?", new HintDialog.HintDialogListener() {
                        @Override
                        public void onComplete() {
                            //申请授权牌
                            applyLicensePlate();
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
                }

            }
        });

        amabRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1 is a re-upload and type 2 a first upload. Both pass licensePlateId, which
                // is null if no status load has succeeded.
                if ("1".equals(status)) {
                    //重新上传
                    Intent intent = new Intent(MyAuthorizeBrandActivity.this, UpLoadPictureActivity.class)
                            .putExtra("type", 1)
                            .putExtra("LicensePlateID", licensePlateId);
                    startActivityForResult(intent, 0);
                }

                //上传一寸蓝底
                if ("-1".equals(status)) {
                    Intent intent = new Intent(MyAuthorizeBrandActivity.this, UpLoadPictureActivity.class)
                            .putExtra("type", 2)
                            .putExtra("LicensePlateID", licensePlateId);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }


    private void initTitleBar() {
        CustomTopView topView = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitleText(topView, "我的授权牌");
        TopViewUtils.applyDefaultStyle(topView);

    }


    private void initView() {

        UserLoginManager instance = UserLoginManager.INSTANCE;
        String agentName = instance.loginBean.getAgentName();
        String userName = instance.loginBean.getRealName();
        String mobile = instance.loginBean.getMobile();
        // photo is cached here for the upload button label chosen in loadLicensePlateStatus.
        photo = instance.loginBean.getPhoto();


        ImageLoader2.getInstance().displayImage(this, photo, amabAuthorizeIv);
        amabAuthorizeApplyNameTv.setText("申请人：" + userName);
        amabAgentNumberTv.setText("会员编号：" + agentName);
        amabMobileTv.setText("联系电话：" + mobile);

        setButtonListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any resultCode, so backing out of the upload screen also refreshes
        // the status.
        if (requestCode == 0) {//返回刷新授权牌状态
            loadLicensePlateStatus();
        }
    }
}
