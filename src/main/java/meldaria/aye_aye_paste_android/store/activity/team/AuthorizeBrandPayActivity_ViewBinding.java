/*
 * Connects AuthorizeBrandPayActivity's view fields and click handler to its layout. The
 * constructor looks up each view by id and assigns it to the matching activity field, and Utils
 * throws if a required view is missing or has the wrong type. Five views (rl_ye, rl_alipay, rl_wx,
 * tv_settlement and ll_top) get a DebouncingOnClickListener that forwards to the activity's
 * onClick, and those views are kept in fields. unbind can then clear the activity's fields and
 * detach those listeners exactly once.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorizeBrandPayActivity_ViewBinding implements Unbinder {
  private AuthorizeBrandPayActivity target;

  /**
   * The views that have listeners are held here so that unbind can remove each listener after the
   * activity's own fields are nulled.
   */
  private View rlAlipayView;

  private View rlWxView;

  private View rlYeView;

  private View tvSettlementView;

  private View llTopView;

  @UiThread
  public AuthorizeBrandPayActivity_ViewBinding(AuthorizeBrandPayActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeBrandPayActivity_ViewBinding(final AuthorizeBrandPayActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when a view is missing or has
    // the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.aapProductIv = Utils.findRequiredViewAsType(source, R.id.aap_product_iv, "field 'aapProductIv'", ImageView.class);
    target.aapProductName = Utils.findRequiredViewAsType(source, R.id.aap_product_name, "field 'aapProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.aapProductPrice = Utils.findRequiredViewAsType(source, R.id.aap_product_price, "field 'aapProductPrice'", TextView.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    target.yeIv = Utils.findRequiredViewAsType(source, R.id.ye_iv, "field 'yeIv'", ImageView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvKyYe = Utils.findRequiredViewAsType(source, R.id.tv_ky_ye, "field 'tvKyYe'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View reference
    // can be both assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_ye, "field 'rlYe' and method 'onClick'");
    target.rlYe = Utils.castView(view, R.id.rl_ye, "field 'rlYe'", RelativeLayout.class);
    rlYeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, and
    // then calls onClick with the clicked view, so onClick can switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipayIv'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopView = view;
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
    AuthorizeBrandPayActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.aapProductIv = null;
    target.aapProductName = null;
    target.tvSpec = null;
    target.aapProductPrice = null;
    target.tvBoxNum = null;
    target.cbYe = null;
    target.yeIv = null;
    target.tvYe = null;
    target.tvKyYe = null;
    target.rlYe = null;
    target.cbAlipay = null;
    target.alipayIv = null;
    target.tvAlipay = null;
    target.rlAlipay = null;
    target.cbWx = null;
    target.wxIv = null;
    target.tvWx = null;
    target.rlWx = null;
    target.tvHeji = null;
    target.tvPrice = null;
    target.tvS = null;
    target.tvSettlement = null;
    target.llBottom = null;
    target.llTop = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the old activity.
    rlYeView.setOnClickListener(null);
    rlYeView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
