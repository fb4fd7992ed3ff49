/*
 * Binds ShopNewTimeCardActivity's four fields to views under a root view, and unbind sets them
 * back to null. No click listeners are set. A missing id or a wrong class throws during
 * construction.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopNewTimeCardActivity_ViewBinding implements Unbinder {
    private ShopNewTimeCardActivity target;

    @UiThread
    public ShopNewTimeCardActivity_ViewBinding(ShopNewTimeCardActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopNewTimeCardActivity_ViewBinding(ShopNewTimeCardActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAaolTl = Utils.findRequiredViewAsType(source, R.id.aaol_tl, "", TabLayout.class);
        target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "", BasePullToRefreshView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNewTimeCardActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAaolTl = null;
        target.mAaolBptrv = null;
        target.tvEmpty = null;
    }
}
