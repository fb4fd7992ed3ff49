/*
 * Collects the first step of an agent application: superior agent number, real name, ID card or
 * passport number, region, WeChat id and, in type 2 mode, a member level. On creation it fetches
 * the superior agent's record, which can prefill and lock fields. Every text watcher and the
 * region picker call submitOrValidate(true), which only toggles the Next button. A Next click
 * calls submitOrValidate(false), which checks the fields in order and then posts the application.
 * On a successful response the values, plus auditAgentNumber, go as extras to
 * UploadBluePictureActivity; the region fields, isIdCardType, agentLevel and auditAgentNumber are
 * written by the load callback and the pickers and read at submit.
 */
package meldaria.aye_aye_paste_android.login;

import dev.utils.common.DevConvertUtils;
import android.content.Intent;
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
import meldaria.aye_aye_paste_android.app.bean.SuperiorAgentBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.dialog.AgentLevelPopup;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册成为代理(第一步)
 */

public class AgencyRegisterATActivity extends BaseActivity {

    @BindView(R.id.aar_go_back_tv)
    TextView mAarGoBackTv;
    @BindView(R.id.aar_hint_tv)
    TextView mAarHintTv;
    @BindView(R.id.anaa_level_iv)
    ImageView mAnaaLevelIv;
    @BindView(R.id.anaa_level_tv)
    TextView mAnaaLevelTv;
    @BindView(R.id.aar_sp_line)
    View mAarSpLine;
    @BindView(R.id.aar_next_btn)
    Button mAarNextBtn;
    @BindView(R.id.aar_rl)
    RelativeLayout mAarRl;
    @BindView(R.id.aar_agency_number_et)
    EditText mAarAgencyNumberEt;
    @BindView(R.id.aar_real_name_et)
    EditText mAarRealNameEt;
    @BindView(R.id.aar_id_type_rl)
    RelativeLayout mAarIdTypeRl;
    @BindView(R.id.aar_id_card_et)
    EditText mAarIdCardEt;
    @BindView(R.id.aar_select_province_tv)
    TextView mAarSelectProvinceTv;
    @BindView(R.id.aar_select_province_iv)
    ImageView mAarSelectProvinceIv;
    @BindView(R.id.aar_id_type_tv)
    TextView mAarIdTypeTv;
    @BindView(R.id.aar_mobile_ll)
    LinearLayout mAarMobileLl;
    @BindView(R.id.aar_wx_et)
    EditText mAarWxEt;
    @BindView(R.id.aar_agency_number_line)
    View mAarAgencyNumberLine;
    @BindView(R.id.aar_real_name_line)
    View mAarRealNameLine;
    @BindView(R.id.aar_id_card_line)
    View mAarIdCardLine;
    @BindView(R.id.aar_id_type_line)
    View mAarIdTypeLine;
    @BindView(R.id.aar_wx_line)
    View mAarWxLine;
    @BindView(R.id.aar_select_it_iv)
    ImageView mAarSelectItIv;

    /**
     * Parallel to levelNames by index, so "4" pairs with 金卡会员 and "3" with 钻石会员; the picker
     * returns the value at the chosen name's index.
     */
    private String[] levelValues = new String[]{"4", "3"};
    private String[] levelNames = new String[]{"金卡会员", "钻石会员"};
    /**
     * Sent as applyAgentLevel; initView sets it to 4 to match the default label, and
     * showLevelPicker replaces it with the parsed picked value.
     */
    private int agentLevel;
    /**
     * true selects the ID card check and card type "1" at submit; false selects the passport
     * length check and type "2".
     */
    private boolean isIdCardType = true;
    /**
     * The six region fields are filled either by loadSuperiorAgent or by the area picker;
     * provinceId emptiness is one of the gates for the Next button and for submit.
     */
    private String provinceId;//省id
    private String provinceName;//省名称
    private String cityId;//市id
    private String cityName;//市名称
    private String areaId;//县id
    private String areaName;//县名称

    /**
     * Starts empty and is overwritten only by a successful loadSuperiorAgent; it is sent with the
     * apply request and forwarded to the next screen.
     */
    private String auditAgentNumber = "";//审核代理编号

    /**
     * Held in a field so the popup's own click listener can dismiss it.
     */
    private AgentLevelPopup cardTypePopup;//证件类型弹窗

    /**
     * Reads the "type" extra: 2 switches the hint text and shows the level row; any other value
     * keeps the layout's visibility for those views.
     */
    private void initView() {
        initCornerRadius();

        int type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            mAarHintTv.setText("成为艾条经销商");
            mAnaaLevelIv.setVisibility(View.VISIBLE);
            mAnaaLevelTv.setVisibility(View.VISIBLE);
        }

