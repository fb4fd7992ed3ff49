/*
 * Binds the three view fields of ShareBusinessCardActivity and sends clicks on the share view to
 * onShareClicked. It keeps that view so unbind can detach the listener again. Unbind nulls the
 * target first, so a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShareBusinessCardActivity_ViewBinding implements Unbinder {
  private ShareBusinessCardActivity target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View viewAsbcShareTv;

  @UiThread
  public ShareBusinessCardActivity_ViewBinding(ShareBusinessCardActivity target) {
    // Uses the window's decor view as the search root, so every id from the content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBusinessCardActivity_ViewBinding(final ShareBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.asbc_card_iv, "field 'mCardIv'", ImageView.class);
    target.mBgRv = Utils.findRequiredViewAsType(source, R.id.asbc_bg_rv, "field 'mBgRv'", RecyclerView.class);
    // The quoted text names the bound method in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.asbc_share_tv, "method 'onShareClicked'");
    viewAsbcShareTv = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow another too closely, so a
    // double tap does not open two share boards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBusinessCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a null view
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCardIv = null;
    target.mBgRv = null;

    // Detaching the listener stops the view from keeping a reference to the activity after
    // unbinding.
    viewAsbcShareTv.setOnClickListener(null);
    viewAsbcShareTv = null;
  }
}
