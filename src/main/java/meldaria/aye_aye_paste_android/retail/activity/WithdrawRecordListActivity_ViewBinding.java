/*
 * Connects the title bar, the pull-to-refresh list and the empty text of
 * WithdrawRecordListActivity to their layout views, and releases them in unbind. Every lookup is
 * required, so a missing id or a wrong view type throws during binding. The one-argument
 * constructor searches the activity's decor view.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithdrawRecordListActivity_ViewBinding implements Unbinder {
    private WithdrawRecordListActivity target;

    @UiThread
    public WithdrawRecordListActivity_ViewBinding(WithdrawRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordListActivity_ViewBinding(WithdrawRecordListActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAwrlBptrv = Utils.findRequiredViewAsType(source, R.id.awrl_bptrv, "field 'mAwrlBptrv'", BasePullToRefreshView.class);
        target.mAwrlEmptyTv = Utils.findRequiredViewAsType(source, R.id.awrl_empty_tv, "field 'mAwrlEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordListActivity target = this.target;
        // A second unbind throws, because the stored activity is cleared before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAwrlBptrv = null;
        target.mAwrlEmptyTv = null;
    }
}
