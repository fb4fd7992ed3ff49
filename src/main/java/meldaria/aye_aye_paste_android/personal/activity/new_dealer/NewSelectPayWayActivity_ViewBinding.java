/*
 * Binds the pay-way screen's six views into the activity's fields. It also wires the Alipay row,
 * the WeChat row and the pay button to the activity's onClick through debouncing listeners. Each
 * lookup is required, so construction fails when the layout lacks a view. unbind clears the fields
 * and listeners and can run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewSelectPayWayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewSelectPayWayActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View alipayView;
  private View wxView;
  private View payView;

  @UiThread
  public NewSelectPayWayActivity_ViewBinding(NewSelectPayWayActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectPayWayActivity_ViewBinding(final NewSelectPayWayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAnspwAlipayIv = Utils.findRequiredViewAsType(source, R.id.anspw_alipay_iv, "field 'mAnspwAlipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anspw_alipay_rl, "field 'mAnspwAlipayRl' and method 'onClick'");
    target.mAnspwAlipayRl = Utils.castView(view, R.id.anspw_alipay_rl, "field 'mAnspwAlipayRl'", RelativeLayout.class);
    alipayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again. For the
    // pay button, this comes on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAnspwWxIv = Utils.findRequiredViewAsType(source, R.id.anspw_wx_iv, "field 'mAnspwWxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anspw_wx_rl, "field 'mAnspwWxRl' and method 'onClick'");
    target.mAnspwWxRl = Utils.castView(view, R.id.anspw_wx_rl, "field 'mAnspwWxRl'", RelativeLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anspw_pay_tv, "field 'mAnspwPayTv' and method 'onClick'");
    target.mAnspwPayTv = Utils.castView(view, R.id.anspw_pay_tv, "field 'mAnspwPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectPayWayActivity target = this.target;
    // A second call throws here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAnspwAlipayIv = null;
    target.mAnspwAlipayRl = null;
    target.mAnspwWxIv = null;
    target.mAnspwWxRl = null;
    target.mAnspwPayTv = null;

    alipayView.setOnClickListener(null);
    alipayView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
