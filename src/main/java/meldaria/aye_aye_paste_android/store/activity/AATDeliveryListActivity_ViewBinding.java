/*
 * Binds the delivery list activity's title bar, list and empty-state text by id when constructed.
 * unbind sets those three fields back to null and may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATDeliveryListActivity_ViewBinding implements Unbinder {
  private AATDeliveryListActivity target;

  @UiThread
  public AATDeliveryListActivity_ViewBinding(AATDeliveryListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AATDeliveryListActivity_ViewBinding(AATDeliveryListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAndlRv = Utils.findRequiredViewAsType(source, R.id.andl_rv, "field 'mAndlRv'", RecyclerView.class);
    target.mAndlEmptyTv = Utils.findRequiredViewAsType(source, R.id.andl_empty_tv, "field 'mAndlEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATDeliveryListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAndlRv = null;
    target.mAndlEmptyTv = null;
  }
}
