/*
 * Binds the cancel text, width text, submit text and RulerView of a TesterWidthDialog into its
 * fields by id, and nulls them again on unbind.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.RulerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterWidthDialog_ViewBinding implements Unbinder {
  private TesterWidthDialog target;

  @UiThread
  public TesterWidthDialog_ViewBinding(TesterWidthDialog target) {
    // Takes the window's decor view as the root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterWidthDialog_ViewBinding(TesterWidthDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, not on
    // first use.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.view_ruler = Utils.findRequiredViewAsType(source, R.id.view_ruler, "field 'view_ruler'", RulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterWidthDialog target = this.target;
    // target is cleared on the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_cancel = null;
    target.tv_width = null;
    target.tv_submit = null;
    target.view_ruler = null;
  }
}
