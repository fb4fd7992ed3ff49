/*
 * Binds the six views of a collection-list row into the ViewHolder's fields by resource id, and
 * clears them again on unbind. The constructor fills the fields, and unbind may run only once for
 * each instance.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. After that it is null, which marks the bindings as already
   * cleared.
   */
  private MyCollectAdapter.ViewHolder target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is not found under source, or the view has another type, the lookup fails, and the
    // quoted field name goes into the failure message.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_collect_ms = Utils.findRequiredViewAsType(source, R.id.tv_collect_ms, "field 'tv_collect_ms'", TextView.class);
    target.iv_collect_pic = Utils.findRequiredViewAsType(source, R.id.iv_collect_pic, "field 'iv_collect_pic'", ImageView.class);
    target.rl_collect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAdapter.ViewHolder target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder let go of its row views.
    target.tv_nickname = null;
    target.iv_head = null;
    target.tv_time = null;
    target.tv_collect_ms = null;
    target.iv_collect_pic = null;
    target.rl_collect = null;
  }
}
