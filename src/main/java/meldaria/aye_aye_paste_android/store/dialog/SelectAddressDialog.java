/*
 * Shows a dialog with three address tag choices and a cancel option. Picking a choice closes the
 * dialog first and then reports its tag number to the listener, while cancel only closes it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

/**
 * Asks which kind of address a picked address is before it is used: 1 the user's own, 2 a
 * dealer's, 3 a customer's.
 */
public class SelectAddressDialog extends Dialog {

    private OnAddressSelectListener listener;

    public SelectAddressDialog(Context context) {
        super(context, R.style.ExitDialog);
    }

    public void setListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address_tag);
        // Taps outside the dialog do not close it, so the user must pick a tag or press cancel.
        setCanceledOnTouchOutside(false);
        bindTag(R.id.dsat_self_tv, 1);
        bindTag(R.id.dsat_agent_tv, 2);
        bindTag(R.id.dsat_customer_tv, 3);
        findViewById(R.id.dsat_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindTag(int viewId, final int tag) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, and with no listener set a tap
                // just closes it with no result.
                dismiss();
                if (listener != null) {
                    listener.onClick(tag);
                }
            }
        });
    }

    public interface OnAddressSelectListener {
        void onClick(int addressTag);
    }
}
