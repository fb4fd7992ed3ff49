/*
 * Shows the payment-code screen for one order in a bottom dialog and reports a completed payment
 * through a DevCallback<Boolean>. setOrderInfo must be called before the view is created, because
 * onViewCreated builds an OpenStandardRspBean from those fields. That bean is passed as JSON under
 * the "data" argument to an embedded OpenOrderResultImplFragment, which is added into
 * layContainer. Either the child's result callback or a confirmed offline payment sends true to
 * the callback and dismisses the dialog; the close icon dismisses without calling it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.activity.OpenOrderResultActivity;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.fragments.OpenOrderResultImplFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import dev.utils.app.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public class XunaiPayCodeDialog extends DialogFragment {

    @BindView(R.id.vid_close)
    ImageView vid_close;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.tv_pay_offline)
    TextView tvPayOffline;

    /**
     * Copied into the child's request bean by initView; stays zero or null until setOrderInfo is
     * called.
     */
    private int orderId;
    private String orderCode;
    private int payOrderType;
    private OpenOrderResultImplFragment payCodeFragment;
    /**
     * Optional, and only ever called with true; each call is guarded by a null check.
     */
    private DevCallback<Boolean> callback;

    public void setCallback(DevCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void setOrderInfo(int orderId, String orderCode, int payOrderType){
        this.orderId = orderId;
        this.orderCode = orderCode;
        this.payOrderType = payOrderType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_xunai_pay_code, container, false);
        ButterKnife.bind(this, view);
        // Requesting no title has to happen before the dialog receives its content, which
        // DialogFragment attaches after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart() has shown the dialog, so these attributes replace the
        // window defaults: anchored to the bottom, full width, with the MyDialog animations.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dialog takes 80% of ScreenUtils.getScreenHeight(), truncated by the int cast. For example, 2001 gives
        // 1600.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own drawing visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(dw);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        payCodeFragment = new OpenOrderResultImplFragment();
        OpenStandardRspBean rspBean = new OpenStandardRspBean();
        rspBean.orderId = orderId;
        rspBean.orderCode = orderCode;
        rspBean.payOrderType = payOrderType;
        // The embedded screen gets payType -1; onPayOfflineClick computes its own pay type from
        // payOrderType instead.
        rspBean.payType = -1;
        Bundle bundle = new Bundle();
        // The bean travels as a JSON string under the "data" key, so the key and bean fields must
        // stay in step with what OpenOrderResultImplFragment reads.
        bundle.putString("data", JsonUtils.toJson(rspBean));
        payCodeFragment.setArguments(bundle);
        payCodeFragment.setResultCallback(new DevCallback<String>() {
            @Override
            public void callback(String value) {
                // Any result string from the child counts as success: the value is ignored, the
                // outer callback gets true first, and then the dialog closes.
                super.callback(value);
                if (callback != null) {
                    callback.callback(true);
                }
                dismiss();
            }
        });
        // Added through this dialog's child FragmentManager, so the payment fragment's lifecycle
        // is tied to the dialog.
        FragmentUtils.add(getChildFragmentManager(), payCodeFragment, layContainer.getId());
        vid_close.setOnClickListener(v -> onCloseClick(v));
        // The lambda captures the same rspBean that was sent to the child, so the offline path
        // uses the identical orderCode and payOrderType.
        tvPayOffline.setOnClickListener(v -> onPayOfflineClick(rspBean, v));
    }

    private void onCloseClick(View v) {
        // Closing here reports nothing to callback.
        dismiss();
    }

    private void onPayOfflineClick(OpenStandardRspBean rspBean, View v) {
        // Maps payOrderType to the pay type sent for offline confirmation: 2 gives 6, 3 gives 2, 4
        // gives 3, 5 gives 4, 6 gives 5, and any other value keeps 1. For example, payOrderType 4
        // sends payType 3.
        int payType = 1;
        switch (rspBean.payOrderType) {
            case 2:
                payType = 6;
                break;
            case 3:
                payType = 2;
                break;
            case 4:
                payType = 3;
                break;
            case 5:
                payType = 4;
                break;
            case 6:
                payType = 5;
                break;
            default:
                break;
        }
        // The confirmation flow reports back through PayResultCallback, which holds a reference to
        // this dialog.
        OpenOrderResultActivity.showOfflinePayConfirm(requireContext(), rspBean.orderCode, payType, new PayResultCallback(this));
    }

    /**
     * As an inner class it reads the outer callback field when the result arrives, so a
     * setCallback made after the confirmation opened is still honoured.
     */
    class PayResultCallback extends DevCallback<Boolean> {
        final XunaiPayCodeDialog dialog;

        PayResultCallback(XunaiPayCodeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void callback(Boolean value) {
            super.callback(value);
            // Only a true result closes the dialog and then reports success; false leaves the
            // dialog open and reports nothing.
            if (value) {
                dialog.dismiss();
                if (callback != null) {
                    callback.callback(true);
                }
            }
        }
    }
}
