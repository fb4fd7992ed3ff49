/*
 * Binds MyBusinessCardActivity's annotated view fields and click handlers, and clears them again.
 * The constructor finds each required view in the source view and assigns it to the activity. It
 * routes taps on the create-card and back views to target.onClick through debouncing listeners.
 * unbind nulls those fields and detaches the listeners, and may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  private MyBusinessCardActivity target;

  private View viewCreateCard;

  private View viewBack;

  @UiThread
  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessCardActivity_ViewBinding(final MyBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.mAmbcBptrv = Utils.findRequiredViewAsType(source, R.id.ambc_bptrv, "field 'mAmbcBptrv'", BasePullToRefreshView.class);
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ambc_create_card_tv, "field 'mAmbcCreateCardTv' and method 'onClick'");
    target.mAmbcCreateCardTv = Utils.castView(view, R.id.ambc_create_card_tv, "field 'mAmbcCreateCardTv'", TextView.class);
    viewCreateCard = view;
    // DebouncingOnClickListener filters rapid taps before onClick's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmbcEmptyLl = Utils.findRequiredViewAsType(source, R.id.ambc_empty_ll, "field 'mAmbcEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ambc_back_iv, "field 'mAmbcBackIv' and method 'onClick'");
    target.mAmbcBackIv = Utils.castView(view, R.id.ambc_back_iv, "field 'mAmbcBackIv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmbcTitleTv = Utils.findRequiredViewAsType(source, R.id.ambc_title_tv, "field 'mAmbcTitleTv'", TextView.class);
    target.mAmbcTitleRl = Utils.findRequiredViewAsType(source, R.id.ambc_title_rl, "field 'mAmbcTitleRl'", RelativeLayout.class);
    target.mAmbcTitleLl = Utils.findRequiredViewAsType(source, R.id.ambc_title_ll, "field 'mAmbcTitleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmbcBptrv = null;
    target.mAmbcCreateCardTv = null;
    target.mAmbcEmptyLl = null;
    target.mAmbcBackIv = null;
    target.mAmbcTitleTv = null;
    target.mAmbcTitleRl = null;
    target.mAmbcTitleLl = null;

    // The two clickable views are kept so their listeners can be removed, which drops the
    // references back to the activity.
    viewCreateCard.setOnClickListener(null);
    viewCreateCard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
