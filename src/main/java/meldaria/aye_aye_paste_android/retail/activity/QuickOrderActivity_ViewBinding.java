/*
 * Connects QuickOrderActivity's sixteen view fields to its layout and wires four of those views to
 * the activity's onClick. Each clickable view is also kept in its own field so that unbind can
 * later remove its listener; the other views are only looked up and cast. Construction needs the
 * activity's content already set, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuickOrderActivity_ViewBinding implements Unbinder {
    private QuickOrderActivity target;

    /**
     * The views carrying the click listeners set below; unbind needs these references to remove
     * those listeners.
     */
    private View bottomIvView;
    private View completeOrderView;
    private View ppOpenIvView;
    private View openIvView;

    @UiThread
    public QuickOrderActivity_ViewBinding(QuickOrderActivity target) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickOrderActivity_ViewBinding(final QuickOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAqoRv = Utils.findRequiredViewAsType(source, R.id.aqo_rv, "field 'mAqoRv'", RecyclerView.class);
        // Clickable views are found untyped first and then cast; either step throws if the view is
        // missing or of the wrong class, and the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.aqo_bottom_iv, "field 'mAqoBottomIv' and method 'onClick'");
        target.mAqoBottomIv = Utils.castView(view, R.id.aqo_bottom_iv, "field 'mAqoBottomIv'", ImageView.class);
        bottomIvView = view;
        // Butterknife's debouncing listener ignores a click that arrives before it has re-enabled
        // itself after the previous one, and forwards the rest to the activity's onClick, which
        // adds its own double-click check for two of these ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAqoQuantityTv = Utils.findRequiredViewAsType(source, R.id.aqo_quantity_tv, "field 'mAqoQuantityTv'", TextView.class);
        target.mAqoLineTv = Utils.findRequiredViewAsType(source, R.id.aqo_line_tv, "field 'mAqoLineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aqo_compete_crate_order_tv, "field 'mAqoCompeteCrateOrderTv' and method 'onClick'");
        target.mAqoCompeteCrateOrderTv = Utils.castView(view, R.id.aqo_compete_crate_order_tv, "field 'mAqoCompeteCrateOrderTv'", TextView.class);
        completeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAqoBottomRl = Utils.findRequiredViewAsType(source, R.id.aqo_bottom_rl, "field 'mAqoBottomRl'", RelativeLayout.class);
        target.mAqoTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aqo_total_price_tv, "field 'mAqoTotalPriceTv'", TextView.class);
        target.mAqoQuantityRl = Utils.findRequiredViewAsType(source, R.id.aqo_quantity_rl, "field 'mAqoQuantityRl'", FrameLayout.class);
        target.mAqoPpTipTv = Utils.findRequiredViewAsType(source, R.id.aqo_pp_tip_tv, "field 'mAqoPpTipTv'", TextView.class);
        // The two section arrows are wired the same way, so this debouncing is the only guard
        // against rapid repeat clicks that they get.
        view = Utils.findRequiredView(source, R.id.aqo_pp_open_iv, "field 'mAqoPpOpenIv' and method 'onClick'");
        target.mAqoPpOpenIv = Utils.castView(view, R.id.aqo_pp_open_iv, "field 'mAqoPpOpenIv'", ImageView.class);
        ppOpenIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAqoProprietaryProjectRl = Utils.findRequiredViewAsType(source, R.id.aqo_proprietary_project_rl, "field 'mAqoProprietaryProjectRl'", RelativeLayout.class);
        target.mAqoProprietaryRv = Utils.findRequiredViewAsType(source, R.id.aqo_proprietary_rv, "field 'mAqoProprietaryRv'", RecyclerView.class);
        target.mAqoTipTv = Utils.findRequiredViewAsType(source, R.id.aqo_tip_tv, "field 'mAqoTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aqo_open_iv, "field 'mAqoOpenIv' and method 'onClick'");
        target.mAqoOpenIv = Utils.castView(view, R.id.aqo_open_iv, "field 'mAqoOpenIv'", ImageView.class);
        openIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAqoProjectRl = Utils.findRequiredViewAsType(source, R.id.aqo_project_rl, "field 'mAqoProjectRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickOrderActivity target = this.target;
        // Reading and then nulling the target makes a second call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAqoRv = null;
        target.mAqoBottomIv = null;
        target.mAqoQuantityTv = null;
        target.mAqoLineTv = null;
        target.mAqoCompeteCrateOrderTv = null;
        target.mAqoBottomRl = null;
        target.mAqoTotalPriceTv = null;
        target.mAqoQuantityRl = null;
        target.mAqoPpTipTv = null;
        target.mAqoPpOpenIv = null;
        target.mAqoProprietaryProjectRl = null;
        target.mAqoProprietaryRv = null;
        target.mAqoTipTv = null;
        target.mAqoOpenIv = null;
        target.mAqoProjectRl = null;

        // Each anonymous listener captures the activity, so removing the listeners stops these
        // views from keeping it reachable after unbind.
        bottomIvView.setOnClickListener(null);
        bottomIvView = null;
        completeOrderView.setOnClickListener(null);
        completeOrderView = null;
        ppOpenIvView.setOnClickListener(null);
        ppOpenIvView = null;
        openIvView.setOnClickListener(null);
        openIvView = null;
    }
}
