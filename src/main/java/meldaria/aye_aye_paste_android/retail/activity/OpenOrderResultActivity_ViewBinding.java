/*
 * Binds the views of OpenOrderResultActivity's layout to its fields and sends clicks on three
 * views to its onClick through DebouncingOnClickListener, which ignores repeated taps in quick
 * succession. The view-plus-root constructor does all the lookups; unbind nulls the fields and
 * removes the listeners, and it works only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenOrderResultActivity_ViewBinding implements Unbinder {
  private OpenOrderResultActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTvJumpList;

  private View viewTvPayOffline;

  private View viewVidOpenTv;

  /**
   * Uses the window decor view as the lookup root, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public OpenOrderResultActivity_ViewBinding(OpenOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderResultActivity_ViewBinding(final OpenOrderResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_jump_list, "field 'tvJumpList' and method 'onClick'");
    target.tvJumpList = Utils.castView(view, R.id.tv_jump_list, "field 'tvJumpList'", TextView.class);
    viewTvJumpList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_offline, "field 'tvPayOffline' and method 'onClick'");
    target.tvPayOffline = Utils.castView(view, R.id.tv_pay_offline, "field 'tvPayOffline'", TextView.class);
    viewTvPayOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGxn = Utils.findRequiredViewAsType(source, R.id.tv_gxn, "field 'tvGxn'", TextView.class);
    target.layPayContent = Utils.findRequiredView(source, R.id.lay_pay_content, "field 'layPayContent'");
    // vid_open_tv has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.vid_open_tv, "method 'onClick'");
    viewVidOpenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.tvJumpList = null;
    target.layContainer = null;
    target.tvPayOffline = null;
    target.tvGxn = null;
    target.layPayContent = null;

    // Removing the listeners drops their references to the activity.
    viewTvJumpList.setOnClickListener(null);
    viewTvJumpList = null;
    viewTvPayOffline.setOnClickListener(null);
    viewTvPayOffline = null;
    viewVidOpenTv.setOnClickListener(null);
    viewVidOpenTv = null;
  }
}
