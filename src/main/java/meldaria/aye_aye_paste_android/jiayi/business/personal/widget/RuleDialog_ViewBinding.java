/*
 * Fills a RuleDialog's three view fields from the views with matching ids, and sets them back to
 * null on unbind. The lookup searches the dialog window's decor view unless another root view is
 * passed in.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target) {
    // Defaults the search root to the whole dialog window, so any view in the inflated layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mRdTitle = Utils.findRequiredViewAsType(source, R.id.rd_title, "field 'mRdTitle'", TextView.class);
    target.mRdContent = Utils.findRequiredViewAsType(source, R.id.rd_content, "field 'mRdContent'", TextView.class);
    target.mRdClose = Utils.findRequiredViewAsType(source, R.id.rd_close, "field 'mRdClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdTitle = null;
    target.mRdContent = null;
    target.mRdClose = null;
  }
}
