/*
 * Binds the views of a RetailWhiteListActivity's layout into its fields and sends clicks on the
 * add-whitelist text view to the activity's onClick. The constructor does all lookups and sets up
 * the listener. unbind later reverses this and may run only once per binding.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RetailWhiteListActivity_ViewBinding implements Unbinder {

    private RetailWhiteListActivity target;

    /**
     * Kept so unbind can detach the click listener, because the activity's own field for this view
     * is nulled first.
     */
    private View addWhiteListTvView;

    @UiThread
    public RetailWhiteListActivity_ViewBinding(RetailWhiteListActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailWhiteListActivity_ViewBinding(final RetailWhiteListActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mArwlBptrv = Utils.findRequiredViewAsType(source, R.id.arwl_bptrv, "field 'mArwlBptrv'", BasePullToRefreshView.class);
        target.mArwlEmptyTv = Utils.findRequiredViewAsType(source, R.id.arwl_empty_tv, "field 'mArwlEmptyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.arwl_add_white_list_tv, "field 'mArwlAddWhiteListTv' and method 'onClick'");
        target.mArwlAddWhiteListTv = Utils.castView(view, R.id.arwl_add_white_list_tv, "field 'mArwlAddWhiteListTv'", TextView.class);
        addWhiteListTvView = view;
        // ButterKnife's listener debounces rapid repeat clicks before they reach target.onClick,
        // which receives the clicked view.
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
        RetailWhiteListActivity target = this.target;
        // A second unbind fails here rather than silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mArwlBptrv = null;
        target.mArwlEmptyTv = null;
        target.mArwlAddWhiteListTv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        addWhiteListTvView.setOnClickListener(null);
        addWhiteListTvView = null;
    }
}
