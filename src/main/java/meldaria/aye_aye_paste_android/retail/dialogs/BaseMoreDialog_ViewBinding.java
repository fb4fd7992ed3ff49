/*
 * Connects BaseMoreDialog's seven view fields, including the WebView, to the views under the
 * dialog's window, and nulls them on unbind. It is invoked through ButterKnife.bind from
 * BaseMoreDialog.onCreate, after setContentView, so loadContent and bindClicks can use the fields.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaseMoreDialog_ViewBinding implements Unbinder {
  private BaseMoreDialog target;

  @UiThread
  public BaseMoreDialog_ViewBinding(BaseMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMoreDialog_ViewBinding(BaseMoreDialog target, View source) {
    this.target = target;

    // The two line views are looked up untyped; the other five must match their declared class or
    // the lookup throws.
    target.mBdLine = Utils.findRequiredView(source, R.id.bd_line, "field 'mBdLine'");
    target.mBdLeftTv = Utils.findRequiredViewAsType(source, R.id.bd_left_tv, "field 'mBdLeftTv'", TextView.class);
    target.mBdLineView = Utils.findRequiredView(source, R.id.bd_line_view, "field 'mBdLineView'");
    target.mBdRightTv = Utils.findRequiredViewAsType(source, R.id.bd_right_tv, "field 'mBdRightTv'", TextView.class);
    target.mBdBottomLl = Utils.findRequiredViewAsType(source, R.id.bd_bottom_ll, "field 'mBdBottomLl'", LinearLayout.class);
    target.mBdHintWv = Utils.findRequiredViewAsType(source, R.id.bd_hint_wv, "field 'mBdHintWv'", WebView.class);
    target.mBdLl = Utils.findRequiredViewAsType(source, R.id.bd_ll, "field 'mBdLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMoreDialog target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdLine = null;
    target.mBdLeftTv = null;
    target.mBdLineView = null;
    target.mBdRightTv = null;
    target.mBdBottomLl = null;
    // Nulling mBdHintWv only drops the reference; it does not destroy the WebView.
    target.mBdHintWv = null;
    target.mBdLl = null;
  }
}
