/*
 * Binds ChainApplyRecordListActivity's title bar, pull-to-refresh list and empty-state text by id
 * from its layout, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChainApplyRecordListActivity_ViewBinding implements Unbinder {
    private ChainApplyRecordListActivity target;

    @UiThread
    public ChainApplyRecordListActivity_ViewBinding(ChainApplyRecordListActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChainApplyRecordListActivity_ViewBinding(ChainApplyRecordListActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if its id is missing or the view has another type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAarlBptrv = Utils.findRequiredViewAsType(source, R.id.aarl_bptrv, "field 'mAarlBptrv'", BasePullToRefreshView.class);
        target.mAarlEmptyTv = Utils.findRequiredViewAsType(source, R.id.aarl_empty_tv, "field 'mAarlEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChainApplyRecordListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAarlBptrv = null;
        target.mAarlEmptyTv = null;
    }
}
