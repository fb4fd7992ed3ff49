/*
 * Assigns the three card-manager row TextViews (name, amount, price) to a VHBinding holder's
 * fields by id under the row view, and unbinds them by nulling those fields. The holder's
 * constructor calls ButterKnife.bind, which constructs this class.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PrepaidCardAndOnceCardManagerAdapter$VHBinding_ViewBinding implements Unbinder {
    private PrepaidCardAndOnceCardManagerAdapter.VHBinding target;

    @UiThread
    public PrepaidCardAndOnceCardManagerAdapter$VHBinding_ViewBinding(PrepaidCardAndOnceCardManagerAdapter.VHBinding target, View source) {
        this.target = target;
        // Each lookup throws if the row view lacks the id or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepaidCardAndOnceCardManagerAdapter.VHBinding target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.tvAmount = null;
        target.tvPrice = null;
    }
}
