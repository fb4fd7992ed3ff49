/*
 * Connects an AATMangerActivity to its layout. The constructor looks up each id under a root view
 * and stores the typed view in the matching activity field. Five of those views get a click
 * listener that forwards to the activity's single onClick(View), and they are also kept here so
 * unbind() can detach their listeners after clearing the activity's fields. Construction must
 * happen on the UI thread once the layout exists, and each instance can be unbound only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATMangerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, and a second unbind() call
     * is detected by finding it null.
     */
    private AATMangerActivity target;

    /**
     * References to the clickable views, held only so unbind() can remove their listeners; the
     * activity's own fields are cleared separately.
     */
    private View pickUpGoodsView;
    private View sellView;
    private View aatOrderView;
    private View certificationView;
    private View historyOrderView;

    @UiThread
    public AATMangerActivity_ViewBinding(AATMangerActivity target) {
        // Searches the whole window starting at the decor view, so the activity's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AATMangerActivity_ViewBinding(final AATMangerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing or the view is not of the given class;
        // the quoted text names the field in that failure message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAamCountTv = Utils.findRequiredViewAsType(source, R.id.aam_count_tv, "field 'mAamCountTv'", TextView.class);
        target.mAamBalanceTv = Utils.findRequiredViewAsType(source, R.id.aam_balance_tv, "field 'mAamBalanceTv'", TextView.class);
        // A clickable view is found untyped, then cast into its field, then kept and given a
        // listener, because the same view serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.aam_pick_up_goods_tv, "field 'mAamPickUpGoodsTv' and method 'onClick'");
        target.mAamPickUpGoodsTv = Utils.castView(view, R.id.aam_pick_up_goods_tv, "field 'mAamPickUpGoodsTv'", TextView.class);
        pickUpGoodsView = view;
        // The debouncing listener ignores repeat clicks until the current one has been handled and
        // the main thread runs again, so a fast double tap reaches onClick once. Every listener
        // here forwards to the same onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aam_sell_tv, "field 'mAamSellTv' and method 'onClick'");
        target.mAamSellTv = Utils.castView(view, R.id.aam_sell_tv, "field 'mAamSellTv'", TextView.class);
        sellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAamAatOrderTv = Utils.findRequiredViewAsType(source, R.id.aam_aat_order_tv, "field 'mAamAatOrderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aam_aat_order_rl, "field 'mAamAatOrderRl' and method 'onClick'");
        target.mAamAatOrderRl = Utils.castView(view, R.id.aam_aat_order_rl, "field 'mAamAatOrderRl'", RelativeLayout.class);
        aatOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aam_certification_rl, "field 'mAamCertificationRl' and method 'onClick'");
        target.mAamCertificationRl = Utils.castView(view, R.id.aam_certification_rl, "field 'mAamCertificationRl'", RelativeLayout.class);
        certificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAamHistoryOrderTv = Utils.findRequiredViewAsType(source, R.id.aam_history_order_tv, "field 'mAamHistoryOrderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aam_history_order_rl, "field 'mAamHistoryOrderRl' and method 'onClick'");
        target.mAamHistoryOrderRl = Utils.castView(view, R.id.aam_history_order_rl, "field 'mAamHistoryOrderRl'", RelativeLayout.class);
        historyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AATMangerActivity target = this.target;
        // Nulling target before anything else makes a second unbind() fail here instead of calling
        // setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the detached layout be collected while the activity
        // object lives on.
        target.mTopTitle = null;
        target.mAamCountTv = null;
        target.mAamBalanceTv = null;
        target.mAamPickUpGoodsTv = null;
        target.mAamSellTv = null;
        target.mAamAatOrderTv = null;
        target.mAamAatOrderRl = null;
        target.mAamCertificationRl = null;
        target.mAamHistoryOrderTv = null;
        target.mAamHistoryOrderRl = null;

        // Each anonymous listener captures the activity, so removing it cuts the path from the
        // views back to the activity.
        pickUpGoodsView.setOnClickListener(null);
        pickUpGoodsView = null;
        sellView.setOnClickListener(null);
        sellView = null;
        aatOrderView.setOnClickListener(null);
        aatOrderView = null;
        certificationView.setOnClickListener(null);
        certificationView = null;
        historyOrderView.setOnClickListener(null);
        historyOrderView = null;
    }
}
