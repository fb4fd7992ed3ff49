/*
 * Binds XunaiNoStoreFragment's view fields and click handling to an inflated layout, and undoes
 * both on unbind. The constructor looks up each required view and, for clickable ids, attaches a
 * debounced listener that forwards the clicked view to the fragment's onClick. Every clickable
 * view is also kept in a private field so unbind can detach its listener. unbind clears the
 * fragment reference first, then the fragment's view fields, then the listeners.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XunaiNoStoreFragment_ViewBinding implements Unbinder {
  private XunaiNoStoreFragment target;

  /**
   * These fields exist so unbind can remove listeners. Some ids, such as back_title_iv, have no
   * fragment field, and this reference is the only way back to their views.
   */
  private View shareView;

  private View mingxiView;

  private View tixianView;

  private View zhinanView;

  private View backView;

  private View syView;

  private View shopView;

  private View sqView;

  private View existStoreView;

  private View sqDyView;

  /**
   * Must run on the UI thread with source as the inflated root. Any missing id, or a view of the
   * wrong class, throws IllegalStateException and leaves the fragment partly bound.
   */
  @UiThread
  public XunaiNoStoreFragment_ViewBinding(final XunaiNoStoreFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view between its lookup, its cast and the
    // listener attachment.
    View view;
    target.mAmssShopIv = Utils.findRequiredViewAsType(source, R.id.amss_shop_iv, "field 'mAmssShopIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mTitleTv'", TextView.class);
    target.mAmssEmptyLl = Utils.findRequiredViewAsType(source, R.id.amss_empty_ll, "field 'mAmssEmptyLl'", LinearLayout.class);
    target.mAmssShopLl = Utils.findRequiredViewAsType(source, R.id.amss_shop_ll, "field 'mAmssShopLl'", LinearLayout.class);
    target.mAmssShopNameTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_name_tv, "field 'mAmssShopNameTv'", TextView.class);
    target.mAmssShopStateTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_state_tv, "field 'mAmssShopStateTv'", TextView.class);
    target.mAmssShopCountTv = Utils.findRequiredViewAsType(source, R.id.amss_shop_count_tv, "field 'mAmssShopCountTv'", TextView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.amss_share_ll, "field 'mAmssShareLl' and method 'onClick'");
    target.mAmssShareLl = Utils.castView(view, R.id.amss_share_ll, "field 'mAmssShareLl'", LinearLayout.class);
    shareView = view;
    // The debounced listener suppresses rapid repeat taps. Passing v lets onClick tell the views
    // apart by id, since every listener calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmssCardRv = Utils.findRequiredViewAsType(source, R.id.amss_card_rv, "field 'mAmssCardRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.amss_mingxi_tv, "field 'mAmssMingxiTv' and method 'onClick'");
    target.mAmssMingxiTv = Utils.castView(view, R.id.amss_mingxi_tv, "field 'mAmssMingxiTv'", TextView.class);
    mingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmssYongjinTv = Utils.findRequiredViewAsType(source, R.id.amss_yongjin_tv, "field 'mAmssYongjinTv'", TextView.class);
    target.mAmssMoneyTv = Utils.findRequiredViewAsType(source, R.id.amss_money_tv, "field 'mAmssMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amss_tixian_tv, "field 'mAmssTixianTv' and method 'onClick'");
    target.mAmssTixianTv = Utils.castView(view, R.id.amss_tixian_tv, "field 'mAmssTixianTv'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_zhinan_rl, "field 'mAmssZhinanRl' and method 'onClick'");
    target.mAmssZhinanRl = Utils.castView(view, R.id.amss_zhinan_rl, "field 'mAmssZhinanRl'", RelativeLayout.class);
    zhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_title_iv and the ids after it have no fragment field: they get only a listener and a
    // stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_sy_rl, "method 'onClick'");
    syView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_shop_rl, "method 'onClick'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amss_sq_rl, "method 'onClick'");
    sqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_exist_store_fl, "method 'onClick'");
    existStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view. Its listener, like the others, forwards to onClick, which acts only
    // on ids that have a case in its switch.
    view = Utils.findRequiredView(source, R.id.amss_sq_dy, "method 'onClick'");
    sqDyView = view;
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
    XunaiNoStoreFragment target = this.target;
    // Because target is cleared before any field is touched, a second unbind call fails at this
    // check without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that reads them after
    // unbind gets null.
    target.mAmssShopIv = null;
    target.mTitleTv = null;
    target.mAmssEmptyLl = null;
    target.mAmssShopLl = null;
    target.mAmssShopNameTv = null;
    target.mAmssShopStateTv = null;
    target.mAmssShopCountTv = null;
    target.mAmssShareLl = null;
    target.mAmssCardRv = null;
    target.mAmssMingxiTv = null;
    target.mAmssYongjinTv = null;
    target.mAmssMoneyTv = null;
    target.mAmssTixianTv = null;
    target.mAmssZhinanRl = null;

    // Each listener is an anonymous class that captures the fragment. Removing it from the view,
    // then dropping the view reference, stops either object from keeping the other reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    mingxiView.setOnClickListener(null);
    mingxiView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    zhinanView.setOnClickListener(null);
    zhinanView = null;
    backView.setOnClickListener(null);
    backView = null;
    syView.setOnClickListener(null);
    syView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    sqView.setOnClickListener(null);
    sqView = null;
    existStoreView.setOnClickListener(null);
    existStoreView = null;
    sqDyView.setOnClickListener(null);
    sqDyView = null;
  }
}
