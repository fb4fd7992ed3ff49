/*
 * Connects BaiKeFragment's mRecylerview to the view with id recylerview in the given root;
 * construction fails if that view is missing or has the wrong type, and unbind clears the field.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaiKeFragment_ViewBinding implements Unbinder {
  private BaiKeFragment target;

  @UiThread
  public BaiKeFragment_ViewBinding(BaiKeFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiKeFragment target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
  }
}
