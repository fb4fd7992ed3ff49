/*
 * Binds and releases the four views of TesterHeightDialog, including the ruler, for ButterKnife.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.RulerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterHeightDialog_ViewBinding implements Unbinder {
  private TesterHeightDialog target;

  @UiThread
  public TesterHeightDialog_ViewBinding(TesterHeightDialog target) {
    // Uses the decor view of the dialog's window as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterHeightDialog_ViewBinding(TesterHeightDialog target, View source) {
    this.target = target;

    // Throws when a required id is missing or bound to a view of another type, quoting the field
    // name.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.view_ruler = Utils.findRequiredViewAsType(source, R.id.view_ruler, "field 'view_ruler'", RulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterHeightDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the dialog.
    target.vid_cancel = null;
    target.tv_height = null;
    target.tv_submit = null;
    target.view_ruler = null;
  }
}