        // Started before the watchers are attached; a setText in the load callback that runs after
        // attachment fires them and recomputes the Next button.
        loadSuperiorAgent();

        //监听输入框
        mAarAgencyNumberEt.addTextChangedListener(new AgencyNumberWatcher());
        mAarRealNameEt.addTextChangedListener(new RealNameWatcher());
        mAarIdCardEt.addTextChangedListener(new IdCardWatcher());
        mAarWxEt.addTextChangedListener(new WeChatWatcher());

        // The default label and agentLevel 4 are set for every type, so level 4 is sent even when
        // the level row was not shown.
        mAnaaLevelTv.setText("金卡会员");
        mAnaaLevelTv.setTextColor(getResources().getColor(R.color.c_333333));
        agentLevel = 4;
    }

    /**
     * 扩大所在地选择的点击区域
     */
    private void initCornerRadius() {
        // Enlarges the tappable area around the region text by the given paddings so small taps
        // still open the picker.
        ClickUtils.addTouchArea(mAarSelectProvinceTv, 20, 20, 10, 10);
    }

    @Override
    @OnClick({R.id.aar_go_back_tv, R.id.aar_next_btn, R.id.aar_id_type_rl, R.id.aar_select_province_tv, R.id.aar_select_province_iv, R.id.anaa_level_tv, R.id.anaa_level_iv})
    public void onClick(View v) {
        // Ignores a repeated tap on the same view id within the library's double-click window.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.aar_go_back_tv://返回
                // Closes every activity through ActivityNavigator, not just this screen.
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.aar_next_btn://下一步
                // false means full validation followed by the apply request.
                submitOrValidate(false);
                break;
            case R.id.aar_id_type_rl:
                showIdTypePicker();
                break;
            case R.id.aar_select_province_tv:
            case R.id.aar_select_province_iv:
                showProvincePicker();
                break;
            case R.id.anaa_level_tv:
            case R.id.anaa_level_iv:
                showLevelPicker();
                break;
        }
    }

    /**
     * 提交或验证
     */
    private void submitOrValidate(boolean isValidate) {
        try {
            /**
             * 上级代理编号
             */
            int length = mAarAgencyNumberEt.getText().toString().trim().length();
            String agencyNumber = mAarAgencyNumberEt.getText().toString().replaceAll(" ", "");
            /**
             * 真实姓名
             */
            String realName = mAarRealNameEt.getText().toString().replaceAll(" ", "");
            /**
             * 证件号码
             */
            String cardNum = mAarIdCardEt.getText().toString().toUpperCase().replaceAll(" ", "");
            /**
             * 所在地
             */
            String cardType = mAarSelectProvinceTv.getText().toString().replaceAll(" ", "");
            /**
             * 微信号
             */
            String wx = mAarWxEt.getText().toString().replaceAll(" ", "");

            // Next is enabled only when all six values are non-empty.
            if (length == 0 || TextUtils.isEmpty(realName) || TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(cardType) || TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(wx)) {
                updateNextButton(false);
            } else {
                updateNextButton(true);
            }

            // Validation mode ends here, so watchers never show toasts or red underlines.
            if (isValidate) {
                return;
            }

            // The superior number needs at least 11 characters after trim.
            if (length < 11) {
                mAarAgencyNumberLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                showToast("上级编号错误");
                return;
            }

            if (!ValidateUtils.isValidRealName(realName)) {
                mAarRealNameLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                showToast("真实姓名不能包含特殊符号");
                return;
            }

            // ID checks are skipped when the field is disabled, which happens when
            // loadSuperiorAgent prefilled a card number.
            if (mAarIdCardEt.isEnabled()) {
                if (isIdCardType) {//身份证
                    if (!ValidateUtils.isValidIdCard(cardNum)) {
                        mAarIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        mAarIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        showToast("请输入正确的身份证号");
                        return;
                    }
                } else {
                    // A passport number only needs 5 or more characters.
                    if (cardNum.length() < 5) {
                        mAarIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                        mAarIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));

                        showToast("请输入正确的护照号");
                        return;
                    }
                }
            }

            // After a successful prefill provinceId is never empty, because the + "" concatenation
            // turns even 0 into "0".
            if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(provinceId)) {
                mAarSpLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                showToast("请选择你的所在地");
                return;
            }


            if (TextUtils.isEmpty(wx)) {
                mAarWxLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                showToast("请填写微信号");
                return;
            }
            // The card type is passed as "1" for ID card and "2" for passport, and agentLevel is
            // turned into a string.
            requestApply( agencyNumber,  realName,  cardNum,  isIdCardType ? "1" : "2",  provinceId,  provinceName,  cityId,  cityName,  areaId,  areaName, agentLevel + "",wx) ;

        } catch (Exception e) {
            // Any exception is printed and swallowed, so no toast or navigation happens.
            e.printStackTrace();
        }
    }


    //正式申请
    private void requestApply(final String agencyNumber, final String realName, final String cardNum, final String cardType,
                              final String provinceID, final String provinceName, final String cityId, final String cityName,
                              final String areaId, final String areaName, final String applyAgentLevel
            , final String WeixinNumber) {
        HttpRequest.send(ApiRequests.submitAgentApply(realName,
                cardNum, ConvertUtils.toInt(cardType), agencyNumber, auditAgentNumber,
                ConvertUtils.toInt(provinceID), ConvertUtils.toInt(cityId),
                ConvertUtils.toInt(areaId), provinceName, cityName, areaName,WeixinNumber,
                ConvertUtils.toInt(applyAgentLevel)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                try {
                    dismissProgressDialog();
                    DevLogger.d("检查申请成为艾条经销商的参数：" + object.toString());
                    // A missing "success" or "msg" key throws JSONException, which is rethrown as
                    // RuntimeException.
                    boolean success = object.getBoolean("success");
                    if (success) {//校验成功的情况
                        Intent intent = new Intent(AgencyRegisterATActivity.this, UploadBluePictureActivity.class);
                        intent.putExtra("AgencyNumber", agencyNumber);
                        intent.putExtra("auditAgentNumber", auditAgentNumber);

                        intent.putExtra("RealName", realName);
                        intent.putExtra("cardNum", cardNum);
                        intent.putExtra("cardType", cardType);

                        intent.putExtra("provinceID", provinceID);
                        intent.putExtra("provinceName", provinceName);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("areaId", areaId);
                        intent.putExtra("areaName", areaName);
                        intent.putExtra("applyAgentLevel", applyAgentLevel);
                        intent.putExtra("WeiXin", WeixinNumber);
                        // The original "type" extra is passed on so the next step runs in the same
                        // mode.
                        intent.putExtra("type", getIntent().getIntExtra("type", 0));

                        ActivityNavigator.openIntent(AgencyRegisterATActivity.this, intent);
                    } else {//校验失败的情况
                        String msg = object.getString("msg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request,Exception e) {
                dismissProgressDialog();
                // Any request failure shows the same generic network message.
                showToast("网络异常，请稍后重试");
            }
        });
    }

    //更新下一步按钮的外观
    private void updateNextButton(boolean enabled) {
        // Alpha 0.5 plus disabled and non-clickable marks Next as unavailable; alpha 1.0 restores
        // it.
        if (enabled) {
            mAarNextBtn.setAlpha(1.0f);
            mAarNextBtn.setClickable(true);
            mAarNextBtn.setEnabled(true);
        } else {
            mAarNextBtn.setAlpha(0.5f);
            mAarNextBtn.setClickable(false);
            mAarNextBtn.setEnabled(false);
        }
    }

    /**
     * 获取上级代理编号与其他信息
     */
    private void loadSuperiorAgent() {

        HttpRequest.fetch(ApiRequests.getSuperiorAgentNumber(), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request,Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                try {
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        // Data that is empty or the literal "null" skips prefilling, and the form
                        // stays blank.
                        if (!resultCode.getData().isEmpty() && !resultCode.getData().equals("null")) {
                            SuperiorAgentBean bean = JsonUtils.fromJson(resultCode.getData(), SuperiorAgentBean.class);
                            auditAgentNumber = bean.getAuditAgentNumber();
                            mAarAgencyNumberEt.setText(bean.getSuperiorAgentNumber());
                            //如果已经填充了上级的代理编号，那么此处不可编辑状态
                            mAarAgencyNumberEt.setEnabled(bean.getSuperiorAgentNumber().isEmpty());
                            mAarRealNameEt.setText(bean.getRealName());
                            mAarRealNameEt.setEnabled(bean.getRealName().isEmpty());
                            // The ID type, its picker row and the number are locked only when a
                            // non-blank card number came back; card type 2 means passport and any
                            // other value means ID card.
                            if (!DevStringUtils.isSpace(bean.getCardNum())) {
                                mAarIdTypeTv.setText(bean.getCardType() == 2 ? "护照" : "身份证");
                                //如果已经填充了，那么此处不可编辑状态
                                mAarIdTypeRl.setEnabled(false);
                                isIdCardType = bean.getCardType() != 2;
                                //如果已经填充了证件号码，那么此处不可编辑状态
                                mAarIdCardEt.setText(bean.getCardNum());
                                mAarIdCardEt.setEnabled(false);
                            }
                            // The region label is shown and locked only when all three names are
                            // non-blank.
                            if (!DevStringUtils.isSpace(bean.getProvinceName()) && !DevStringUtils.isSpace(bean.getCityName()) && !DevStringUtils.isSpace(bean.getAreaName())) {
                                String provinceStr = bean.getProvinceName() + bean.getCityName() + bean.getAreaName();
                                mAarSelectProvinceTv.setText(provinceStr);
                                mAarSelectProvinceTv.setTextColor(getResources().getColor(R.color.c_4a4a4a));
                                mAarSelectProvinceTv.setEnabled(false);
                                mAarSelectProvinceIv.setEnabled(false);
                            }

                            // The ids and names are copied whether or not the label above was
                            // filled.
                            provinceId = bean.getProvinceId() + "";//省id
                            provinceName = bean.getProvinceName();//省名称
                            cityId = bean.getCityId() + "";//市id
                            cityName = bean.getCityName();//市名称
                            areaId = bean.getAreaId() + "";//县id
                            areaName = bean.getAreaName();//县名称

                            mAarWxEt.setText(bean.getWechatNumber());
                            mAarWxEt.setEnabled(bean.getWechatNumber().isEmpty());
                        }
                    } else {
                        //查询上级代理编号的错误码
                        String code = resultCode.getCode();
                        //404  未找到上级代理编号
                        if ("at404".equals(code)) {
                            showNoSuperiorDialog();
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 显示身份证或护照切换的dailog
     */
    private void showIdTypePicker() {
        // The level popup is reused with two options: the tv_city view maps to ID card and
        // tv_county to passport. Choosing one does not recompute the Next button.
        cardTypePopup = new AgentLevelPopup(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardTypePopup.dismiss();
                switch (view.getId()) {
                    case R.id.tv_city:
                        mAarIdTypeTv.setText("身份证");
                        isIdCardType = true;
                        break;
                    case R.id.tv_county:
                        mAarIdTypeTv.setText("护照");
                        isIdCardType = false;
                        break;
                }
            }
        }, "请选择证件类型", "身份证", "护照");

        cardTypePopup.showAtBottom(findViewById(R.id.aar_rl));
    }


    /**
     * 未找到上级代理编号的dailog弹窗
     */
    private void showNoSuperiorDialog() {
        // Only the right "关闭" button acts, and it finishes this screen; the left button is hidden
        // and does nothing.
        BaseDialog noSuperDialog = new BaseDialog(this, "提醒", "没有艾灸器上级代理艾条", "", "关闭", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
        noSuperDialog.show();
        // Disabling back-press and outside-touch cancel forces the user to press the close button.
        noSuperDialog.setCancelable(false);
        noSuperDialog.setCanceledOnTouchOutside(false);
        noSuperDialog.setRightTextColor(R.color.c_29cda0);
        noSuperDialog.setLeftVisible(false);
    }

    /**
     * 显示省市区三级联动dialog
     */
    private void showProvincePicker() {
        // The chosen ids and names replace the previous region, the underline returns to normal,
        // and the Next state is recomputed.
        AreaUtils.showAreaPicker(this, mAarRl, new AreaUtils.AddressSelectListener() {
            @Override
            public void onAreaSelected(String pid, String cid, String aid, String pName, String cName, String aName) {
                provinceId = pid;
                provinceName = pName;
                cityId = cid;
                cityName = cName;
                areaId = aid;
                areaName = aName;
                mAarSelectProvinceTv.setText(pName + cName + aName);
                mAarSelectProvinceTv.setTextColor(getResources().getColor(R.color.c_4a4a4a));
                mAarSpLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
                submitOrValidate(true);
            }
        });

    }

    /**
     * 显示选择经销商级别dialog
     */
    private void showLevelPicker() {
        // Returns without a dialog when either option array is missing or empty.
        if (levelValues == null || levelNames == null || levelValues.length == 0 || levelNames.length == 0) {
            return;
        }

        new RetailChoiceDialog(this, levelValues, levelNames, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String value, String name) {
                mAnaaLevelTv.setText(name);
                mAnaaLevelTv.setTextColor(getResources().getColor(R.color.c_333333));

                // A value that cannot be parsed becomes level 0.
                agentLevel = DevConvertUtils.toInt(value, 0);

            }
        }).showType(9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_register);
        // Views must be bound before initView, because initView uses them right away.
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initView();
    }

    /**
     * Each watcher recomputes the Next button and resets its own field's underline from the error
     * color after any edit.
     */
    private class AgencyNumberWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submitOrValidate(true);
                mAarAgencyNumberLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class RealNameWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submitOrValidate(true);
                mAarRealNameLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two underlines are reset here, because an ID failure marks both the number line and the type
     * line red.
     */
    private class IdCardWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submitOrValidate(true);
                mAarIdCardLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
                mAarIdTypeLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class WeChatWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                submitOrValidate(true);
                mAarWxLine.setBackgroundColor(getResources().getColor(R.color.c_e8e8e8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
