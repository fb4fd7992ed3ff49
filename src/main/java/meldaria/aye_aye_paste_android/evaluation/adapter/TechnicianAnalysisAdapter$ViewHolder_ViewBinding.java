/*
 * Connects the views of a TechnicianAnalysisAdapter.ViewHolder to its layout and later releases
 * them. The constructor looks up each id in source and stores the cast view in the matching public
 * holder field. unbind clears the same eight fields and may be called only once.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.evaluation.widget.TechnicianAnalysisItemView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TechnicianAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TechnicianAnalysisAdapter.ViewHolder target;

  @UiThread
  public TechnicianAnalysisAdapter$ViewHolder_ViewBinding(
      TechnicianAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name appears in that error.
    target.tvTechnicianName = Utils.findRequiredViewAsType(source, R.id.tv_technician_name, "field 'tvTechnicianName'", TextView.class);
    target.tvTechnicianFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_technician_favorable_rate, "field 'tvTechnicianFavorableRate'", TextView.class);
    target.tvTechnicianEvaluationTotal = Utils.findRequiredViewAsType(source, R.id.tv_technician_evaluation_total, "field 'tvTechnicianEvaluationTotal'", TextView.class);
    target.itemTechnician = Utils.findRequiredViewAsType(source, R.id.item_technician, "field 'itemTechnician'", TechnicianAnalysisItemView.class);
    target.itemTechnicianService = Utils.findRequiredViewAsType(source, R.id.item_technician_service, "field 'itemTechnicianService'", TechnicianAnalysisItemView.class);
    target.itemStore = Utils.findRequiredViewAsType(source, R.id.item_store, "field 'itemStore'", TechnicianAnalysisItemView.class);
    target.itemServiceProcess = Utils.findRequiredViewAsType(source, R.id.item_service_process, "field 'itemServiceProcess'", TechnicianAnalysisItemView.class);
    target.itemFeel = Utils.findRequiredViewAsType(source, R.id.item_feel, "field 'itemFeel'", TechnicianAnalysisItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianAnalysisAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException. target is cleared before the fields so that a
    // repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTechnicianName = null;
    target.tvTechnicianFavorableRate = null;
    target.tvTechnicianEvaluationTotal = null;
    target.itemTechnician = null;
    target.itemTechnicianService = null;
    target.itemStore = null;
    target.itemServiceProcess = null;
    target.itemFeel = null;
  }
}
