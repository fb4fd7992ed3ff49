/*
 * Binds the views of the order-placing screen's layout into fields of a PlaceOrderActivity and
 * routes clicks on seven of them to the activity's onClick. The two-argument constructor looks up
 * every view under a root view and casts each to its field's type; the one-argument form uses the
 * window's decor view as that root. Each clickable view is also kept in a field of this object, so
 * that unbind can detach its listener after it has nulled the activity's fields. The binding must
 * be built after the layout is set, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private PlaceOrderActivity target;

  /**
   * Each of these seven fields holds a view that was given a click listener, so that unbind can
   * remove that listener even after the activity's own field for the view has been nulled.
   */
  private View checkInventoryView;
  private View topRlView;
  private View deleteView;
  private View addView;
  private View specView;
  private View settlementView;
  private View puView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Uses the decor view as the search root, so lookups cover the whole window's content; if this
    // runs before the layout is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View view) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type. A layout change that drops or retypes one of these ids
    // therefore fails at bind time instead of leaving a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // Clickable views are fetched untyped first and then cast for the field, and that same
    // instance is stored here and given a listener. The description names both the field and the
    // method so that error messages point at both.
    View view2 = Utils.findRequiredView(view, R.id.apo_check_inventory_tv, "field 'mApoCheckInventoryTv' and method 'onClick'");
    target.mApoCheckInventoryTv = Utils.castView(view2, R.id.apo_check_inventory_tv, "field 'mApoCheckInventoryTv'", TextView.class);
    checkInventoryView = view2;
    // All seven listeners pass the clicked view to the same target.onClick, which has to tell them
    // apart by the view it receives. The debouncing base class drops further clicks until its
    // re-enable, posted to the main thread, has run.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApoAddressIv = Utils.findRequiredViewAsType(view, R.id.apo_address_iv, "field 'mApoAddressIv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvJiantou = Utils.findRequiredViewAsType(view, R.id.iv_jiantou, "field 'mIvJiantou'", ImageView.class);
    View view3 = Utils.findRequiredView(view, R.id.rl_top, "field 'mRlTop' and method 'onClick'");
    target.mRlTop = Utils.castView(view3, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    topRlView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSuperior = Utils.findRequiredViewAsType(view, R.id.tv_superior, "field 'mTvSuperior'", TextView.class);
    target.mLlA = Utils.findRequiredViewAsType(view, R.id.ll_a, "field 'mLlA'", RelativeLayout.class);
    target.mApoAatImg = Utils.findRequiredViewAsType(view, R.id.apo_aat_img, "field 'mApoAatImg'", ImageView.class);
    target.mIpiLl = Utils.findRequiredViewAsType(view, R.id.ipi_ll, "field 'mIpiLl'", LinearLayout.class);
    target.mApoProductNameTv = Utils.findRequiredViewAsType(view, R.id.apo_product_name_tv, "field 'mApoProductNameTv'", TextView.class);
    target.mApoProductSpecTv = Utils.findRequiredViewAsType(view, R.id.apo_product_spec_tv, "field 'mApoProductSpecTv'", TextView.class);
    target.mApoInventoryTv = Utils.findRequiredViewAsType(view, R.id.apo_inventory_tv, "field 'mApoInventoryTv'", TextView.class);
    target.mApoProductNumTv = Utils.findRequiredViewAsType(view, R.id.apo_product_num_tv, "field 'mApoProductNumTv'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view4, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
    View view5 = Utils.findRequiredView(view, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view5, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAddAndDel = Utils.findRequiredViewAsType(view, R.id.ll_add_and_del, "field 'mLlAddAndDel'", LinearLayout.class);
    target.mApoAatRl = Utils.findRequiredViewAsType(view, R.id.apo_aat_rl, "field 'mApoAatRl'", RelativeLayout.class);
    target.mAasdaAatSpecTipTv = Utils.findRequiredViewAsType(view, R.id.aasda_aat_spec_tip_tv, "field 'mAasdaAatSpecTipTv'", TextView.class);
    target.mAasdaAatSumTv = Utils.findRequiredViewAsType(view, R.id.aasda_aat_sum_tv, "field 'mAasdaAatSumTv'", TextView.class);
    target.mAasdaAatSpecIv = Utils.findRequiredViewAsType(view, R.id.aasda_aat_spec_iv, "field 'mAasdaAatSpecIv'", ImageView.class);
    // Only the container of the spec row gets a listener; the tip, sum and icon views bound just
    // above are plain fields.
    View view6 = Utils.findRequiredView(view, R.id.aasda_aat_spec_rl, "field 'mAasdaAatSpecRl' and method 'onClick'");
    target.mAasdaAatSpecRl = Utils.castView(view6, R.id.aasda_aat_spec_rl, "field 'mAasdaAatSpecRl'", RelativeLayout.class);
    specView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHeji = Utils.findRequiredViewAsType(view, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view7 = Utils.findRequiredView(view, R.id.tv_settlement, "field 'mTvSettlement' and method 'onClick'");
    target.mTvSettlement = Utils.castView(view7, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    settlementView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApoSettlementRl = Utils.findRequiredViewAsType(view, R.id.apo_settlement_rl, "field 'mApoSettlementRl'", RelativeLayout.class);
    target.mApoPickUpTv = Utils.findRequiredViewAsType(view, R.id.apo_pick_up_tv, "field 'mApoPickUpTv'", TextView.class);
    target.mApoPuCountTv = Utils.findRequiredViewAsType(view, R.id.apo_pu_count_tv, "field 'mApoPuCountTv'", TextView.class);
    target.mApoPuUnitTv = Utils.findRequiredViewAsType(view, R.id.apo_pu_unit_tv, "field 'mApoPuUnitTv'", TextView.class);
    View view8 = Utils.findRequiredView(view, R.id.apo_pu_tv, "field 'mApoPuTv' and method 'onClick'");
    target.mApoPuTv = Utils.castView(view8, R.id.apo_pu_tv, "field 'mApoPuTv'", TextView.class);
    puView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApoPickUpRl = Utils.findRequiredViewAsType(view, R.id.apo_pick_up_rl, "field 'mApoPickUpRl'", RelativeLayout.class);
    // After this final lookup, every field listed here is non-null on the activity until unbind
    // runs.
    target.mApoRl = Utils.findRequiredViewAsType(view, R.id.apo_rl, "field 'mApoRl'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call it, so that the activity fields
   * and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is rejected by the check above while this call goes on to
    // null the fields and listeners.
    this.target = null;

    // Dropping these references means the activity no longer holds its views; activity code that
    // reads these fields afterwards sees null.
    target.mTopTitle = null;
    target.mApoCheckInventoryTv = null;
    target.mApoAddressIv = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIvJiantou = null;
    target.mRlTop = null;
    target.mTvSuperior = null;
    target.mLlA = null;
    target.mApoAatImg = null;
    target.mIpiLl = null;
    target.mApoProductNameTv = null;
    target.mApoProductSpecTv = null;
    target.mApoInventoryTv = null;
    target.mApoProductNumTv = null;
    target.mIvDelete = null;
    target.mTvCount = null;
    target.mIvAdd = null;
    target.mLlAddAndDel = null;
    target.mApoAatRl = null;
    target.mAasdaAatSpecTipTv = null;
    target.mAasdaAatSumTv = null;
    target.mAasdaAatSpecIv = null;
    target.mAasdaAatSpecRl = null;
    target.mTvHeji = null;
    target.mTvPrice = null;
    target.mTvSettlement = null;
    target.mApoSettlementRl = null;
    target.mApoPickUpTv = null;
    target.mApoPuCountTv = null;
    target.mApoPuUnitTv = null;
    target.mApoPuTv = null;
    target.mApoPickUpRl = null;
    target.mApoRl = null;

    // Removing each listener breaks the link from the view back to the target that its anonymous
    // listener captured.
    checkInventoryView.setOnClickListener(null);
    checkInventoryView = null;
    topRlView.setOnClickListener(null);
    topRlView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addView.setOnClickListener(null);
    addView = null;
    specView.setOnClickListener(null);
    specView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    puView.setOnClickListener(null);
    puView = null;
  }
}
