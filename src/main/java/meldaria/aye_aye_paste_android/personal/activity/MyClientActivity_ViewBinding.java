/*
 * Links MyClientActivity's annotated fields to views in its layout and routes clicks on the two
 * add-client views to its onClick. The constructor finds each view by id and fails if one is
 * missing or of the wrong type. It also keeps the two clickable views so that unbind can detach
 * their listeners. unbind nulls the activity's fields and may only be called once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyClientActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null target means the bindings have already been released.
   */
  private MyClientActivity target;

  private View addClientTvView;
  private View addClientIvView;

  @UiThread
  public MyClientActivity_ViewBinding(MyClientActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClientActivity_ViewBinding(final MyClientActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field '" +
      "mTopTitle'", CustomTopView.class);
    target.mAmcBptrv = Utils.findRequiredViewAsType(source, R.id.amc_bptrv, "field" +
      " 'mAmcBptrv'", BasePullToRefreshView.class);
    target.mAmcEmptyTv = Utils.findRequiredViewAsType(source, R.id.amc_empty_tv, "field '" +
      "mAmcEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amc_add_client_tv, "field" +
      " 'mAmcAddClientTv' and method 'onClick'");
    target.mAmcAddClientTv = Utils.castView(view, R.id.amc_add_client_tv, "field" +
      " 'mAmcAddClientTv'", TextView.class);
    addClientTvView = view;
    // Clicks pass through a debouncing listener before they reach onClick, which then makes its
    // own double-click check per id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAmcEmptyLl = Utils.findRequiredViewAsType(source, R.id.amc_empty_ll, "field '" +
      "mAmcEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.amc_add_client_iv, "field" +
      " 'mAmcAddClientIv' and method 'onClick'");
    target.mAmcAddClientIv = Utils.castView(view, R.id.amc_add_client_iv, "field" +
      " 'mAmcAddClientIv'", ImageView.class);
    addClientIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAmcFl = Utils.findRequiredViewAsType(source, R.id.amc_fl, "field 'mAmcFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClientActivity target = this.target;
    // A second call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAmcBptrv = null;
    target.mAmcEmptyTv = null;
    target.mAmcAddClientTv = null;
    target.mAmcEmptyLl = null;
    target.mAmcAddClientIv = null;
    target.mAmcFl = null;

    // Removes the listeners before dropping the view references, so these views no longer call
    // back into the activity.
    addClientTvView.setOnClickListener(null);
    addClientTvView = null;
    addClientIvView.setOnClickListener(null);
    addClientIvView = null;
  }
}
