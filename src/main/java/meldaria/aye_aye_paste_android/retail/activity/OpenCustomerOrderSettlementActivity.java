/*
 * Shows a settlement screen for a customer order and lets the user pick a stored-value card before
 * submitting. onCreate reads the settlement figures and the request payload from the intent,
 * copies the figures' prepaid user id into the payload, and renders the amounts. Picking a card
 * writes the chosen id into the shared `cardBean`, re-queries the settlement with it, and
 * re-renders `orderResult`; if the query fails, the previous id is put back. Confirm posts the
 * same `cardBean`, so the submitted card is always the last one the server accepted.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.OpenOrderWechatQrCodeDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.CustomOrderResultResDTO;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ValuesCardDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.common.DevStringUtils;

import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class OpenCustomerOrderSettlementActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lay_select_value_card)
    View laySelectValueCard;
    @BindView(R.id.tv_value_name)
    TextView tvValueName;
    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.lay_value_pay)
    View layValuePay;
    @BindView(R.id.tv_value_pay)
    TextView tvValuePay;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the intent with a default of 0; passed to the card dialog and to the result
     * screen.
     */
    private int shopId;
    /**
     * Request payload shared by both requests. Its `prepaidUserId` is the only part this screen
     * changes.
     */
    private OpenCardBean cardBean;
    /**
     * Latest settlement figures. Replaced only after a successful query that parses to a non-null
     * object.
     */
    private CustomOrderResultResDTO orderResult;
    /**
     * Most recently opened card dialog, kept so the query callback can close it after a successful
     * re-settlement.
     */
    private ValuesCardDialog valuesCardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_customer_order_settlement);
        ButterKnife.bind(this);
        // Both extras are required, because the next lines dereference them without a null check.
        orderResult = (CustomOrderResultResDTO) getIntent().getSerializableExtra("data");

        cardBean = (OpenCardBean) getIntent().getSerializableExtra("upload_data");

        // Starts the payload with the card the initial settlement used, so submitting without
        // picking a card sends that card.
        cardBean.prepaidUserId = orderResult.prepaidUserId;
        shopId = getIntent().getIntExtra("shopId", 0);
        setupTitle();
        initView();
        updateOrderViews(orderResult);
    }

    private void submitOrder() {
        // Sends whichever `prepaidUserId` is in `cardBean` at click time, which is the last one
        // confirmed by `queryOrderResult`.
        HttpRequest.postJsonAction(ApiRequests.submitOpenCardJson(cardBean), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                dismissProgressDialog();
                // The response arrives asynchronously, so UI work is skipped once the activity is
                // finishing.
                if (!ActivityUtils.isFinishing(OpenCustomerOrderSettlementActivity.this)) {
                    ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                    if (resultCode.isSuccess()) {
                        OpenStandardRspBean bean = JsonUtils.fromJson(resultCode.getData(), OpenStandardRspBean.class);
                        RetailNavigator.openOrderResult(OpenCustomerOrderSettlementActivity.this, 1, shopId, resultCode.getData(), bean);
                        //结束开单页面
                        ActivityUtils.getManager().finishActivity(OpenCustomerOrderSettlementActivity.class);
                        ActivityUtils.getManager().finishActivity(OpenHandOrderActivity.class);
                    } else {
                        showToast(resultCode.getMessage());
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                if (!ActivityUtils.isFinishing(OpenCustomerOrderSettlementActivity.this)) {
                    showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * The English locale forces a dot decimal separator and two decimals, e.g. 12.5 gives "12.50"
     * and 3 gives "3.00".
     */
    private String formatMoney(double varities) {
        return String.format(Locale.ENGLISH, "%.02f", varities);
    }

    /**
     * Hides the charged and prepaid rows when their amount is null or not positive; for example,
     * `amountCharged` 0 hides the row.
     */
    private void updateOrderViews(CustomOrderResultResDTO data) {
        //备注
        tvRemark.setText(DevStringUtils.isEmpty(data.remark) ? "非标准服务订单" : data.remark);
        //储值卡
        laySelectValueCard.setVisibility(data.isAvailablePrepaidCard ? View.VISIBLE : View.GONE);
        tvValueName.setText(DevStringUtils.isEmpty(data.cardName) ? "选择储值卡" : data.cardName);
        // The accent colour flags that no card is chosen yet; the dark colour is used once a card
        // name exists.
        tvValueName.setTextColor(Color.parseColor(DevStringUtils.isEmpty(data.cardName) ? "#ff5001" : "#333333"));

        if (data.amountCharged != null && data.amountCharged > 0) {
            layPayMoney.setVisibility(View.VISIBLE);
            tvPayMoney.setText("¥" + formatMoney(data.amountCharged));
        } else
            layPayMoney.setVisibility(View.GONE);

        if (data.prepaidPayAmount != null && data.prepaidPayAmount > 0) {
            layValuePay.setVisibility(View.VISIBLE);
            // The prepaid deduction gets a leading minus, e.g. 20.0 shows "-¥20.00".
            tvValuePay.setText("-¥" + formatMoney(data.prepaidPayAmount));
        } else
            layValuePay.setVisibility(View.GONE);

        // A null `payAmount` shows "¥0" with no decimals; otherwise, e.g. 45.5 shows "¥45.50".
        // Both total fields always show the same value.
        tvAll.setText("¥" + (data.payAmount == null ? 0 : formatMoney(data.payAmount)));
        tvNeedPay.setText("¥" + (data.payAmount == null ? 0 : formatMoney(data.payAmount)));
    }

    private void initView() {

        laySelectValueCard.setOnClickListener(v -> showValuesCardDialog(new DevClickCallback<Integer>() {
            @Override
            public void onClick(Integer prepaidUserId) {
                super.onClick(prepaidUserId);
                //等待接口返回数据
                Integer lastId = cardBean.prepaidUserId;
                // Set before querying because `queryOrderResult` builds its request from
                // `cardBean`.
                cardBean.prepaidUserId = prepaidUserId;
                queryOrderResult(new DevCallback<Boolean>() {
                    @Override
                    public void callback(Boolean isOk) {
                        super.callback(isOk);
                        // The dialog stays open on failure so the user can pick another card.
                        if (isOk) {
                            if (valuesCardDialog != null)
                                valuesCardDialog.dismiss();
                        } else {
                            //恢复以前的
                            cardBean.prepaidUserId = lastId;
                        }
                    }
                });
            }
        }));

        tvConfirm.setOnClickListener(v -> submitOrder());
    }

    private void setupTitle() {
        TopViewUtils.setTitle(mTopTitle, "结算页");
        mTopTitle.hideLineSum();
        TopViewUtils.applyTopViewStyle(mTopTitle);
    }

    /**
     * Re-settles the order with the current `cardBean` and reports success to `callback`. A
     * finishing activity or a network failure both report false, so the caller's rollback also
     * runs in those cases.
     */
    private void queryOrderResult(DevCallback<Boolean> callback) {
        showProgressDialog("正在加载中...", false);
        HttpRequest.postJsonAction(ApiRequests.settleNonStandardOrder(cardBean), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                dismissProgressDialog();
                if (!ActivityUtils.isFinishing(OpenCustomerOrderSettlementActivity.this)) {
                    ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                    // The callback runs before the views refresh, so the dialog closes (or the id
                    // is restored) first.
                    callback.callback(resultCode.isSuccess());
                    if (resultCode.isSuccess()) {
                        Gson gson = new Gson();
                        CustomOrderResultResDTO dto = gson.fromJson(resultCode.getData(), CustomOrderResultResDTO.class);
                        // If the data does not parse to an object, the old figures stay on screen.
                        if (dto != null) {
                            orderResult = dto;
                            updateOrderViews(orderResult);
                        }
                    } else {
                        // This one response code opens a QR-code dialog built from the response
                        // data instead of a toast.
                        if (resultCode.getCode().equals("R0013")) {
                            new OpenOrderWechatQrCodeDialog(OpenCustomerOrderSettlementActivity.this, resultCode.getData()).show();
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    }
                    dismissProgressDialog();
                } else {
                    callback.callback(false);
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                // A network failure reports false without a toast, so the only visible effect is
                // the restored card id.
                callback.callback(false);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The dialog gets the customer mobile and the currently selected prepaid id, plus `shopId` and
     * `userId`. Each call replaces `valuesCardDialog`, so only the newest dialog is dismissed on
     * success.
     */
    private void showValuesCardDialog(DevClickCallback<Integer> callback) {
        OpenCardResult result = new OpenCardResult();
        result.mobile = cardBean.mobile;
        result.prepaidUserId = cardBean.prepaidUserId;
        valuesCardDialog = new ValuesCardDialog();
        //这里是要上传信息给弹窗
        valuesCardDialog.setData(shopId, result, cardBean.userId, callback);
        valuesCardDialog.show(getSupportFragmentManager(), "valuesCard");
    }

}
