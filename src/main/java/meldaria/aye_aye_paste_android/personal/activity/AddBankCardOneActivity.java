/*
 * First step of adding a bank card: collects the cardholder name and card number, checks them
 * locally, asks the server which bank issued the number and, on success, opens
 * AddBankCardTwoActivity with the name, number, bank name and bank code as extras. onCreate binds
 * views before initData, because checkIdentification writes into the name field. When the login
 * record's identification flag is "1" the name is filled in and locked. When it is "0" a dialog
 * leads away from this screen. The complete button drives checkInput, then verifyBankCard.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.GetBankNameBean;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 添加银行卡（一）
 */
public class AddBankCardOneActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView top_title;

    @BindView(R.id.add_bank_card_one_name_et)
    EditText addBankCardOneNameEt;
    @BindView(R.id.add_bank_card_one_bank_no_et)
    EditText addBankCardOneBankNoEt;
    @BindView(R.id.add_bank_card_one_complete_btn)
    Button addBankCardOneCompleteBtn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_one);
        initView();
        initData();
    }

    private void initData() {
        checkIdentification();
    }

    /**
     * Validates in order and stops at the first failure with a toast: empty name, empty number,
     * then a trimmed number shorter than 11 or longer than 20 characters; a 10-digit number is
     * rejected, while 16 or 19 digits go on to verifyBankCard.
     */
    private void checkInput() {
        String name = addBankCardOneNameEt.getText().toString().trim();
        String bankNo = addBankCardOneBankNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            showToast("请输入银行卡号");
            return;
        }
        if (bankNo.length() < 11 || bankNo.length() > 20) {
            showToast("你填写银行卡号有误，请核对后再试");
            return;
        }

        verifyBankCard();
    }

    private void verifyBankCard() {
        showProgressDialog("验证银行卡中");
        String bankNo = addBankCardOneBankNoEt.getText().toString().trim();
        // The progress dialog shown above is closed in both callbacks, after the next screen is
        // started on success and before the toast on failure.
        HttpRequest.execute(ApiRequests.getBankNameByBankNo(bankNo), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject obj) {
                Gson gson = new Gson();
                GetBankNameBean bean = gson.fromJson(obj.toString(), GetBankNameBean.class);
                // A code of 1 means the lookup returned the bank; any other code shows the
                // server's message and keeps the user on this screen.
                if (bean.getCode() == 1) {
                    // The name and number are read again from the fields when the reply arrives,
                    // so these extras hold whatever the fields contain at that moment.
                    startActivity(new Intent(AddBankCardOneActivity.this, AddBankCardTwoActivity.class)
                            .putExtra("RealName", addBankCardOneNameEt.getText().toString().trim())
                            .putExtra("BankNo", addBankCardOneBankNoEt.getText().toString().trim())
                            .putExtra("BankName", bean.getData().getBankName())
                            .putExtra("BankCode", bean.getData().getBankCode())
                    );
                } else {
                    showToast(bean.getMsg());
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("获取银行卡名称失败");
            }

        });
    }


    /**
     * Reads the cached login record; a flag other than "0" or "1" leaves the name field editable
     * and shows no dialog.
     */
    private void checkIdentification() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        String isIdentification = loginBean.getIsIdentification();
        String realName = loginBean.getRealName();//真实姓名

        String isIdentification1 = loginBean.getIsIdentification();
        //未实名认证
        if (TextUtils.equals("0", isIdentification)) {
            showRealNameDialog();
        }
        //已经实名认证
        if (TextUtils.equals("1", isIdentification1)) {
            // The name field is filled from the login record and disabled, so the identified name
            // can't be edited here.
            addBankCardOneNameEt.setText(realName);
            addBankCardOneNameEt.setEnabled(false);
        }
    }

    /**
     * Both answers close the dialog and then call finishAllActivities; the confirming answer opens
     * CertificationActivity before that call.
     */
    private void showRealNameDialog() {
        final CancelSetPassWordDialog dialog = new CancelSetPassWordDialog(this, 0, "添加银行卡需要实名认证，你还没有实名认证哦!");
        dialog.show();
        dialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doNo() {
                dialog.dismiss();
                ActivityNavigator.finishAllActivities(AddBankCardOneActivity.this);
            }

            @Override
            public void doYes() {
                dialog.dismiss();
                ActivityNavigator.openClass(AddBankCardOneActivity.this, CertificationActivity.class);
                ActivityNavigator.finishAllActivities(AddBankCardOneActivity.this);
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this); //监听键盘变化显示完整界面
        TopViewUtils.setTitle(top_title, "添加银行卡");
        TopViewUtils.initTopView(top_title);
    }

    @OnClick({R.id.add_bank_card_one_complete_btn})
    public void bkOnClick(View v) {
        // The base class gets the click first, then the id switch handles the complete button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_bank_card_one_complete_btn:
                //完成
                checkInput();
                break;
        }
    }


}
