/*
 * Looks up the recommended-project dialog's four views by id, assigns them to its fields and
 * clears those fields on unbind. Binding from the decor view needs the layout inflated first,
 * which onCreate does before it calls ButterKnife.bind.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectedRecommendProjectDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so that a repeated unbind can be detected.
     */
    private SelectedRecommendProjectDialog target;

    @UiThread
    public SelectedRecommendProjectDialog_ViewBinding(SelectedRecommendProjectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedRecommendProjectDialog_ViewBinding(SelectedRecommendProjectDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.mDsrpCancelTv = Utils.findRequiredViewAsType(source, R.id.dsrp_cancel_tv, "field 'mDsrpCancelTv'", TextView.class);
        target.mDsrpRl = Utils.findRequiredViewAsType(source, R.id.dsrp_rl, "field 'mDsrpRl'", RelativeLayout.class);
        target.mDsrpRv = Utils.findRequiredViewAsType(source, R.id.dsrp_rv, "field 'mDsrpRv'", RecyclerView.class);
        target.mDsrpParentRl = Utils.findRequiredViewAsType(source, R.id.dsrp_parent_rl, "field 'mDsrpParentRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedRecommendProjectDialog target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDsrpCancelTv = null;
        target.mDsrpRl = null;
        target.mDsrpRv = null;
        target.mDsrpParentRl = null;
    }
}
