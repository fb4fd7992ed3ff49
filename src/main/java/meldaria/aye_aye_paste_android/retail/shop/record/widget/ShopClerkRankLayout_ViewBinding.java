/*
 * ButterKnife binding for ShopClerkRankLayout: the constructor fills the layout's six view fields
 * by id lookup in the source view, and unbind sets them back to null.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopClerkRankLayout_ViewBinding implements Unbinder {
    private ShopClerkRankLayout target;

    /**
     * Uses the target view itself as the root for the id lookups.
     */
    @UiThread
    public ShopClerkRankLayout_ViewBinding(ShopClerkRankLayout target) {
        this(target, target);
    }

    @UiThread
    public ShopClerkRankLayout_ViewBinding(ShopClerkRankLayout target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the given class, so the
        // inflated layout must contain all six ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.sortXsyj = Utils.findRequiredViewAsType(source, R.id.sort_xsyj, "field 'sortXsyj'", ImageView.class);
        target.sortFwyj = Utils.findRequiredViewAsType(source, R.id.sort_fwyj, "field 'sortFwyj'", ImageView.class);
        // layType is declared as a plain View, so this lookup does no class check.
        target.layType = Utils.findRequiredView(source, R.id.lay_type, "field 'layType'");
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopClerkRankLayout target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.sortXsyj = null;
        target.sortFwyj = null;
        target.layType = null;
        target.tvType = null;
    }
}
