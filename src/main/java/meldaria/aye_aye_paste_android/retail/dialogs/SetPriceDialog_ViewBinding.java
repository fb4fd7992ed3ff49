/*
 * Connects SetPriceDialog's close view, sure view and list to their layout ids. Clicks on both
 * views go to onViewClicked through ButterKnife's debouncing listener, which ignores clicks
 * arriving in quick succession. The two clickable views are kept in their own fields so unbind can
 * remove their listeners. unbind clears the target before anything else, so calling it twice
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetPriceDialog_ViewBinding implements Unbinder {
  private SetPriceDialog target;

  private View viewDspCloseTv;

  private View viewDspSureTv;

  @UiThread
  public SetPriceDialog_ViewBinding(SetPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPriceDialog_ViewBinding(final SetPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if dsp_close_tv is missing, and castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.dsp_close_tv, "field 'mDstCloseTv' and method 'onViewClicked'");
    target.mDstCloseTv = Utils.castView(view, R.id.dsp_close_tv, "field 'mDstCloseTv'", TextView.class);
    viewDspCloseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsp_sure_tv, "field 'mDstSureTv' and method 'onViewClicked'");
    target.mDstSureTv = Utils.castView(view, R.id.dsp_sure_tv, "field 'mDstSureTv'", TextView.class);
    viewDspSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDspRv = Utils.findRequiredViewAsType(source, R.id.dsp_rv, "field 'mDspRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDstCloseTv = null;
    target.mDstSureTv = null;
    target.mDspRv = null;

    // Detaching the listeners stops a later click from reaching a dialog whose view fields are now
    // null.
    viewDspCloseTv.setOnClickListener(null);
    viewDspCloseTv = null;
    viewDspSureTv.setOnClickListener(null);
    viewDspSureTv = null;
  }
}
