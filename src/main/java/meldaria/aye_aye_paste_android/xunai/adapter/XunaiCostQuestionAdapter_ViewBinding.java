/*
 * Points the cost question adapter's name, value and tip fields at views found under the given
 * source and clears them on unbind. It is called once per bind with that row's view.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiCostQuestionAdapter_ViewBinding implements Unbinder {
  private XunaiCostQuestionAdapter target;

  @UiThread
  public XunaiCostQuestionAdapter_ViewBinding(XunaiCostQuestionAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so each
    // row layout must contain all three views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", CleanEditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiCostQuestionAdapter target = this.target;
    // A second unbind on the same binding throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.edtValue = null;
    target.tvTip = null;
  }
}
