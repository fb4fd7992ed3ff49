/*
 * Assigns UnlockDialog's title, content and both button fields through required lookups. Click
 * handling lives in the dialog, so unbind just clears the fields and refuses to run twice.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  @UiThread
  public UnlockDialog_ViewBinding(UnlockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockDialog_ViewBinding(UnlockDialog target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type, so the layout must contain all four ids.
    target.mUdTitle = Utils.findRequiredViewAsType(source, R.id.ud_title, "field 'mUdTitle'", TextView.class);
    target.mUdContent = Utils.findRequiredViewAsType(source, R.id.ud_content, "field 'mUdContent'", TextView.class);
    target.mUdComplete = Utils.findRequiredViewAsType(source, R.id.ud_complete, "field 'mUdComplete'", TextView.class);
    target.mUdMore = Utils.findRequiredViewAsType(source, R.id.ud_more, "field 'mUdMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockDialog target = this.target;
    // Target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUdTitle = null;
    target.mUdContent = null;
    target.mUdComplete = null;
    target.mUdMore = null;
  }
}
