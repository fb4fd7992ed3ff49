/*
 * Wires the title bar and the pull-to-refresh list of the technician analysis screen into the
 * activity's fields by resource id, and nulls them in unbind, which may be called only once.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TechnicianEvaluationAnalysisActivity_ViewBinding implements Unbinder {
    private TechnicianEvaluationAnalysisActivity target;

    @UiThread
    public TechnicianEvaluationAnalysisActivity_ViewBinding(TechnicianEvaluationAnalysisActivity target) {
        // Looks views up under the window's decor view, so setContentView must already have run;
        // the activity binds right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechnicianEvaluationAnalysisActivity_ViewBinding(TechnicianEvaluationAnalysisActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechnicianEvaluationAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw above.
        this.target = null;

        target.topTitle = null;
        target.listView = null;
    }
}
