/*
 * Second step of adding a bank card: shows the bank name passed on by AddBankCardOneActivity and
 * asks for the phone number registered with the card and for agreement to the wallet user
 * agreement. It then submits the card to the server together with the logged-in user's ids and id
 * card. onCreate binds views before reading the intent extras, because the bank name is written
 * into a bound text view. On a success code it posts a BankBindEvent and finishes
 * TixianmethodActivity, this screen and the first step.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.BankBindEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡（二）
 */
public class AddBankCardTwoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.top_title)
    CustomTopView top_title;

    @BindView(R.id.add_bank_card_one_bank_card_type_tv)
    TextView addBankCardOneBankCardTypeTv;
    @BindView(R.id.add_bank_card_one_mobile_et)
    EditText addBankCardOneMobileEt;
    @BindView(R.id.add_bank_card_one_cb)
    CheckBox addBankCardOneCb;
    @BindView(R.id.add_bank_card_one_protocol_tv)
    TextView addBankCardOneProtocolTv;
    @BindView(R.id.add_bank_card_one_complete_btn)
    Button addBankCardOneCompleteBtn;

    //银行卡信息
    private String realName;
    private String bankNo;
    private String mobile;
    private String bankName;
    private String bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_two);
        initView();
        initData();
    }

    private void initData() {
        loadIntentData();
    }

    /**
     * The extras are the ones AddBankCardOneActivity puts; mobile is read from the field at
     * creation, while bindBankCard takes the number read at submit time.
     */
    private void loadIntentData() {
        realName = getIntent().getStringExtra("RealName");
        bankNo = getIntent().getStringExtra("BankNo");
        mobile = addBankCardOneMobileEt.getText().toString();
        bankName = getIntent().getStringExtra("BankName");
        bankCode = getIntent().getStringExtra("BankCode");
        addBankCardOneBankCardTypeTv.setText(bankName);
    }


    /**
     * Checks agreement first, then an empty number, then exact length: a 10- or 12-digit entry is
     * rejected and only 11 characters after trimming reach bindBankCard. Agreement is read from
     * the selected flag, which onCheckedChanged keeps equal to the checked state.
     */
    private void submitBind() {
        String mobile = addBankCardOneMobileEt.getText().toString().trim();
        if (!addBankCardOneCb.isSelected()) {
            showToast("请勾选示例钱包用户协议");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("预留手机号码不能为空");
            return;
        }
        if (mobile.length() != 11) {
            showToast("手机号格式不正确");
            return;
        }
        bindBankCard(mobile);
    }

    private void bindBankCard(String mobile) {
        showProgressDialog("绑定银行卡中");
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;

        // The user's ids and id card come from the cached login record; name, card number, bank
        // name and code come from the first step's extras.
        HttpRequest.execute(ApiRequests.submitBankCardInfo(
                loginBean.getUserID(), loginBean.getPingUserID(), loginBean.getIdCard(),
                realName, bankNo, mobile, bankName, bankCode
        ), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject obj) {
                dismissProgressDialog();
                try {
                    // The server message is shown whatever the code; only code 1 counts as a bound
                    // card.
                    showToast(obj.getString("msg"));
                    if (obj.getInt("code") == 1) {
                        //绑定银行卡成功
                        EventBus.getDefault().post(new BankBindEvent("unionpay", realName, bankNo, bankName, bankCode));
                        // Finishing by class and by instance closes both add-card steps and
                        // TixianmethodActivity.
                        ActivityUtils.getManager().finishActivity(TixianmethodActivity.class);
                        ActivityUtils.getManager().finishActivity(AddBankCardTwoActivity.this);
                        ActivityUtils.getManager().finishActivity(AddBankCardOneActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("绑定银行卡失败");
            }

        });
    }


    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this); //监听键盘变化显示完整界面
        TopViewUtils.setTitle(top_title, "添加银行卡");
        TopViewUtils.initTopView(top_title);
        // Enlarges the checkbox's touch area beyond its drawn bounds so the small box is easier to
        // hit.
        ClickUtils.addTouchArea(addBankCardOneCb, 14, 20, 14, 14);
        // The selected flag starts true, so submitBind treats the agreement as accepted until the
        // box is unchecked.
        addBankCardOneCb.setSelected(true);
        addBankCardOneCb.setOnCheckedChangeListener(this);
    }

    @OnClick({ R.id.add_bank_card_one_protocol_tv, R.id.add_bank_card_one_complete_btn})
    public void bkOnClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_bank_card_one_complete_btn:
                //完成
                submitBind();
                break;
            case R.id.add_bank_card_one_protocol_tv:
                //钱包协议
                ActivityNavigator.openWebWithTitle(AddBankCardTwoActivity.this, "示例钱包协议", "https://render.example/m/4f3731/user-agreement.html");
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            addBankCardOneCb.setSelected(true);
        } else {
            addBankCardOneCb.setSelected(false);
        }
    }
}
