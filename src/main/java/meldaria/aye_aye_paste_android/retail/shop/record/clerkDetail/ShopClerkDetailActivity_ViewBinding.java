/*
 * Binds the activity's title bar and help icon to their views and clears them again on unbind. The
 * one-argument constructor searches the whole window by passing the decor view as the source.
 * Unbind works once only: a second call finds target already null and throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopClerkDetailActivity_ViewBinding implements Unbinder {
  private ShopClerkDetailActivity target;

  @UiThread
  public ShopClerkDetailActivity_ViewBinding(ShopClerkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClerkDetailActivity_ViewBinding(ShopClerkDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and
    // names the field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClerkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ivHelp = null;
  }
}
