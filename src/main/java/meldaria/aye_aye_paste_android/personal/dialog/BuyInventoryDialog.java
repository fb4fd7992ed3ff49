/*
 * Shows a purchase settlement breakdown from an InventorySettleBean in a sheet at the bottom of
 * the screen and reports the user's confirmation through ConfirmListener. setSettleData and
 * setListener must be called before the dialog starts, because onStart reads both to size the
 * window, choose the visible rows and format the amounts. Rows are first shown or hidden by
 * agentType, then again by whether each amount is positive. Cancel only dismisses; confirm calls
 * the listener, then dismisses.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.InventorySettleBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class BuyInventoryDialog extends DialogFragment {


    @BindView(R.id.vid_commodity_amount_rl)
    RelativeLayout mVidCommodityAmountRl;

    @BindView(R.id.vid_commodity_amount_tv)
    TextView mVidCommodityAmountTv;

    @BindView(R.id.vid_expand_amount_rl)
    RelativeLayout mVidExpandAmountRl;

    @BindView(R.id.vid_total_rl)
    RelativeLayout mVidTotalRl;
    @BindView(R.id.vid_deduct_amount_rl)
    RelativeLayout mVidDeductAmountRl;
    @BindView(R.id.vid_discount_amount_rl)
    RelativeLayout mVidDiscountAmountRl;
    @BindView(R.id.vid_coupon_amount_rl)
    RelativeLayout mVidCouponAmountRl;


    @BindView(R.id.vid_expand_amount_tv)
    TextView mVidExpandAmountTv;
    @BindView(R.id.vid_total_tv)
    TextView mVidTotalTv;
    @BindView(R.id.vid_deduct_amount_tv)
    TextView mVidDeductAmountTv;
    @BindView(R.id.vid_coupon_amount_tv)
    TextView mVidCouponAmountTv;
    @BindView(R.id.vid_discount_amount_tv)
    TextView mVidDiscountAmountTv;

    /**
     * While null, onStart leaves every row as the layout defines it.
     */
    private InventorySettleBean settleBean;
    private ConfirmListener listener;
    /**
     * Compared with equals when agentType is not 3, so it must be non-null in that case.
     */
    private String couponType;

    public void setSettleData(InventorySettleBean settleBean, String couponType) {
        this.settleBean = settleBean;
        this.couponType = couponType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_buy_inventory, container, false);
        ButterKnife.bind(this, view);
        // Requested in onCreateView, which runs before the dialog's content is set, since
        // requestFeature must come before any content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, which runs each time the fragment becomes visible, so the size, gravity
        // and amounts are applied again after returning to it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) ResourceUtils.getDimension(R.dimen.x660);

        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (settleBean != null) {
            if(settleBean.agentType == 3) {
                ViewUtils.setVisibility(false, mVidDeductAmountRl);
                ViewUtils.setVisibility(false,mVidTotalRl);

                ViewUtils.setVisibility(true, mVidCouponAmountRl);
                // Nothing to show without a coupon amount: confirm right away
                if (settleBean.totalCouponAmount <= 0) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
                ViewUtils.setVisibility(false, mVidCommodityAmountRl);
            } else{
                ViewUtils.setVisibility(true, mVidDeductAmountRl);
                ViewUtils.setVisibility(true,mVidTotalRl);

                ViewUtils.setVisibility(couponType.equals("AI_JIU_TIE"), mVidCouponAmountRl);
                ViewUtils.setVisibility(true, mVidCommodityAmountRl);
            }
            // These calls run after the branch above, so the commodity, deduct and coupon rows end
            // up visible only when their amounts are positive; the branch's lasting effect is on
            // the total row alone. Example: agentType 3 with deductAmount 5 still shows the deduct
            // row.
            ViewUtils.setVisibility(settleBean.totalCommodityAmount > 0, mVidCommodityAmountRl);
            // Text is set even when the row is hidden, so the amount is ready if the row later
            // shows.
            mVidCommodityAmountTv.setText(DevStringUtils.getFormatString("¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.totalCommodityAmount)));

            ViewUtils.setVisibility(settleBean.deductAmount > 0, mVidDeductAmountRl);
            // Deduct and coupon amounts are written with a leading minus sign, while commodity,
            // total, discount and expand amounts have none.
            mVidDeductAmountTv.setText(DevStringUtils.getFormatString("-¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.deductAmount)));

            ViewUtils.setVisibility(settleBean.totalCouponAmount > 0, mVidCouponAmountRl);
            mVidCouponAmountTv.setText(DevStringUtils.getFormatString("-¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.totalCouponAmount)));

            mVidTotalTv.setText(DevStringUtils.getFormatString("¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.payAmount)));

            // The discount row shows totalSubtractAmount with no minus sign.
            ViewUtils.setVisibility(settleBean.totalSubtractAmount > 0, mVidDiscountAmountRl);
            mVidDiscountAmountTv.setText(DevStringUtils.getFormatString("¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.totalSubtractAmount)));

            ViewUtils.setVisibility(settleBean.totalExpandAmount > 0, mVidExpandAmountRl);
            mVidExpandAmountTv.setText(DevStringUtils.getFormatString("¥%s",
                    PriceFormatUtils.retailFormatPrice(settleBean.totalExpandAmount)));
        }
    }

    @OnClick({R.id.vid_cancel_tv, R.id.vid_sure_tv})
    public void onViewClicked(View view) {
        // Both buttons dismiss the dialog, and only the confirm button notifies the listener
        // first.
        switch (view.getId()) {
            case R.id.vid_cancel_tv:
                dismiss();
                break;
            case R.id.vid_sure_tv:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
