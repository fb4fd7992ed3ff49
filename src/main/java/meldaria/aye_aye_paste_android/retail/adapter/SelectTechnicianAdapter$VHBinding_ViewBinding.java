/*
 * Fills the four view fields of a SelectTechnicianAdapter.VHBinding holder from its row view by
 * resource id through ButterKnife. unbind nulls them again, and each binding can be unbound once.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectTechnicianAdapter$VHBinding_ViewBinding implements Unbinder {
  private SelectTechnicianAdapter.VHBinding target;

  @UiThread
  public SelectTechnicianAdapter$VHBinding_ViewBinding(SelectTechnicianAdapter.VHBinding target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another class, makes
    // construction fail with an exception naming the field.
    target.ivAssistantHead = Utils.findRequiredViewAsType(source, R.id.iv_assistant_head, "field 'ivAssistantHead'", ImageView.class);
    target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
    target.tvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'tvAssistantContent'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTechnicianAdapter.VHBinding target = this.target;
    // Clearing target first makes any second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAssistantHead = null;
    target.tvAssistantName = null;
    target.tvAssistantContent = null;
    target.layRoot = null;
  }
}
