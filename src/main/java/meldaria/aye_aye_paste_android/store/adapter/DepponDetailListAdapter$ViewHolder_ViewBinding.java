/*
 * Connects the row views of a DepponDetailListAdapter.ViewHolder to their layout ids and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class by its
 * name and runs its constructor, which fills the holder's fields once. unbind clears those fields
 * again and may run only once per binding.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DepponDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DepponDetailListAdapter.ViewHolder target;

    @UiThread
    public DepponDetailListAdapter$ViewHolder_ViewBinding(DepponDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated row or its view is not of the
        // given class, and the quoted field name appears in that error, so layout and holder must
        // change together.
        target.iddlSerialNumberTv = Utils.findRequiredViewAsType(source, R.id.iddl_serial_number_tv, "field 'iddlSerialNumberTv'", TextView.class);
        target.iddlLogisticCompanyTv = Utils.findRequiredViewAsType(source, R.id.iddl_logistic_company_tv, "field 'iddlLogisticCompanyTv'", TextView.class);
        target.iddlCopyBtn = Utils.findRequiredViewAsType(source, R.id.iddl_copy_btn, "field 'iddlCopyBtn'", Button.class);
        target.iddlLineTv = Utils.findRequiredViewAsType(source, R.id.iddl_line_tv, "field 'iddlLineTv'", TextView.class);
        target.iddlLookDepponBtn = Utils.findRequiredViewAsType(source, R.id.iddl_look_deppon_btn, "field 'iddlLookDepponBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepponDetailListAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iddlSerialNumberTv = null;
        target.iddlLogisticCompanyTv = null;
        target.iddlCopyBtn = null;
        target.iddlLineTv = null;
        target.iddlLookDepponBtn = null;
    }
}
