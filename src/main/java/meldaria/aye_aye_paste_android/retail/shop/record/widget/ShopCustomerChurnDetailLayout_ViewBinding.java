/*
 * Connects the view fields of ShopCustomerChurnDetailLayout to the views in its inflated hierarchy
 * by resource id, and later clears them. The constructor looks up each id under the source view
 * and assigns the result to the package-visible field of the same role. A lookup fails loudly if
 * the view is absent or has the wrong type. unbind releases the target and nulls the same set of
 * fields, and it may be called only once per instance.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerChurnDetailLayout_ViewBinding implements Unbinder {
    /**
     * The layout whose fields this instance filled. unbind sets it to null, which is also how a
     * second unbind is detected.
     */
    private ShopCustomerChurnDetailLayout target;

    @UiThread
    public ShopCustomerChurnDetailLayout_ViewBinding(ShopCustomerChurnDetailLayout target) {
        // Uses the layout itself as the search root. This fits a FrameLayout that has already
        // inflated its children into itself.
        this(target, target);
    }

    @UiThread
    public ShopCustomerChurnDetailLayout_ViewBinding(ShopCustomerChurnDetailLayout target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
        target.lay_30 = Utils.findRequiredViewAsType(source, R.id.lay_30, "field 'lay_30'", RoundLinearLayout.class);
        target.tv_30Number = Utils.findRequiredViewAsType(source, R.id.tv_30_number, "field 'tv_30Number'", TextView.class);
        target.tv_30Person = Utils.findRequiredViewAsType(source, R.id.tv_30_person, "field 'tv_30Person'", TextView.class);
        target.pb_30Progress = Utils.findRequiredViewAsType(source, R.id.pb_30_progress, "field 'pb_30Progress'", ProgressBar.class);
        target.lay_60 = Utils.findRequiredViewAsType(source, R.id.lay_60, "field 'lay_60'", RoundLinearLayout.class);
        target.tv_60Number = Utils.findRequiredViewAsType(source, R.id.tv_60_number, "field 'tv_60Number'", TextView.class);
        target.tv_60Person = Utils.findRequiredViewAsType(source, R.id.tv_60_person, "field 'tv_60Person'", TextView.class);
        target.pb_60Progress = Utils.findRequiredViewAsType(source, R.id.pb_60_progress, "field 'pb_60Progress'", ProgressBar.class);
        target.lay_90 = Utils.findRequiredViewAsType(source, R.id.lay_90, "field 'lay_90'", RoundLinearLayout.class);
        target.tv_90Number = Utils.findRequiredViewAsType(source, R.id.tv_90_number, "field 'tv_90Number'", TextView.class);
        target.tv_90Person = Utils.findRequiredViewAsType(source, R.id.tv_90_person, "field 'tv_90Person'", TextView.class);
        target.pb_90Progress = Utils.findRequiredViewAsType(source, R.id.pb_90_progress, "field 'pb_90Progress'", ProgressBar.class);
        target.lay_99 = Utils.findRequiredViewAsType(source, R.id.lay_99, "field 'lay_99'", RoundLinearLayout.class);
        target.tv_99Number = Utils.findRequiredViewAsType(source, R.id.tv_99_number, "field 'tv_99Number'", TextView.class);
        target.tv_99Person = Utils.findRequiredViewAsType(source, R.id.tv_99_person, "field 'tv_99Person'", TextView.class);
        target.pb_99Progress = Utils.findRequiredViewAsType(source, R.id.pb_99_progress, "field 'pb_99Progress'", ProgressBar.class);
        // Each lookup is independent, so tvTopMore coming after the four row groups has no effect
        // on the result.
        target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Holds the target in a local so this instance can mark itself unbound before it nulls the
        // fields.
        ShopCustomerChurnDetailLayout target = this.target;
        // A repeated call finds target already null and throws IllegalStateException rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references releases the child views. Any later use of these fields by the
        // layout meets null.
        target.tvDate = null;
        target.tvCustomerNumber = null;
        target.lay_30 = null;
        target.tv_30Number = null;
        target.tv_30Person = null;
        target.pb_30Progress = null;
        target.lay_60 = null;
        target.tv_60Number = null;
        target.tv_60Person = null;
        target.pb_60Progress = null;
        target.lay_90 = null;
        target.tv_90Number = null;
        target.tv_90Person = null;
        target.pb_90Progress = null;
        target.lay_99 = null;
        target.tv_99Number = null;
        target.tv_99Person = null;
        target.pb_99Progress = null;
        target.tvTopMore = null;
    }
}
