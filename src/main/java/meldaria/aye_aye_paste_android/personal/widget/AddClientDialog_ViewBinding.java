/*
 * Binds the add-client dialog's two action texts, close icon and two layouts into its fields.
 * unbind nulls them so the binding no longer holds the views.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddClientDialog_ViewBinding implements Unbinder {
  private AddClientDialog target;

  @UiThread
  public AddClientDialog_ViewBinding(AddClientDialog target) {
    // Without a root view, lookups start at the window's decor view, which holds the dialog's
    // views only once its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientDialog_ViewBinding(AddClientDialog target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view cannot be cast, and the quoted name labels
    // the error.
    target.mDacManuallyAddTv = Utils.findRequiredViewAsType(source, R.id.dac_manually_add_tv, "field 'mDacManuallyAddTv'", TextView.class);
    target.mDacTakePictureAddTv = Utils.findRequiredViewAsType(source, R.id.dac_take_picture_add_tv, "field 'mDacTakePictureAddTv'", TextView.class);
    target.mDacCloseIv = Utils.findRequiredViewAsType(source, R.id.dac_close_iv, "field 'mDacCloseIv'", ImageView.class);
    target.mDacRl = Utils.findRequiredViewAsType(source, R.id.dac_rl, "field 'mDacRl'", RelativeLayout.class);
    target.mDacLl = Utils.findRequiredViewAsType(source, R.id.dac_ll, "field 'mDacLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClientDialog target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDacManuallyAddTv = null;
    target.mDacTakePictureAddTv = null;
    target.mDacCloseIv = null;
    target.mDacRl = null;
    target.mDacLl = null;
  }
}
