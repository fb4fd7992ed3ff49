/*
 * Binds and clears the fragment's recycler_view. The constructor finds R.id.recycler_view in
 * source as a RecyclerView and assigns it, and unbind sets it back to null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VideoCatalogueFragment_ViewBinding implements Unbinder {
  private VideoCatalogueFragment target;

  @UiThread
  public VideoCatalogueFragment_ViewBinding(VideoCatalogueFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCatalogueFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
