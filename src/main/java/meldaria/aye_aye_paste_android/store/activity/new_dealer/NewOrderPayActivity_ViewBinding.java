/*
 * Binds NewOrderPayActivity's view fields to their layout ids. It also routes clicks on the
 * add-address, confirm and deduction views to the activity's onClick through debouncing listeners.
 * Every lookup is required, so a missing id or a view of the wrong type fails during binding with
 * a message naming the field. The three clickable views are kept so that unbind can detach their
 * listeners. unbind may be called only once.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewOrderPayActivity_ViewBinding implements Unbinder
{

    private NewOrderPayActivity target;
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View addAddressView;
    private View confirmView;
    private View deductionView;

    @UiThread
    public NewOrderPayActivity_ViewBinding(NewOrderPayActivity target)
    {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderPayActivity_ViewBinding(final NewOrderPayActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAnopProductIv = Utils.findRequiredViewAsType(source, R.id.anop_product_iv, "field 'mAnopProductIv'", ImageView.class);
        target.mAnopFl = Utils.findRequiredViewAsType(source, R.id.anop_fl, "field 'mAnopFl'", FrameLayout.class);
        target.mAnopProductNameTv = Utils.findRequiredViewAsType(source, R.id.anop_product_name_tv, "field 'mAnopProductNameTv'", TextView.class);
        target.mAnopProductHintTv = Utils.findRequiredViewAsType(source, R.id.anop_product_hint_tv, "field 'mAnopProductHintTv'", TextView.class);
        target.mAnopRv = Utils.findRequiredViewAsType(source, R.id.anop_rv, "field 'mAnopRv'", RecyclerView.class);
        // For clickable views, the generic view is looked up first so that the same View can both
        // get a listener and be cast into the field.
        view = Utils.findRequiredView(source, R.id.anop_add_address_ll, "field 'mAnopAddAddressLl' and method 'onClick'");
        target.mAnopAddAddressLl = Utils.castView(view, R.id.anop_add_address_ll, "field 'mAnopAddAddressLl'", LinearLayout.class);
        addAddressView = view;
        // The debouncing listener filters rapid repeat clicks. onClick then applies its own per-id
        // double-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.mAnopFreightTv = Utils.findRequiredViewAsType(source, R.id.anop_freight_tv, "field 'mAnopFreightTv'", AdaptionSizeTextView.class);
        view = Utils.findRequiredView(source, R.id.anop_confirm_tv, "field 'mAnopConfirmTv' and method 'onClick'");
        target.mAnopConfirmTv = Utils.castView(view, R.id.anop_confirm_tv, "field 'mAnopConfirmTv'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.mAnopAddAddressTv = Utils.findRequiredViewAsType(source, R.id.anop_add_address_tv, "field 'mAnopAddAddressTv'", TextView.class);
        target.mAnopNsv = Utils.findRequiredViewAsType(source, R.id.anop_nsv, "field 'mAnopNsv'", NestedScrollView.class);
        target.mAnopDeductionTv = Utils.findRequiredViewAsType(source, R.id.anop_deduction_tv, "field 'mAnopDeductionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.anop_deduction_rl, "field 'mAnopDeductionRl' and method 'onClick'");
        target.mAnopDeductionRl = Utils.castView(view, R.id.anop_deduction_rl, "field 'mAnopDeductionRl'", RelativeLayout.class);
        deductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.mAnopDollarTv = Utils.findRequiredViewAsType(source, R.id.anop_dollar_tv, "field 'mAnopDollarTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewOrderPayActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mTopTitle = null;
        target.mAnopProductIv = null;
        target.mAnopFl = null;
        target.mAnopProductNameTv = null;
        target.mAnopProductHintTv = null;
        target.mAnopRv = null;
        target.mAnopAddAddressLl = null;
        target.mAnopFreightTv = null;
        target.mAnopConfirmTv = null;
        target.mAnopAddAddressTv = null;
        target.mAnopNsv = null;
        target.mAnopDeductionTv = null;
        target.mAnopDeductionRl = null;
        target.mAnopDollarTv = null;

        // Removing the listeners stops these views from still calling into the activity through
        // the anonymous listeners.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        deductionView.setOnClickListener(null);
        deductionView = null;
    }
}
