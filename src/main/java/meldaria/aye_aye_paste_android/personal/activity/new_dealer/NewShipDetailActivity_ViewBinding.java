/*
 * Binds the shipping detail screen's title bar and RecyclerView into the activity's fields. The
 * views are looked up from the decor view unless a root view is given. unbind clears both fields,
 * and neither view gets a listener here.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewShipDetailActivity_ViewBinding implements Unbinder {
  private NewShipDetailActivity target;

  @UiThread
  public NewShipDetailActivity_ViewBinding(NewShipDetailActivity target) {
    // setContentView must have run first, since both views are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShipDetailActivity_ViewBinding(NewShipDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShipDetailActivity target = this.target;
    // A second unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.myRecyclerView = null;
  }
}
