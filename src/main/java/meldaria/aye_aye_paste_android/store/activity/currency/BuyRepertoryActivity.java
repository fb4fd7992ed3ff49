/*
 * Lets the user choose how many boxes to buy and then places the purchase order. The amount lives
 * only in the EditText. The minus and plus buttons rewrite it within 1 to 9999, and a text watcher
 * enables or disables their icons to match. The confirm button runs validateAndBuy, which checks a
 * stored certification flag and the amount; a confirmation dialog then calls requestBuy. A
 * successful order opens BuyCurrencyDetailActivity with the new order number. A stored flag of "0"
 * or a reply code of 2 sends the user to certification instead.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.currency.BuySuccessBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BuyRepertoryActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.abr_iv)
    ImageView mAbrIv;

    @BindView(R.id.abr_tip_tv)
    TextView mAbrTipTv;

    @BindView(R.id.abr_subtract_iv)
    ImageView mAbrSubtractIv;

    @BindView(R.id.abr_subtract_fl)
    FrameLayout mAbrSubtractFl;

    @BindView(R.id.iaca_line_a)
    View mIacaLineA;

    @BindView(R.id.abr_et)
    EditText mAbrEt;

    @BindView(R.id.iaca_line_b)
    View mIacaLineB;

    @BindView(R.id.abr_add_iv)
    ImageView mAbrAddIv;

    @BindView(R.id.abr_add_fl)
    FrameLayout mAbrAddFl;

    @BindView(R.id.abr_buy_affirm_btn)
    Button mAbrBuyAffirmBtn;

    @BindView(R.id.abr_rl)
    RelativeLayout mAbrRl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_buy_repertory);
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initTopTitle();
        initView();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "购买艾艾贴");
        TopViewUtils.setBack(mTopTitle);
    }

    private void initView() {
        // The watcher keeps the minus and plus icons in step with whatever is typed, not only with
        // button taps.
        mAbrEt.addTextChangedListener(new AmountTextWatcher());
    }

    /**
     * The left button's handler is empty. The right button shows a progress dialog before calling
     * requestBuy, whose callbacks dismiss it on both failure and reply.
     */
    private void showBuyConfirmDialog(String text) {
        BaseDialog dialog = new BaseDialog(this, "是否确认购买" + text + "箱艾艾贴", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                showProgressDialog("购买中...");
                requestBuy(text);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * Offered in two cases: before ordering, when the stored flag is "0", and after a reply with
     * code 2. Its right button opens CertificationOneActivity.
     */
    private void showCertificationDialog() {
        BaseDialog dialog = new BaseDialog(this, "您还没有进行实名认证，请补全信息", "取消", "去认证", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openClass(BuyRepertoryActivity.this, CertificationOneActivity.class);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    private void validateAndBuy() {
        // The flag is read with an empty default, so only an explicit "0" blocks the purchase; a
        // missing value lets validation continue.
        if ("0".equals(SharedPreferencesUtils.getString("cur_is_certification", ""))) {
            showCertificationDialog();
            return;
        }

        String text = mAbrEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast("购买数量不能为空！");
            return;
        }

        // Amounts outside 1 to 9999 are rejected. For example, "0" and "10000" both show the same
        // toast, while "9999" passes.
        if (Integer.parseInt(text) < 1) {
            showToast("请输入正确数字!");
            return;
        }
        if (Integer.parseInt(text) > 9999) {
            showToast("请输入正确数字!");
            return;
        }
        // The raw text, not the parsed number, is passed on. It is what the dialog shows and what
        // requestBuy sends, so "007" goes out as typed.
        showBuyConfirmDialog(text);
    }


    @OnClick({R.id.abr_subtract_fl, R.id.abr_add_fl, R.id.abr_buy_affirm_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.abr_subtract_fl:
                //减去
                try {
                    // An empty field is left alone rather than treated as zero.
                    if (TextUtils.isEmpty(mAbrEt.getText().toString())) {
                        return;
                    }
                    int text = Integer.valueOf(mAbrEt.getText().toString());
                    // Decrements only while the value is above 1, so "2" becomes "1" and "1" shows
                    // a toast instead.
                    if (text > 1) {
                        mAbrEt.setText(text - 1 + "");
                        // Moves the cursor to the end of the rewritten text.
                        mAbrEt.setSelection(mAbrEt.getText().toString().length());
                    } else {
                        ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.abr_add_fl:
                //添加
                try {
                    if (TextUtils.isEmpty(mAbrEt.getText().toString())) {
                        return;
                    }
                    // Stops silently at 9999, the same upper bound that validateAndBuy enforces.
                    // So "9998" becomes "9999", and a further tap does nothing.
                    if (Integer.valueOf(mAbrEt.getText().toString()) >= 9999) {
                        return;
                    }
                    int text = Integer.valueOf(mAbrEt.getText().toString());
                    mAbrEt.setText((text + 1) + "");
                    mAbrEt.setSelection(mAbrEt.getText().toString().length());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.abr_buy_affirm_btn:
                //确定
                if (ClickUtils.isFastDoubleClick(R.id.abr_buy_affirm_btn)) {
                    return;
                }
                validateAndBuy();
                break;
            default:
                break;
        }
    }

    private void requestBuy(String amount) {
        // The amount is sent as the string the user entered.
        HttpRequest2 request2 = ApiRequests.createBuyOrderRequest(UserLoginManager.INSTANCE.loginBean.getUserID(), amount);
        HttpRequest.postJsonAction(request2, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A transport failure only closes the progress dialog; no message is shown.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                DevLogger.e(TAG + result.toString());
                MessageCode code = MessageCode.parse(result.toString());
                // The progress dialog is closed on every reply, before the outcome is handled.
                dismissProgressDialog();
                if (code.isSuccess()) {
                    Gson gson = new Gson();
                    BuySuccessBean buySuccessBean = gson.fromJson(result.toString(), BuySuccessBean.class);
                    // The detail screen loads the order from "buyOrderNo", which is taken from the
                    // first item of the reply's data list.
                    startActivity(new Intent(BuyRepertoryActivity.this, BuyCurrencyDetailActivity.class)
                            .putExtra("my_sell_info", (Serializable) buySuccessBean.getData())
                            .putExtra("type", 1)
                            .putExtra("buyOrderNo", buySuccessBean.getData().get(0).getBuyOrderNo()));
                    OpenLeft();
                    ActivityNavigator.finishActivitiesOf(BuyRepertoryActivity.class);
                } else if (code.getCode() == 2) {
                    showCertificationDialog();
                } else {
                    showToast(code.getMsg());
                }
            }
        });

    }

    private class AmountTextWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text skips the update and leaves both icons as they were.
            if (!"".equals(editable.toString())) {
                int value = Integer.parseInt(editable.toString());
                // Examples: "1" greys out and disables minus while plus stays active; "9999"
                // enables minus and disables plus; "50" enables both.
                if (value > 1) {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_reduce));
                    mAbrSubtractIv.setEnabled(true);
                } else {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_reduce_disable));
                    mAbrSubtractIv.setEnabled(false);
                }
                if (value >= 9999) {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_add_disable));
                    mAbrAddIv.setEnabled(false);
                } else {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_add));
                    mAbrAddIv.setEnabled(true);
                }
            }
            super.afterTextChanged(editable);
        }
    }
}
