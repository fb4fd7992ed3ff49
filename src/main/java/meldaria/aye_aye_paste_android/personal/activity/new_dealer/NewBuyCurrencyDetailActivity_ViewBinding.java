/*
 * Binds the activity's annotated view fields and click handlers to views found in the content view
 * or in a given root. Each required view is looked up by id and cast to the field's type, with a
 * descriptive name used if it is missing or of the wrong type. The delivery-way label and the
 * submit button are both routed to the activity's onClick through debouncing listeners. unbind
 * clears every bound field and detaches both listeners; calling it a second time throws.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewBuyCurrencyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private NewBuyCurrencyDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View selectDeliveryWayView;
    private View submitView;

    @UiThread
    public NewBuyCurrencyDetailActivity_ViewBinding(NewBuyCurrencyDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewBuyCurrencyDetailActivity_ViewBinding(final NewBuyCurrencyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        view = Utils.findRequiredView(source, R.id.abdl_select_delivery_way_tv, "field 'mAbdlSelectDeliveryWayTv' and method 'onClick'");
        target.mAbdlSelectDeliveryWayTv = Utils.castView(view, R.id.abdl_select_delivery_way_tv, "field 'mAbdlSelectDeliveryWayTv'", TextView.class);
        selectDeliveryWayView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, in addition to the activity's own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAbdlDeliveryRl = Utils.findRequiredViewAsType(source, R.id.abdl_delivery_rl, "field 'mAbdlDeliveryRl'", RelativeLayout.class);
        target.mAbdlLv = Utils.findRequiredViewAsType(source, R.id.abdl_lv, "field 'mAbdlLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.abdl_submit, "field 'mAbdlSubmit' and method 'onClick'");
        target.mAbdlSubmit = Utils.castView(view, R.id.abdl_submit, "field 'mAbdlSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAbdlTipTv = Utils.findRequiredViewAsType(source, R.id.abdl_tip_tv, "field 'mAbdlTipTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewBuyCurrencyDetailActivity target = this.target;
        // Guards against a second unbind, since target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAbdlSelectDeliveryWayTv = null;
        target.mAbdlDeliveryRl = null;
        target.mAbdlLv = null;
        target.mAbdlSubmit = null;
        target.mAbdlTipTv = null;

        // Removing the listeners drops their references to the activity, letting it be collected
        // after unbinding.
        selectDeliveryWayView.setOnClickListener(null);
        selectDeliveryWayView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
