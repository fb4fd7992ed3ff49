/*
 * Looks up the count, order number and order time views of one audit row and stores them in the
 * holder, then nulls them again on unbind, which may be called only once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ToAuditAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ToAuditAdapter.ViewHolder target;

    @UiThread
    public ToAuditAdapter$ViewHolder_ViewBinding(ToAuditAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or is not a TextView.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToAuditAdapter.ViewHolder target = this.target;
        // target is nulled right after this check, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
    }
}
