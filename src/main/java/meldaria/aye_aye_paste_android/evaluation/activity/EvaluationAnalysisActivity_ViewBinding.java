/*
 * Connects each annotated view field of the analysis activity to the view with the matching id,
 * and clears all of them again. The one-argument constructor searches the window's decor view; the
 * two-argument form searches any given root. Each lookup passes a field description that the
 * helper uses when it reports a missing or wrongly typed view. unbind nulls every field it set and
 * may be called only once per binding.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EvaluationAnalysisActivity_ViewBinding implements Unbinder {
  private EvaluationAnalysisActivity target;

  @UiThread
  public EvaluationAnalysisActivity_ViewBinding(EvaluationAnalysisActivity target) {
    // Uses the whole window content as the search root, which works only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationAnalysisActivity_ViewBinding(EvaluationAnalysisActivity target, View source) {
    this.target = target;

    // The typed lookups check the view against the field's declared class. llServiceEmpty and
    // llTechnicianEmpty are plain View fields, so they use the untyped lookup.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.llServiceEmpty = Utils.findRequiredView(source, R.id.ll_service_empty, "field 'llServiceEmpty'");
    target.llServicesAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_service_analysis, "field 'llServicesAnalysis'", ViewGroup.class);
    target.rvServicesAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_service_analysis, "field 'rvServicesAnalysis'", RecyclerView.class);
    target.tvViewAllServices = Utils.findRequiredViewAsType(source, R.id.tv_view_all_services, "field 'tvViewAllServices'", TextView.class);
    target.llTechnicianEmpty = Utils.findRequiredView(source, R.id.ll_technician_empty, "field 'llTechnicianEmpty'");
    target.rvTechnicianAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_technician_analysis, "field 'rvTechnicianAnalysis'", RecyclerView.class);
    target.tvViewAllTechnician = Utils.findRequiredViewAsType(source, R.id.tv_view_all_technician, "field 'tvViewAllTechnician'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAnalysisActivity target = this.target;
    // target is cleared before the fields, so a second unbind sees null and throws instead of
    // silently clearing again. Subclasses overriding unbind must call this implementation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.llServiceEmpty = null;
    target.llServicesAnalysis = null;
    target.rvServicesAnalysis = null;
    target.tvViewAllServices = null;
    target.llTechnicianEmpty = null;
    target.rvTechnicianAnalysis = null;
    target.tvViewAllTechnician = null;
  }
}
