/*
 * Connects ShelvesExplainDialog's explanation text view and its outer and inner layouts to their
 * layout ids, and nulls them on unbind. The one-argument constructor searches the dialog's decor
 * view, so the dialog must bind after setContentView, as its onCreate does. A missing or mistyped
 * view makes findRequiredViewAsType throw. unbind clears the target first, so calling it twice
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShelvesExplainDialog_ViewBinding implements Unbinder {
  private ShelvesExplainDialog target;

  @UiThread
  public ShelvesExplainDialog_ViewBinding(ShelvesExplainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelvesExplainDialog_ViewBinding(ShelvesExplainDialog target, View source) {
    this.target = target;

    target.mDseExplainTv = Utils.findRequiredViewAsType(source, R.id.dse_explain_tv, "field 'mDseExplainTv'", TextView.class);
    target.mDseRl = Utils.findRequiredViewAsType(source, R.id.dse_rl, "field 'mDseRl'", RelativeLayout.class);
    target.mDseLl = Utils.findRequiredViewAsType(source, R.id.dse_ll, "field 'mDseLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDseExplainTv = null;
    target.mDseRl = null;
    target.mDseLl = null;
  }
}
