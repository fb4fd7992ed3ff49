/*
 * Fills StrategyDialog's title, content, scroll view and OK button fields from the layout with
 * required lookups. No listeners are attached here, because the dialog wires its OK button itself,
 * so unbind only nulls the fields.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StrategyDialog_ViewBinding implements Unbinder {
  private StrategyDialog target;

  @UiThread
  public StrategyDialog_ViewBinding(StrategyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyDialog_ViewBinding(StrategyDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.mSdTitle = Utils.findRequiredViewAsType(source, R.id.sd_title, "field 'mSdTitle'", TextView.class);
    target.mSdContent = Utils.findRequiredViewAsType(source, R.id.sd_content, "field 'mSdContent'", TextView.class);
    target.mSdSv = Utils.findRequiredViewAsType(source, R.id.sd_sv, "field 'mSdSv'", ScrollView.class);
    target.mSdOk = Utils.findRequiredViewAsType(source, R.id.sd_ok, "field 'mSdOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDialog target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdTitle = null;
    target.mSdContent = null;
    target.mSdSv = null;
    target.mSdOk = null;
  }
}
