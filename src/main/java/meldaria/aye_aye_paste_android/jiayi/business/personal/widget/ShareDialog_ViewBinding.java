/*
 * Fills a ShareDialog's four button fields from the views with matching ids, and clears them again
 * on unbind. By default the lookup searches the dialog window's decor view, but another root view
 * can be given.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the whole dialog window, which is where setContentView placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong view type, and names the field in the message.
    target.mDsWxTv = Utils.findRequiredViewAsType(source, R.id.ds_wx_tv, "field 'mDsWxTv'", TextView.class);
    target.mDsQqTv = Utils.findRequiredViewAsType(source, R.id.ds_qq_tv, "field 'mDsQqTv'", TextView.class);
    target.mDsLaTv = Utils.findRequiredViewAsType(source, R.id.ds_la_tv, "field 'mDsLaTv'", TextView.class);
    target.mDsCancelTv = Utils.findRequiredViewAsType(source, R.id.ds_cancel_tv, "field 'mDsCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Unbinding twice throws, so the owner has to call this at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsWxTv = null;
    target.mDsQqTv = null;
    target.mDsLaTv = null;
    target.mDsCancelTv = null;
  }
}
