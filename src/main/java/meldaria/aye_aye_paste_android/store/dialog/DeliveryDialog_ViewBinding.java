/*
 * Finds the delivery dialog's twelve views by id and stores each one, cast to its declared type,
 * on the dialog's matching field. The first constructor searches the dialog window's decor view,
 * and the second accepts any root view that contains those ids. unbind nulls all twelve fields and
 * throws IllegalStateException if it is called again, so each binding can be released only once.
 * No listeners are attached here, because the dialog wires its own buttons after binding.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DeliveryDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; it is set to null in unbind to mark the binding as released.
     */
    private DeliveryDialog target;

    @UiThread
    public DeliveryDialog_ViewBinding(DeliveryDialog target) {
        // Requires the dialog's window to exist, since the search starts from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryDialog_ViewBinding(DeliveryDialog target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup fail with this description instead of
        // storing null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvRepertoryTip = Utils.findRequiredViewAsType(source, R.id.tv_repertory_tip, "field 'tvRepertoryTip'", TextView.class);
        target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
        target.tvDeliverTip = Utils.findRequiredViewAsType(source, R.id.tv_deliver_tip, "field 'tvDeliverTip'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rlProductInfo = Utils.findRequiredViewAsType(source, R.id.rl_product_info, "field 'rlProductInfo'", RelativeLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryDialog target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a dialog that
        // is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the dialog stop holding its views once the binding is
        // released.
        target.tvTitle = null;
        target.tvTitleLine = null;
        target.iv = null;
        target.tvProductName = null;
        target.tvRepertoryTip = null;
        target.tvRepertory = null;
        target.tvDeliverTip = null;
        target.tvCount = null;
        target.rlProductInfo = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.llBottom = null;
    }
}
