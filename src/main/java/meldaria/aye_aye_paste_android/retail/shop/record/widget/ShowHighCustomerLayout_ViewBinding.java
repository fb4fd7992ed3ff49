/*
 * Binds ShowHighCustomerLayout's four view fields by id from a source view, and nulls them again
 * on unbind, which may be called only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShowHighCustomerLayout_ViewBinding implements Unbinder {
  private ShowHighCustomerLayout target;

  @UiThread
  public ShowHighCustomerLayout_ViewBinding(ShowHighCustomerLayout target) {
    // The target doubles as the source view because the layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public ShowHighCustomerLayout_ViewBinding(ShowHighCustomerLayout target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at binding time, naming the field.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvHigh = Utils.findRequiredViewAsType(source, R.id.rv_high, "field 'rvHigh'", RecyclerView.class);
    target.layContent = Utils.findRequiredView(source, R.id.lay_content, "field 'layContent'");
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowHighCustomerLayout target = this.target;
    // Throws if unbind has already been called, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rvHigh = null;
    target.layContent = null;
    target.layEmpty = null;
  }
}
