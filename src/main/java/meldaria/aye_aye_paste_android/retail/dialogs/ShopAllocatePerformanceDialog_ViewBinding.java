/*
 * Generated ButterKnife binding for ShopAllocatePerformanceDialog. The constructor finds each of
 * the fourteen required views in the fragment's root view and writes them into the fragment's
 * package-visible fields, and unbind clears the same fields. No click listeners are set here; the
 * fragment attaches its own in onViewCreated.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopAllocatePerformanceDialog_ViewBinding implements Unbinder {
    /**
     * Receives the root view inflated in onCreateView. Each typed lookup throws if its id is
     * missing or the view is of another class, so a layout change shows up at bind time rather
     * than later.
     */
    @UiThread
    public ShopAllocatePerformanceDialog_ViewBinding(ShopAllocatePerformanceDialog allocatePerformanceDialog, View source) {
        this.target = allocatePerformanceDialog;
        allocatePerformanceDialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        allocatePerformanceDialog.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle
                , "field 'tvSubtitle'", TextView.class);
        allocatePerformanceDialog.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close,
                "field 'tvClose'", TextView.class);
        allocatePerformanceDialog.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order,
                "field 'rvOrder'", RecyclerView.class);
        allocatePerformanceDialog.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more,
                "field 'tvMore'", TextView.class);
        allocatePerformanceDialog.layClerk = Utils.findRequiredViewAsType(source, R.id.lay_clerk,
                "field 'layClerk'", LinearLayout.class);
        allocatePerformanceDialog.rvClerk = Utils.findRequiredViewAsType(source, R.id.rv_clerk,
                "field 'rvClerk'", RecyclerView.class);
        allocatePerformanceDialog.laySelect = Utils.findRequiredViewAsType(source, R.id
                .lay_select, "field 'laySelect'", LinearLayout.class);
        allocatePerformanceDialog.tvSelectClerk = Utils.findRequiredViewAsType(source, R.id
                .tv_select_clerk, "field 'tvSelectClerk'", TextView.class);
        allocatePerformanceDialog.tvAdj = Utils.findRequiredViewAsType(source, R.id.tv_adj,
                "field 'tvAdj'", TextView.class);
        allocatePerformanceDialog.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit,
                "field 'tvSubmit'", TextView.class);
        // laySubmit is declared as a plain View in the fragment, so an untyped lookup is enough
        // and a view of any class satisfies it.
        allocatePerformanceDialog.laySubmit = Utils.findRequiredView(source, R.id.lay_submit,
                "field 'laySubmit'");
        allocatePerformanceDialog.tvClerkTitle = Utils.findRequiredViewAsType(source, R.id
                .tv_clerk_title, "field 'tvClerkTitle'", TextView.class);
        allocatePerformanceDialog.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id
                .tv_select_title, "field 'tvSelectTitle'", TextView.class);
    }

    private ShopAllocatePerformanceDialog target;

    /**
     * Clears target first and then every field the constructor set, so code that reads these
     * fields after unbind sees null. A second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopAllocatePerformanceDialog allocatePerformanceDialog = this.target;
        if (allocatePerformanceDialog != null) {
            this.target = null;
            allocatePerformanceDialog.tvTitle = null;
            allocatePerformanceDialog.tvSubtitle = null;
            allocatePerformanceDialog.tvClose = null;
            allocatePerformanceDialog.rvOrder = null;
            allocatePerformanceDialog.tvMore = null;
            allocatePerformanceDialog.layClerk = null;
            allocatePerformanceDialog.rvClerk = null;
            allocatePerformanceDialog.laySelect = null;
            allocatePerformanceDialog.tvSelectClerk = null;
            allocatePerformanceDialog.tvAdj = null;
            allocatePerformanceDialog.tvSubmit = null;
            allocatePerformanceDialog.laySubmit = null;
            allocatePerformanceDialog.tvClerkTitle = null;
            allocatePerformanceDialog.tvSelectTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
