/*
 * Binds the nine fields of PerformanceIncomeDataLayout to views found by id and clears them again
 * on unbind. The layout's ButterKnife.bind call reaches this class with the layout as target and
 * the inflated view as source. Binding is one-shot: the target reference records whether the
 * fields are still set.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PerformanceIncomeDataLayout_ViewBinding implements Unbinder {
  /**
   * Holds the layout while its fields are bound; unbind sets it to null.
   */
  private PerformanceIncomeDataLayout target;

  @UiThread
  public PerformanceIncomeDataLayout_ViewBinding(PerformanceIncomeDataLayout target) {
    // The layout acts as its own source, so the lookups search its children.
    this(target, target);
  }

  @UiThread
  public PerformanceIncomeDataLayout_ViewBinding(PerformanceIncomeDataLayout target, View source) {
    this.target = target;

    // Each class passed here must match the XML, BubbleTextView for the tip labels and TextView
    // for the values, or binding fails with an IllegalStateException.
    target.tvVLyje = Utils.findRequiredViewAsType(source, R.id.tv_v_lyje, "field 'tvVLyje'", TextView.class);
    target.tvLyje = Utils.findRequiredViewAsType(source, R.id.tv_lyje, "field 'tvLyje'", BubbleTextView.class);
    target.tvFwrc = Utils.findRequiredViewAsType(source, R.id.tv_fwrc, "field 'tvFwrc'", BubbleTextView.class);
    target.tvVFwrc = Utils.findRequiredViewAsType(source, R.id.tv_v_fwrc, "field 'tvVFwrc'", TextView.class);
    target.tvPjkdj = Utils.findRequiredViewAsType(source, R.id.tv_pjkdj, "field 'tvPjkdj'", BubbleTextView.class);
    target.tvVPjkdj = Utils.findRequiredViewAsType(source, R.id.tv_v_pjkdj, "field 'tvVPjkdj'", TextView.class);
    target.tvCjl = Utils.findRequiredViewAsType(source, R.id.tv_cjl, "field 'tvCjl'", BubbleTextView.class);
    target.tvVCjl = Utils.findRequiredViewAsType(source, R.id.tv_v_cjl, "field 'tvVCjl'", TextView.class);
    // layLine2 only has its visibility changed, so a plain View lookup is enough.
    target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
  }

  /**
   * A subclass overriding unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerformanceIncomeDataLayout target = this.target;
    // A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setData or setType on the layout would read null fields.
    target.tvVLyje = null;
    target.tvLyje = null;
    target.tvFwrc = null;
    target.tvVFwrc = null;
    target.tvPjkdj = null;
    target.tvVPjkdj = null;
    target.tvCjl = null;
    target.tvVCjl = null;
    target.layLine2 = null;
  }
}
