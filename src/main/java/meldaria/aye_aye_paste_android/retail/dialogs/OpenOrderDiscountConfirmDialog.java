/*
 * Shows a discount summary (the rate, the price before and the price after) and reports
 * confirmation through a Boolean callback. The constructor stores the numbers. onCreate binds the
 * layout, and initViews formats the numbers and wires the buttons. setupWindow then docks the
 * window full-width at the bottom. Confirm sends true and closes; cancel only closes, so the
 * callback never receives false.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠确认
 */
public class OpenOrderDiscountConfirmDialog extends Dialog {

    @BindView(R.id.tv_discount) TextView tvDiscount;
    @BindView(R.id.tv_before) TextView tvBefore;
    @BindView(R.id.tv_after) TextView tvAfter;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    private double discountRate;
    private double originalPrice;
    private double extraAmount;

    private DevCallback<Boolean> confirmCallback;

    public OpenOrderDiscountConfirmDialog(@NotNull final Context context,
                                          double discountRate,
                                          double originalPrice,
                                          double extraAmount,
                                          DevCallback<Boolean> confirmCallback) {
        super(context, R.style.ExitDialog);

        this.discountRate = discountRate;
        this.originalPrice = originalPrice;
        this.extraAmount = extraAmount;
        this.confirmCallback = confirmCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_open_order_discount_confirm);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        this.initViews();
        this.setupWindow();
    }

    private void initViews() {
        // The rate is shown with one decimal in the English locale, so 8.5 gives "8.5" with a dot
        // separator whatever the device locale is.
        tvDiscount.setText(String.format(Locale.ENGLISH,"%.01f",discountRate));

        // Formats to two decimals, then strips a ".00" ending: 200.0 shows as "200", but 12.5
        // shows as "12.50".
        tvBefore.setText(String.format(Locale.ENGLISH,"%.02f",originalPrice).replace(".00",""));

        // The rate is on a ten-point scale: a rate of 8.5 on a price of 200 gives 200 * 0.85 =
        // 170.0, shown as "170".
        double afterPrice = originalPrice * (discountRate / 10);
        tvAfter.setText(String.format(Locale.ENGLISH,"%.02f",afterPrice).replace(".00",""));

        tvCancel.setOnClickListener(this::onCancelClick);
        tvSubmit.setOnClickListener(this::onConfirmClick);
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The callback fires before dismiss, so the caller acts while the dialog is still showing.
        confirmCallback.callback(true);
        dismiss();
    }

    private void setupWindow() {
        //设置窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            //背景透明度
            lp.dimAmount = 0.3f;
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }


}
