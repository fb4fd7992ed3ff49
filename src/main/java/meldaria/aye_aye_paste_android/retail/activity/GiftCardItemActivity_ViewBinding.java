/*
 * Butter Knife binding for GiftCardItemActivity, found by ButterKnife.bind through the class-name
 * suffix. It fills the list and empty-text fields from the decor view and sends back-arrow clicks
 * to onClick. unbind clears the fields and the listener once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftCardItemActivity_ViewBinding implements Unbinder {
  private GiftCardItemActivity target;

  private View backTitleIvView;

  @UiThread
  public GiftCardItemActivity_ViewBinding(GiftCardItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardItemActivity_ViewBinding(final GiftCardItemActivity target, View source) {
    this.target = target;

    View view;
    target.mAgiRv = Utils.findRequiredViewAsType(source, R.id.agi_rv, "field 'mAgiRv'", RecyclerView.class);
    target.mAgiTv = Utils.findRequiredViewAsType(source, R.id.agi_empty_tv, "field 'mAgiTv'", TextView.class);
    // The back arrow has no field in the activity, only a click handler. The lookup text therefore
    // names just the method, and backTitleIvView exists solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    backTitleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgiRv = null;
    target.mAgiTv = null;

    backTitleIvView.setOnClickListener(null);
    backTitleIvView = null;
  }
}
