/*
 * Connects AddProjectDialog's annotated fields to the views of its window and later releases them.
 * The constructor looks up each id under a source view and assigns the typed result straight into
 * the dialog's package-visible fields; unbind reverses that once.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddProjectDialog_ViewBinding implements Unbinder {
  private AddProjectDialog target;

  @UiThread
  public AddProjectDialog_ViewBinding(AddProjectDialog target) {
    // With no source given, the dialog's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectDialog_ViewBinding(AddProjectDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain all six.
    target.mDapTitleTv = Utils.findRequiredViewAsType(source, R.id.dap_title_tv, "field 'mDapTitleTv'", TextView.class);
    target.mDapOpTv = Utils.findRequiredViewAsType(source, R.id.dap_op_tv, "field 'mDapOpTv'", TextView.class);
    target.mDapPpTv = Utils.findRequiredViewAsType(source, R.id.dap_pp_tv, "field 'mDapPpTv'", TextView.class);
    target.mDapCancelTv = Utils.findRequiredViewAsType(source, R.id.dap_cancel_tv, "field 'mDapCancelTv'", TextView.class);
    target.mDapLl = Utils.findRequiredViewAsType(source, R.id.dap_ll, "field 'mDapLl'", RelativeLayout.class);
    target.mDapRl = Utils.findRequiredViewAsType(source, R.id.dap_rl, "field 'mDapRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectDialog target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDapTitleTv = null;
    target.mDapOpTv = null;
    target.mDapPpTv = null;
    target.mDapCancelTv = null;
    target.mDapLl = null;
    target.mDapRl = null;
  }
}
