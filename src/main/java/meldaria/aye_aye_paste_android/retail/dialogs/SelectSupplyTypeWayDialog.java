/*
 * Centered dialog that asks whether supply comes from the shipper or the platform and reports the
 * choice as an int through SupplyTypeCallback. onCreate sets the layout and binds the views, then
 * sets the starting choice, the listeners and the window style, in that order. The two option
 * views are kept as a pair in which exactly one is selected.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 选择供货方式
 */
public class SelectSupplyTypeWayDialog extends Dialog {

    @BindView(R.id.dssw_shipper_supply_tv)
    TextView mDsswShipperSupplyTv;
    @BindView(R.id.dssw_platform_supply_tv)
    TextView mDsswPlatformSupplyTv;
    @BindView(R.id.dssw_confirm_tv)
    TextView mDsswConfirmTv;
    @BindView(R.id.dssw_cancel_tv)
    ImageView mDsswCancelTv;
    /**
     * May be null; confirm then only dismisses.
     */
    private SupplyTypeCallback callback;
    private Context mContext;

    /**
     * @param context  上下文
     * @param callback 选择供货方式的回调
     */
    public SelectSupplyTypeWayDialog(Context context, SupplyTypeCallback callback) {
        super(context, R.style.ExitDialog);
        this.mContext = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, which searches the window's views.
        setContentView(R.layout.dialog_select_supply_way);
        ButterKnife.bind(this);
        // Touches outside the dialog do not close it; the confirm and cancel views do.
        setCanceledOnTouchOutside(false);
        initSelection();
        bindListeners();
        setupWindow();
    }

    /**
     * 初始化选择
     */
    private void initSelection() {
        // Shipper supply is the default, and the click handlers rely on exactly one view being
        // selected here.
        mDsswShipperSupplyTv.setSelected(true);
        mDsswPlatformSupplyTv.setSelected(false);
    }

    /**
     * 为按钮设置事件监听
     */
    private void bindListeners() {
        mDsswShipperSupplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views are flipped, so tapping either one, even the selected one, swaps the
                // choice. Example: shipper is selected, tapping shipper selects platform.
                mDsswShipperSupplyTv.setSelected(!mDsswShipperSupplyTv.isSelected());
                mDsswPlatformSupplyTv.setSelected(!mDsswPlatformSupplyTv.isSelected());
            }
        });
        mDsswPlatformSupplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDsswPlatformSupplyTv.setSelected(!mDsswPlatformSupplyTv.isSelected());
                mDsswShipperSupplyTv.setSelected(!mDsswShipperSupplyTv.isSelected());
            }
        });
        mDsswConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Shipper selected sends 1 and platform sends 0, matching the codes in
                    // SupplyTypeCallback.
                    if (mDsswShipperSupplyTv.isSelected()) {
                        callback.confirm(1);
                    } else {
                        callback.confirm(0);
                    }
                }
                // Dismisses whether or not a callback was set.
                SelectSupplyTypeWayDialog.this.dismiss();
            }
        });
        mDsswCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSupplyTypeWayDialog.this.dismiss();
            }
        });
    }

    /**
     * 设置窗体样式
     */
    private void setupWindow() {
        // FLAG_FULLSCREEN hides the status bar while the dialog shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        try {

            // Dims the content behind to 0.3, fills the width and centers the window.
            wl.dimAmount = (float) 0.3;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.x = 0;
            wl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
            window.setAttributes(wl);
        } catch (Exception e) {
        }
    }

    public interface SupplyTypeCallback {
        /**
         * @param type 选择供货的方式 1：商家供货 0：平台供货
         */
        void confirm(int type);
    }

}
