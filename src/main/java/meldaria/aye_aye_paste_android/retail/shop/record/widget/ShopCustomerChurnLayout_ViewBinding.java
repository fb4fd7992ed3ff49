/*
 * Connects the view fields of ShopCustomerChurnLayout to the views in its inflated hierarchy by
 * resource id, and later clears them. The constructor resolves each id under the source view and
 * assigns it to the package-visible field of the same role, throwing on a missing view or the
 * wrong type. unbind gives up the target, nulls every field the constructor set, and throws if it
 * is called a second time.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopCustomerChurnLayout_ViewBinding implements Unbinder {
    /**
     * The layout being bound. It becomes null after unbind, which marks this instance as spent.
     */
    private ShopCustomerChurnLayout target;

    @UiThread
    public ShopCustomerChurnLayout_ViewBinding(ShopCustomerChurnLayout target) {
        // The layout serves as its own search root, since its children were inflated directly into
        // it.
        this(target, target);
    }

    @UiThread
    public ShopCustomerChurnLayout_ViewBinding(ShopCustomerChurnLayout target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
        target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        // tvMore is bound here but not in the detail layout's binding, so this is the layout that
        // can attach a listener to it in loadData.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tv_30Number = Utils.findRequiredViewAsType(source, R.id.tv_30_number, "field 'tv_30Number'", TextView.class);
        target.tv_30Person = Utils.findRequiredViewAsType(source, R.id.tv_30_person, "field 'tv_30Person'", TextView.class);
        target.pb_30Progress = Utils.findRequiredViewAsType(source, R.id.pb_30_progress, "field 'pb_30Progress'", ProgressBar.class);
        target.tv_60Number = Utils.findRequiredViewAsType(source, R.id.tv_60_number, "field 'tv_60Number'", TextView.class);
        target.tv_60Person = Utils.findRequiredViewAsType(source, R.id.tv_60_person, "field 'tv_60Person'", TextView.class);
        target.pb_60Progress = Utils.findRequiredViewAsType(source, R.id.pb_60_progress, "field 'pb_60Progress'", ProgressBar.class);
        target.tv_90Number = Utils.findRequiredViewAsType(source, R.id.tv_90_number, "field 'tv_90Number'", TextView.class);
        target.tv_90Person = Utils.findRequiredViewAsType(source, R.id.tv_90_person, "field 'tv_90Person'", TextView.class);
        target.pb_90Progress = Utils.findRequiredViewAsType(source, R.id.pb_90_progress, "field 'pb_90Progress'", ProgressBar.class);
        target.tv_99Number = Utils.findRequiredViewAsType(source, R.id.tv_99_number, "field 'tv_99Number'", TextView.class);
        target.tv_99Person = Utils.findRequiredViewAsType(source, R.id.tv_99_person, "field 'tv_99Person'", TextView.class);
        target.pb_99Progress = Utils.findRequiredViewAsType(source, R.id.pb_99_progress, "field 'pb_99Progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCustomerChurnLayout target = this.target;
        // A repeated unbind finds the target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the layout holds no child views. Any later use of these fields
        // by the layout meets null.
        target.tvDate = null;
        target.tvCustomerNumber = null;
        target.tvTopMore = null;
        target.tvMore = null;
        target.tv_30Number = null;
        target.tv_30Person = null;
        target.pb_30Progress = null;
        target.tv_60Number = null;
        target.tv_60Person = null;
        target.pb_60Progress = null;
        target.tv_90Number = null;
        target.tv_90Person = null;
        target.pb_90Progress = null;
        target.tv_99Number = null;
        target.tv_99Person = null;
        target.pb_99Progress = null;
    }
}
