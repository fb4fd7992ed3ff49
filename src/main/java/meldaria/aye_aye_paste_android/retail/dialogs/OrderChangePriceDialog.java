/*
 * Asks for a new order price plus a remark and hands them back as a Pair through the callback.
 * initViews shows the current price and attaches a TextWatcher that trims the price entry, as the
 * user types, to one dot and two decimals. It also wires the buttons. Submit checks that the text
 * is non-empty, parses as a number and is at least 1, then calls back and dismisses.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 修改价格
 */
public class OrderChangePriceDialog extends Dialog {

    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.tv_cur_price) TextView tvCurPrice;

    @BindView(R.id.vid_price) EditText vidPrice;
    @BindView(R.id.vid_remark) EditText vidRemark;

    private double curPrice;
    private DevCallback<Pair<Double, String>> callback;

    public OrderChangePriceDialog(@NotNull Context context, double curPrice,
                                  DevCallback<Pair<Double, String>> callback) {
        super(context, R.style.ExitDialog);

        this.curPrice = curPrice;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_order_change_price);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        this.initViews();

        this.setupWindow();
    }

    private void initViews() {
        // Plain double concatenation, so a current price of 99.0 shows as "¥99.0".
        tvCurPrice.setText("¥" + curPrice);

        tvCancel.setOnClickListener(this::onCancelClick);

        vidPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each deletion below changes the editable and runs this method again on the
                // shorter text.
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                // A second dot after the first is removed by dropping the last character, which is
                // where a typed dot lands: "12.3." becomes "12.3".
                if (posDot > 0) { // 保证只有一个小数点
                    String c = temp.substring(posDot+1);
                    if (c.contains(".")){
                        editable.delete(temp.length()-1,temp.length());
                        return;
                    }
                }
                // 最多保留两位小数
                if (posDot >=0){
                    // Keeps two digits after the dot: "12.345" has posDot 2 and three decimals, so
                    // delete(5, 6) leaves "12.34".
                    if (temp.length()-posDot-1 > 2){
                        editable.delete(posDot+3,posDot+4);
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {

        if (DevStringUtils.isEmpty(vidPrice.getText().toString())) {
            ToastUtils.showShort("请输入修改价格");
            return;
        }

        // The float parse serves only as a format and range check; the value sent back comes from
        // Double.parseDouble.
        float price;
        try {
            price = Float.parseFloat(vidPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入修改价格");
            return;
        }

        // "0.5" is refused, while "1" and anything above it pass.
        if (price < 1) {
            ToastUtils.showShort("修改价格必须大于1");
            return;
        }

        // The first element is the new price and the second is the remark, which may be empty.
        callback.callback(new Pair(Double.parseDouble(vidPrice.getText().toString()),
                vidRemark.getText().toString()));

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
