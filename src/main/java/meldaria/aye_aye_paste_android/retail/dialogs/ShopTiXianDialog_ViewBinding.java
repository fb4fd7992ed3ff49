/*
 * Connects ShopTiXianDialog to its layout for ButterKnife: it fills the amount field and sends
 * taps on the close, confirm and modify views to onViewClicked. ButterKnife.bind(this) in the
 * dialog constructor creates it, and unbind undoes each step.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopTiXianDialog_ViewBinding implements Unbinder {
  private ShopTiXianDialog target;

  private View viewDstCloseTv;

  private View viewDstSureTv;

  private View viewDstModifyTv;

  @UiThread
  public ShopTiXianDialog_ViewBinding(ShopTiXianDialog target) {
    // The window's decor view is the lookup root, so the dialog's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTiXianDialog_ViewBinding(final ShopTiXianDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // message names the field.
    target.mDstMonetEt = Utils.findRequiredViewAsType(source, R.id.dst_money_et, "field 'mDstMonetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dst_close_tv, "method 'onViewClicked'");
    viewDstCloseTv = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dst_sure_tv, "method 'onViewClicked'");
    viewDstSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dst_modify_tv, "method 'onViewClicked'");
    viewDstModifyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTiXianDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDstMonetEt = null;

    // Clearing each listener stops the views from keeping the dialog reachable.
    viewDstCloseTv.setOnClickListener(null);
    viewDstCloseTv = null;
    viewDstSureTv.setOnClickListener(null);
    viewDstSureTv = null;
    viewDstModifyTv.setOnClickListener(null);
    viewDstModifyTv = null;
  }
}
