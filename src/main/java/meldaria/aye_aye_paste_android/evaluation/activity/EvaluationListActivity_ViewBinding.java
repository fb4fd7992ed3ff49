/*
 * Looks up five views of an EvaluationListActivity by resource id and assigns them to its fields,
 * then clears those fields again in unbind. The two-argument constructor searches a given root
 * view, and the one-argument form passes the activity window's decor view as that root. unbind
 * works once per binding: it nulls the stored target before the fields, so a later call finds null
 * and throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class EvaluationListActivity_ViewBinding implements Unbinder {
    private EvaluationListActivity target;

    @UiThread
    public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing from the root view or the view found has a
        // different type, and the quoted field name goes into the message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.totalCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'totalCountTextView'", TextView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.list_evaluation, "field 'pullToRefreshView'", BasePullToRefreshView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'emptyView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topTitle = null;
        target.spinner = null;
        target.totalCountTextView = null;
        target.pullToRefreshView = null;
        target.emptyView = null;
    }
}
