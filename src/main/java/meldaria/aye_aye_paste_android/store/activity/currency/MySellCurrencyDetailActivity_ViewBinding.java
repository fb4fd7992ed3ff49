/*
 * Binds the sell-detail activity's views from a root view onto the activity's fields, and sends
 * clicks on five of those views to the activity's single onClick method. The one-argument
 * constructor uses the window's decor view as that root, so the activity's layout must already be
 * set when the binding is created. unbind reverses the work: it nulls every bound field on the
 * activity, then removes the listeners from the five clickable views it kept. The binding is meant
 * to be cleared once; a second unbind call throws.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySellCurrencyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as cleared, which is how unbind
   * detects a repeated call.
   */
  private MySellCurrencyDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can still detach its listener after the activity's
   * own fields have been nulled.
   */
  private View viewVoucherIv;

  private View viewMoreTv;

  private View viewVoucherIvB;

  private View viewAffirmBtn;

  private View viewVoucherIvC;

  @UiThread
  public MySellCurrencyDetailActivity_ViewBinding(MySellCurrencyDetailActivity target) {
    // The decor view contains the content set by setContentView, so every required id below must
    // exist in that layout by now.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellCurrencyDetailActivity_ViewBinding(final MySellCurrencyDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for its field and for its
    // listener.
    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAmdlOrderNo = Utils.findRequiredViewAsType(source, R.id.amdl_order_no, "field 'mAmdlOrderNo'", TextView.class);
    target.mAmdlSellStatus = Utils.findRequiredViewAsType(source, R.id.amdl_sell_status, "field 'mAmdlSellStatus'", TextView.class);
    target.mAmdlTopRl = Utils.findRequiredViewAsType(source, R.id.amdl_top_rl, "field 'mAmdlTopRl'", RelativeLayout.class);
    target.mAmdlSellCount = Utils.findRequiredViewAsType(source, R.id.amdl_sell_count, "field 'mAmdlSellCount'", TextView.class);
    target.mAmdlSellPayee = Utils.findRequiredViewAsType(source, R.id.amdl_sell_payee, "field 'mAmdlSellPayee'", TextView.class);
    target.mAmdlSellTime = Utils.findRequiredViewAsType(source, R.id.amdl_sell_time, "field 'mAmdlSellTime'", TextView.class);
    target.mAmdlSellVoucherTv = Utils.findRequiredViewAsType(source, R.id.amdl_sell_voucher_tv, "field 'mAmdlSellVoucherTv'", TextView.class);
    // Found first as a plain View and cast separately, because the same object also gets a click
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.amdl_sell_voucher_iv, "field 'mAmdlSellVoucherIv' and method 'onClick'");
    target.mAmdlSellVoucherIv = Utils.castView(view, R.id.amdl_sell_voucher_iv, "field 'mAmdlSellVoucherIv'", ImageView.class);
    viewVoucherIv = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, which stops a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same activity method, which tells the views apart by their
        // id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amdl_sell_voucher_iv_b, "field 'mAmdlSellVoucherIvB' and method 'onClick'");
    target.mAmdlSellVoucherIvB = Utils.castView(view, R.id.amdl_sell_voucher_iv_b, "field 'mAmdlSellVoucherIvB'", ImageView.class);
    viewVoucherIvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amdl_sell_voucher_iv_c, "field 'mAmdlSellVoucherIvC' and method 'onClick'");
    target.mAmdlSellVoucherIvC = Utils.castView(view, R.id.amdl_sell_voucher_iv_c, "field 'mAmdlSellVoucherIvC'", ImageView.class);
    viewVoucherIvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This container gets no listener, so it needs no stored view and nothing to detach in unbind.
    target.mAmdlSellVoucherRl = Utils.findRequiredViewAsType(source, R.id.amdl_sell_voucher_rl, "field 'mAmdlSellVoucherRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.amdl_affirm_btn, "field 'mAmdlAffirmBtn' and method 'onClick'");
    target.mAmdlAffirmBtn = Utils.castView(view, R.id.amdl_affirm_btn, "field 'mAmdlAffirmBtn'", Button.class);
    viewAffirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amdl_more_tv, "field 'mAmdlMoreTv' and method 'onClick'");
    target.mAmdlMoreTv = Utils.castView(view, R.id.amdl_more_tv, "field 'mAmdlMoreTv'", TextView.class);
    viewMoreTv = view;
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
    MySellCurrencyDetailActivity target = this.target;
    // Throws rather than silently returning, so a second unbind call is reported instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released as soon as the check above has passed.
    this.target = null;

    target.mTopTitle = null;
    target.mAmdlOrderNo = null;
    target.mAmdlSellStatus = null;
    target.mAmdlTopRl = null;
    target.mAmdlSellCount = null;
    target.mAmdlSellPayee = null;
    target.mAmdlSellTime = null;
    target.mAmdlSellVoucherTv = null;
    target.mAmdlSellVoucherIv = null;
    target.mAmdlSellVoucherIvB = null;
    target.mAmdlSellVoucherIvC = null;
    target.mAmdlSellVoucherRl = null;
    target.mAmdlAffirmBtn = null;
    target.mAmdlMoreTv = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    viewVoucherIv.setOnClickListener(null);
    viewVoucherIv = null;
    viewVoucherIvB.setOnClickListener(null);
    viewVoucherIvB = null;
    viewVoucherIvC.setOnClickListener(null);
    viewVoucherIvC = null;
    viewAffirmBtn.setOnClickListener(null);
    viewAffirmBtn = null;
    viewMoreTv.setOnClickListener(null);
    viewMoreTv = null;
  }
}
