/*
 * Shows one bound bank card's name, masked number, single limit and daily limit, and lets the user
 * unbind that card. onCreate binds the views, reads the card number from the "BankNo" intent extra
 * and requests the card details. The first entry of the reply fills the text views and sets
 * bankId. The more icon opens a popup; its action opens a yes/no dialog, and yes sends an unbind
 * request that uses bankId. The activity finishes only when that request reports code 1.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.BankCardDetailBean;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;
import meldaria.aye_aye_paste_android.personal.dialog.UnBindBankPopWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.bank_detail_back_iv)
    ImageView bankDetailBackIv;
    @BindView(R.id.bank_detail_more_iv)
    ImageView bankDetailMoreIv;

    @BindView(R.id.bank_detail_bank_name_tv)
    TextView bankDetailBankNameTv;
    @BindView(R.id.bank_detail_bank_no_tv)
    TextView bankDetailBankNoTv;
    @BindView(R.id.bank_detail_single_limit_tv)
    TextView bankDetailSingleLimitTv;
    @BindView(R.id.bank_detail_day_limit_tv)
    TextView bankDetailDayLimitTv;

    /**
     * Recreated on each tap of the more icon. The field lets the popup's own listener dismiss it.
     */
    private UnBindBankPopWindow unBindPopWindow;

    /**
     * Card number taken from the intent extra and used as the lookup key for the detail request.
     */
    private String bankNo;
    /**
     * Server id of the card, set from the detail reply and sent with the unbind request. It stays
     * null until that reply succeeds with data.
     */
    private String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);

        initView();
        initData();
    }

    /**
     * Posts the detail request with the logged-in user's ids and bankNo, parses the reply with
     * Gson, and fills the views from the first data entry when code is 1. Any other code, or an
     * empty data list, leaves the views as laid out. UserLoginManager's loginBean must be non-null
     * here.
     */
    private void loadBankCardDetail() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        HttpRequest.request(ApiRequests.bindBankCard(loginBean.getPingUserID(), loginBean.getUserID(), bankNo), new AbsCallback<JSONObject>(){

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取银行卡详情失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject t) {
                Gson gson = new Gson();
                String jsonStr = t.toString();
                BankCardDetailBean detailBean = gson.fromJson(jsonStr, BankCardDetailBean.class);
                if (detailBean.getCode() == 1) {
                    List<BankCardDetailBean.DataBean> bankCardBeanList = detailBean.getData();
                    if (bankCardBeanList.size() == 0){
                        return;
                    }
                    BankCardDetailBean.DataBean bankDetailBean = bankCardBeanList.get(0);

                    // Appending "" turns the id into a String whatever its numeric type, so 7
                    // becomes "7".
                    bankId = bankDetailBean.getBankID() + "";
                    String bankName = bankDetailBean.getBankName();
                    // This local hides the bankNo field, so the displayed number comes from the
                    // reply, not from the intent extra.
                    String bankNo = bankDetailBean.getBankNo();
                    String singleQuota = bankDetailBean.getSingleQuota();
                    String dayQuota = bankDetailBean.getEverydayQuota();

                    bankDetailBankNameTv.setText(bankName);
                    bankDetailSingleLimitTv.setText("¥" + singleQuota);
                    bankDetailDayLimitTv.setText("¥"+ dayQuota);
                    bankDetailBankNoTv.setText(maskBankNo(bankNo));
                }
            }
        });
    }

    private void readBankNoFromIntent() {
        Intent intent = getIntent();
        bankNo = intent.getStringExtra("BankNo");
    }


    /**
     * Keeps the last four characters and replaces each earlier one with "*". For example,
     * "6222021234" has 10 characters, so it becomes 6 stars plus "1234", giving "******1234". The
     * input must be non-null and at least four characters long, otherwise length or substring
     * throws.
     */
    private String maskBankNo(String bankNo) {
        String lastFour = bankNo.substring(bankNo.length() - 4, bankNo.length());
        StringBuilder sb = new StringBuilder();
        int maskLen = bankNo.length() - 4;
        for (int i =0; i < maskLen; i++) {
            sb.append("*");
        }
        sb.append(lastFour);
        return sb.toString();
    }

    /**
     * 显示是否解除绑定dialog
     */
    private void showUnBindDialog() {
        // doNo only closes the dialog. doYes closes it and then starts the unbind request.
        CancelSetPassWordDialog dialog = new CancelSetPassWordDialog(this, "是否解除绑定该银行卡？", "否", "是");
        dialog.show();
        dialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doNo() {
                dialog.dismiss();
            }

            @Override
            public void doYes() {
                dialog.dismiss();
                //解除绑定银行卡
                requestUnBindBankCard();
            }
        });
    }

    /**
     * Sends the user id and bankId, then shows the server's msg as a toast whatever the code is.
     * If a key is missing, a JSONException stops processing at that key and is only printed. For
     * example, with msg present but code absent, the toast shows and the activity stays open.
     */
    private void requestUnBindBankCard() {
        HttpRequest.request(ApiRequests.createBankUnbindRequest(UserLoginManager.INSTANCE.loginBean.getUserID(), bankId), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                //解除绑定失败
                showToast("解绑银行卡失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject t) {
                try {
                    String msg = t.getString("msg");
                    showToast(msg);
                    int code = t.getInt("code");
                    // Only on code 1 is ActivityUtils.getManager().finishActivity applied to this activity.
                    if (code == 1) {
                        ActivityUtils.getManager().finishActivity(BankCardDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        readBankNoFromIntent();
        loadBankCardDetail();
    }

    @OnClick({R.id.bank_detail_back_iv, R.id.bank_detail_more_iv})
    public void bkOnClick(View v){
        // Both bound icon ids arrive here through the ButterKnife binding. Any other id passes
        // through the switch with no effect.
        switch (v.getId()){

            case R.id.bank_detail_more_iv:
                unBindPopWindow = new UnBindBankPopWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //解除绑定
                        unBindPopWindow.dismiss();
                        showUnBindDialog();
                    }
                });
                // Shows the popup at the bottom center of the window. The found view serves as the
                // parent from which the popup gets its window.
                unBindPopWindow.showAtLocation((View) findViewById(R.id.bank_detail_bank_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.bank_detail_back_iv:
                ActivityUtils.getManager().finishActivity(this);
                break;
        }
    }

    public void initView(){
        // Binding must come first because the ClickUtils.addTouchArea calls below use the bound image views.
        ButterKnife.bind(this);
        // Widens the tappable area around the two small icons beyond their drawn bounds.
        ClickUtils.addTouchArea(bankDetailMoreIv, 30, 30, 30, 30);
        ClickUtils.addTouchArea(bankDetailBackIv, 30, 36, 30, 30);
    }
}
