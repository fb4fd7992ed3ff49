/*
 * A form for binding a bank card to the shop, or changing one that is already bound. The mode
 * comes from the "type" intent extra, where 2 means change. In change mode, onCreate starts
 * loadCardInfo, which fills the fields once the card record arrives. Its id is then added to the
 * submitted JSON. Tapping the verification label asks the server for an SMS code, and a successful
 * reply starts a 60-second timer that disables the label. The confirm button runs submitForm: it
 * checks the five fields in order, builds a JSON body and posts it. The screen closes only when
 * the server reports success.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.retail.bean.ShopBankCardInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BandShareShopCardActivity extends BaseActivity {
    @BindView(R.id.abss_title_tv)
    TextView mAbssTitleTv;
    @BindView(R.id.abss_name_et)
    CleanEditText mAbssNameEt;
    @BindView(R.id.abss_idcard_et)
    CleanEditText mAbssIdcardEt;
    @BindView(R.id.abss_bankcard_et)
    CleanEditText mAbssBankcardEt;
    @BindView(R.id.abss_phone_et)
    CleanEditText mAbssPhoneEt;
    @BindView(R.id.abss_verify_et)
    CleanEditText mAbssVerifyEt;
    @BindView(R.id.abss_getverify_tv)
    TextView mAbssGetVerifyTv;

    /**
     * The phone number from the last code request. submitForm reads the phone field again, so the
     * number submitted can differ from the one the code was sent to.
     */
    private String phone;
    /**
     * Created once in onCreate and cancelled in onDestroy. It is started only after a successful
     * code request.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * 2 selects change mode. Any other value, including the default of 1 when the extra is absent,
     * selects bind mode.
     */
    private int type;
    /**
     * Stays null until loadCardInfo succeeds. submitForm adds the id only when this is set.
     */
    private ShopBankCardInfo cardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_share_shop);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);

        if (type == 2) {
            mAbssTitleTv.setText("修改绑定银行卡");
            // Asynchronous. The fields stay empty until the response arrives, and the user can
            // submit before that, without an id.
            loadCardInfo();

        } else {
            mAbssTitleTv.setText("绑定银行卡");
        }

        // Underlines the code label. onTick later clears all paint flags, so the underline is
        // removed while the countdown runs.
        mAbssGetVerifyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        // 60000 ms in total with a tick every 1000 ms. The label shows seconds left, counting down
        // from roughly 59 to 0, after which onFinish runs.
        countDownTimer = new VerifyCodeTimer(60000, 1000);
    }

    @Override
    @OnClick({R.id.abss_getverify_tv, R.id.abss_sure_tv, R.id.back_title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(BandShareShopCardActivity.this);
                break;
            case R.id.abss_getverify_tv:
                // Only emptiness is checked here. Any non-blank text is sent to the server as the
                // phone number.
                phone = mAbssPhoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendVerifyCode(phone);
                break;
            case R.id.abss_sure_tv:
                submitForm();
                break;
        }
    }

    /**
     * Needs cardInfo to be set. It is called only from loadCardInfo's success path, right after
     * parsing, and copies the four stored values back into the form.
     */
    private void fillFields() {
        mAbssNameEt.setText(cardInfo.accountName);
        mAbssIdcardEt.setText(cardInfo.cardNumber);
        mAbssBankcardEt.setText(cardInfo.bankCardNumber);
        mAbssPhoneEt.setText(cardInfo.phoneNumber);
    }

    // 修改商家银行卡信息
    private void submitForm() {
        // Fields are checked in order: name, ID number, card, phone, code. The first blank one
        // shows a toast and stops, so only one message appears at a time.
        String name = mAbssNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        String idCard = mAbssIdcardEt.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证号");
            return;
        }

        String bankCard = mAbssBankcardEt.getText().toString().trim();
        if (TextUtils.isEmpty(bankCard)) {
            ToastUtils.showShort("请输入银行卡号");
            return;
        }

        String phoneNumber = mAbssPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        String verifyCode = mAbssVerifyEt.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // The ID-card value goes under "cardNumber" and the bank card under "bankCardNumber",
            // the same keys that fillFields reads from ShopBankCardInfo.
            jsonObject.put("accountName", name);
            jsonObject.put("bankCardNumber", bankCard);
            jsonObject.put("cardNumber", idCard);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("smsCode", verifyCode);
            // The id is included only in change mode and only after the card record has loaded.
            // Otherwise the request carries no id.
            if (type == 2 && cardInfo != null) {
                jsonObject.put("id", cardInfo.id);
            }

            submitBankCard(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 修改商家银行卡信息
     *
     * @param jsonObject
     */
    private void submitBankCard(String jsonObject) {
        HttpRequest.requestAutoMethod(ApiRequests.saveWithdrawalBankInfo(jsonObject), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // Failures are printed and a message is shown. The form stays as it is.
                error.printStackTrace();
                ToastUtils.showShort("提交失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The JSON response is turned back into a string so ResultCode can parse it. On
                // success the activity closes, and on failure the server's message is shown and
                // the form stays.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());

                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("设置成功!");
                    ActivityUtils.getManager().finishActivity(BandShareShopCardActivity.this);

                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    // 获取银行卡信息
    private void loadCardInfo() {
        HttpRequest.sendGet(ApiRequests.getWithdrawalBankInfo(), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    // The record is parsed from the data part of the response, then copied into
                    // the form.
                    cardInfo = gson.fromJson(resultCode.getData(), ShopBankCardInfo.class);

                    fillFields();

                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }

            }
        });
    }

    // 请求发送验证码
    private void sendVerifyCode(final String phone) {
        // The phone number and the fixed second argument "1" go into the request built by
        // ApiRequests. A failure is only printed, and no toast is shown.
        HttpRequest.sendGet(ApiRequests.sendPhoneCode(phone, "1"), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // The countdown starts only on success. The server's message is shown in both
                    // cases on the next line.
                    countDownTimer.start();
                }

                showToast(resultCode.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep updating the label after the
        // activity is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Enables the label again with a plain retry text. The underline cleared in onTick is not
         * set back here.
         */
        @Override
        public void onFinish() {
            mAbssGetVerifyTv.setClickable(true);
            mAbssGetVerifyTv.setEnabled(true);
            mAbssGetVerifyTv.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mAbssGetVerifyTv.setClickable(false);
            mAbssGetVerifyTv.setEnabled(false);
            // Integer division drops the fraction. For example, 58400 ms left gives 58400 / 1000 =
            // 58, so the label reads "(58)" after the retry text.
            mAbssGetVerifyTv.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
            mAbssGetVerifyTv.getPaint().setFlags(0); // 取消下划线

        }

    }
}
