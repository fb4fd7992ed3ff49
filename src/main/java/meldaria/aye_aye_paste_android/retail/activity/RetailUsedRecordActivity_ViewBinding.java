/*
 * Connects RetailUsedRecordActivity's annotated fields to views found under the given root view
 * and sends clicks on the two filter texts to the activity's onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. unbind reverses this by nulling the activity fields and removing both click listeners, and
 * it may be called only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

@SuppressWarnings("ALL")
public class RetailUsedRecordActivity_ViewBinding implements Unbinder {

    private RetailUsedRecordActivity target;

    /**
     * Held so that unbind can remove their click listeners after the activity fields are cleared.
     */
    private View allDetailView;
    private View timeView;

    @UiThread
    public RetailUsedRecordActivity_ViewBinding(RetailUsedRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailUsedRecordActivity_ViewBinding(final RetailUsedRecordActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw with the given description if the id is absent from the
        // inflated layout, so every listed view must exist there.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        view = Utils.findRequiredView(source, R.id.arur_all_detail_tv, "field 'mArurAllDetailTv' and method 'onClick'");
        target.mArurAllDetailTv = Utils.castView(view, R.id.arur_all_detail_tv, "field 'mArurAllDetailTv'", TextView.class);
        allDetailView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.arur_time_tv, "field 'mArurTimeTv' and method 'onClick'");
        target.mArurTimeTv = Utils.castView(view, R.id.arur_time_tv, "field 'mArurTimeTv'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mArurTopLl = Utils.findRequiredViewAsType(source, R.id.arur_top_ll, "field 'mArurTopLl'", LinearLayout.class);
        target.mArurBptrv = Utils.findRequiredViewAsType(source, R.id.arur_bptrv, "field 'mArurBptrv'", BasePullToRefreshView.class);
        target.mArurEmptyTv = Utils.findRequiredViewAsType(source, R.id.arur_empty_tv, "field 'mArurEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailUsedRecordActivity target = this.target;
        // A second unbind throws here, because target is nulled just after this check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mArurAllDetailTv = null;
        target.mArurTimeTv = null;
        target.mArurTopLl = null;
        target.mArurBptrv = null;
        target.mArurEmptyTv = null;

        allDetailView.setOnClickListener(null);
        allDetailView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
