/*
 * Bottom-anchored dialog that lets the user apply a deduction to an order or decline it, then
 * submits the choice. The mode is fixed by bloatFund. When it is positive, bloatFund is offered
 * and the decline row is hidden; otherwise deductibleDed is offered. The choice lives in the
 * selected state of the two icons, and each change recomputes payAmount and the displayed total.
 * Confirm sends flag 1 (use) or 2 (decline) with the mode. On success it reports payAmount and the
 * response data to the callback, posts event 121, and dismisses.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.HtmlUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.toast.ToastUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

public class DeductionAmountDialog extends Dialog implements View.OnClickListener {
    /**
     * The amount both deductions are subtracted from.
     */
    private double orderMoney;
    /**
     * Not passed in. It is set only by upDateUse or upDateUseDeductibleDed and is the amount
     * handed to the callback.
     */
    private double payAmount;
    private double deductibleDed;
    private DeductionCallback callback;
    /**
     * A value above zero selects the fund mode for the display and for the request's third
     * argument.
     */
    private double bloatFund;
    private int orderId;
    @BindView(R.id.dda_parent_rl)
    RelativeLayout mDdaParentRl;
    @BindView(R.id.dda_title_tv)
    TextView mDdaTitleTv;
    @BindView(R.id.dda_use_iv)
    ImageView mDdaUseIv;
    @BindView(R.id.dda_tip_tv)
    TextView mDdaTipTv;
    @BindView(R.id.dda_nonuse_iv)
    ImageView mDdaNonuseIv;
    @BindView(R.id.dda_use_ll)
    LinearLayout mDdaUseLl;
    @BindView(R.id.dda_use_tv)
    TextView mDdaUseTv;
    @BindView(R.id.dda_nonuse_ll)
    LinearLayout mDdaNonuseLl;
    @BindView(R.id.dda_nonuse_tv)
    TextView mDdaNonuseTv;
    @BindView(R.id.dda_amount_ll)
    LinearLayout mDdaAmountLl;
    @BindView(R.id.dda_amount_tv)
    TextView mDdaAmountTv;
    @BindView(R.id.dda_cancel_tv)
    TextView mDdaCancelTv;
    @BindView(R.id.dda_confirm_tv)
    TextView mDdaConfirmTv;
    @BindView(R.id.dda_pay_type_ll)
    LinearLayout mDdaPayTypeLl;

    public DeductionAmountDialog(Activity context, double orderMoney, double deductibleDed, double bloatFund, int orderId,
                                 DeductionCallback callback) {
        super(context, R.style.ExitDialog);
        this.orderId = orderId;
        this.orderMoney = orderMoney;
        this.deductibleDed = deductibleDed;
        this.bloatFund = bloatFund;
        this.callback = callback;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deduction_amount);
        ButterKnife.bind(this);
        initViewData();
        initWindow();
    }

    private void initViewData() {
        // The dialog opens with "use" selected, so the first total already has the deduction
        // subtracted.
        mDdaUseIv.setSelected(true);
        mDdaUseTv.setTextColor(UiUtils.getColor(mDdaUseIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
        // For example, orderMoney 100 and bloatFund 20 display a total of 80.
        if (bloatFund > 0) {
            upDateUse(true);
        } else {
            upDateUseDeductibleDed(true);
        }
        if (bloatFund > 0) {
            mDdaTipTv.setText("该订单可使用膨胀金");
            // In fund mode the decline row is hidden.
            mDdaNonuseLl.setVisibility(View.GONE);
        }
    }

    private void initWindow() {
        // The dialog window is made full-screen before its position and size are set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            // The content behind is dimmed to 0.3, and the window spans the full width at the
            // bottom edge. If applying the attributes throws, the window keeps its previous
            // settings.
            attributes.dimAmount = 0.3f;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.x = 0;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        } catch (Exception e) {
        }
    }

    @OnClick({2131364348, 2131364343, 2131364350, 2131364344, 2131364353, 2131364355, 2131364345, 2131364347})
    @Override
    public void onClick(View v) {
        // Dispatches on R.id values: parent and cancel close the dialog, the icons and labels
        // switch the choice, and confirm submits.
        switch (v.getId()) {
            case R.id.dda_parent_rl:
            case R.id.dda_cancel_tv:
                dismiss();
                break;
            case R.id.dda_use_iv:
            case R.id.dda_use_tv:
                // upDateNonUse(true) selects "use" and deselects the other row. The total is then
                // recomputed for the current mode.
                upDateNonUse(true);
                if (bloatFund > 0) {
                    upDateUse(true);
                } else {
                    upDateUseDeductibleDed(true);
                }
                break;
            case R.id.dda_nonuse_iv:
            case R.id.dda_nonuse_tv:
                upDateNonUse(false);
                if (bloatFund > 0) {
                    upDateUse(false);
                } else {
                    upDateUseDeductibleDed(false);
                }
                break;
            case R.id.dda_confirm_tv:
                // The flag follows the "use" icon: 1 when it is selected, 2 otherwise.
                if (mDdaUseIv.isSelected()) {
                    confirm(1);
                } else {
                    confirm(2);
                }
                break;
        }
    }

    private void upDateNonUse(boolean isUseDeductibleDed) {
        mDdaUseIv.setSelected(isUseDeductibleDed);
        mDdaUseTv.setTextColor(UiUtils.getColor(mDdaUseIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
        mDdaNonuseIv.setSelected(!isUseDeductibleDed);
        mDdaNonuseTv.setTextColor(UiUtils.getColor(mDdaNonuseIv.isSelected() ? R.color.c_29cda0 : R.color.c_999999));
    }

    /**
     * 提交是否使用抵扣金额，成功后回调并关闭
     */
    private void confirm(int flag) {
        // The third argument is 2 in fund mode and 1 otherwise. The request is asynchronous; on
        // network failure a toast is shown and the dialog stays open.
        HttpRequest.execute(ApiRequests.updateOrderAmount(orderId, flag, bloatFund > 0 ? 2 : 1), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                // A non-success result only shows its message, leaving the dialog open for another
                // try.
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // Without a callback, success neither posts the event nor dismisses.
                    if (callback != null) {
                        // Only applying deductibleDed waits for a retail token refresh. The
                        // callback then runs without checking the Boolean result.
                        if (flag == 1 && bloatFund <= 0) {
                            AppHelper.refreshRetailToken(new DevCallback<Boolean>() {
                                @Override
                                public void callback(Boolean jsonObject) {
                                    super.callback(jsonObject);
                                    // payAmount is read when this runs, so it reflects the last
                                    // selection.
                                    callback.onDeductionConfirmed(payAmount, resultCode.getData());
                                    EventBusUtils2.post(new EventMessage<>(121));
                                    dismiss();
                                }
                            });
                        } else {
                            callback.onDeductionConfirmed(payAmount, resultCode.getData());
                            EventBusUtils2.post(new EventMessage<>(121));
                            dismiss();
                        }
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void upDateUseDeductibleDed(boolean isUseDeductibleDed) {
        if (isUseDeductibleDed) {
            // For example, orderMoney 150 with deductibleDed 30 gives 120, or 150 when declined.
            // The label always shows the deductible amount.
            payAmount = orderMoney - deductibleDed;
        } else {
            payAmount = orderMoney;
        }
        mDdaUseTv.setText("使用，可抵扣金额：¥" + PriceFormatUtils.retailFormatPrice(deductibleDed));
        TextViewUtils.setHtmlText(mDdaAmountTv, "合计（含运费）：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(payAmount), "#E93E3E"));
    }

    /**
     * 使用膨胀金
     */
    private void upDateUse(boolean isUseDeductibleDed) {
        if (isUseDeductibleDed) {
            // For example, orderMoney 150 with bloatFund 50 gives 100, or 150 when declined.
            payAmount = orderMoney - bloatFund;
        } else {
            payAmount = orderMoney;
        }
        mDdaUseTv.setText("使用，可抵扣金额：¥" + PriceFormatUtils.retailFormatPrice(bloatFund));
        TextViewUtils.setHtmlText(mDdaAmountTv, "合计（含运费）：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(payAmount), "#E93E3E"));
    }

    public interface DeductionCallback {
        /**
         * amount receives payAmount, and orderId receives the response's data string, not the int
         * orderId sent in the request.
         */
        void onDeductionConfirmed(double amount, String orderId);
    }
}
