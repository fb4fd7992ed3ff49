/*
 * Wires the title bar, refresh layout and recycler list of the service evaluation analysis screen
 * into the activity's fields by resource id, and clears them again in unbind, which may be called
 * only once.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ServiceEvaluationAnalysisActivity_ViewBinding implements Unbinder {
    private ServiceEvaluationAnalysisActivity target;

    @UiThread
    public ServiceEvaluationAnalysisActivity_ViewBinding(ServiceEvaluationAnalysisActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceEvaluationAnalysisActivity_ViewBinding(ServiceEvaluationAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, and
        // the quoted string names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.rv_service_analysis, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceEvaluationAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.refreshLayout = null;
        target.listView = null;
    }
}
