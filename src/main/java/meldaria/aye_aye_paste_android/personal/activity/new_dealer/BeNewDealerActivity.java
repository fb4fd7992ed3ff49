/*
 * Runs the form for applying as a new dealer: superior agent number, real name, ID type and
 * number, and area. Each text edit and each area pick calls submit(true). That only turns the
 * confirm button on or off, and the watchers then reset their underline to the neutral color. The
 * confirm button calls submit(false), which also checks the fields in order and stops at the first
 * failure with a red underline and a toast. If all checks pass, it builds a JSON request and sends
 * it. The card-type flag set by the popup and the area parts set by the picker are shared by
 * submit and buildRequestBody. On a successful reply, the activity records the applying state and
 * refreshes the retail token. Only after that does it open the confirmation page and close itself.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.NewApplyAgentBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplySuccessBean;
import meldaria.aye_aye_paste_android.personal.dialog.AgentLevelPopup;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class BeNewDealerActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle; //导航条
    @BindView(R.id.abnd_hint_tv)
    TextView mAbndHintTv; //提示
    @BindView(R.id.abnd_agency_number_et)
    EditText mAbndAgencyNumberEt; //代理商编号
    @BindView(R.id.abnd_agency_number_line)
    View mAbndAgencyNumberLine; //代理商编号下划线
    @BindView(R.id.abnd_real_name_et)
    EditText mAbndRealNameEt; //真实姓名
    @BindView(R.id.abnd_real_name_line)
    View mAbndRealNameLine; //真实姓名下划线
    @BindView(R.id.abnd_id_type_tv)
    TextView mAbndIdTypeTv; //证件类型文本框
    @BindView(R.id.abnd_id_type_line)
    View mAbndIdTypeLine; //证件类型下划线
    @BindView(R.id.abnd_select_it_iv)
    ImageView mAbndSelectItIv; //选择证件类型
    @BindView(R.id.abnd_id_type_rl)
    RelativeLayout mAbndIdTypeRl; //证件类型

    @BindView(R.id.abnd_id_card_et)
    EditText mAbndIdCardEt; //证件号码
    @BindView(R.id.abnd_id_card_line)
    View mAbndIdCardLine; //证件号码下划线
    @BindView(R.id.abnd_mobile_ll)
    LinearLayout mAbndMobileLl;
    @BindView(R.id.abnd_select_province_tv)
    TextView mAbndSelectProvinceTv; //所选省份
    @BindView(R.id.abnd_select_province_iv)
    ImageView mAbndSelectProvinceIv; //选择省份
    @BindView(R.id.abnd_sp_line)
    View mAbndSpLine; //选择地址的下划线
    @BindView(R.id.abnd_confirm_btn)
    Button mAbndConfirmBtn; //确认按钮
    @BindView(R.id.abnd_rl)
    RelativeLayout mAbndRl;

    /**
     * True means ID card and false means passport. It starts true, so the ID card check applies
     * until the user picks passport. It chooses the number check in submit and sets cardType to 1
     * or 2 in the request.
     */
    private boolean isIdCardType = true;

    /**
     * A new popup is created each time showCardTypeDialog runs, and onCardTypeSelected dismisses
     * the latest one.
     */
    private AgentLevelPopup cardTypeDialog;
    /**
     * These stay null until the area picker's callback sets them. submit treats a null province as
     * empty, which keeps the confirm button disabled.
     */
    private String province, district, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_new_dealer);
        // Binding must come before initView and initTitle, because both use the bound fields.
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initView();
        initTitle();
    }

    private void expandProvinceTouchArea() {
        // Enlarges the province text's touch area beyond its bounds, so taps near it also open the
        // picker.
        ClickUtils.addTouchArea(mAbndSelectProvinceTv, 20, 20, 10, 10);
    }

    private void initView() {
        expandProvinceTouchArea();
        mAbndAgencyNumberEt.addTextChangedListener(new AgencyNumberWatcher());
        mAbndRealNameEt.addTextChangedListener(new RealNameWatcher());
        mAbndIdCardEt.addTextChangedListener(new IdCardWatcher());
    }

    /**
     * Each watcher reruns submit(true) on every edit, which only updates whether confirm is
     * enabled. It then restores the neutral underline color, clearing any red mark from an earlier
     * failed check. Exceptions are printed and swallowed, so typing never crashes the screen.
     */
    private class AgencyNumberWatcher extends SimpleTextWatcher {
        // 代理商编号
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submit(true);
                mAbndAgencyNumberLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private class RealNameWatcher extends SimpleTextWatcher {
        // 真实姓名
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submit(true);
                mAbndRealNameLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A failed ID check marks both the number and the type underlines, so editing the number
     * resets both.
     */
    private class IdCardWatcher extends SimpleTextWatcher {
        // 证件号
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submit(true);
                mAbndIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
                mAbndIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With boo true, the method only toggles the confirm button. With boo false, as on the confirm
     * click, it also validates the fields and sends the application.
     */
    private void submit(boolean boo) {
        try {
            // The length is taken, like the value sent, with all spaces removed. For example,
            // " 123 45 " counts 5 and sends "12345".
            int AgencyNumber = this.mAbndAgencyNumberEt.getText().toString().replaceAll(" ", "").length();
            String AgencyNumber2 = this.mAbndAgencyNumberEt.getText().toString().replaceAll(" ", "");
            String RealName = this.mAbndRealNameEt.getText().toString().replaceAll(" ", "");
            String idCardNumber = this.mAbndIdCardEt.getText().toString().toUpperCase().replaceAll(" ", "");
            String select_Province = this.mAbndSelectProvinceTv.getText().toString().replaceAll(" ", "");
            // Confirm is enabled only when every field has text after spaces are removed and the
            // picker has set province. For example, with all text fields filled but no area
            // picked, province is null and the button stays disabled.
            if (AgencyNumber == 0 || TextUtils.isEmpty(RealName) || TextUtils.isEmpty(idCardNumber)
                    || TextUtils.isEmpty(select_Province)
                    || TextUtils.isEmpty(null == province ? "" : province)) {
                setConfirmEnabled(false);
            } else {
                setConfirmEnabled(true);
            }

            // Validation runs only on the confirm click. The checks run in order and each failure
            // returns at once, so only the first problem is shown.
            if (!boo) {
                // Fewer than 11 characters, not counting spaces, is rejected as a wrong superior
                // number.
                if (AgencyNumber < 11) {
                    this.mAbndAgencyNumberLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                    showToast("上级编号错误");
                    return;
                }
                if (!ValidateUtils.isValidRealName(RealName)) {
                    this.mAbndRealNameLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                    showToast("真实姓名不能包含特殊符号");
                    return;
                }
                // The card type picks the check. A passport number needs at least 5 characters
                // after upper-casing and removing spaces. For example, "e12 34" becomes "E1234",
                // which has length 5 and passes.
                if (isIdCardType) {
                    if (!ValidateUtils.isValidIdCard(idCardNumber)) {
                        this.mAbndIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        this.mAbndIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        showToast("请输入正确的身份证号");
                        return;
                    }
                } else {
                    if (idCardNumber.length() < 5) {
                        this.mAbndIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        this.mAbndIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        showToast("请输入正确的护照号");
                        return;
                    }
                }
                // The area is checked last, using both the displayed text and the stored province.
                // A failure marks the address underline red.
                if (TextUtils.isEmpty(select_Province) || TextUtils.isEmpty(null == province ? "" : province)) {
                    this.mAbndSpLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                    showToast("请选择你的所在地");
                } else {
                    // The request gets the space-stripped agent number string, not the length used
                    // for the checks.
                    applyAgent(
                            buildRequestBody(idCardNumber, province, city, district, RealName, AgencyNumber2));
                }
            }


        } catch (Exception ex) {
            // Any exception during reading, checking or sending is printed and dropped, so the
            // click then does nothing visible.
            ex.printStackTrace();
        }
    }

    /**
     * Packs the cleaned form values into the request body. The level is fixed at 3, and cardType
     * is 1 for ID card or 2 for passport, taken from isIdCardType. The bean is then serialized
     * with JsonUtils.
     */
    private String buildRequestBody(String idCardNumber, String province, String city, String district, String realName, String agentNumber) {
        NewApplyAgentBean newApplyAgentBean = new NewApplyAgentBean();
        newApplyAgentBean.applyAgentLevel = 3;
        newApplyAgentBean.cardNum = idCardNumber;
        newApplyAgentBean.cardType = isIdCardType ? 1 : 2;
        newApplyAgentBean.city = city;
        newApplyAgentBean.province = province;
        newApplyAgentBean.district = district;
        newApplyAgentBean.realName = realName;
        newApplyAgentBean.superiorAgentNumber = agentNumber;
        return JsonUtils.toJson(newApplyAgentBean);
    }

    private void applyAgent(String buildRequestBody) {
        HttpRequest.send(ApiRequests.applyAgent(buildRequestBody), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The progress dialog is dismissed on both the success and failure paths before
                // the reply is handled.
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());

                // The result code is read first. Only a success reply is parsed again with Gson
                // into NewApplySuccessBean, whose data is passed on.
                if (resultCode.isSuccess()) {
                    NewApplySuccessBean newApplySuccessBean = new Gson().fromJson(response.toString(), NewApplySuccessBean.class);
                    AgentInfoUtils.markAgentApplying(newApplySuccessBean.data);
                    // Navigation waits for the token refresh. If the refresh reports false, the
                    // user stays on the form with no message.
                    AppHelper.refreshRetailToken(new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean success) {
                            super.callback(success);
                            if (success) {
                                ActivityNavigator.openConfirmApplyInfo(BeNewDealerActivity.this, newApplySuccessBean.data);
                                // The confirmation page is opened before this activity's class is
                                // finished, so the user lands on the new page.
                                ActivityNavigator.finishActivitiesOf(BeNewDealerActivity.class);
                            }
                        }
                    });
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                dismissProgressDialog();
                // On a network failure the form keeps its values, so the user can press confirm
                // again.
                showToast("网络异常，申请未提交，请稍后重试");
            }
        });
    }

    /**
     * 选择证件类型
     */
    private void showCardTypeDialog() {
        // Offers two choices and sends the tapped view to onCardTypeSelected. The popup is shown
        // at the bottom, anchored on the root layout.
        cardTypeDialog = new AgentLevelPopup(this, this::onCardTypeSelected, "请选择证件类型", "身份证", "护照");
        cardTypeDialog.showAtBottom(findViewById(R.id.abnd_rl));
    }

    /**
     * 选择证件类型回调
     */
    private void onCardTypeSelected(View v) {
        cardTypeDialog.dismiss();
        // tv_city picks ID card and tv_county picks passport. Any other id leaves the type
        // unchanged. Changing the type does not rerun submit.
        switch (v.getId()) {
            case R.id.tv_city:
                mAbndIdTypeTv.setText("身份证");
                isIdCardType = true;
                break;
            case R.id.tv_county:
                mAbndIdTypeTv.setText("护照");
                isIdCardType = false;
                break;
        }
    }

    @Override
    @OnClick({R.id.abnd_id_type_rl, R.id.abnd_select_province_tv, R.id.abnd_select_province_iv, R.id.abnd_confirm_btn})
    public void onClick(View v) {
        // Repeated fast clicks on the same view id are dropped, which keeps double taps from
        // sending the application twice.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            //证件类型
            case R.id.abnd_id_type_rl:
                showCardTypeDialog();
                break;
            //所在地
            case R.id.abnd_select_province_tv:
            // The province text and its icon both open the area picker.
            case R.id.abnd_select_province_iv:
                showAreaPicker();
                break;
            //确认
            case R.id.abnd_confirm_btn:
                submit(false);
                break;
        }
    }

    /**
     * Alpha shows the state. clickable and enabled are set together, so a dimmed button ignores
     * taps.
     */
    private void setConfirmEnabled(boolean isEnabled) {
        if (isEnabled) {
            mAbndConfirmBtn.setAlpha(1);
            mAbndConfirmBtn.setClickable(true);
            mAbndConfirmBtn.setEnabled(true);
        } else {
            mAbndConfirmBtn.setAlpha(0.5f);
            mAbndConfirmBtn.setClickable(false);
            mAbndConfirmBtn.setEnabled(false);
        }
    }

    private void initTitle() {
        // The title is set to an empty string, and the back action is wired to the top bar.
        TopViewUtils.setTitle(mTopTitle, "");
        TopViewUtils.setBackClick(mTopTitle);
    }

    private void showAreaPicker() {
        AreaUtils.showAreaPicker(this, mAbndRl, new AreaUtils.AddressDialogCallback() {
            @Override
            public void onAreaSelected(String province, String city, String district, String provinceAndCity) {
                BeNewDealerActivity.this.province = province;
                BeNewDealerActivity.this.city = city;
                BeNewDealerActivity.this.district = district;
                mAbndSelectProvinceTv.setText(provinceAndCity);
                mAbndSelectProvinceTv.setTextColor(getResources().getColor(R.color.c_4a4a4a));
                submit(true);
            }
        });
    }
}
