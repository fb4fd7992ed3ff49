/*
 * Shows a dialog with two checkboxes labelled with the counts of ordinary and new-retail goods;
 * exactly one box is checked at a time. On confirm it passes the chosen type, 1 or 2, to the
 * caller's listener and closes. onCreate sets the layout, binds the views, preselects the ordinary
 * type and then attaches the click handlers.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SettleDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_common)
    CheckBox mCbCommon;
    @BindView(R.id.cb_retail)
    CheckBox mCbRetail;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * These values are what updateCheckBoxes compares against and what confirm receives.
     */
    public static int TYPE_COMMON = 1;
    public static int TYPE_RETAIL = 2;
    private Context mContext;
    private int commonCount,retailCount;
    /**
     * Zero until initData runs in onCreate, after which it holds only TYPE_COMMON or TYPE_RETAIL.
     */
    private int selectedType;

    private OnConfirmListener listener;

    public SettleDialog(Context context,int commonCount,int retailCount, OnConfirmListener listener) {
        super(context, R.style.ExitDialog);
        mContext = context;
        this.commonCount=commonCount;
        this.retailCount=retailCount;
        this.listener=listener;
    }

    private void setListener() {

        mCbCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on either box flips the selection, whichever box was tapped. For example,
                // with selectedType 1, tapping the ordinary box gives 2. updateCheckBoxes then
                // overrides the checkbox's own toggle, so the tapped box ends up unchecked.
                selectedType=selectedType==TYPE_RETAIL?TYPE_COMMON:TYPE_RETAIL;
                updateCheckBoxes();
            }
        });

        mCbRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedType=selectedType==TYPE_RETAIL?TYPE_COMMON:TYPE_RETAIL;
                updateCheckBoxes();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the type as it stands when confirm is tapped, which is 1 if the user
                // changed nothing.
                listener.confirm(selectedType);
                dismiss();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {
        selectedType=TYPE_COMMON;
        // Runs before the listeners are attached, so the initial check state is set without going
        // through the toggle handlers.
        updateCheckBoxes();
        mCbCommon.setText("普通商品("+commonCount+"件)");
        mCbRetail.setText("新零售商品("+retailCount+"件)");
    }

    private void updateCheckBoxes(){
        // Sets both boxes from the single selectedType, so they can never be checked or unchecked
        // together.
        mCbCommon.setChecked(selectedType==TYPE_COMMON?true:false);
        mCbRetail.setChecked(selectedType==TYPE_RETAIL?true:false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settle);
        // Must follow setContentView, because binding looks the views up in the window's content.
        ButterKnife.bind(this);
        // Taps outside the dialog do not close it; only the two buttons do.
        setCanceledOnTouchOutside(false);
        initData();
        setListener();
    }


    /**
     * Called once per confirm tap, just before the dialog dismisses itself.
     */
    public interface OnConfirmListener {
        public void confirm(int selectedType);
    }

}
