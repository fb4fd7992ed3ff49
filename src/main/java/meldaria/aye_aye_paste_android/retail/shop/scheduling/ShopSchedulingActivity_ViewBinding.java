/*
 * Binds the activity's annotated view fields by looking up each id under a root view and casting
 * it to the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so setContentView must already have run.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopSchedulingActivity_ViewBinding implements Unbinder {
  private ShopSchedulingActivity target;

  @UiThread
  public ShopSchedulingActivity_ViewBinding(ShopSchedulingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSchedulingActivity_ViewBinding(ShopSchedulingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type, and names the field in the
    // message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.rgPaiBan = Utils.findRequiredViewAsType(source, R.id.rg_paiban, "field 'rgPaiBan'", RadioGroup.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.layContainer = null;
    target.rgPaiBan = null;
    target.btnChange = null;
    target.layBottom = null;
  }
}
